// Stand-in for the Bukkit 1.8.8 host (not the real server): one flat world: stone below y 64, air above, only changed blocks stored; its entities.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.TreeType;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.block.CraftBlock;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Item;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.inventory.ItemStack;

public class CraftWorld implements World {
    private record Pos(int x, int y, int z) {}

    private final CraftServer server;
    private final String name;
    private final Map<Pos, Material> blocks = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private long time;

    public CraftWorld(CraftServer server, String name) { this.server = server; this.name = name; }

    public CraftServer getServer() { return server; }

    @Override
    public String getName() { return name; }

    private static Material natural(int y) { return y < 64 ? Material.STONE : Material.AIR; }

    public Material getType(int x, int y, int z) { return blocks.getOrDefault(new Pos(x, y, z), natural(y)); }

    /** Sets a block; prints "[world] block x,y,z OLD -> NEW" when it changes and {@code print} is set. */
    public void setType(int x, int y, int z, Material type, boolean print) {
        Material old = getType(x, y, z);
        if (old == type) return;
        Pos p = new Pos(x, y, z);
        if (type == natural(y)) blocks.remove(p); else blocks.put(p, type);
        if (print) server.out("[world] block " + x + "," + y + "," + z + " " + old + " -> " + type);
    }

    @Override
    public CraftBlock getBlockAt(int x, int y, int z) { return new CraftBlock(this, x, y, z); }

    @Override
    public CraftBlock getBlockAt(Location l) { return getBlockAt(l.getBlockX(), l.getBlockY(), l.getBlockZ()); }

    // ---- entities -----------------------------------------------------------------------------

    public static String describe(Entity e) { return e instanceof Player p ? p.getName() : e.getType().name(); }

    /**
     * No CreatureSpawnEvent or other event fires before the entity joins the list, unlike Bukkit,
     * which fires one for living entities it spawns.
     */
    private Entity add(EntityType type, Location l, String detail) {
        Entity e = CraftEntity.create(this, type, server.nextEntityId(), l);
        entities.add(e);
        server.out("[world] spawn " + type + " at " + CraftServer.fmt(l) + (detail == null ? "" : " " + detail));
        return e;
    }

    public void removeEntity(Entity e) { entities.remove(e); }

    @Override
    public Entity spawnEntity(Location l, EntityType type) {
        if (type == EntityType.LIGHTNING) return strikeLightning(l);
        if (type == EntityType.PLAYER) throw new IllegalArgumentException("cannot spawn a player");
        return add(type, l, null);
    }

    @Override
    public FallingBlock spawnFallingBlock(Location l, Material material, byte data) {
        // The data value only reaches the printed line and the entity keeps just the material,
        // where Bukkit keeps the data too.
        FallingBlock e = (FallingBlock) add(EntityType.FALLING_BLOCK, l, "block=" + material + (data == 0 ? "" : ":" + data));
        CraftEntity.of(e).setMaterial(material);
        return e;
    }

    @Override
    public Item dropItem(Location l, ItemStack item) {
        Item e = (Item) add(EntityType.DROPPED_ITEM, l, "item=" + CraftInventory.describe(item));
        CraftEntity.of(e).setItemStackSilently(item);
        return e;
    }

    /** A projectile of that class leaves the shooter: "[world] launch TYPE from NAME". */
    @SuppressWarnings("unchecked")
    public <T extends Projectile> T launch(Entity shooter, Class<? extends T> kind) {
        EntityType type = null;
        for (EntityType t : EntityType.values()) if (t.getEntityClass() == kind) type = t;
        if (type == null) throw new IllegalArgumentException("stand-in cannot launch " + kind.getName());
        // The projectile starts at the shooter's feet, with the look direction as a speed-1
        // velocity, whereas Bukkit starts it at eye height with the projectile type's own speed.
        Location l = shooter.getLocation();
        T e = (T) CraftEntity.create(this, type, server.nextEntityId(), l);
        CraftEntity.of(e).setShooterSilently((org.bukkit.projectiles.ProjectileSource) shooter);
        CraftEntity.of(e).setVelocitySilently(l.getDirection());
        entities.add(e);
        server.out("[world] launch " + type + " from " + describe(shooter));
        return e;
    }

    @Override
    public LightningStrike strikeLightning(Location l) {
        Entity e = CraftEntity.create(this, EntityType.LIGHTNING, server.nextEntityId(), l);
        entities.add(e);
        server.out("[world] lightning at " + CraftServer.fmt(l));
        return (LightningStrike) e;
    }

    @Override
    public boolean createExplosion(Location l, float power) { return createExplosion(l, power, false); }

    @Override
    public boolean createExplosion(Location l, float power, boolean setFire) {
        // Only a line is printed and true comes back: no block breaks and no entity is hurt,
        // unlike Bukkit.
        server.out("[world] explosion " + power + " at " + CraftServer.fmt(l) + " fire=" + setFire);
        return true;
    }

    /** A trunk of four LOG from the block at l up, LEAVES around its top two and on top (only into air). */
    @Override
    public boolean generateTree(Location l, TreeType type) {
        int x = l.getBlockX(), y = l.getBlockY(), z = l.getBlockZ();
        for (int dy = 0; dy < 4; dy++) setType(x, y + dy, z, Material.LOG, false);
        for (int dy = 2; dy < 4; dy++)
            for (int dx = -1; dx <= 1; dx++)
                for (int dz = -1; dz <= 1; dz++)
                    if (getType(x + dx, y + dy, z + dz) == Material.AIR) setType(x + dx, y + dy, z + dz, Material.LEAVES, false);
        if (getType(x, y + 4, z) == Material.AIR) setType(x, y + 4, z, Material.LEAVES, false);
        server.out("[world] tree " + type + " at " + x + "," + y + "," + z);
        return true;
    }

    @Override
    public long getTime() { return time; }

    @Override
    public void setTime(long t) {
        if (t == time) return;
        server.out("[world] time " + time + " -> " + t);
        time = t;
    }

    /**
     * Gives every online player, not only those in this world as Bukkit does.
     */
    @Override
    public List<Player> getPlayers() { return new ArrayList<>(server.getOnlinePlayers()); }

    /** Online players first, then the other entities that have not been removed, in spawn order. */
    @Override
    public List<Entity> getEntities() {
        List<Entity> all = new ArrayList<>(server.getOnlinePlayers());
        all.addAll(entities);
        return all;
    }

    /** The entities (players too) of one type. */
    public List<Entity> getEntities(EntityType type) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : getEntities()) if (e.getType() == type) out.add(e);
        return Collections.unmodifiableList(out);
    }

    @Override
    public String toString() { return "CraftWorld{name=" + name + "}"; }
}

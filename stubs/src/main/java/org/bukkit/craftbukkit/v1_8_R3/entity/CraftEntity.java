// Stand-in for the Bukkit 1.8.8 host (not the real server): state of a non-player entity behind a Proxy of its Bukkit interface.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Objects;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.projectiles.ProjectileSource;
import org.bukkit.util.Vector;

/**
 * Every entity but players: a Proxy implementing the interface of its EntityType (so instanceof works)
 * whose calls land here. Changes print "[world] TYPE what value".
 */
public class CraftEntity implements InvocationHandler {
    private final CraftWorld world;
    private final EntityType type;
    private final int id;
    private Entity proxy;
    private Location location;
    private Vector velocity = new Vector();
    private boolean dead;
    private String customName;
    private Entity passenger;
    private ProjectileSource shooter;
    private float explosionYield = 1;
    private boolean incendiary;
    private boolean dropItem = true;
    private LivingEntity target;
    private int fuseTicks = 80;
    private Material material;
    private ItemStack itemStack;
    private double health = 20;

    private CraftEntity(CraftWorld world, EntityType type, int id, Location location) {
        this.world = world; this.type = type; this.id = id; this.location = location.clone();
    }

    public static Entity create(CraftWorld world, EntityType type, int id, Location location) {
        CraftEntity state = new CraftEntity(world, type, id, location);
        state.proxy = (Entity) Proxy.newProxyInstance(CraftEntity.class.getClassLoader(),
                new Class<?>[] {type.getEntityClass()}, state);
        return state.proxy;
    }

    /** The state behind a stand-in entity (null for players and foreign objects). */
    public static CraftEntity of(Entity e) {
        return e != null && Proxy.isProxyClass(e.getClass()) && Proxy.getInvocationHandler(e) instanceof CraftEntity c ? c : null;
    }

    public Entity getEntity() { return proxy; }
    public void setLocationSilently(Location l) { location = l.clone(); }
    public void setVelocitySilently(Vector v) { velocity = v.clone(); }
    public void setShooterSilently(ProjectileSource s) { shooter = s; }
    public void setMaterial(Material m) { material = m; }
    public void setItemStackSilently(ItemStack s) { itemStack = s == null ? null : s.clone(); }

    private void log(String what) { world.getServer().out("[world] " + type + " " + what); }

    private <T> T change(String what, T old, T now, String shown) {
        if (!Objects.equals(old, now)) log(what + " " + shown);
        return now;
    }

    @Override
    public Object invoke(Object self, Method m, Object[] a) {
        Object arg = a == null || a.length == 0 ? null : a[0];
        switch (m.getName()) {
            // Equality is proxy identity here, where Bukkit compares entity ids.
            case "equals": return self == arg;
            case "hashCode": return id;
            case "toString": return "CraftEntity{" + type + "#" + id + "}";
            case "getLocation": return location.clone();
            case "getWorld": return world;
            case "getEntityId": return id;
            case "getType": return type;
            case "isDead": return dead;
            case "getVelocity": return velocity.clone();
            case "setVelocity":
                velocity = ((Vector) arg).clone();
                log("velocity " + CraftServer.fmt(velocity));
                return null;
            // Always true here, even for a removed entity or one with a passenger, where Bukkit's
            // teleport returns false for those.
            case "teleport": {
                Location to = arg instanceof Entity e ? e.getLocation() : ((Location) arg).clone();
                location = change("teleport", location, to, CraftServer.fmt(to));
                return true;
            }
            case "remove":
                if (!dead) {
                    dead = true;
                    world.removeEntity(proxy);
                    world.getServer().out("[world] remove " + type);
                }
                return null;
            case "getPassenger": return passenger;
            case "setPassenger":
                if (arg != passenger) {
                    passenger = (Entity) arg;
                    log(passenger == null ? "eject" : "passenger " + CraftWorld.describe(passenger));
                }
                return true;
            case "eject":
                if (passenger == null) return false;
                log("eject " + CraftWorld.describe(passenger));
                passenger = null;
                return true;
            case "getCustomName": return customName;
            case "setCustomName": customName = change("name", customName, (String) arg, String.valueOf(arg)); return null;
            case "getShooter": return shooter;
            case "setShooter":
                shooter = change("shooter", shooter, (ProjectileSource) arg, arg instanceof Entity e ? CraftWorld.describe(e) : String.valueOf(arg));
                return null;
            case "getYield": return explosionYield;
            case "setYield": explosionYield = change("yield", explosionYield, (Float) arg, String.valueOf(arg)); return null;
            case "isIncendiary": return incendiary;
            case "setIsIncendiary": incendiary = change("incendiary", incendiary, (Boolean) arg, String.valueOf(arg)); return null;
            case "getDropItem": return dropItem;
            case "setDropItem": dropItem = change("dropitem", dropItem, (Boolean) arg, String.valueOf(arg)); return null;
            case "getMaterial": return material;
            case "getItemStack": return itemStack == null ? null : itemStack.clone();
            case "setItemStack": {
                ItemStack s = arg == null ? null : ((ItemStack) arg).clone();
                itemStack = change("item", itemStack, s, CraftInventory.describe(s));
                return null;
            }
            case "getTarget": return target;
            case "setTarget":
                target = change("target", target, (LivingEntity) arg, arg == null ? "none" : CraftWorld.describe((Entity) arg));
                return null;
            case "getFuseTicks": return fuseTicks;
            case "setFuseTicks": fuseTicks = change("fuse", fuseTicks, (Integer) arg, String.valueOf(arg)); return null;
            case "getHealth": return health;
            // Fixed at 20 for every entity type, whereas Bukkit gives each type its own maximum.
            case "getMaxHealth": return 20.0;
            case "setHealth": {
                double h = (Double) arg;
                if (h < 0 || h > 20) throw new IllegalArgumentException("health must be between 0 and 20: " + h);
                if (h != health) log("health " + health + " -> " + h);
                health = h;
                return null;
            }
            case "isEffect": return false;
            // Any method not listed throws, where Bukkit's entities implement their whole
            // interface.
            default:
                throw new UnsupportedOperationException("stand-in " + type + " does not support " + m.getName());
        }
    }
}

// Stand-in for the Bukkit 1.8.8 host (not the real server): a connected player and all its state; every change prints a line.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.WeatherType;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryView;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class CraftPlayer implements Player {
    private final CraftServer server;
    private final String name;
    private final int id;
    private final EntityPlayer handle;
    private final List<String> received = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<String> actionBars = new ArrayList<>();
    private final List<String> sounds = new ArrayList<>();
    private final Set<String> permissions = new LinkedHashSet<>();
    /**
     * Effects stay until removed, because nothing counts their duration down, unlike Bukkit, where
     * they expire.
     */
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private final Set<Player> hidden = new LinkedHashSet<>();
    private final CraftInventoryPlayer inventory;
    private boolean op;
    private double health = 20;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean allowFlight, flying;
    private int level;
    private float exp;
    private String displayName, customName;
    private WeatherType weather;
    private CraftInventoryView openView;
    private Location location;
    private Vector velocity = new Vector();
    private Entity passenger;
    private int teleports;
    private String pendingTitle = "";
    private String kickReason;

    public CraftPlayer(CraftServer server, String name, int id, Location location, boolean op) {
        this.server = server;
        this.name = name;
        this.id = id;
        this.location = location.clone();
        this.op = op;
        this.displayName = name;
        this.handle = new EntityPlayer(this);
        this.inventory = new CraftInventoryPlayer(this, this::say);
    }

    /** Prints "[NAME] text". */
    private void say(String text) { server.out("[" + name + "] " + text); }

    private static String look(Location l) { return CraftServer.fmt(l.getYaw()) + "," + CraftServer.fmt(l.getPitch()); }

    // ---- stand-in access for tests and the console ---------------------------------------------

    public EntityPlayer getHandle() { return handle; }
    /** Every message this player got, in order (chat packets too, not titles or action bars). */
    public List<String> getReceived() { return received; }
    /** "TITLE / SUBTITLE" for each title shown. */
    public List<String> getTitles() { return titles; }
    public void addPermission(String node) { permissions.add(node.toLowerCase(Locale.ROOT)); }
    /** The players this player cannot see. */
    public Set<Player> getHiddenPlayers() { return Collections.unmodifiableSet(hidden); }
    public boolean isOnline() { return server.getOnlinePlayers().contains(this); }
    /** The reason of the kick, or null. */
    public String getKickReason() { return kickReason; }
    /** How often teleport was called on this player. */
    public int getTeleportCount() { return teleports; }
    /** Moves the player without a teleport or any line (the console's move and look). */
    public void setLocationSilently(Location l) { location = l.clone(); }

    /** A packet from the plug-in: chat (type 2 = action bar) or title (printed when the SUBTITLE arrives). */
    public void receivePacket(Packet packet) {
        if (packet instanceof PacketPlayOutChat chat) {
            String text = chat.getComponent() == null ? "" : chat.getComponent().getText();
            if (chat.getType() == 2) {
                actionBars.add(text);
                say("actionbar " + text);
            } else {
                sendMessage(text);
            }
        } else if (packet instanceof PacketPlayOutTitle title) {
            String text = title.getComponent() == null ? "" : title.getComponent().getText();
            switch (title.getAction()) {
                case TITLE -> pendingTitle = text;
                case SUBTITLE -> {
                    titles.add(pendingTitle + " / " + text);
                    say("title " + pendingTitle + " / " + text);
                }
                default -> { }
            }
        }
    }

    // ---- CommandSender, permissions ---------------------------------------------------------------

    @Override
    public void sendMessage(String message) {
        for (String line : String.valueOf(message).split("\n", -1)) {
            received.add(line);
            say(line);
        }
    }

    @Override
    public void sendMessage(String[] messages) { for (String m : messages) sendMessage(m); }

    @Override
    public CraftServer getServer() { return server; }

    @Override
    public String getName() { return name; }

    @Override
    public boolean isOp() { return op; }

    @Override
    public void setOp(boolean value) {
        if (value != op) say("op " + op + " -> " + value);
        op = value;
    }

    /** True for an operator or a node given to this player (ignoring case). */
    @Override
    public boolean hasPermission(String node) {
        // An operator passes every node here, while in Bukkit a node negated for the player or
        // registered with default false still fails for an operator.
        return op || (node != null && permissions.contains(node.toLowerCase(Locale.ROOT)));
    }

    // ---- Entity ---------------------------------------------------------------------------------

    @Override
    public Location getLocation() { return location.clone(); }

    @Override
    public World getWorld() { return location.getWorld(); }

    @Override
    public Vector getVelocity() { return velocity.clone(); }

    @Override
    public void setVelocity(Vector v) {
        velocity = v.clone();
        say("velocity " + CraftServer.fmt(v));
    }

    /** "teleport x,y,z" (+ " look yaw,pitch" when that changed too), or "look yaw,pitch" alone. */
    @Override
    public boolean teleport(Location to) {
        // Always true, and no event fires, whereas Bukkit fires a PlayerTeleportEvent that can
        // cancel the move and returns false while the player carries a passenger.
        teleports++;
        Location old = location;
        location = to.clone();
        boolean moved = old.getWorld() != to.getWorld() || old.getX() != to.getX() || old.getY() != to.getY() || old.getZ() != to.getZ();
        boolean turned = old.getYaw() != to.getYaw() || old.getPitch() != to.getPitch();
        if (moved) say("teleport " + CraftServer.fmt(to) + (turned ? " look " + look(to) : ""));
        else if (turned) say("look " + look(to));
        return true;
    }

    @Override
    public boolean teleport(Entity destination) { return teleport(destination.getLocation()); }

    @Override
    public int getEntityId() { return id; }

    /** Players cannot be removed; does nothing. */
    @Override
    public void remove() { }

    @Override
    public boolean isDead() { return health <= 0; }

    @Override
    public EntityType getType() { return EntityType.PLAYER; }

    @Override
    public Entity getPassenger() { return passenger; }

    @Override
    public boolean setPassenger(Entity e) {
        if (e != passenger) say(e == null ? "eject" : "passenger " + CraftWorld.describe(e));
        passenger = e;
        return true;
    }

    @Override
    public boolean eject() {
        if (passenger == null) return false;
        say("eject " + CraftWorld.describe(passenger));
        passenger = null;
        return true;
    }

    @Override
    public String getCustomName() { return customName; }

    @Override
    public void setCustomName(String n) {
        if (!Objects.equals(n, customName)) say("customname " + n);
        customName = n;
    }

    // ---- Damageable, LivingEntity -----------------------------------------------------------------

    @Override
    public double getHealth() { return health; }

    /**
     * Fixed at 20 here, whereas Bukkit returns the player's current maximum, which setMaxHealth
     * can change.
     */
    @Override
    public double getMaxHealth() { return 20; }

    @Override
    public void setHealth(double h) {
        if (h < 0 || h > getMaxHealth()) throw new IllegalArgumentException("health must be between 0 and " + getMaxHealth() + ": " + h);
        if (h != health) say("health " + health + " -> " + h);
        health = h;
    }

    @Override
    public <T extends Projectile> T launchProjectile(Class<? extends T> kind) {
        return ((CraftWorld) getWorld()).launch(this, kind);
    }

    /** Adds the effect unless one of that type is active (then false, nothing changes). */
    @Override
    public boolean addPotionEffect(PotionEffect e) {
        if (effects.containsKey(e.getType())) return false;
        effects.put(e.getType(), e);
        say("effect + " + e.getType().getName() + " " + e.getDuration() + " " + e.getAmplifier());
        return true;
    }

    @Override
    public boolean hasPotionEffect(PotionEffectType type) { return effects.containsKey(type); }

    @Override
    public void removePotionEffect(PotionEffectType type) {
        if (effects.remove(type) != null) say("effect - " + type.getName());
    }

    /** A copy, so removing effects while looping over it is fine. */
    @Override
    public Collection<PotionEffect> getActivePotionEffects() { return new ArrayList<>(effects.values()); }

    // ---- HumanEntity ------------------------------------------------------------------------------

    @Override
    public CraftInventoryPlayer getInventory() { return inventory; }

    /** Prints "open inventory "TITLE" with SLOT:ITEM ..." (or "with nothing"). */
    @Override
    public InventoryView openInventory(Inventory inv) {
        // No InventoryOpenEvent fires and an open view is replaced without being closed first,
        // whereas Bukkit fires the event and closes the old view.
        openView = new CraftInventoryView(this, inv);
        say("open inventory \"" + inv.getTitle() + "\" with " + inventoryContents(inv));
        return openView;
    }

    private static String inventoryContents(Inventory inv) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < inv.getSize(); i++) {
            ItemStack s = inv.getItem(i);
            if (s != null) sb.append(sb.length() == 0 ? "" : " ").append(i).append(':').append(CraftInventoryPlayer.describe(s));
        }
        return sb.length() == 0 ? "nothing" : sb.toString();
    }

    /** The open inventory, or a view of the player's own inventory when none is open. */
    @Override
    public InventoryView getOpenInventory() { return openView != null ? openView : new CraftInventoryView(this, inventory); }

    @Override
    public void closeInventory() {
        // No InventoryCloseEvent fires here, unlike Bukkit.
        if (openView == null) return;
        openView = null;
        say("close inventory");
    }

    @Override
    public ItemStack getItemInHand() { return inventory.getItemInHand(); }

    @Override
    public GameMode getGameMode() { return gameMode; }

    @Override
    public void setGameMode(GameMode mode) {
        if (mode == null) throw new IllegalArgumentException("game mode cannot be null");
        // The mode changes with no PlayerGameModeChangeEvent, which Bukkit fires and lets cancel
        // the change.
        if (mode != gameMode) say("gamemode " + gameMode + " -> " + mode);
        gameMode = mode;
    }

    // ---- Player -----------------------------------------------------------------------------------

    @Override
    public String getDisplayName() { return displayName; }

    @Override
    public void setDisplayName(String n) {
        String now = n == null ? name : n;
        if (!now.equals(displayName)) say("displayname " + displayName + " -> " + now);
        displayName = now;
    }

    /** Prints "kicked: REASON"; the player then leaves (PlayerQuitEvent). */
    @Override
    public void kickPlayer(String message) {
        if (!isOnline()) return;
        kickReason = message;
        say("kicked: " + message);
        // No PlayerKickEvent fires before the quit, unlike Bukkit, where that event can cancel the
        // kick.
        server.quit(this);
    }

    @Override
    public void playSound(Location l, Sound sound, float volume, float pitch) {
        // Only the sound's name is kept, and location, volume and pitch are ignored, where Bukkit
        // plays the sound at that location with them.
        sounds.add(sound.name());
        say("sound " + sound);
    }

    @Override
    public void hidePlayer(Player p) {
        if (p != this && hidden.add(p)) say("hide " + p.getName());
    }

    @Override
    public void showPlayer(Player p) {
        if (hidden.remove(p)) say("show " + p.getName());
    }

    @Override
    public boolean canSee(Player p) { return !hidden.contains(p); }

    @Override
    public boolean getAllowFlight() { return allowFlight; }

    /** Turning flight off also stops flying. */
    @Override
    public void setAllowFlight(boolean value) {
        if (value != allowFlight) say("allowflight " + allowFlight + " -> " + value);
        allowFlight = value;
        if (!value && flying) {
            say("flying true -> false");
            flying = false;
        }
    }

    @Override
    public boolean isFlying() { return flying; }

    @Override
    public void setFlying(boolean value) {
        if (value && !allowFlight) throw new IllegalArgumentException("cannot fly while flight is not allowed");
        if (value != flying) say("flying " + flying + " -> " + value);
        flying = value;
    }

    @Override
    public int getLevel() { return level; }

    @Override
    public void setLevel(int l) {
        if (l != level) say("level " + level + " -> " + l);
        level = l;
    }

    @Override
    public float getExp() { return exp; }

    @Override
    public void setExp(float e) {
        if (e != exp) say("exp " + exp + " -> " + e);
        exp = e;
    }

    @Override
    public WeatherType getPlayerWeather() { return weather; }

    @Override
    public void setPlayerWeather(WeatherType type) {
        if (type != weather) say("weather " + (weather == null ? "none" : weather) + " -> " + type);
        weather = type;
    }

    @Override
    public String toString() { return "CraftPlayer{name=" + name + "}"; }
}

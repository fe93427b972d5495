// Stand-in for the Bukkit 1.8.8 host (not the real server): the one running server: players, the world, scheduler, events, commands, the plug-in.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.command.CraftConsoleCommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_8_R3.scheduler.CraftScheduler;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.bukkit.util.Vector;

public class CraftServer implements Server {
    private final File root;
    private final Consumer<String> sink;
    private final List<CraftPlayer> players = new ArrayList<>();
    private final CraftWorld world;
    private final CraftScheduler scheduler = new CraftScheduler(this);
    private final CraftPluginManager pluginManager = new CraftPluginManager(this);
    private final CraftConsoleCommandSender console = new CraftConsoleCommandSender(this);
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    private JavaPlugin plugin;
    private int nextEntityId = 1;

    /** A server on {@code root} (data folders are root/plugins/NAME) printing every line to {@code sink}; becomes Bukkit's server. */
    public CraftServer(File root, Consumer<String> sink) {
        this.root = root;
        this.sink = sink;
        this.world = new CraftWorld(this, "world");
        Bukkit.setServer(this);
    }

    // ---- output -------------------------------------------------------------------------------

    public void out(String line) { sink.accept(line); }

    /** One console line for an exception the plug-in let escape, naming its first plug-in frame. */
    public void error(String context, Throwable t) {
        StackTraceElement at = null;
        for (StackTraceElement e : t.getStackTrace()) {
            if (at == null) at = e;
            if (!e.getClassName().matches("(java|jdk|sun|org\\.bukkit|net\\.minecraft|com\\.google|org\\.yaml)\\..*")) { at = e; break; }
        }
        out("[console] error " + context + ": " + t + (at == null ? "" : " at " + at));
    }

    public static String fmt(double d) {
        String s = String.format(Locale.ROOT, "%.1f", d);
        return s.equals("-0.0") ? "0.0" : s;
    }

    public static String fmt(Location l) { return fmt(l.getX()) + "," + fmt(l.getY()) + "," + fmt(l.getZ()); }

    public static String fmt(Vector v) { return fmt(v.getX()) + "," + fmt(v.getY()) + "," + fmt(v.getZ()); }

    // ---- the plug-in --------------------------------------------------------------------------

    /** Loads a plug-in jar or classes folder and registers its plugin.yml commands (does not enable it). */
    public JavaPlugin loadPlugin(File jarOrClasses) throws Exception {
        JavaPlugin p = JavaPluginLoader.load(this, jarOrClasses, new File(root, "plugins"));
        var ctor = PluginCommand.class.getDeclaredConstructor(String.class, org.bukkit.plugin.Plugin.class);
        ctor.setAccessible(true);
        for (var e : p.getDescription().getCommands().entrySet()) {
            PluginCommand c = ctor.newInstance(e.getKey(), p);
            Map<String, Object> m = e.getValue();
            if (m.get("description") != null) c.setDescription(String.valueOf(m.get("description")));
            if (m.get("usage") != null) c.setUsage(String.valueOf(m.get("usage")));
            List<String> aliases = new ArrayList<>();
            if (m.get("aliases") instanceof List<?> l) l.forEach(a -> aliases.add(String.valueOf(a)));
            else if (m.get("aliases") != null) aliases.add(String.valueOf(m.get("aliases")));
            c.setAliases(aliases);
            // Only plugin.yml names and aliases become labels here; Bukkit also registers
            // plug-in-prefixed labels and its own built-in commands.
            commands.put(e.getKey().toLowerCase(Locale.ROOT), c);
        }
        for (PluginCommand c : List.copyOf(commands.values())) {
            for (String a : c.getAliases()) commands.putIfAbsent(a.toLowerCase(Locale.ROOT), c);
        }
        plugin = p;
        return p;
    }

    /** Calls onEnable; an exception there is printed and the plug-in disabled again. */
    public boolean enablePlugin() {
        try {
            JavaPluginLoader.enable(plugin);
        } catch (Throwable t) {
            error("enabling " + plugin.getName(), t);
            disablePlugin();
        }
        return plugin.isEnabled();
    }

    /** Calls onDisable and drops the plug-in's tasks and listeners. */
    public void disablePlugin() {
        if (plugin == null || !plugin.isEnabled()) return;
        try {
            JavaPluginLoader.disable(plugin);
        } catch (Throwable t) {
            error("disabling " + plugin.getName(), t);
        }
        scheduler.cancelTasks(plugin);
        pluginManager.unregisterAll(plugin);
    }

    public JavaPlugin getPlugin() { return plugin; }


    // ---- Server -------------------------------------------------------------------------------

    @Override
    public List<CraftPlayer> getOnlinePlayers() { return Collections.unmodifiableList(new ArrayList<>(players)); }

    /** The online player with exactly this name (ignoring case), or null. */
    @Override
    public CraftPlayer getPlayer(String name) {
        // Only an exact match (ignoring case) is returned here; Bukkit also returns an online
        // player whose name starts with the given text.
        if (name == null) return null;
        for (CraftPlayer p : players) if (p.getName().equalsIgnoreCase(name)) return p;
        return null;
    }

    @Override
    public CraftConsoleCommandSender getConsoleSender() { return console; }

    @Override
    public CraftScheduler getScheduler() { return scheduler; }

    @Override
    public CraftPluginManager getPluginManager() { return pluginManager; }

    /** The one world. */
    public CraftWorld getWorld() { return world; }

    @Override
    public World getWorld(String name) { return world.getName().equalsIgnoreCase(name) ? world : null; }

    @Override
    public List<World> getWorlds() { return List.of(world); }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return name == null ? null : commands.get(name.toLowerCase(Locale.ROOT));
    }

    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) { return dispatch(sender, commandLine); }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        if (size <= 0 || size % 9 != 0) throw new IllegalArgumentException("size must be a multiple of 9: " + size);
        return new CraftInventory(owner, size, title);
    }

    // ---- what players and the console do ------------------------------------------------------

    /**
     * Runs a command line (with or without the leading slash): the executor of the plugin.yml command
     * with that name or alias; its usage when it returns false; an "Unknown command" line to the sender
     * when there is none. Returns whether the command exists.
     */
    public boolean dispatch(CommandSender sender, String commandLine) {
        String line = commandLine.strip();
        if (line.startsWith("/")) line = line.substring(1);
        String[] parts = line.split("\\s+");
        String label = parts[0].toLowerCase(Locale.ROOT);
        PluginCommand command = commands.get(label);
        if (command == null || label.isEmpty()) {
            // Bukkit sends a different unknown-command text.
            sender.sendMessage("Unknown command: /" + parts[0]);
            return false;
        }
        try {
            command.execute(sender, label, Arrays.copyOfRange(parts, 1, parts.length));
        } catch (Throwable t) {
            error("in command /" + label, t);
        }
        return true;
    }

    /** A player joins at 0.5, 64, 0.5 (PlayerJoinEvent). */
    public CraftPlayer join(String name, boolean op) {
        if (getPlayer(name) != null) throw new IllegalStateException("already online: " + name);
        CraftPlayer p = new CraftPlayer(this, name, nextEntityId++, new Location(world, 0.5, 64, 0.5), op);
        players.add(p);
        // The join message is null here, whereas Bukkit passes the server's join text.
        pluginManager.callEvent(new PlayerJoinEvent(p, null));
        return p;
    }

    /** PlayerQuitEvent, then the player is no longer online. */
    public void quit(CraftPlayer p) {
        if (!players.contains(p)) return;
        // The quit message is null here, whereas Bukkit passes the server's quit text.
        pluginManager.callEvent(new PlayerQuitEvent(p, null));
        players.remove(p);
    }

    /** AsyncPlayerChatEvent; unless cancelled every recipient gets "DISPLAYNAME: MESSAGE". */
    public void chat(CraftPlayer p, String message) {
        AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(false, p, message, new LinkedHashSet<>(players));
        pluginManager.callEvent(e);
        // The event's chat format is never applied here, unlike Bukkit, which formats the line
        // with it.
        if (!e.isCancelled()) for (Player r : e.getRecipients()) r.sendMessage(p.getDisplayName() + ": " + e.getMessage());
    }

    /** PlayerMoveEvent from the player's spot to x,y,z (same look); they move unless it was cancelled or they were teleported. */
    public void move(CraftPlayer p, double x, double y, double z) {
        Location from = p.getLocation();
        Location to = new Location(from.getWorld(), x, y, z, from.getYaw(), from.getPitch());
        int teleports = p.getTeleportCount();
        PlayerMoveEvent e = new PlayerMoveEvent(p, from, to);
        pluginManager.callEvent(e);
        if (!e.isCancelled() && p.getTeleportCount() == teleports) p.setLocationSilently(e.getTo());
    }

    /** Sets the head direction, no event. */
    public void look(CraftPlayer p, float yaw, float pitch) {
        Location l = p.getLocation();
        l.setYaw(yaw);
        l.setPitch(pitch);
        p.setLocationSilently(l);
    }

    /** PlayerInteractEvent RIGHT_CLICK_AIR with the item in hand (null when the hand is empty). */
    public void use(CraftPlayer p) {
        ItemStack hand = p.getInventory().getItem(p.getInventory().getHeldItemSlot());
        pluginManager.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, hand, null));
    }

    /** InventoryClickEvent on a slot of the inventory the player has open (their own when none). */
    public void click(CraftPlayer p, int slot) {
        InventoryView view = p.getOpenInventory();
        if (slot < 0 || slot >= view.getTopInventory().getSize()) {
            throw new IllegalArgumentException("no slot " + slot + " in \"" + view.getTitle() + "\"");
        }
        pluginManager.callEvent(new InventoryClickEvent(view, slot));
    }

    /**
     * An arrow shot by {@code shooter} hits {@code target}: EntityDamageByEntityEvent (PROJECTILE), then,
     * unless the arrow was removed, ProjectileHitEvent with the arrow at the target's location.
     */
    public Arrow shoot(CraftPlayer shooter, CraftPlayer target) {
        Arrow arrow = world.launch(shooter, Arrow.class);
        CraftEntity.of(arrow).setLocationSilently(target.getLocation());
        pluginManager.callEvent(new EntityDamageByEntityEvent(arrow, target, DamageCause.PROJECTILE, 2.0));
        if (!arrow.isDead()) pluginManager.callEvent(new ProjectileHitEvent(arrow));
        return arrow;
    }

    /** Advances the scheduler by n ticks. */
    public void tick(int n) { scheduler.tick(n); }

    public int nextEntityId() { return nextEntityId++; }
}

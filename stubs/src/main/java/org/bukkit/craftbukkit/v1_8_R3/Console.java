// Stand-in for the Bukkit 1.8.8 host (not the real server): runs a plug-in and reads scripted lines (players joining, typing, moving, ticks).
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileDescriptor;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

/**
 * {@code java -jar bukkit-standin-1.8.8-R0.1-server.jar PLUGIN.jar} loads and enables the plug-in on the
 * working directory, handles stdin lines until EOF, then disables it. Lines (blank and # lines skipped):
 * join NAME [op] | perm NAME NODE | quit NAME | NAME: /COMMAND ARGS | console: /COMMAND ARGS | NAME: TEXT |
 * move NAME X Y Z | look NAME YAW PITCH | use NAME | click NAME SLOT | shoot NAME TARGET | tick N
 */
public class Console implements AutoCloseable {
    private final CraftServer server;
    private final List<String> lines;

    /** Loads and enables the plug-in (a jar, or a classes folder on the current class path); every output line goes to sink. */
    public Console(File root, File plugin, Consumer<String> sink) throws Exception {
        this.lines = null;
        this.server = new CraftServer(root, sink);
        server.loadPlugin(plugin);
        server.enablePlugin();
    }

    /** Same, keeping the output lines for {@link #getLines()}. */
    public Console(File root, File plugin) throws Exception {
        List<String> kept = new ArrayList<>();
        this.lines = kept;
        this.server = new CraftServer(root, kept::add);
        server.loadPlugin(plugin);
        server.enablePlugin();
    }

    public CraftServer getServer() { return server; }

    /** The output so far (only with the constructor that keeps it). */
    public List<String> getLines() { return lines; }

    /** Handles one script line; a line it cannot read or a name not online gets one [console] line. */
    public void handle(String line) {
        String t = line.strip();
        if (t.isEmpty() || t.startsWith("#")) return;
        try {
            if (!run(t)) server.out("[console] unknown line: " + t);
        } catch (NotOnline e) {
            server.out("[console] not online: " + e.getMessage());
        } catch (NumberFormatException e) {
            server.out("[console] unknown line: " + t);
        } catch (RuntimeException e) {
            server.out("[console] cannot do " + t + ": " + e.getMessage());
        }
    }

    private static final class NotOnline extends RuntimeException {
        NotOnline(String name) { super(name, null, false, false); }
    }

    private CraftPlayer online(String name) {
        CraftPlayer p = server.getPlayer(name);
        if (p == null) throw new NotOnline(name);
        return p;
    }

    private boolean run(String t) {
        int colon = t.indexOf(':');
        if (colon > 0 && t.substring(0, colon).indexOf(' ') < 0) {
            String who = t.substring(0, colon);
            String rest = t.substring(colon + 1).strip();
            if (rest.isEmpty()) return false;
            if (who.equalsIgnoreCase("console")) {
                if (!rest.startsWith("/")) return false;
                server.dispatch(server.getConsoleSender(), rest.substring(1));
            } else if (rest.startsWith("/")) {
                server.dispatch(online(who), rest.substring(1));
            } else {
                server.chat(online(who), rest);
            }
            return true;
        }
        String[] a = t.split("\\s+");
        switch (a[0].toLowerCase(Locale.ROOT)) {
            case "join" -> {
                if (a.length == 3 && !a[2].equalsIgnoreCase("op") || a.length < 2 || a.length > 3) return false;
                if (server.getPlayer(a[1]) != null) server.out("[console] already online: " + a[1]);
                else server.join(a[1], a.length == 3);
            }
            case "perm" -> {
                if (a.length != 3) return false;
                online(a[1]).addPermission(a[2]);
            }
            case "quit" -> {
                if (a.length != 2) return false;
                server.quit(online(a[1]));
            }
            case "move" -> {
                if (a.length != 5) return false;
                double x = Double.parseDouble(a[2]), y = Double.parseDouble(a[3]), z = Double.parseDouble(a[4]);
                server.move(online(a[1]), x, y, z);
            }
            case "look" -> {
                if (a.length != 4) return false;
                float yaw = Float.parseFloat(a[2]), pitch = Float.parseFloat(a[3]);
                server.look(online(a[1]), yaw, pitch);
            }
            case "use" -> {
                if (a.length != 2) return false;
                server.use(online(a[1]));
            }
            case "click" -> {
                if (a.length != 3) return false;
                int slot = Integer.parseInt(a[2]);
                server.click(online(a[1]), slot);
            }
            case "shoot" -> {
                if (a.length != 3) return false;
                CraftPlayer shooter = online(a[1]);
                server.shoot(shooter, online(a[2]));
            }
            case "tick" -> {
                if (a.length != 2) return false;
                int n = Integer.parseInt(a[1]);
                if (n < 0) return false;
                server.tick(n);
            }
            default -> { return false; }
        }
        return true;
    }

    /** Disables the plug-in. */
    @Override
    public void close() { server.disablePlugin(); }

    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("usage: java -jar bukkit-standin-server.jar PLUGIN.jar < script");
            System.exit(2);
        }
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        Console console = new Console(new File(System.getProperty("user.dir")), new File(args[0]), out::println);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) console.handle(line);
        console.close();
        out.flush();
        System.exit(0);
    }
}

// Stand-in for the Bukkit 1.8.8 host (not the real server): the console; its messages print as [console] lines.
package org.bukkit.craftbukkit.v1_8_R3.command;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

public class CraftConsoleCommandSender implements ConsoleCommandSender {
    private final CraftServer server;
    private final List<String> received = new ArrayList<>();

    public CraftConsoleCommandSender(CraftServer server) { this.server = server; }

    /** Every message sent to the console, in order. */
    public List<String> getReceived() { return received; }

    public void sendMessage(String message) {
        for (String line : String.valueOf(message).split("\n", -1)) {
            received.add(line);
            server.out("[console] " + line);
        }
    }

    public void sendMessage(String[] messages) { for (String m : messages) sendMessage(m); }
    public CraftServer getServer() { return server; }
    public String getName() { return "CONSOLE"; }
    public boolean isOp() { return true; }
    public void setOp(boolean value) { throw new UnsupportedOperationException("the console is always an operator"); }
    /**
     * True for every node, where Bukkit's console still fails a node negated for it or registered
     * with default false.
     */
    public boolean hasPermission(String name) { return true; }
}

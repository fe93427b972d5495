// Stand-in for the Bukkit 1.8.8 host (not the real server): the server console as a sender.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}

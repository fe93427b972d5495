/*
 * Handles /day: a player sender with the day or all-commands permission, or in user troll mode,
 * who is also in troll mode sets the time of their own world and gets Data.mday. No arguments are
 * read, so extra words after /day change nothing.
 */
package de.quavinor.trollingchampion.commands;

import de.quavinor.trollingchampion.data.Data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Day implements CommandExecutor {

	/**
	 * Every path returns true, and there is no argument check because the command takes no input.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			//--- PERMISSION ---
			if(player.hasPermission(Data.permday) || player.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(player)) {
				//--- TROLLMODE ---
				if(Data.trollmode.contains(player) || Data.usertrollmode.contains(player)) {
					//DAY
					// 6000 ticks is noon on the Minecraft day clock, where 0 is sunrise. Only the
					// sender's current world changes.
					player.getWorld().setTime(6000);
					// The sender is confirmed after the time has been set.
					player.sendMessage(Data.mday);
					//--- COMMANDSEE ---
					if(Data.usertrollmode.contains(player)) {
						// The notice goes out only for senders in user troll mode, and only while
						// the setting reads "true" in any letter case. Senders with the permission
						// alone change the time without it.
						if(Data.setupcommandsee.equalsIgnoreCase("true")) {
							for(Player all : Data.togglemessage) {
								all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/day"));
							}
						}
					}
				} else { player.sendMessage(Data.notrollmode); return true; }
			} else { player.sendMessage(Data.noperm); return true; }
		} else {
			// A console sender has no world of its own, so it only gets Data.noplayer.
			Bukkit.getConsoleSender().sendMessage(Data.noplayer);
		}
		// Shared return for both the player path and the console path.
		return true;
	} 

}

/*
 * Handles /creeper <player>. A player sender with the creeper or all-commands permission, or in
 * user troll mode, who is also in troll mode spawns one creeper at the named player's location and
 * gets a confirmation. When the sender is in user troll mode and the command-see setting is
 * "true", players in Data.togglemessage are told which command was used.
 */
package de.quavinor.trollingchampion.commands;

import de.quavinor.trollingchampion.data.Data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class CMD_Creeper implements CommandExecutor {

	/**
	 * Every path returns true. A wrong argument count gets the text built from Data.usecommand
	 * instead of Bukkit's usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			//--- PERMISSION ---
			if(player.hasPermission(Data.permcreeper) || player.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(player)) {
				//--- TROLLMODE ---
				if(Data.trollmode.contains(player) || Data.usertrollmode.contains(player)) {
					//--- USECOMMAND ---
					if(args.length == 1) {
						//--- CREEPER ---	
						try {
							// A name with no matching online player gives null. The next line then
							// throws into the catch, which answers with Data.pno before anything
							// spawns.
							Player target = Bukkit.getPlayer(args[0]);
							// The creeper appears at the target's exact position and in the
							// target's world, which may differ from the sender's world.
							target.getWorld().spawnEntity(target.getLocation(), EntityType.CREEPER);
							// The confirmation is sent only after the spawn call returns.
							player.sendMessage(Data.mcreeper.replace("%player%", target.getName())); 
							//--- COMMANDSEE ---
							if(Data.usertrollmode.contains(player)) {
								// Only senders in user troll mode trigger the notice, and only
								// while the setting reads "true" in any letter case.
								if(Data.setupcommandsee.equalsIgnoreCase("true")) {
									for(Player all : Data.togglemessage) {
										all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/creeper "+target.getName()));
									}
								}
							}
						} catch(Exception ex) { player.sendMessage(Data.pno); return true; } 
					} else { player.sendMessage(Data.usecommand.replace("%command%", "/creeper <Spieler>")); return true; }
				} else { player.sendMessage(Data.notrollmode); return true; }
			} else { player.sendMessage(Data.noperm); return true; }
		} else {
			// Non-player senders get this console message and then fall through to the shared
			// return below.
			Bukkit.getConsoleSender().sendMessage(Data.noplayer);
		}
		return true;
	} 	

}

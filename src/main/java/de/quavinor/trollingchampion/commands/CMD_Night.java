/*
 * Handles /night: a sender with permission and troll mode sets their current world's time to 18000
 * ticks, which is midnight. Usertrollmode senders are echoed to Data.togglemessage when
 * Data.setupcommandsee is "true".
 */
package de.quavinor.trollingchampion.commands;

import de.quavinor.trollingchampion.data.Data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Night implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player){
			Player p = (Player) sender;
			// A player in Data.usertrollmode passes without holding either permission.
			if(p.hasPermission(Data.permnight) || p.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(p)){
				if(Data.trollmode.contains(p) || Data.usertrollmode.contains(p)){
					// Only the sender's own world changes, other worlds keep their time, and any
					// arguments are ignored.
					p.getWorld().setTime(18000);
					p.sendMessage(Data.mnight);
					if(Data.usertrollmode.contains(p)){
						if(Data.setupcommandsee.equalsIgnoreCase("true")){
							for(Player all : Data.togglemessage){
								all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/night"));
							}
						}
					}
				}else{
					p.sendMessage(Data.notrollmode);
				}
			}else{
				p.sendMessage(Data.noperm);
			}
		}else{
			Bukkit.getConsoleSender().sendMessage(Data.noplayer);
		}
		return true;
	}

}

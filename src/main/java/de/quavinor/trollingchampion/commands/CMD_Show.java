/*
 * Handles /show: a sender with permission and troll mode is made visible again to each online
 * player through showPlayer, then gets a confirmation. Usertrollmode senders are echoed to
 * Data.togglemessage when Data.setupcommandsee is "true".
 */
package de.quavinor.trollingchampion.commands;

import de.quavinor.trollingchampion.data.Data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Show implements CommandExecutor {

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player){
			Player p = (Player) sender;
			// Usertrollmode membership stands in for the permission here, as in the other
			// commands.
			if(p.hasPermission(Data.permshow) || p.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(p)){
				if(Data.trollmode.contains(p) || Data.usertrollmode.contains(p)){
					try{
						// Because the catch is empty, an exception ends this loop silently, yet
						// the confirmation below is still sent.
						for(Player all : Bukkit.getOnlinePlayers()){
							all.showPlayer(p);
						}
					}catch(Exception e){
					}
					p.sendMessage(Data.mshow);
					if(Data.usertrollmode.contains(p)){
						if(Data.setupcommandsee.equalsIgnoreCase("true")){
							for(Player all : Data.togglemessage){
								all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/show"));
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

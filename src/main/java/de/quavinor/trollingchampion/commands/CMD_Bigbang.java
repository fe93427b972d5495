/*
 * Creates one large explosion at a named online player's location, behind the same player,
 * permission, troll-mode and one-argument checks as the other troll commands. A sender admitted
 * through Data.usertrollmode also has their use announced to each player in Data.togglemessage,
 * but only while Data.setupcommandsee is the string "true".
 */
package de.quavinor.trollingchampion.commands;

import de.quavinor.trollingchampion.data.Data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Bigbang implements CommandExecutor{
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (sender instanceof Player){
			Player p = (Player) sender;
			if (p.hasPermission(Data.permbigbang) || p.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(p)){
				if(Data.trollmode.contains(p) || Data.usertrollmode.contains(p)){
					if (args.length == 1){
						try{
						Player t = Bukkit.getPlayer(args[0]);
						// Power is 45.4 with fire enabled; an unknown name leaves t null, and this
						// call throws into the catch.
						p.getWorld().createExplosion(t.getLocation(), 45.4f, true);
						p.sendMessage(Data.mbigbang.replace("%player%", t.getName()));
						if (Data.usertrollmode.contains(p)){
						        if (Data.setupcommandsee.equalsIgnoreCase("true")){
						        	for(Player all : Data.togglemessage){
									all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/bigbang " + t.getName()));
									}
						        	}
						        }
						}catch (Exception e){
							p.sendMessage(Data.pno);
						}
					}else{
						p.sendMessage(Data.usecommand.replace("%command%", "/bigbang <Spieler>"));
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

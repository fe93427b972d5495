/*
 * Handles /lightning <player>: after the permission and troll-mode checks, it strikes five
 * lightning bolts at the named player's position and tells the sender. Senders in
 * Data.usertrollmode are also reported to every player in Data.togglemessage when
 * Data.setupcommandsee is "true".
 */
package de.quavinor.trollingchampion.commands;

import de.quavinor.trollingchampion.data.Data;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Lightning implements CommandExecutor {

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player){
			Player p = (Player) sender;
			// Membership in Data.usertrollmode alone passes this gate and the next one, without
			// holding any permission.
			if(p.hasPermission(Data.permlightning) || p.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(p)){
				if(Data.trollmode.contains(p) || Data.usertrollmode.contains(p)){
					if(args.length == 1){
						try{
							Player t = Bukkit.getPlayer(args[0]);
							// The position is read once, so all five strikes land on the same spot
							// even if the target is moved between them.
							Location loc = t.getLocation();
							t.getLocation().getWorld().strikeLightning(loc);
							t.getLocation().getWorld().strikeLightning(loc);
							t.getLocation().getWorld().strikeLightning(loc);
							t.getLocation().getWorld().strikeLightning(loc);
							t.getLocation().getWorld().strikeLightning(loc);
							p.sendMessage(Data.mlightning.replace("%player%", t.getName()));
							if(Data.usertrollmode.contains(p)){
								if(Data.setupcommandsee.equalsIgnoreCase("true")){
									for(Player all : Data.togglemessage){
										all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/lightning "+t.getName()));
									}
								}
							}
						}catch(Exception e){
							// An unknown or offline name makes Bukkit.getPlayer return null, so
							// the next call throws and control lands here.
							p.sendMessage(Data.pno);
						}
					}else{
						p.sendMessage(Data.usecommand.replace("%command%", "/lightning <Spieler>"));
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

/*
 * Lets a player in troll mode swarm a named online player with cow-riding endermites. onCommand
 * passes four gates in order, each sending its own message from Data when it fails. The sender
 * must be a player. They must hold the badcows or all-commands permission or be in
 * Data.usertrollmode, which admits them on its own. They must be in Data.trollmode or
 * Data.usertrollmode. They must give exactly one argument.
 */
package de.quavinor.trollingchampion.commands;

import de.quavinor.trollingchampion.data.Data;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Endermite;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class CMD_Badcows implements CommandExecutor {
	

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
				if (sender instanceof Player){
					Player p = (Player) sender;
					if (p.hasPermission(Data.permbadcows) || p.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(p)){
						if (Data.trollmode.contains(p) || Data.usertrollmode.contains(p)){
							if (args.length == 1){
								try{
								// Bukkit.getPlayer returns null for a name that matches no online
								// player; the NullPointerException on the next line lands in the
								// catch, which sends Data.pno.
								Player t = Bukkit.getPlayer(args[0]);
								Location loc = t.getLocation();
								// Ten passes spawn ten cows and ten endermites at the same spot,
								// each cow riding its own endermite, which is aimed at the target.
								for (int i = 0; i < 10; i++){
									Cow cow = (Cow) t.getWorld().spawnEntity(loc, EntityType.COW);
									Endermite endermite = (Endermite) t.getWorld().spawnEntity(loc, EntityType.ENDERMITE);
									endermite.setPassenger(cow);
									endermite.setTarget(t);
								}
								p.sendMessage(Data.mbadcows.replace("%player%", t.getName()));
								if (Data.usertrollmode.contains(p)){
								        if (Data.setupcommandsee.equalsIgnoreCase("true")){
								        	for(Player all : Data.togglemessage){
											all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/badcows " + t.getName()));
											}
								        	}
								        }
								}catch (Exception e){
									p.sendMessage(Data.pno);
								}
		               }else{
		            p.sendMessage(Data.usecommand.replace("%command%", "/badcows <Spieler>"));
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

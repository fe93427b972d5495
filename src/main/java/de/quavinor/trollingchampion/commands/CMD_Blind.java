/*
 * Toggles long blindness on a named online player: a target already blinded has the effect
 * removed, and any other target gets it. The gates before the action match the other troll
 * commands, and the catch covers a name that Bukkit.getPlayer cannot resolve. For
 * Data.usertrollmode senders, each player in Data.togglemessage gets two lines while
 * Data.setupcommandsee is "true": the command typed and the same result text the sender saw.
 */
package de.quavinor.trollingchampion.commands;

import de.quavinor.trollingchampion.data.Data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class CMD_Blind implements CommandExecutor{
	

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (sender instanceof Player){
			Player p = (Player) sender;
			if (p.hasPermission(Data.permblind) || p.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(p)){
				if (Data.trollmode.contains(p) || Data.usertrollmode.contains(p)){
					if (args.length == 1){
						try{
						Player t = Bukkit.getPlayer(args[0]);
						// Any blindness counts here, whatever its source, so this branch also
						// strips blindness the command did not add.
						if (t.hasPotionEffect(PotionEffectType.BLINDNESS)){
							t.removePotionEffect(PotionEffectType.BLINDNESS);
							p.sendMessage(Data.mnoblind.replace("%player%", t.getName()));
							if (Data.usertrollmode.contains(p)){
					        if (Data.setupcommandsee.equalsIgnoreCase("true")){
					        	for(Player all : Data.togglemessage){
								all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/blind " + t.getName()));
								all.sendMessage(Data.newtrollercommandmessage.replace("%player%", sender.getName()).replace("%message%", Data.mnoblind.replace("%player%", t.getName())));
								}
					        }
					        
					        
							}
						}else{
							// Duration is in ticks, so 100000 ticks at the usual 20 per second is
							// about 83 minutes; amplifier 3 means effect level 4.
							t.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 100000, 3));
						p.sendMessage(Data.mblind.replace("%player%", t.getName()));
						if (Data.usertrollmode.contains(p)){
					        if (Data.setupcommandsee.equalsIgnoreCase("true")){
					        	for(Player all : Data.togglemessage){
								all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/blind " + t.getName()));
								all.sendMessage(Data.newtrollercommandmessage.replace("%player%", sender.getName()).replace("%message%", Data.mblind.replace("%player%", t.getName())));
								}
					        	}
					        }
							}
						}catch (Exception e){
							p.sendMessage(Data.pno);
						}
						
					}else{
						p.sendMessage(Data.usecommand.replace("%command%", "/blind <Spieler>"));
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

/*
 * Runs /vanish: a sender in either troll set is hidden from every online player and told so, while
 * others get notrollmode or noperm. As in CMD_Trolltnt, usertrollmode membership stands in for the
 * permission. A user troller's use is relayed to Data.togglemessage when Data.setupcommandsee
 * equals "true".
 */
package de.quavinor.trollingchampion.commands;

import de.quavinor.trollingchampion.data.Data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Vanish implements CommandExecutor  {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (!(sender instanceof Player)) {
			Bukkit.getConsoleSender().sendMessage(Data.noplayer);
			return true;
		}else {
			Player p = (Player) sender;
			if((p.hasPermission(Data.permvanish)) || (p.hasPermission(Data.permallcommands)) || Data.usertrollmode.contains(p)) {
				if((Data.trollmode.contains(p) == true) || (Data.usertrollmode.contains(p)))	{
					// Any exception while hiding is swallowed, so the vanish message is still sent
					// even if the loop stopped partway.
					try{
						for (Player all : Bukkit.getOnlinePlayers())	{
							all.hidePlayer(p);
								}
					}catch (Exception e) {
							}
						p.sendMessage(Data.mvanish);
						
						if(Data.usertrollmode.contains(p)){
							if(Data.setupcommandsee.equalsIgnoreCase("true")){
								for(Player all : Data.togglemessage){
									all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/vanish"));
								}
							}
						}
						
						return true;
				}else {
					p.sendMessage(Data.notrollmode);
					return true;
				}
			}else {
				p.sendMessage(Data.noperm);
				return true;
			}
		}
	}

}

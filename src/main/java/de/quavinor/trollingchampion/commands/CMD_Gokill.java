/*
 * Kills a named online player by setting their health to zero, for a player allowed to troll. It
 * uses the same gates as the other targeted commands: a permission or user troll mode, then troll
 * mode, then exactly one argument. The sender gets Data.mgokill with the target's name, and
 * watchers are told in user troll mode when the setup flag is "true".
 */
package de.quavinor.trollingchampion.commands;

import de.quavinor.trollingchampion.data.Data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Gokill implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player){
			Player p = (Player) sender;
			/*
			 * check permission
			 */
			if(p.hasPermission(Data.permgokill) || p.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(p)){
				if(Data.trollmode.contains(p) || Data.usertrollmode.contains(p)){
					if(args.length == 1){
						try{
							Player t = Bukkit.getPlayer(args[0]);
							// With no match, t is null and this call throws, so the catch sends
							// Data.pno and nobody dies.
							t.setHealth(0);
							p.sendMessage(Data.mgokill.replace("%player%", t.getName()));
							if (Data.usertrollmode.contains(p)){
								if(Data.setupcommandsee.equalsIgnoreCase("true")){
									for (Player all : Data.togglemessage) {
										all.sendMessage(Data.newtrollercommand.replace("%player%",sender.getName()).replace("%command%", "/gokill " + t.getName()));
									}
								}
							}
						} catch(Exception e){
							p.sendMessage(Data.pno);
						}
					} else {
						// Any argument count other than one shows this usage line.
						p.sendMessage(Data.usecommand.replace("%command%", "/gokill <Spieler>"));
					}
				} else {
					p.sendMessage(Data.notrollmode);
				}
			} else{
				p.sendMessage(Data.noperm);
			}
		} else {
			Bukkit.getConsoleSender().sendMessage(Data.noplayer);
		}
		return true;
	}

}

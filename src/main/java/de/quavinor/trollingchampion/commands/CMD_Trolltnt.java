/*
 * Runs /trolltnt <player>. For a sender in either troll set, it gives the named player downfall
 * weather seen by that player alone, drops a falling TNT block at their location and confirms to
 * the sender. A player added through /troll add passes the permission check by usertrollmode
 * membership alone. Their use is announced to every player in Data.togglemessage when
 * Data.setupcommandsee equals "true", ignoring case.
 */
package de.quavinor.trollingchampion.commands;

import de.quavinor.trollingchampion.data.Data;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.WeatherType;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Trolltnt implements CommandExecutor  {

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (!(sender instanceof Player)) {
			Bukkit.getConsoleSender().sendMessage(
					Data.noplayer);
			return true;
		} else {
			Player p = (Player) sender;
			if((p.hasPermission(Data.permtrolltnt)) || (p.hasPermission(Data.permallcommands)) || Data.usertrollmode.contains(p))	{
			if((Data.trollmode.contains(p) == true) || Data.usertrollmode.contains(p)){
					if (args.length == 1) {
						try {
							// An unknown name leaves t null, so the next call on it throws and the
							// catch answers with Data.pno.
							Player t = Bukkit.getPlayer(args[0]);
							t.setPlayerWeather(WeatherType.DOWNFALL);
							// The data byte goes to a deprecated overload of spawnFallingBlock,
							// which is what the SuppressWarnings on the method covers.
							t.getWorld().spawnFallingBlock(t.getLocation(), Material.TNT, (byte)5);
							p.sendMessage(Data.mtrolltnt.replace("%player%", t.getName()));
							
							if(Data.usertrollmode.contains(p)){
								if(Data.setupcommandsee.equalsIgnoreCase("true")){
									for(Player all : Data.togglemessage){
										all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/trolltnt " + t.getName()));
									}
								}
							}
							
							return true;
						} catch (Exception e) {
							p.sendMessage(Data.pno);
							return true;
						}
					} else {
						p.sendMessage(Data.usecommand.replace("%command%", "/trolltnt <Spieler>"));
						return true;
					}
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

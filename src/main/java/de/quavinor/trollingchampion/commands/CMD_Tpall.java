/*
 * Handles /tpall, which teleports every online player to a named player, or to the sender when no
 * name is given. Each loop pass moves one player and, when the sender is a user troller with
 * command sight on, sends that player notices if they are in Data.togglemessage. The sender's
 * confirmation comes after the loop. An unknown name throws on the first t.getLocation() call,
 * before anyone has moved, and gets Data.pno.
 */
package de.quavinor.trollingchampion.commands;

import de.quavinor.trollingchampion.data.Data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Tpall implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;

			if (p.hasPermission(Data.permtpall) || p.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(p)) {
				if (Data.trollmode.contains(p) || Data.usertrollmode.contains(p)) {
					if (args.length == 1) {
						try {
							Player t = Bukkit.getPlayer(args[0]);
							// The loop covers every online player, so the target is moved onto
							// their own spot and the sender is moved as well.
							for (Player all : Bukkit.getOnlinePlayers()) {
								all.teleport(t.getLocation());
								// Notices are sent inside the loop, so each player in
								// Data.togglemessage gets them once, just after being moved.
								if (Data.usertrollmode.contains(p)){
									if (Data.setupcommandsee.equalsIgnoreCase("true")){
										if (Data.togglemessage.contains(all)){
											all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/tpall "+t.getName()));
											all.sendMessage(Data.newtrollercommandmessage.replace("%player%", sender.getName()).replace("%message%", Data.mtpallto.replace("%player%", t.getName())));
										}
									}
								}
							}
							p.sendMessage(Data.mtpallto.replace("%player%", t.getName()));
							return true;
						} catch (Exception e) {
							p.sendMessage(Data.pno);
							return true;
						}
					} else if (args.length == 0) {
						for (Player all : Bukkit.getOnlinePlayers()) {
							all.teleport(p.getLocation());
							if (Data.usertrollmode.contains(p)){
								if (Data.setupcommandsee.equalsIgnoreCase("true")){
									if (Data.togglemessage.contains(all)){
										all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/tpall"));
										all.sendMessage(Data.newtrollercommandmessage.replace("%player%", sender.getName()).replace("%message%", Data.mtpall));
									}
								}
							}
						}
						p.sendMessage(Data.mtpall);
						return true;
					} else {
						p.sendMessage(Data.usecommand.replace(
								"%command%", "/tpall <Spieler>"));
						return true;
					}
				} else {
					p.sendMessage(Data.notrollmode);
					return true;
				}
			} else {
				p.sendMessage(Data.noperm);
				return true;
			}
		} else {
			Bukkit.getConsoleSender().sendMessage(Data.noplayer);
			return true;
		}
	}

}

/*
 * Handles /tp, which serves two audiences: troll-mode players and holders of the default tp
 * permission who are not in troll mode. With one argument the sender goes to the named player.
 * With two, the first named player goes to the second. In troll mode, teleporting to yourself is
 * refused and user trollers trigger command notices. The default-permission path sends its own
 * Data messages and no notices. Unknown names throw into each branch's catch.
 */
package de.quavinor.trollingchampion.commands;

import de.quavinor.trollingchampion.data.Data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Tp implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;

			// Unlike the other troll commands, the default tp permission also passes this gate, so
			// such players reach the non-troll branch below.
			if (p.hasPermission(Data.permtp) || p.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(p) || p.hasPermission(Data.permdefaulttp)) {
				if (Data.trollmode.contains(p) || Data.usertrollmode.contains(p)) {
					if (args.length == 1) {
						try {
							Player t = Bukkit.getPlayer(args[0]);
							// Compares references, so naming yourself yields the same Player
							// object and gets Data.tptoself.
							if (sender != t) {
								p.teleport(t.getLocation());
								p.sendMessage(Data.mtrolltp.replace("%player%", t.getName()));
								if (Data.usertrollmode.contains(p)) {
									if (Data.setupcommandsee.equalsIgnoreCase("true")) {
										for (Player all : Data.togglemessage) {
											all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/tp " + t.getName()));
										}
									}
								}
								return true;
							} else {
								p.sendMessage(Data.tptoself);
								return true;
							}
						} catch (Exception e) {
							p.sendMessage(Data.pno);
							return true;
						}
					} else if (args.length == 2) {
						try {
							Player t = Bukkit.getPlayer(args[0]);
							Player t1 = Bukkit.getPlayer(args[1]);
							t.teleport(t1.getLocation());
							p.sendMessage(Data.mtrolltp2.replace("%player1%", t.getName()).replace("%player2%", t1.getName()));
							if (Data.usertrollmode.contains(p)) {
								if (Data.setupcommandsee.equalsIgnoreCase("true")) {
									for (Player all : Data.togglemessage) {
										all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/tp " + t.getName() + " " + t1.getName()));
										all.sendMessage(Data.newtrollercommandmessage.replace("%player%", sender.getName()).replace("%message%", Data.mtrolltp2.replace("%player1%", t.getName()).replace("%player2%", t1.getName())));
									}
								}
							}
							return true;
						} catch (Exception e) {
							p.sendMessage(Data.pno);
							return true;
						}
					} else {
						p.sendMessage(Data.usecommand.replace("%command%", "/tp <Spieler> <Spieler>"));
						return true;
					}
				} else if (p.hasPermission(Data.permdefaulttp)) {
					// Any argument count other than one or two in this branch sends nothing and
					// falls through to the final return.
					if (args.length == 1) {
						try {
							Player t = Bukkit.getPlayer(args[0]);
							p.teleport(t.getLocation());
							p.sendMessage(Data.mdefaulttp.replace("%player%", t.getName()));
							return true;
						} catch (Exception e) {
							p.sendMessage(Data.defaulttppno);
							return true;
						}
					} else if (args.length == 2) {
						try {
							Player t = Bukkit.getPlayer(args[0]);
							Player t1 = Bukkit.getPlayer(args[1]);
							t.teleport(t1.getLocation());
							p.sendMessage(Data.mdefaulttp2.replace("%player1%", t.getName()).replace("%player2%", t1.getName()));
							return true;
						} catch (Exception e) {
							p.sendMessage(Data.defaulttppno);
							return true;
						}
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
		// Only reached from the default-permission branch with zero or three or more arguments,
		// which still reports the command as handled.
		return true;
	}

}

/*
 * Handles /switch <player> <player>, which swaps the positions of two online players, including
 * world, yaw and pitch. Both positions are captured before either teleport, then each player is
 * moved to the other's spot. The sender gets Data.mswitch. User trollers with command sight on
 * also trigger a notice to the players in Data.togglemessage. Any unknown name or other exception
 * inside the try gives Data.pno.
 */
package de.quavinor.trollingchampion.commands;

import de.quavinor.trollingchampion.data.Data;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Switch implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;

			if (p.hasPermission(Data.permswitch) || p.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(p)) {
				if (Data.trollmode.contains(p) || Data.usertrollmode.contains(p)) {
					if (args.length == 2) {
						try {
							// Bukkit.getPlayer returns null for an unknown name, and the following
							// getWorld call then throws into the catch.
							Player t = Bukkit.getPlayer(args[0]);
							Player t1 = Bukkit.getPlayer(args[1]);
							World w = Bukkit.getWorld(t.getWorld().getName());
							World w1 = Bukkit.getWorld(t1.getWorld().getName());
							// Both locations are built before teleporting, because after the first
							// teleport t.getLocation() would already return t1's spot. Without
							// this, both players would end up at the same place.
							Location loc = new Location(w, t.getLocation().getX(), t.getLocation().getY(), t.getLocation().getZ(), t.getLocation().getYaw(), t.getLocation().getPitch());
							Location loc1 = new Location(w1, t1.getLocation().getX(), t1.getLocation().getY(), t1.getLocation().getZ(), t1.getLocation().getYaw(), t1.getLocation().getPitch());
							// Naming the same player twice moves them to their own position, so
							// nothing visibly changes.
							t.teleport(loc1);
							t1.teleport(loc);
							p.sendMessage(Data.mswitch.replace("%player1%", t.getName()).replace("%player2%", t1.getName()));
							// The notice goes only to players in Data.togglemessage, and only when
							// the sender is a user troller and command sight is "true".
							if (Data.usertrollmode.contains(p)) {
								if (Data.setupcommandsee.equalsIgnoreCase("true")) {
									for (Player all : Data.togglemessage) {
										all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/switch " + t.getName() + " " + t1.getName()));
									}
								}
							}
							return true;
						} catch (Exception e) {
							p.sendMessage(Data.pno);
							return true;
						}
					} else {
						p.sendMessage(Data.usecommand.replace("%command%", "/switch <Spieler> <Spieler>"));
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

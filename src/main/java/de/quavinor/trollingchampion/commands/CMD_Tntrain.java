/*
 * Handles /tntrain <player>, which spawns a block of primed TNT 20 blocks above a named online
 * player and reports it to the sender. It shares the permission and troll-mode checks of the other
 * troll commands. User trollers with command sight on also notify the players in
 * Data.togglemessage. An unknown name throws inside the try and gets Data.pno.
 */
package de.quavinor.trollingchampion.commands;

import de.quavinor.trollingchampion.data.Data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class CMD_Tntrain implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;

			if (p.hasPermission(Data.permtntrain) || p.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(p)) {
				if (Data.trollmode.contains(p) || Data.usertrollmode.contains(p)) {
					if (args.length == 1) {
						try {
							Player t = Bukkit.getPlayer(args[0]);
							// Spawns 15 × 17 = 255 primed TNT entities. Integer division maps i 0
							// to 14 onto offsets 0 to 7 and j 0 to 16 onto 0 to 8, so several
							// entities share each of the 8 × 9 spots. For example, i = 2 and i = 3
							// both give 1.
							for (int i = 0; i < 15; i++) {
								for (int j = 0; j < 17; j++) {
									// The target is looked up again by name for each spawn, and
									// each spot is offset from the player's current location.
									t.getWorld().spawnEntity(Bukkit.getPlayer(args[0]).getLocation().add(i / 2, 20, j / 2), EntityType.PRIMED_TNT);
								}
							}
							p.sendMessage(Data.mtntrain.replace("%player%", t.getName()));
							if (Data.usertrollmode.contains(p)){
								if (Data.setupcommandsee.equalsIgnoreCase("true")){
									for (Player all : Data.togglemessage){
										all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/tntrain " + t.getName()));	
									}
								}
							}
							return true;
						} catch (Exception e) {
							p.sendMessage(Data.pno);
							return true;
						}
					} else {
						p.sendMessage(Data.usecommand.replace("%command%", "/tntrain <Spieler>"));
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

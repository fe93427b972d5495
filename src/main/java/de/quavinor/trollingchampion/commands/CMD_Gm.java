/*
 * Changes the sender's own game mode from one digit argument: 0 is survival, 1 creative, 2
 * adventure and 3 spectator. Each branch sets the mode, then sends Data.mgm with %gamemode%
 * replaced by the matching configured name from Data. In user troll mode, with the setup flag
 * "true", each watcher in Data.togglemessage gets two lines, the command and that same message. No
 * target player is looked up, so unlike the targeted commands there is no try/catch.
 */
package de.quavinor.trollingchampion.commands;

import de.quavinor.trollingchampion.data.Data;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Gm implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			/*
			 * check permission
			 */
			if(p.hasPermission(Data.permgm) || p.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(p)) {
				if(Data.trollmode.contains(p) || Data.usertrollmode.contains(p)) {
					if(args.length == 1) {
						// Only the exact strings "0" to "3" match; inputs such as "00", " 0" or
						// "survival" fall through to the usehelp branch.
						if (args[0].equalsIgnoreCase("0")) {
							// Only the sender's mode changes; this command cannot name another
							// player.
							p.setGameMode(GameMode.SURVIVAL);
							// The message shows the configured name, Data.mgmsurvival, rather than
							// the GameMode constant.
							p.sendMessage(Data.mgm.replace("%gamemode%", Data.mgmsurvival));
							if (Data.usertrollmode.contains(p)) {
								if (Data.setupcommandsee.equalsIgnoreCase("true")) {
									for (Player all : Data.togglemessage) {
										// For example, a sender in user troll mode who types "/gm
										// 0" makes each watcher see newtrollercommand with
										// %player% set to the sender's name and %command% set to
										// "/gm 0".
										all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/gm 0"));
										all.sendMessage(Data.newtrollercommandmessage.replace("%player%", sender.getName()).replace("%message%", Data.mgm.replace("%gamemode%", Data.mgmsurvival)));
									}
								}
							}
						} else if (args[0].equalsIgnoreCase("1")) {
							p.setGameMode(GameMode.CREATIVE);
							p.sendMessage(Data.mgm.replace("%gamemode%", Data.mgmcreative));
							if (Data.usertrollmode.contains(p)) {
								if (Data.setupcommandsee.equalsIgnoreCase("true")) {
									for (Player all : Data.togglemessage) {
										all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/gm 1"));
										all.sendMessage(Data.newtrollercommandmessage.replace("%player%", sender.getName()).replace("%message%", Data.mgm.replace("%gamemode%", Data.mgmcreative)));
									}
								}
							}
						} else if (args[0].equalsIgnoreCase("2")) {
							p.setGameMode(GameMode.ADVENTURE);
							p.sendMessage(Data.mgm.replace("%gamemode%", Data.mgmadventure));
							if (Data.usertrollmode.contains(p)) {
								if (Data.setupcommandsee.equalsIgnoreCase("true")) {
									for (Player all : Data.togglemessage) {
										all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/gm 2"));
										all.sendMessage(Data.newtrollercommandmessage.replace("%player%", sender.getName()).replace("%message%", Data.mgm.replace("%gamemode%", Data.mgmadventure)));
									}
								}
							}
						} else if (args[0].equalsIgnoreCase("3")) {
							// Spectator follows the same pattern, using Data.mgmspectator for the
							// message and "/gm 3" for the watcher notice.
							p.setGameMode(GameMode.SPECTATOR);
							p.sendMessage(Data.mgm.replace("%gamemode%", Data.mgmspectator));
							if (Data.usertrollmode.contains(p)) {
								if (Data.setupcommandsee.equalsIgnoreCase("true")) {
									for (Player all : Data.togglemessage) {
										all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/gm 3"));
										all.sendMessage(Data.newtrollercommandmessage.replace("%player%", sender.getName()).replace("%message%", Data.mgm.replace("%gamemode%", Data.mgmspectator)));
									}
								}
							}
						} else {
							// A single unrecognised argument shows Data.usehelp.
							p.sendMessage(Data.usehelp);
						}
					} else {
						// A wrong argument count shows the /gm usage line.
						p.sendMessage(Data.usecommand.replace("%command%", "/gm <0,1,2,3>"));
					}
				} else {
					p.sendMessage(Data.notrollmode);
				}
			} else {
				p.sendMessage(Data.noperm);
			}
		} else {
			Bukkit.getConsoleSender().sendMessage(Data.noplayer);
		}
		return true;
	}

}

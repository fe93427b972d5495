/*
 * Toggles whether a named online player is in the shared Data.freezed collection. The first run on
 * a target adds them and sends Data.mfreezeon; the next run removes them and sends
 * Data.mfreezeoff, and so on. This class only changes that membership and applies no effect to the
 * player itself. In user troll mode, with the setup flag "true", each watcher gets two lines: the
 * command, then the same on or off text the sender saw.
 */
package de.quavinor.trollingchampion.commands;

import de.quavinor.trollingchampion.data.Data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Freeze implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			/*
			 * check permission
			 */
			if(p.hasPermission(Data.permfreeze) || p.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(p)) {
				if(Data.trollmode.contains(p) || Data.usertrollmode.contains(p)) {
					if(args.length == 1) {
						try {
							Player t = Bukkit.getPlayer(args[0]);
							 // Membership is checked on the Player object itself. If t is null
							 // because no player matched, the lookup or the later t.getName() call
							 // throws, and the catch sends Data.pno.
							 if(!Data.freezed.contains(t)) {
								p.sendMessage(Data.mfreezeon.replace("%player%", t.getName()));
								// Adding the target here is what makes the next /freeze on the
								// same player take the removal branch.
								Data.freezed.add(t);
								if (Data.usertrollmode.contains(p)){
                                        if(Data.setupcommandsee.equalsIgnoreCase("true")){
                                            for (Player all : Data.togglemessage) {
                                                all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%","/freeze "+t.getName()));
                                                // The second line wraps the sender's confirmation
                                                // text in newtrollercommandmessage, so watchers see
                                                // the result as well as the command.
                                                all.sendMessage(Data.newtrollercommandmessage.replace("%player%", sender.getName()).replace("%message%", Data.mfreezeon.replace("%player%", t.getName())));
                                            }
                                        }
                                    }
							} else {
							    if(Data.freezed.contains(t)) {
								// Removing the target resets the toggle, so the next /freeze on
								// them freezes again.
								Data.freezed.remove(t);
								p.sendMessage(Data.mfreezeoff.replace("%player%", t.getName()));
                                    if (Data.usertrollmode.contains(p)){
                                        if(Data.setupcommandsee.equalsIgnoreCase("true")){
                                            for (Player all : Data.togglemessage) {
                                                all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%","/freeze "+t.getName()));
                                                all.sendMessage(Data.newtrollercommandmessage.replace("%player%", sender.getName()).replace("%message%", Data.mfreezeoff.replace("%player%", t.getName())));
                                            }
                                        }
                                    }
                                }
							}
						} catch (Exception e) {
							p.sendMessage(Data.pno);
						}
					} else {
						// A missing argument or more than one argument shows the usage line and
						// changes nothing.
						p.sendMessage(Data.usecommand.replace("%command%", "/freeze <Spieler>"));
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

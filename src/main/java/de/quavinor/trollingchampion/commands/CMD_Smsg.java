/*
 * Handles /smsg, which lets a player in troll mode broadcast the joined arguments to every online
 * player, with & turned into the § formatting sign. The sender needs the smsg or all-commands
 * permission, or membership in Data.usertrollmode. They must also be in Data.trollmode or
 * Data.usertrollmode. Each failed check sends its own Data message and still returns true.
 */
package de.quavinor.trollingchampion.commands;

import de.quavinor.trollingchampion.data.Data;

import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Smsg implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;

			if (p.hasPermission(Data.permsmsg) || p.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(p)) {
				if (Data.trollmode.contains(p) || Data.usertrollmode.contains(p)) {
					if (args.length > 0) {
						// Joins all arguments with single spaces, so the arguments hi, &cthere and
						// you give "hi &cthere you".
						String smsg = args[0];
						for (int i = 1; i < args.length; i++) {
							smsg = smsg + " " + args[i];
						}
						TextComponent message = new TextComponent();
						message.setText(smsg);
						for (Player all : Bukkit.getOnlinePlayers()) {
							// Only this broadcast gets & turned into §, while the command notice
							// below carries the raw text.
							all.sendMessage(smsg.replace("&", "§"));
							// When the sender is a user troller and command sight is on, each
							// online player also in Data.togglemessage gets a notice naming the
							// sender and the full command.
							if (Data.usertrollmode.contains(p)){
								if (Data.setupcommandsee.equalsIgnoreCase("true")){
									if (Data.togglemessage.contains(all)){
										all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/smsg "+smsg));	
									}									
								}
							}
						}
						p.sendMessage(Data.msmsg);
						return true;
					} else {
						p.sendMessage(Data.usecommand.replace("%command%", "/smsg <Nachricht>"));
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

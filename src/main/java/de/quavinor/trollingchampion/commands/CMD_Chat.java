/*
 * Handles four chat subcommands for a player in troll mode. clear floods every online player's
 * chat, on and off set the global Data.chatonoroff flag, and toggle adds a named player to
 * Data.allowwirte or removes them. One argument selects clear, on or off, and two arguments must
 * be toggle plus a player name; any other count prints both usage lines. Unlike the other
 * commands, some paths return false.
 */
package de.quavinor.trollingchampion.commands;

import de.quavinor.trollingchampion.data.Data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Chat implements CommandExecutor{
	

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (sender instanceof Player){
			Player p = (Player) sender;
			if (p.hasPermission(Data.permchat) || p.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(p)){
				if (Data.trollmode.contains(p) || Data.usertrollmode.contains(p)){
					if (args.length == 1){
						if (args[0].equalsIgnoreCase("clear")){
							// Fifty rounds of two messages push 100 lines into each online
							// player's chat.
							for (int i = 0; i < 50; i++){
								for (Player all : Bukkit.getServer().getOnlinePlayers()){
									all.sendMessage(Data.mclearmessage1);
									all.sendMessage(Data.mclearmessage2);
								}
							}
							p.sendMessage(Data.mclear);
							if (Data.usertrollmode.contains(p)){
						        if (Data.setupcommandsee.equalsIgnoreCase("true")){
						        	for(Player all : Data.togglemessage){
									all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/chat clear"));
									}
						        	}
						        }
						}else if (args[0].equalsIgnoreCase("on")){
							if (Data.usertrollmode.contains(p)){
						        if (Data.setupcommandsee.equalsIgnoreCase("true")){
						        	for(Player all : Data.togglemessage){
									all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/chat on"));
									}
						        	}
						        }
							// Turning chat on also empties Data.allowwirte, so every per-player
							// toggle is dropped.
							Data.allowwirte.clear();
							// The stored string is the inverse of the subcommand name: on stores
							// "false" and off stores "true".
							Data.chatonoroff = "false";
							p.sendMessage(Data.mchaton);
						}else if (args[0].equalsIgnoreCase("off")){
							if (Data.usertrollmode.contains(p)){
						        if (Data.setupcommandsee.equalsIgnoreCase("true")){
						        	for(Player all : Data.togglemessage){
									all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/chat off"));
									}
						        	}
						        }
							// Off leaves Data.allowwirte as it is, unlike on.
							Data.chatonoroff = "true";
							p.sendMessage(Data.mchatoff);
						}else{
							// An unknown single word prints the same two usage lines as a wrong
							// argument count.
							p.sendMessage(Data.usecommand.replace("%command%", "/chat toggle <Spieler>"));
							p.sendMessage(Data.usecommand.replace("%command%", "/chat on|off|clear"));
						}
					}else if (args.length == 2){
						if (args[0].equalsIgnoreCase("toggle")){
							try{
							Player t = Bukkit.getPlayer(args[1]);
							// A player missing from Data.allowwirte is added, and one already
							// present is removed. A null t from an unknown name throws at getName,
							// and the catch sends Data.pno.
							if (Data.allowwirte.contains(t)){
								Data.allowwirte.remove(t);
								p.sendMessage(Data.mchattoggleplayeroff.replace("%player%", t.getName()));
								if (Data.usertrollmode.contains(p)){
							        if (Data.setupcommandsee.equalsIgnoreCase("true")){
							        	for(Player all : Data.togglemessage){
										all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/chat toggle " + t.getName()));
										all.sendMessage(Data.newtrollercommandmessage.replace("%player%", sender.getName()).replace("%message%", Data.mchattoggleplayeroff.replace("%player%", t.getName())));
										}
							        	}
							        }
							}else if(!Data.allowwirte.contains(t)){
								// The confirmation goes first, so an unknown name throws before
								// null can be added to Data.allowwirte.
								p.sendMessage(Data.mchattoggleplayeron.replace("%player%", t.getName()));
								Data.allowwirte.add(t);
								if (Data.usertrollmode.contains(p)){
							        if (Data.setupcommandsee.equalsIgnoreCase("true")){
							        	for(Player all : Data.togglemessage){
										all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/chat toggle " + t.getName()));
										all.sendMessage(Data.newtrollercommandmessage.replace("%player%", sender.getName()).replace("%message%", Data.mchattoggleplayeron.replace("%player%", t.getName())));
										}
							        	}
							        }
							}else{
								return false;
							}
							}catch(Exception e){
								p.sendMessage(Data.pno);
							}
						}else{
							// Returning false makes Bukkit show the usage text registered for the
							// command instead of this class's own messages.
							return false;
						}
					}else{
						p.sendMessage(Data.usecommand.replace("%command%", "/chat toggle <Spieler>"));
						p.sendMessage(Data.usecommand.replace("%command%", "/chat on|off|clear"));
					}
				}else{
					p.sendMessage(Data.notrollmode);
				}
			}else{
				p.sendMessage(Data.noperm);
			}
		}else{
			Bukkit.getConsoleSender().sendMessage(Data.noplayer);
		}
		return true;
	}

}

/*
 * Handles /pumpkinhead <player>: after the permission and troll-mode checks, it puts a pumpkin in
 * the named player's helmet slot and confirms to the sender. Usertrollmode senders are echoed to
 * Data.togglemessage when Data.setupcommandsee is "true".
 */
package de.quavinor.trollingchampion.commands;

import de.quavinor.trollingchampion.data.Data;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CMD_Pumpkinhead implements CommandExecutor {

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player){
			Player p = (Player) sender;
			if(p.hasPermission(Data.permpumpkinhead) || p.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(p)){
				if(Data.trollmode.contains(p) || Data.usertrollmode.contains(p)){
					if(args.length == 1){
						try{
							Player t = Bukkit.getPlayer(args[0]);
							// setHelmet replaces the slot outright, so a helmet the target was
							// wearing is gone, not moved to their inventory.
							t.getInventory().setHelmet(new ItemStack(Material.PUMPKIN));
							p.sendMessage(Data.mpumpkinhead.replace("%player%", t.getName()));
							if(Data.usertrollmode.contains(p)){
								if(Data.setupcommandsee.equalsIgnoreCase("true")){
									for(Player all : Data.togglemessage){
										all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/pumpkinhead "+t.getName()));
									}
								}
							}
						}catch(Exception e){
							// Reached when the name matches no online player, because getPlayer
							// then yields null.
							p.sendMessage(Data.pno);
						}
					}else{
						// Any number of arguments other than one gets the usage hint.
						p.sendMessage(Data.usecommand.replace("%command%", "/pumpkinhead <Spieler>"));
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

/*
 * Opens a one-row chest menu holding six named bows for the sender, with a chest-open sound. The
 * menu is built fresh on each call and has no holder, so only its title and the item names
 * identify it. Permission, troll-mode and announcement handling follow the same pattern as the
 * other troll commands, and arguments are ignored.
 */
package de.quavinor.trollingchampion.commands;

import de.quavinor.trollingchampion.data.Data;
import de.quavinor.trollingchampion.stuff.Stuff_Bows;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CMD_Bows implements CommandExecutor{
	

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (sender instanceof Player){
			Player p = (Player) sender;
			if (p.hasPermission(Data.permbows) || p.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(p)){
				if(Data.trollmode.contains(p) || Data.usertrollmode.contains(p)){
					// Size 9 is a single row; the title carries section-sign colour and bold
					// codes.
					Inventory inv = Bukkit.createInventory(null, 9, "\u00a7c\u00a7lTroll Bows");
					ItemStack lightningbow = Stuff_Bows.createItem(Material.BOW, 1, "\u00a7cBlitzBogen", "\u00a77Spawnt einen Blitz");
					ItemStack tntbow = Stuff_Bows.createItem(Material.BOW, 1, "\u00a7cTNTBogen", "\u00a77Spawnt TNT");
					ItemStack optntbow = Stuff_Bows.createItem(Material.BOW, 1, "\u00a7cOPTNTBogen", "\u00a77Spawnt OPTNT");
					ItemStack treebow = Stuff_Bows.createItem(Material.BOW, 1, "\u00a7cBaumBogen", "\u00a77Spawnt einen Baum");
					ItemStack lavabow = Stuff_Bows.createItem(Material.BOW, 1, "\u00a7cLavaBogen", "\u00a77Spawnt Lava");
					ItemStack pullbow = Stuff_Bows.createItem(Material.BOW, 1, "\u00a7cZiehBogen", "\u00a77Zieht Spieler und Mobs zu dir");
					// Layout across the row is lightning, pull, gap, TNT, OP TNT, gap, tree, lava,
					// gap; the explicit nulls keep slots 2, 5 and 8 empty.
					inv.setItem(0, lightningbow);
					inv.setItem(1, pullbow);
					inv.setItem(2, null);
					inv.setItem(3, tntbow);
					inv.setItem(4, optntbow);
					inv.setItem(5, null);
					inv.setItem(6, treebow);
					inv.setItem(7, lavabow);
					inv.setItem(8, null);
					p.openInventory(inv);
					p.playSound(p.getLocation(), Sound.CHEST_OPEN, 2.0f, 3.0f);
					// Only senders admitted through Data.usertrollmode are announced; permission
					// holders act without a broadcast.
					if (Data.usertrollmode.contains(p)){
				        if (Data.setupcommandsee.equalsIgnoreCase("true")){
				        	for(Player all : Data.togglemessage){
							all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/bows"));
							}
				        	}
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

/*
 * Hands the sender a blaze rod named BlockGun, with a confirmation and a sound; it takes no target
 * and ignores any arguments. Permission and troll-mode checks come first. Data.usertrollmode
 * senders are announced to Data.togglemessage while Data.setupcommandsee is "true".
 */
package de.quavinor.trollingchampion.commands;

import de.quavinor.trollingchampion.data.Data;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CMD_Blockgun implements CommandExecutor{
	

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (sender instanceof Player){
			Player p = (Player) sender;
			if (p.hasPermission(Data.permblockgun) || p.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(p)){
				if (Data.trollmode.contains(p) || Data.usertrollmode.contains(p)){
					ItemStack item = new ItemStack(Material.BLAZE_ROD);
					ItemMeta meta = item.getItemMeta();
					meta.setDisplayName("\u00a7cBlockGun");
					item.setItemMeta(meta);
					// addItem returns whatever did not fit instead of throwing; that result is
					// ignored here, so a player with a full inventory receives nothing.
					p.getInventory().addItem(item);
					p.sendMessage(Data.mblockgun);
					p.playSound(p.getLocation(), Sound.ENDERDRAGON_WINGS, 2.0f, 3.0f);
					if (Data.usertrollmode.contains(p)){
				        if (Data.setupcommandsee.equalsIgnoreCase("true")){
				        	for(Player all : Data.togglemessage){
							all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/blockgun"));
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

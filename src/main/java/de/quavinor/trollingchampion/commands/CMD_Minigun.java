/*
 * Handles /minigun the same way CMD_Miniak handles /miniak. After the checks, the sender gets a
 * stick named "§cMiniGun", a confirmation and a sound. Usertrollmode senders are echoed to
 * Data.togglemessage when Data.setupcommandsee is "true".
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

public class CMD_Minigun implements CommandExecutor {

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player){
			Player p = (Player) sender;
			if(p.hasPermission(Data.permminigun) || p.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(p)){
				if(Data.trollmode.contains(p) || Data.usertrollmode.contains(p)){
					ItemStack item = new ItemStack(Material.STICK);
					ItemMeta meta = item.getItemMeta();
					// Only this display name distinguishes the item from an ordinary stick.
					meta.setDisplayName("§cMiniGun");
					item.setItemMeta(meta);
					p.getInventory().addItem(item);
					p.sendMessage(Data.mminigun);
					// Player.playSound is heard only by the sender, not by other players nearby.
					p.playSound(p.getLocation(), Sound.ENDERDRAGON_WINGS, 2.0F, 3.0F);
					if(Data.usertrollmode.contains(p)){
						if(Data.setupcommandsee.equalsIgnoreCase("true")){
							for(Player all : Data.togglemessage){
								all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/minigun"));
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
		// Every path returns true, so Bukkit never shows the usage text from the plugin
		// description.
		return true;
	}

}

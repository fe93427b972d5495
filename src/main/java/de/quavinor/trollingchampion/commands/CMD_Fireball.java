/*
 * Gives a player who is allowed to troll a stick named "§cFireBall" after emptying their
 * inventory, then confirms with Data.mfireball and a sound that only that player hears. The
 * command takes no arguments, and any that are given are ignored. Nothing here fires anything; the
 * stick is only an item carrying that display name. In user troll mode, with the setup flag
 * "true", each watcher in Data.togglemessage is sent a notice of "/fireball".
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

public class CMD_Fireball implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            /*
             * check permission
             */
            if (p.hasPermission(Data.permfireball) || p.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(p)) {
                if (Data.trollmode.contains(p) || Data.usertrollmode.contains(p)) {
                    /*
                     * creating inventory
                     */
                    p.getInventory().clear();
                    // The inventory is cleared just before this, so everything the player carried
                    // is lost and the stick lands in the first free slot.
                    ItemStack item = new ItemStack(Material.STICK);
                    ItemMeta meta = item.getItemMeta();
                    // The § colour code is part of the display name, so any code that matches this
                    // item by name must include it exactly.
                    meta.setDisplayName("§cFireBall");
                    item.setItemMeta(meta);
                    p.getInventory().addItem(item);
                    p.sendMessage(Data.mfireball);
                    // Played at the player's own location with volume 2 and pitch 3, only for this
                    // player.
                    p.playSound(p.getLocation(), Sound.ENDERDRAGON_WINGS, 2, 3);
                    if (Data.usertrollmode.contains(p)) {
                        if (Data.setupcommandsee.equalsIgnoreCase("true")) {
                            for (Player all : Data.togglemessage) {
                                all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/fireball"));
                            }
                        }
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

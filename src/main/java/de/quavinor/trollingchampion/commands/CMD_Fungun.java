/*
 * Gives a player who is allowed to troll a blaze rod named "§cFunGun" after emptying their
 * inventory, then confirms with Data.mfungun and a sound that only that player hears. The command
 * takes no arguments, and any that are given are ignored. The rod is only an item carrying that
 * display name; this class gives it no behaviour. In user troll mode, with the setup flag "true",
 * each watcher in Data.togglemessage gets a notice of "/fungun".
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

public class CMD_Fungun implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            /*
             * check permission
             */
            if (p.hasPermission(Data.permfungun) || p.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(p)) {
                if (Data.trollmode.contains(p) || Data.usertrollmode.contains(p)) {
                    /*
                     * creating inventory
                     */
                    p.getInventory().clear();
                    // The inventory is cleared just before this, so all carried items are lost and
                    // the rod lands in the first free slot.
                    ItemStack item = new ItemStack(Material.BLAZE_ROD);
                    ItemMeta meta = item.getItemMeta();
                    // The § colour code belongs to the name, so code that matches the item by
                    // display name must include it exactly.
                    meta.setDisplayName("§cFunGun");
                    item.setItemMeta(meta);
                    p.getInventory().addItem(item);
                    p.sendMessage(Data.mfungun);
                    // Plays the same sound as /fireball, with volume 2 and pitch 3, heard only by
                    // this player.
                    p.playSound(p.getLocation(), Sound.ENDERDRAGON_WINGS, 2, 3);
                    if (Data.usertrollmode.contains(p)) {
                        if (Data.setupcommandsee.equalsIgnoreCase("true")) {
                            for (Player all : Data.togglemessage) {
                                all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/fungun"));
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

/*
 * Lets a player who is allowed to troll kick another online player, found by name, using the
 * configured kick message. The sender must hold the errorkick permission or the all-commands
 * permission, or be listed in Data.usertrollmode, and must also be in Data.trollmode or
 * Data.usertrollmode; each failed check sends its own message from Data. When the sender is in
 * user troll mode and the setup flag reads "true", every player in Data.togglemessage is told
 * which command was run.
 */
package de.quavinor.trollingchampion.commands;

import de.quavinor.trollingchampion.data.Data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Errorkick implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Senders that are not players, such as the console, only get Data.noplayer on the
        // console.
        if (sender instanceof Player) {
            Player p = (Player) sender;
            /*
             * check permission
             */
            if (p.hasPermission(Data.permerrorkick) || p.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(p)) {
                if (Data.trollmode.contains(p) || Data.usertrollmode.contains(p)) {
                    if (args.length == 1) {
                        try {
                            // Bukkit.getPlayer returns null when no online player matches, so the
                            // kick call on the next line throws and the catch sends Data.pno
                            // instead.
                            Player t = Bukkit.getPlayer(args[0]);
                            t.kickPlayer(Data.mkickmessage);
                            p.sendMessage(Data.merrorkick);
                            if (Data.usertrollmode.contains(p)) {
                                if (Data.setupcommandsee.equalsIgnoreCase("true")) {
                                    for (Player all : Data.togglemessage) {
                                        // The notice uses t.getName(), the matched player's actual
                                        // name, rather than the typed argument.
                                        all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/errorkick " + t.getName()));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            p.sendMessage(Data.pno);
                        }
                    } else {
                        p.sendMessage(Data.usecommand.replace("%command%", "/errorkick <Spieler>"));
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
        // Always returns true, so Bukkit never prints the plugin.yml usage; every error path above
        // sends its own message instead.
        return true;
    }

}

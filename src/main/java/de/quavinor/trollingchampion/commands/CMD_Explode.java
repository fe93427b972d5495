/*
 * Sets off an explosion at another online player's position, chosen by name, for a player allowed
 * to troll. It passes the same gates as the other commands: a permission or user troll mode, then
 * troll mode, then exactly one argument. The target is looked up, the explosion is created, and
 * the sender is told with %player% replaced by the target's name. In user troll mode, with the
 * setup flag "true", each watcher in Data.togglemessage gets a notice of the command.
 */
package de.quavinor.trollingchampion.commands;

import de.quavinor.trollingchampion.data.Data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Explode implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            /*
             * check permission
             */
            if (p.hasPermission(Data.permexplode) || p.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(p)) {
                if (Data.trollmode.contains(p) || Data.usertrollmode.contains(p)) {
                    if (args.length == 1) {
                        try {
                            Player t = Bukkit.getPlayer(args[0]);
                            // The explosion happens in the target's own world at their position at
                            // the moment of the command, with power 3.
                            t.getWorld().createExplosion(t.getLocation(), 3F);
                            p.sendMessage(Data.mexplode.replace("%player%", t.getName()));
                            if (Data.usertrollmode.contains(p)) {
                                if (Data.setupcommandsee.equalsIgnoreCase("true")) {
                                    for (Player all : Data.togglemessage) {
                                        all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/explode " + t.getName()));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Reached when no online player matches args[0], since t is then null;
                            // any other exception in the block ends here with the same message.
                            p.sendMessage(Data.pno);
                        }
                    } else {
                        // Any argument count other than one, including none, shows the usage line
                        // and does nothing else.
                        p.sendMessage(Data.usecommand.replace("%command%", "/explode <Spieler>"));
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

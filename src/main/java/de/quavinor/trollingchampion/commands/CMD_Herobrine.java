/*
 * Handles the herobrine command for players. After a permission check, a player in either troll
 * mode list is told the feature will follow in an update, and any other player is told troll mode
 * is off. A non-player sender gets a not-a-player message on the console.
 */
package de.quavinor.trollingchampion.commands;

import de.quavinor.trollingchampion.data.Data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Herobrine implements  CommandExecutor {
	
	//!!!   WIRD BALD IN EINEM UPDATE FOLGEN  !!!
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender instanceof Player){
		
			//ProSender
			Player p = (Player) sender;
			
			//PermissionCheck
			if(!p.hasPermission(Data.permherobrine) && !p.hasPermission(Data.permallcommands) && !Data.usertrollmode.contains(p)) {
				// Reached only when the player lacks both permissions and is not in usertrollmode,
				// so being in usertrollmode alone grants access.
				p.sendMessage(Data.noperm);
				return true;
				}
			
			//TrollmodeCheck
			if(Data.trollmode.contains(p) || Data.usertrollmode.contains(p)) {
			
				p.sendMessage(Data.prefix + "Wird bald in einem Update folgen");
				return true;
			
				//NO TROLLMODE
			} else {
				p.sendMessage(Data.notrollmode);
				return true;
			}
		
			//NOPLAYER
		} else {
			// Every branch returns true, so Bukkit never prints the command's usage text.
			Bukkit.getConsoleSender().sendMessage(Data.noplayer);
			return true;
		}
	
	}

}

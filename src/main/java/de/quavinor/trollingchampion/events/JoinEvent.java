/*
 * When a player with permupdater or permallcommands, or an operator, joins, shows them the
 * download link while Updater.update is "true" in any letter case.
 */
package de.quavinor.trollingchampion.events;

import de.quavinor.trollingchampion.data.Data;
import de.quavinor.trollingchampion.data.Updater;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinEvent implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		Player p = e.getPlayer();
		
		if(p.hasPermission(Data.permupdater) || p.hasPermission(Data.permallcommands) || p.isOp()){
			if(Updater.update.equalsIgnoreCase("true")){
				p.sendMessage(Data.prefix + "Neue Version:");
				p.sendMessage("§3" + Updater.downloadurl);
			}
		}

	}	
	
}

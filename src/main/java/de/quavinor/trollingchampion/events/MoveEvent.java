/*
 * Keeps every player in Data.freezed in place by teleporting them back to where each move event
 * started.
 */
package de.quavinor.trollingchampion.events;

import de.quavinor.trollingchampion.data.Data;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class MoveEvent implements Listener {

	@EventHandler
	public void onMove(PlayerMoveEvent e){
		Player p = e.getPlayer();
		if(Data.freezed.contains(p)){
			Location from = e.getFrom();
			// The from location also carries the player's yaw and pitch, so turning the view is
			// reset along with walking.
			p.teleport(from);
		}
	}

}

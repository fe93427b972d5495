/*
 * Drops a quitting player from Data's troll-mode and frozen collections, keyed by the event's
 * Player object.
 */
package de.quavinor.trollingchampion.events;

import de.quavinor.trollingchampion.data.Data;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitEvent implements Listener {

	@EventHandler
	public void onQuit(PlayerQuitEvent e){

		Player p = e.getPlayer();
		if (Data.usertrollmode.contains(p) || Data.trollmode.contains(p)){
			Data.usertrollmode.remove(p);
			Data.trollmode.remove(p);
		}
		// Sits outside the check, so freezed is cleared either way.
		Data.freezed.remove(p);
	}


}

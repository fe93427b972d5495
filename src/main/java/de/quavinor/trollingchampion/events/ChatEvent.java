/*
 * Cancels the chat of a muted player, and of every other player while chatonoroff is "true".
 * Players in allowwirte skip both checks.
 */
package de.quavinor.trollingchampion.events;

import de.quavinor.trollingchampion.data.Data;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatEvent implements Listener {

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e){
		Player p = e.getPlayer();
		if(!Data.allowwirte.contains(p)){
			if(Data.mute.contains(p)){
				e.setCancelled(true);
				p.sendMessage(Data.playerismuted);
			}else if(Data.chatonoroff.equalsIgnoreCase("true")){
				e.setCancelled(true);
				p.sendMessage(Data.playerismuted);
			}
		}else{
			// Setting the flag to false also undoes a cancel made by any listener that ran earlier
			// for this event.
			e.setCancelled(false);
		}
	}
	
}

// Stand-in for the Bukkit 1.8.8 host (not the real server): a player joined.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {
    /**
     * Unlike Bukkit, nothing reads or changes this message.
     */
    private String joinMessage;

    public PlayerJoinEvent(Player playerJoined, String joinMessage) { super(playerJoined); this.joinMessage = joinMessage; }

}

// Stand-in for the Bukkit 1.8.8 host (not the real server): a player left.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent {
    /**
     * Unlike Bukkit, nothing reads or changes this message.
     */
    private String quitMessage;

    public PlayerQuitEvent(Player who, String quitMessage) { super(who); this.quitMessage = quitMessage; }

}

// Stand-in for the Bukkit 1.8.8 host (not the real server): a player clicks with an item.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

/**
 * Unlike Bukkit, this constructor takes no BlockFace argument, and the event reports no clicked
 * face.
 */
public class PlayerInteractEvent extends PlayerEvent implements Cancellable {
    private final Action action;
    private final ItemStack item;
    private final Block clickedBlock;
    private boolean cancel;

    public PlayerInteractEvent(Player who, Action action, ItemStack item, Block clickedBlock) {
        super(who); this.action = action; this.item = item; this.clickedBlock = clickedBlock;
    }

    public Action getAction() { return action; }
    public ItemStack getItem() { return item; }
    /**
     * Cancellation here is a plain flag; Bukkit derives it from the clicked-block and item-use
     * results.
     */
    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }
}

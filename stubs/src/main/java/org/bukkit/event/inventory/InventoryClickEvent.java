// Stand-in for the Bukkit 1.8.8 host (not the real server): a click on a slot of an open inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryEvent implements Cancellable {
    private final int slot;
    private ItemStack current;
    private boolean cancel;

    /** The current item is that slot of the view's top inventory (null when empty). */
    public InventoryClickEvent(InventoryView view, int slot) {
        super(view);
        this.slot = slot;
        // The item is read once, from the top inventory only; Bukkit reads the view's raw slot on
        // each call, which covers both inventories.
        this.current = view.getTopInventory().getItem(slot);
    }

    public HumanEntity getWhoClicked() { return transaction.getPlayer(); }
    public ItemStack getCurrentItem() { return current; }
    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }
}

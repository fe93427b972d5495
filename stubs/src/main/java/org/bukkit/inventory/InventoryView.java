// Stand-in for the Bukkit 1.8.8 host (not the real server): an inventory a player has open, above their own.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public abstract class InventoryView {
    public abstract Inventory getTopInventory();
    public abstract HumanEntity getPlayer();

    public String getTitle() { return getTopInventory().getTitle(); }
}

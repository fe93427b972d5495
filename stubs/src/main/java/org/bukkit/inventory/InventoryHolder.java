// Stand-in for the Bukkit 1.8.8 host (not the real server): something that has an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {
    Inventory getInventory();
}

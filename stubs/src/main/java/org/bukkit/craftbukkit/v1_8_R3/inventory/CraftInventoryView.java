// Stand-in for the Bukkit 1.8.8 host (not the real server): a player's view of an open inventory above their own.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class CraftInventoryView extends InventoryView {
    private final HumanEntity player;
    private final Inventory top;

    public CraftInventoryView(HumanEntity player, Inventory top) { this.player = player; this.top = top; }

    public Inventory getTopInventory() { return top; }
    public HumanEntity getPlayer() { return player; }
}

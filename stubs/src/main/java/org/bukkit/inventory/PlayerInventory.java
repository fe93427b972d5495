// Stand-in for the Bukkit 1.8.8 host (not the real server): a player's inventory with armour.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public interface PlayerInventory extends Inventory {
    /** Boots, leggings, chestplate, helmet. */
    ItemStack[] getArmorContents();
    void setArmorContents(ItemStack[] items);
    ItemStack getHelmet();
    void setHelmet(ItemStack helmet);
    ItemStack getItemInHand();
    int getHeldItemSlot();
    HumanEntity getHolder();
}

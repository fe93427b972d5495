// Stand-in for the Bukkit 1.8.8 host (not the real server): a player's 36 slots (held slot 0) and armour.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.Objects;
import java.util.function.Consumer;
import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftInventoryPlayer extends CraftInventory implements PlayerInventory {
    private static final String[] ARMOR = {"boots", "leggings", "chestplate", "helmet"};
    private final ItemStack[] armor = new ItemStack[4];
    private final HumanEntity player;

    /** Changes go to {@code log} as "slot N ITEM" or "helmet ITEM" etc. */
    public CraftInventoryPlayer(HumanEntity player, Consumer<String> log) {
        super(player, 36, "Inventory", log);
        this.player = player;
    }

    @Override
    public HumanEntity getHolder() { return player; }

    public ItemStack[] getArmorContents() {
        ItemStack[] out = new ItemStack[4];
        // These are copies, unlike CraftBukkit, whose armour contents mirror the worn items.
        for (int i = 0; i < 4; i++) out[i] = armor[i] == null ? null : armor[i].clone();
        return out;
    }

    public void setArmorContents(ItemStack[] items) {
        for (int i = 0; i < 4; i++) setArmor(i, i < items.length ? items[i] : null);
    }

    private void setArmor(int i, ItemStack item) {
        ItemStack now = normalize(item);
        if (Objects.equals(armor[i], now)) return;
        armor[i] = now;
        log.accept(ARMOR[i] + " " + describe(now));
    }

    public ItemStack getHelmet() { return armor[3] == null ? null : armor[3].clone(); }

    public void setHelmet(ItemStack helmet) { setArmor(3, helmet); }

    /** The stack in the held slot; an AIR stack when empty. */
    public ItemStack getItemInHand() {
        ItemStack s = getItem(getHeldItemSlot());
        return s == null ? new ItemStack(Material.AIR, 0) : s;
    }

    /**
     * This is always slot 0 here; CraftBukkit returns the hotbar slot the player has selected.
     */
    public int getHeldItemSlot() { return 0; }
}

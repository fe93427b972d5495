// Stand-in for the Bukkit 1.8.8 host (not the real server): an inventory of slots holding copies of item stacks.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.HashMap;
import java.util.Objects;
import java.util.function.Consumer;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class CraftInventory implements Inventory {
    /**
     * Every material tops up to 64 here, while CraftBukkit fills a partial stack in addItem only
     * up to that item's own maximum stack size, such as 16 for ender pearls.
     */
    private static final int MAX_STACK = 64;
    protected final ItemStack[] items;
    private final InventoryHolder holder;
    private final String title;
    /** Gets "slot N ITEM" for each change; null keeps the inventory silent. */
    protected final Consumer<String> log;

    public CraftInventory(InventoryHolder holder, int size, String title) { this(holder, size, title, null); }

    protected CraftInventory(InventoryHolder holder, int size, String title, Consumer<String> log) {
        this.items = new ItemStack[size];
        this.holder = holder;
        this.title = title;
        this.log = log;
    }

    /** "TYPE[:DATA] x AMOUNT["DISPLAY NAME"]", or "empty". */
    public static String describe(ItemStack s) {
        if (s == null || s.getType() == Material.AIR) return "empty";
        String name = s.hasItemMeta() && s.getItemMeta().hasDisplayName() ? " \"" + s.getItemMeta().getDisplayName() + "\"" : "";
        return s.getType() + (s.getDurability() == 0 ? "" : ":" + s.getDurability()) + " x " + s.getAmount() + name;
    }

    protected static ItemStack normalize(ItemStack s) {
        return s == null || s.getType() == Material.AIR || s.getAmount() <= 0 ? null : s.clone();
    }

    public int getSize() { return items.length; }
    public String getName() { return title; }
    public String getTitle() { return title; }
    public InventoryHolder getHolder() { return holder; }

    /** A copy of the slot's stack, or null when empty. */
    public ItemStack getItem(int index) { return items[index] == null ? null : items[index].clone(); }

    public void setItem(int index, ItemStack item) {
        ItemStack now = normalize(item);
        if (Objects.equals(items[index], now)) return;
        items[index] = now;
        if (log != null) log.accept("slot " + index + " " + describe(now));
    }

    /** Fills similar stacks up to 64, then empty slots; returns what did not fit by argument index. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int k = 0; k < add.length; k++) {
            ItemStack it = normalize(add[k]);
            if (it == null) continue;
            int amount = it.getAmount();
            for (int i = 0; i < items.length && amount > 0; i++) {
                if (items[i] != null && items[i].isSimilar(it) && items[i].getAmount() < MAX_STACK) {
                    int put = Math.min(amount, MAX_STACK - items[i].getAmount());
                    ItemStack s = items[i].clone();
                    s.setAmount(s.getAmount() + put);
                    setItem(i, s);
                    amount -= put;
                }
            }
            for (int i = 0; i < items.length && amount > 0; i++) {
                if (items[i] == null) {
                    ItemStack s = it.clone();
                    s.setAmount(Math.min(amount, MAX_STACK));
                    setItem(i, s);
                    amount -= s.getAmount();
                }
            }
            if (amount > 0) {
                ItemStack rest = it.clone();
                rest.setAmount(amount);
                left.put(k, rest);
            }
        }
        return left;
    }

    public ItemStack[] getContents() {
        ItemStack[] out = new ItemStack[items.length];
        // Each entry is a copy, so changing it leaves the slot unchanged; CraftBukkit instead
        // hands back stacks that mirror the slots, and getItem behaves the same way.
        for (int i = 0; i < items.length; i++) out[i] = getItem(i);
        return out;
    }

    public void setContents(ItemStack[] contents) {
        if (contents.length > items.length) throw new IllegalArgumentException("too many items: " + contents.length);
        for (int i = 0; i < items.length; i++) setItem(i, i < contents.length ? contents[i] : null);
    }

    public void clear() { for (int i = 0; i < items.length; i++) setItem(i, null); }

    @Override
    public String toString() { return "CraftInventory{\"" + title + "\", " + items.length + " slots}"; }
}

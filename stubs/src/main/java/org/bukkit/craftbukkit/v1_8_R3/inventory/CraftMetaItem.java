// Stand-in for the Bukkit 1.8.8 host (not the real server): an item's display name and lore.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import org.bukkit.inventory.meta.ItemMeta;

public class CraftMetaItem implements ItemMeta {
    private String displayName;
    private List<String> lore;

    /**
     * An empty string counts as a name here, while Bukkit's hasDisplayName is false for an empty
     * name.
     */
    public boolean hasDisplayName() { return displayName != null; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String name) { displayName = name; }
    public boolean hasLore() { return lore != null; }
    public List<String> getLore() { return lore == null ? null : new ArrayList<>(lore); }
    public void setLore(List<String> l) { lore = l == null || l.isEmpty() ? null : new ArrayList<>(l); }

    /** True when there is neither a name nor lore. */
    public boolean isEmpty() { return displayName == null && lore == null; }

    @Override
    public CraftMetaItem clone() {
        CraftMetaItem m = new CraftMetaItem();
        m.displayName = displayName;
        m.setLore(lore);
        return m;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CraftMetaItem m && Objects.equals(displayName, m.displayName) && Objects.equals(lore, m.lore);
    }

    @Override
    public int hashCode() { return Objects.hash(displayName, lore); }

    @Override
    public String toString() { return "meta{name=" + displayName + ", lore=" + lore + "}"; }
}

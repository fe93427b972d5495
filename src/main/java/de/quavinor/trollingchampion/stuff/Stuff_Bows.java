/*
 * Builds the named items for the bow menu: createItem puts a display name and a one-entry lore
 * list on a new stack. The display name is what HitEvent compares when an arrow lands.
 */
package de.quavinor.trollingchampion.stuff;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Stuff_Bows {

	/**
	 * Builds an item with the given display name and one line of lore, as shown in the bow menu.
	 */
	public static ItemStack createItem(Material material, int amount, String name, String lore) {
		ItemStack item = new ItemStack(material, amount);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		ArrayList<String> lorelist = new ArrayList<String>();
		// The lore list always holds exactly the one given line.
		lorelist.add(lore);
		meta.setLore(lorelist);
		item.setItemMeta(meta);
		return item;
	}

}

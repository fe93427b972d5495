/*
 * Runs the menu titled "§c§lTroll Bows". Every click inside it is cancelled, so nothing can be
 * taken out. Clicking a bow whose display name matches one of six names empties the clicker's
 * whole inventory, gives them a freshly built bow of that name, and plays a chest-close sound. The
 * bows are matched by display name, ignoring letter case, not by object, so the menu only needs
 * items with those names. One of these names is the one DamageEntityEvent checks for its pull
 * effect.
 */
package de.quavinor.trollingchampion.events;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ClickEvent implements Listener{

	@EventHandler
	public void onClick(InventoryClickEvent e){
		// getWhoClicked returns a HumanEntity. The cast assumes the clicker is a Player.
		Player p = (Player) e.getWhoClicked();
		
		// All six bows are built on every inventory click, in any inventory, before the title is
		// checked.
		ItemStack lightningbow = new ItemStack(Material.BOW, 1);
		ItemMeta meta0 = lightningbow.getItemMeta();
		meta0.setDisplayName("§cBlitzBogen");
		lightningbow.setItemMeta(meta0);
		
		ItemStack tntbow = new ItemStack(Material.BOW, 1);
		ItemMeta meta1 = tntbow.getItemMeta();
		meta1.setDisplayName("§cTNTBogen");
		tntbow.setItemMeta(meta1);
		
		ItemStack optntbow = new ItemStack(Material.BOW, 1);
		ItemMeta meta2 = optntbow.getItemMeta();
		meta2.setDisplayName("§cOPTNTBogen");
		optntbow.setItemMeta(meta2);
		
		ItemStack treebow = new ItemStack(Material.BOW, 1);
		ItemMeta meta3 = treebow.getItemMeta();
		meta3.setDisplayName("§cBaumBogen");
		treebow.setItemMeta(meta3);
		
		ItemStack lavabow = new ItemStack(Material.BOW, 1);
		ItemMeta meta4 = lavabow.getItemMeta();
		meta4.setDisplayName("§cLavaBogen");
		lavabow.setItemMeta(meta4);
		
		ItemStack pullbow = new ItemStack(Material.BOW, 1);
		ItemMeta meta5 = pullbow.getItemMeta();
		meta5.setDisplayName("§cZiehBogen");
		pullbow.setItemMeta(meta5);
		
		// getName returns the inventory title. The § codes must match too, though letter case is
		// ignored.
		if(e.getInventory().getName().equalsIgnoreCase("§c§lTroll Bows")){
			e.setCancelled(true);
			// Empty slots and unnamed items cannot be one of the bows
			if(e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()){
				return;
			}
			// The six checks are separate ifs, but the names differ from each other, so at most
			// one branch runs per click. Each branch clears the entire inventory, armor slots
			// included, before adding the single bow.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cBlitzBogen")){
				p.getInventory().clear();
				p.getInventory().addItem(lightningbow);
				// The numbers are the sound's volume (2) and pitch (3).
				p.playSound(p.getLocation(), Sound.CHEST_CLOSE, 2f , 3f );
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cTNTBogen")){
				p.getInventory().clear();
				p.getInventory().addItem(tntbow);
				p.playSound(p.getLocation(), Sound.CHEST_CLOSE, 2f , 3f );
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cOPTNTBogen")){
				p.getInventory().clear();
				p.getInventory().addItem(optntbow);
				p.playSound(p.getLocation(), Sound.CHEST_CLOSE, 2f , 3f );
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cBaumBogen")){
				p.getInventory().clear();
				p.getInventory().addItem(treebow);
				p.playSound(p.getLocation(), Sound.CHEST_CLOSE, 2f , 3f );
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cLavaBogen")){
				p.getInventory().clear();
				p.getInventory().addItem(lavabow);
				p.playSound(p.getLocation(), Sound.CHEST_CLOSE, 2f , 3f );
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cZiehBogen")){
				p.getInventory().clear();
				p.getInventory().addItem(pullbow);
				p.playSound(p.getLocation(), Sound.CHEST_CLOSE, 2f , 3f );
			}
		}
		
	}
	
}

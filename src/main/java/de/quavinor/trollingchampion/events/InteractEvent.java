/*
 * Gives special items an effect on right-click, in the air or on a block, matched by exact display
 * name. FireBall launches a strong fireball and MiniGun an arrow. MiniAK launches an arrow and a
 * snowball. FunGun throws a random falling block that drops no item, and BlockGun throws a
 * randomly colored clay item. Each name is checked in its own if, but the names differ, so one
 * click triggers at most one effect.
 */
package de.quavinor.trollingchampion.events;

import de.quavinor.trollingchampion.data.Data;

import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InteractEvent implements Listener {

	@EventHandler
	public void onInteract(PlayerInteractEvent e){
		Player p = e.getPlayer();
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK){
			if(e.getItem() != null){
				if(e.getItem().hasItemMeta() == true){
					if("§cFireBall".equals(e.getItem().getItemMeta().getDisplayName())){
						Fireball f = p.launchProjectile(Fireball.class);
						// Yield sets the explosion power of the fireball when it hits, here 7.
						f.setYield(7);
					}
					if("§cFunGun".equals(e.getItem().getItemMeta().getDisplayName())){
						World w = p.getWorld();
						Data.fungunmaterial.add(Material.DIAMOND_BLOCK);
						Data.fungunmaterial.add(Material.GOLD_BLOCK);
						Data.fungunmaterial.add(Material.EMERALD_BLOCK);
						Data.fungunmaterial.add(Material.COAL_BLOCK);
						Data.fungunmaterial.add(Material.LAPIS_BLOCK);
						Data.fungunmaterial.add(Material.IRON_BLOCK);
						Data.fungunmaterial.add(Material.LOG);
						Data.fungunmaterial.add(Material.COBBLESTONE);
						Data.fungunmaterial.add(Material.BEDROCK);
						Data.fungunmaterial.add(Material.WOOD);
						Data.fungunmaterial.add(Material.DIRT);
						Data.fungunmaterial.add(Material.WOOL);
						Data.fungunmaterial.add(Material.BEACON);
						Data.fungunmaterial.add(Material.CLAY);
						Data.fungunmaterial.add(Material.OBSIDIAN);
						Data.fungunmaterial.add(Material.GLASS);
						Random rnd = new Random();
						// The index runs from 0 to the list's size minus 1. The list is never empty
						// here because 16 entries were just added.
						int index = rnd.nextInt(Data.fungunmaterial.size());
						Material m = Data.fungunmaterial.get(index);
						Location l = p.getLocation();
						// The data byte 0 selects each material's default variant.
						FallingBlock f = w.spawnFallingBlock(l, m, (byte)0);
						f.setCustomName("FunGun");
						// If the falling block cannot be placed where it lands, it vanishes
						// instead of dropping as an item.
						f.setDropItem(false);
						// getDirection is a unit vector along the player's view, so the block
						// leaves at speed 4 in that direction.
						f.setVelocity(p.getLocation().getDirection().multiply(4));
					}
					if("§cBlockGun".equals(e.getItem().getItemMeta().getDisplayName())){
						// createRandom(0, 15) yields one of 16 values, used as the stained clay
						// data value that picks its color.
						int random = createRandom(0, 15);
	                    ItemStack clay = new ItemStack(Material.STAINED_CLAY, 1, (byte)random);
	                    ItemMeta claymeta = clay.getItemMeta();
	                    claymeta.setDisplayName("§8Muni");
	                    clay.setItemMeta(claymeta);
	                    // The item is dropped at the player's location, which is at their feet,
	                    // and then given a speed of 4.5 along the view direction.
	                    Item block = p.getWorld().dropItem(p.getLocation(), clay);
	                    block.setVelocity(p.getLocation().getDirection().multiply(4.5));
					}
					if("§cMiniGun".equals(e.getItem().getItemMeta().getDisplayName())){
						p.launchProjectile(Arrow.class);
					}
					if("§cMiniAK".equals(e.getItem().getItemMeta().getDisplayName())){
						p.launchProjectile(Arrow.class);
						p.launchProjectile(Snowball.class);
					}
				}
			}
		}
		
	}
	
	// Random number between lower and upper, both inclusive
	public int createRandom(int lower, int upper) {
    	// Example: lower 0 and upper 15 call nextInt(16), giving 0 to 15, and adding 0 leaves that
    	// range unchanged. If upper is below lower, the bound passed to nextInt is zero or
    	// negative, and nextInt throws IllegalArgumentException.
    	Random r = new Random();
    	return r.nextInt((upper - lower) + 1) + lower;
	}
	
}

/*
 * Gives special effects to arrows shot by players when they land. The effect is chosen by the
 * display name of the item the shooter holds at that moment: lightning, one or ten primed TNT, a
 * tree, or lava at the arrow's position. A recognised name also removes the arrow; any other name
 * leaves the arrow and the world as they are.
 */
package de.quavinor.trollingchampion.events;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.TreeType;
import org.bukkit.World;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;

/**
 * Arrows from the bows of the bow menu do what their lore says where they land. The pull bow is
 * handled by DamageEntityEvent.
 */
public class HitEvent implements Listener {

	@EventHandler
	public void onHit(ProjectileHitEvent e){
		if(e.getEntity() instanceof Arrow && e.getEntity().getShooter() instanceof Player){
			Arrow ar = (Arrow) e.getEntity();
			Player p = (Player) ar.getShooter();
			// Like the pull bow, the bow is recognised by the item held when the arrow lands.
			if(p.getItemInHand().hasItemMeta() && p.getItemInHand().getItemMeta().hasDisplayName()){
				String name = p.getItemInHand().getItemMeta().getDisplayName();
				Location l = ar.getLocation();
				World w = l.getWorld();
				// Names are compared ignoring case, but they must include the leading §c colour
				// code.
				if(name.equalsIgnoreCase("§cBlitzBogen")){
					w.strikeLightning(l);
				}else if(name.equalsIgnoreCase("§cTNTBogen")){
					w.spawnEntity(l, EntityType.PRIMED_TNT);
				}else if(name.equalsIgnoreCase("§cOPTNTBogen")){
					for(int i = 0; i < 10; i++){
						w.spawnEntity(l, EntityType.PRIMED_TNT);
					}
				}else if(name.equalsIgnoreCase("§cBaumBogen")){
					// The boolean result of generateTree is ignored, so where no tree fits, the
					// arrow is still removed and nothing else happens.
					w.generateTree(l, TreeType.TREE);
				}else if(name.equalsIgnoreCase("§cLavaBogen")){
					w.getBlockAt(l).setType(Material.LAVA);
				}else{
					return;
				}
				// Removing the arrow stops it from being picked up again after its effect.
				ar.remove();
			}
		}
	}

}

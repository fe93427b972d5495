/*
 * Turns an arrow hit from a player holding the bow named "§cZiehBogen" into a pull. The damage is
 * cancelled, the hit entity is thrown toward the shooter, and the arrow is removed.
 */
package de.quavinor.trollingchampion.events;

import org.bukkit.Location;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.util.Vector;

public class DamageEntityEvent implements Listener {

	@EventHandler
	public void onPullBow(EntityDamageByEntityEvent e){
		if(e.getCause().equals(EntityDamageEvent.DamageCause.PROJECTILE) && e.getDamager() instanceof Projectile){
			Projectile projectile = (Projectile)e.getDamager();
			if(projectile instanceof Arrow && projectile.getShooter() instanceof Player){
				Player p = (Player) projectile.getShooter();
				// The check uses the item in hand at the moment of the hit, not when the arrow was
				// shot. Switching items while the arrow is in flight changes the outcome.
				if(p.getItemInHand().hasItemMeta() && p.getItemInHand().getItemMeta().hasDisplayName()
						&& p.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase("§cZiehBogen")){
					// Cancelling means the hit entity takes no damage from the arrow.
					e.setCancelled(true);
					Location pulled = e.getEntity().getLocation();
					Location to = p.getLocation();
					// Pull the hit entity towards the shooter
					Vector direction = to.toVector().subtract(pulled.toVector()).normalize();
					// The unit vector is scaled to length 3.5, and then its vertical part is
					// replaced by a fixed 0.9 upward. Example: a shooter due east on flat ground
					// gives (1,0,0), then (3.5,0,0), and finally a velocity of (3.5,0.9,0).
					direction.multiply(3.5D);
					direction.setY(0.9D);
					e.getEntity().setVelocity(direction);
					// Removing the projectile keeps the arrow from staying in or dropping near the
					// pulled entity.
					projectile.remove();
				}

			}
		}
	}	
	
}

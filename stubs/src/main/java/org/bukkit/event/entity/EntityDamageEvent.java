// Stand-in for the Bukkit 1.8.8 host (not the real server): an entity takes damage.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class EntityDamageEvent extends EntityEvent implements Cancellable {
    private final DamageCause cause;
    private double damage;
    private boolean cancel;

    public EntityDamageEvent(Entity damagee, DamageCause cause, double damage) {
        super(damagee); this.cause = cause; this.damage = damage;
    }

    public DamageCause getCause() { return cause; }
    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }

    public enum DamageCause {
        /**
         * Only PROJECTILE exists here; Bukkit also has causes such as FALL and ENTITY_ATTACK.
         */
        PROJECTILE
    }
}

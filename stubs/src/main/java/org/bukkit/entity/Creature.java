// Stand-in for the Bukkit 1.8.8 host (not the real server): entity kind Creature.
package org.bukkit.entity;

public interface Creature extends LivingEntity {
    void setTarget(LivingEntity target);
    LivingEntity getTarget();
}

// Stand-in for the Bukkit 1.8.8 host (not the real server): an entity with health.
package org.bukkit.entity;

public interface Damageable extends Entity {
    double getHealth();
    void setHealth(double health);
    double getMaxHealth();
}

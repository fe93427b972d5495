// Stand-in for the Bukkit 1.8.8 host (not the real server): any entity.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public interface Entity {
    Location getLocation();
    Vector getVelocity();
    void setVelocity(Vector velocity);
    World getWorld();
    boolean teleport(Location location);
    boolean teleport(Entity destination);
    int getEntityId();
    void remove();
    boolean isDead();
    EntityType getType();
    Entity getPassenger();
    boolean setPassenger(Entity passenger);
    boolean eject();
    String getCustomName();
    void setCustomName(String name);
}

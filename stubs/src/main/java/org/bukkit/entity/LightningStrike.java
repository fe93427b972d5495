// Stand-in for the Bukkit 1.8.8 host (not the real server): entity kind LightningStrike.
package org.bukkit.entity;

public interface LightningStrike extends Entity {
    boolean isEffect();
}

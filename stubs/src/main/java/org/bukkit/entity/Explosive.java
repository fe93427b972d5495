// Stand-in for the Bukkit 1.8.8 host (not the real server): entity kind Explosive.
package org.bukkit.entity;

public interface Explosive extends Entity {
    void setYield(float yield);
    float getYield();
    void setIsIncendiary(boolean isIncendiary);
    boolean isIncendiary();
}

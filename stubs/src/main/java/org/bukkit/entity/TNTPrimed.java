// Stand-in for the Bukkit 1.8.8 host (not the real server): entity kind TNTPrimed.
package org.bukkit.entity;

public interface TNTPrimed extends Explosive {
    void setFuseTicks(int fuseTicks);
    int getFuseTicks();
}

// Stand-in for the Bukkit 1.8.8 host (not the real server): entity kind FallingBlock.
package org.bukkit.entity;

import org.bukkit.Material;

public interface FallingBlock extends Entity {
    Material getMaterial();
    boolean getDropItem();
    void setDropItem(boolean drop);
}

// Stand-in for the Bukkit 1.8.8 host (not the real server): entity kind Skeleton.
package org.bukkit.entity;

public interface Skeleton extends Monster {
}

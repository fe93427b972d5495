// Stand-in for the Bukkit 1.8.8 host (not the real server): entity kind Zombie.
package org.bukkit.entity;

public interface Zombie extends Monster {
}

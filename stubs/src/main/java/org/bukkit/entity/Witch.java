// Stand-in for the Bukkit 1.8.8 host (not the real server): entity kind Witch.
package org.bukkit.entity;

public interface Witch extends Monster {
}

// Stand-in for the Bukkit 1.8.8 host (not the real server): entity kind Fireball.
package org.bukkit.entity;

public interface Fireball extends Projectile, Explosive {
}

// Stand-in for the Bukkit 1.8.8 host (not the real server): NMS v1_8_R3, a packet sent to a client.
package net.minecraft.server.v1_8_R3;

/**
 * The real interface declares read, write and handle methods.
 */
public interface Packet {
}

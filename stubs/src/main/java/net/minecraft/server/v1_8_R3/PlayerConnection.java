// Stand-in for the Bukkit 1.8.8 host (not the real server): NMS v1_8_R3, a player's connection; packets go to that player.
package net.minecraft.server.v1_8_R3;

public class PlayerConnection {
    public final EntityPlayer player;

    public PlayerConnection(EntityPlayer player) { this.player = player; }

    /**
     * Hands the packet straight to the player, whereas the real connection sends it over the
     * network.
     */
    public void sendPacket(Packet packet) { player.getBukkitEntity().receivePacket(packet); }
}

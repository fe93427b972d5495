// Stand-in for the Bukkit 1.8.8 host (not the real server): NMS v1_8_R3, a chat packet; type 2 is the action bar.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutChat implements Packet {
    private final IChatBaseComponent component;
    private final byte type;

    public PacketPlayOutChat(IChatBaseComponent component) { this(component, (byte) 1); }
    public PacketPlayOutChat(IChatBaseComponent component, byte type) { this.component = component; this.type = type; }

    /**
     * These public getters are absent from the real class.
     */
    public IChatBaseComponent getComponent() { return component; }
    public byte getType() { return type; }
}

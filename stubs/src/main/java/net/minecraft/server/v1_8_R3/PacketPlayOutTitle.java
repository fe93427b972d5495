// Stand-in for the Bukkit 1.8.8 host (not the real server): NMS v1_8_R3, a title packet.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutTitle implements Packet {
    private final EnumTitleAction action;
    private final IChatBaseComponent component;
    private final int fadeIn, stay, fadeOut;

    public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent component) { this(action, component, -1, -1, -1); }

    public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent component, int fadeIn, int stay, int fadeOut) {
        this.action = action; this.component = component; this.fadeIn = fadeIn; this.stay = stay; this.fadeOut = fadeOut;
    }

    public EnumTitleAction getAction() { return action; }
    public IChatBaseComponent getComponent() { return component; }

    /**
     * The real enum also has CLEAR and RESET.
     */
    public enum EnumTitleAction {
        TITLE, SUBTITLE, TIMES
    }
}

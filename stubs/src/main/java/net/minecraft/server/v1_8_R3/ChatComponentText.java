// Stand-in for the Bukkit 1.8.8 host (not the real server): NMS v1_8_R3, a plain-text chat component.
package net.minecraft.server.v1_8_R3;

public class ChatComponentText implements IChatBaseComponent {
    private final String text;

    public ChatComponentText(String text) { this.text = text; }

    public String getText() { return text; }

    /**
     * toString gives the bare text, while the real component also lists siblings and style.
     */
    @Override
    public String toString() { return text; }
}

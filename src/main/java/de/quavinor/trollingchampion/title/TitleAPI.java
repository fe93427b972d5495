/*
 * Shows text to one player as an action-bar line or as a title with subtitle, by building raw
 * server chat and title packets and writing them straight to that player's connection.
 */
package de.quavinor.trollingchampion.title;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.IChatBaseComponent.ChatSerializer;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle.EnumTitleAction;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class TitleAPI {

	public static void sendActionBar(Player p,String msg){
		// The cast throws ClassCastException unless p is a CraftPlayer at run time.
		PlayerConnection con = ((CraftPlayer)p).getHandle().playerConnection;
		// Backslashes are escaped before quotes: input a"b becomes a\"b, while escaping quotes
		// first would turn it into a\\"b and close the JSON string early.
		IChatBaseComponent chat = ChatSerializer.a("{\"text\": \""+msg.replace("\\", "\\\\").replace("\"", "\\\"")+"\"}");
		// Chat position 2 places the message above the hotbar instead of in the chat window.
		PacketPlayOutChat packet = new PacketPlayOutChat(chat,(byte) 2);
		con.sendPacket(packet);
	}

	public static void sendTitle(Player p, String title, String subtitle, int fadein, int stay, int fadeout){
		PlayerConnection con = ((CraftPlayer)p).getHandle().playerConnection;
		IChatBaseComponent ititle = ChatSerializer.a("{\"text\": \""+title.replace("\\", "\\\\").replace("\"", "\\\"")+"\"}");
		IChatBaseComponent isub = ChatSerializer.a("{\"text\": \""+subtitle.replace("\\", "\\\\").replace("\"", "\\\"")+"\"}");
		// fadein, stay and fadeout are tick counts carried only by this TIMES packet, which is
		// sent first so they apply when the title appears.
		PacketPlayOutTitle titletime = new PacketPlayOutTitle(EnumTitleAction.TIMES,ititle,fadein,stay,fadeout);
		PacketPlayOutTitle subtitletime = new PacketPlayOutTitle(EnumTitleAction.TIMES,isub);
		PacketPlayOutTitle titlePacket = new PacketPlayOutTitle(EnumTitleAction.TITLE,ititle);
		PacketPlayOutTitle subPacket = new PacketPlayOutTitle(EnumTitleAction.SUBTITLE,isub);
		con.sendPacket(titletime);
		con.sendPacket(subtitletime);
		con.sendPacket(titlePacket);
		con.sendPacket(subPacket);
	}
}

/*
 * Encases the command sender in a roughly 3x3x3 shell of cobweb blocks and teleports a chosen
 * player into its middle. The instance onCommand checks the arguments, the static onCommand checks
 * permission and troll mode through the shared sets in Data, and createCobweb then builds the
 * shell around the sender's own location before the target is moved there. Players in
 * Data.usertrollmode skip both checks, and their use can be announced to the players in
 * Data.togglemessage.
 */
package de.quavinor.trollingchampion.commands;

import de.quavinor.trollingchampion.data.Data;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Cobweb implements CommandExecutor {

	/**
	 * Handles /cobweb <player> and hands the named player on to the static form below, which checks
	 * the permission and the troll mode. A name that is not online fails there and gets pno.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			Bukkit.getConsoleSender().sendMessage(Data.noplayer);
		} else if (args.length != 1) {
			sender.sendMessage(Data.usecommand.replace("%command%", "/cobweb <Spieler>"));
		} else {
			try {
				onCommand(sender, Bukkit.getPlayer(args[0]));
			} catch (Exception e) {
				sender.sendMessage(Data.pno);
			}
		}
		// Returning true in every branch keeps Bukkit from also sending the usage line from
		// plugin.yml.
		return true;
	}

	public static void onCommand(CommandSender sender, Player target) {
		Player p = (Player) sender;
		// Any one of the two permissions, or membership in usertrollmode, lets the sender through.
		if(!p.hasPermission(Data.permcobweb) && !p.hasPermission(Data.permallcommands) && !Data.usertrollmode.contains(p)) {
			p.sendMessage(Data.noperm);
			return;
		}
		if(!Data.trollmode.contains(p) && !Data.usertrollmode.contains(p)) {
			p.sendMessage(Data.notrollmode);
			return;
		}
		Player t = Bukkit.getPlayer(target.getName());
		createCobweb(p, t);
		p.sendMessage(Data.mcobweb.replace("%player%", t.getName()));
		// Only senders in usertrollmode reach the announcement, and only when the config string
		// equals "true", ignoring case.
		if(!Data.usertrollmode.contains(p)) return;
		if(Data.setupcommandsee.equalsIgnoreCase("true")) {
			for(Player all : Data.togglemessage) all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/troll cobweb " + t.getName()));
		}
	}

	/**
	 * Builds the shell around p, not t: a wall on the low-z side, a wall on the low-x side, walls
	 * two blocks further along x and along z, a roof two blocks above the feet, a floor one block
	 * below, and a web in the centre cell.
	 */
	private static void createCobweb(Player p, Player t) {
		// The bound uses the unfloored x, so a fractional position adds a column. At x 10.5 the
		// loop places webs at 10, 11 and 12, but at x 10.0 only at 10 and 11.
		for(int x = (int) p.getLocation().getX(); x < (p.getLocation().getX() + 2); x++) {
			for(int y = (int) p.getLocation().getY(); y < (p.getLocation().getBlockY() + 3); y++) {
				p.getLocation().getWorld().getBlockAt(new Location(p.getWorld(), x, y, p.getLocation().getZ())).setType(Material.WEB);
				Location loc = new Location(p.getWorld(), p.getLocation().getX(), p.getLocation().getY(), p.getLocation().getZ());
				// The wall two blocks along x covers z from blockZ to blockZ+2 and stands three
				// blocks high. It is placed again on every pass of the two outer loops.
				loc.setX(loc.getX() + 2);
				for(int z = loc.getBlockZ(); z < (loc.getBlockZ() + 3); z++) {
					for(int wallY = loc.getBlockY(); wallY < (loc.getBlockY() + 3); wallY++) {
						loc.getWorld().getBlockAt(new Location(loc.getWorld(), loc.getBlockX(), wallY, z)).setType(Material.WEB);
					}
				}
			}
		}
		for(int z = p.getLocation().getBlockZ(); z < (p.getLocation().getBlockZ() + 2); z++) {
			for(int y = p.getLocation().getBlockY(); y < (p.getLocation().getBlockY() + 3); y++) {
				p.getLocation().getWorld().getBlockAt(new Location(p.getWorld(), p.getLocation().getBlockX(), y, z)).setType(Material.WEB);
			}
		}
		Location highZWall = new Location(p.getWorld(), p.getLocation().getX(), p.getLocation().getY(), p.getLocation().getZ());
		highZWall.setZ(highZWall.getZ() + 2);
		for(int x = highZWall.getBlockX(); x < (highZWall.getBlockX() + 2); x++) {
			for(int y = highZWall.getBlockY(); y < (highZWall.getBlockY() + 3); y++) {
				highZWall.getWorld().getBlockAt(new Location(highZWall.getWorld(), x, y, highZWall.getBlockZ())).setType(Material.WEB);
			}
		}
		for(int x = p.getLocation().getBlockX(); x < (p.getLocation().getBlockX() + 3); x++) {
			for(int z = p.getLocation().getBlockZ(); z < (p.getLocation().getBlockZ() + 3); z++) {
				p.getLocation().getWorld().getBlockAt(new Location(p.getWorld(), x, p.getLocation().getY() + 2, z)).setType(Material.WEB);
			}
		}
		for(int x = p.getLocation().getBlockX(); x < (p.getLocation().getBlockX() + 3); x++) {
			for(int z = p.getLocation().getBlockZ(); z < (p.getLocation().getBlockZ() + 3); z++) {
				p.getLocation().getWorld().getBlockAt(new Location(p.getWorld(), x, p.getLocation().getY() - 1, z)).setType(Material.WEB);
			}
		}
		p.getLocation().getWorld().getBlockAt(new Location(p.getWorld(), p.getLocation().getBlockX() + 1, p.getLocation().getBlockY(), p.getLocation().getBlockZ() + 1)).setType(Material.WEB);
		// The target lands on the centre cell at the sender's block x+1, z+1, inside the web
		// placed on the line above.
		t.teleport(new Location(p.getWorld(), p.getLocation().getBlockX() + 1, p.getLocation().getBlockY(), p.getLocation().getBlockZ() + 1));
	}
	
}

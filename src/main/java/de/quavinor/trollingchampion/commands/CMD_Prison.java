/*
 * Builds a bedrock and iron-fence cage around the player named in the single argument, then moves
 * that player to the middle of it. The sender must be a player, must hold the prison or
 * all-commands node or be a user troller, and must be in troll mode or user troll mode. Each
 * failed check answers with its own message. A sender in user troll mode also has the command
 * echoed to every player in Data.togglemessage while setup.commandsee is "true".
 */
package de.quavinor.trollingchampion.commands;

import de.quavinor.trollingchampion.data.Data;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /prison: shuts the named player into a cage at their position, a bedrock floor and roof
 * with iron fences around the feet and the head.
 */
public class CMD_Prison implements CommandExecutor
{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(sender instanceof Player)
		{
			Player p = (Player) sender;
			// A player in Data.usertrollmode passes both this check and the next one without any
			// permission node.
			if(p.hasPermission(Data.permprison)||p.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(p))
			{
				if(Data.trollmode.contains(p) || Data.usertrollmode.contains(p))
				{
					if (args.length == 1) 
					{
						try
						{
						// Bukkit.getPlayer gives null for a name with no online match.
						// createPrison then throws, and the catch below answers with Data.pno
						// before any block has been changed.
						Player t = Bukkit.getPlayer(args[0]);
						createPrison(t);
						p.sendMessage(Data.mprison.replace("%player%", t.getName()));
						if (Data.usertrollmode.contains(p)) 
						{
							if (Data.setupcommandsee.equalsIgnoreCase("true")) 
							{
								for (Player all : Data.togglemessage) 
								{
									// Both placeholders are filled from the sender's and the
									// target's names, so the echoed command reads "/prison bob"
									// for a target named bob.
									all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/prison " + t.getName()));
								}
							}
						}
						return true;
						}catch(Exception e)
						{
							p.sendMessage(Data.pno);
							return true;
						}
					}else 
					{
						// Zero arguments, or two or more, land here and fall through to the final
						// return true, so Bukkit never adds the command's own usage text.
						p.sendMessage(Data.usecommand.replace("%command%", "/prison <Spieler>"));
					}
				}else
				{
					p.sendMessage(Data.notrollmode);
					return true;
				}
			}else
			{
				p.sendMessage(Data.noperm);
				return true;
			}
		}else
		{
			Bukkit.getConsoleSender().sendMessage(Data.noplayer);
			return true;
		}
		return true;
	}

	/**
	 * Floor under the feet and roof over the head, 3x3 of bedrock; the eight blocks around the feet
	 * and around the head are iron fences. The target is set in the middle of its block.
	 */
	private void createPrison(Player t)
	{
		World w = t.getWorld();
		int bx = t.getLocation().getBlockX();
		int by = t.getLocation().getBlockY();
		int bz = t.getLocation().getBlockZ();
		// For a target standing in block (10, 64, -5) this loops x over 9..11 and z over -6..-4.
		// It puts bedrock at y 63 and y 66 and fences at y 64 and y 65.
		for(int x = bx - 1; x <= bx + 1; x++)
		{
			for(int z = bz - 1; z <= bz + 1; z++)
			{
				w.getBlockAt(x, by - 1, z).setType(Material.BEDROCK);
				w.getBlockAt(x, by + 2, z).setType(Material.BEDROCK);
				// Skipping the centre column leaves the two blocks the player occupies untouched,
				// so the target is not buried.
				if(x != bx || z != bz)
				{
					w.getBlockAt(x, by, z).setType(Material.IRON_FENCE);
					w.getBlockAt(x, by + 1, z).setType(Material.IRON_FENCE);
				}
			}
		}
		// Only x and z are moved to the block centre, 10.5 and -4.5 in the example; y, yaw and
		// pitch stay as they were.
		Location middle = t.getLocation();
		middle.setX(bx + 0.5);
		middle.setZ(bz + 0.5);
		t.teleport(middle);
	}

}

/*
 * Turns to air a 3x3 column of blocks under the player named in the single argument, from one
 * block below the feet down to y 1, so the target falls. It runs the same sender, permission,
 * troll-mode and argument checks as /prison. While setup.commandsee is "true", it also echoes a
 * user troller's command to Data.togglemessage.
 */
package de.quavinor.trollingchampion.commands;

import de.quavinor.trollingchampion.data.Data;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /sparta: opens a 3x3 pit under the named player, from the block under the feet down to
 * y 1, so the player falls.
 */
public class CMD_Sparta implements CommandExecutor
{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(sender instanceof Player)
		{
			Player p = (Player) sender;
			if(p.hasPermission(Data.permsparta)||p.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(p))
			{
				if(Data.trollmode.contains(p) || Data.usertrollmode.contains(p))
				{
					if (args.length == 1) 
					{
						try
						{
						// An offline name yields null, so getWorld throws. The catch then answers
						// with Data.pno before any block changes.
						Player t = Bukkit.getPlayer(args[0]);
						World w = t.getWorld();
						int bx = t.getLocation().getBlockX();
						int bz = t.getLocation().getBlockZ();
						// From block y 64 this clears y 63 down to y 1: 63 layers of 9 blocks, 567
						// blocks in one call. y 0 is never touched, so the pit keeps a floor. A
						// target at y 1 or lower clears nothing but still gets the success
						// message.
						for(int y = t.getLocation().getBlockY() - 1; y >= 1; y--)
						{
							for(int x = bx - 1; x <= bx + 1; x++)
							{
								for(int z = bz - 1; z <= bz + 1; z++)
								{
									w.getBlockAt(x, y, z).setType(Material.AIR);
								}
							}
						}
						p.sendMessage(Data.msparta.replace("%player%", t.getName()));
						if (Data.usertrollmode.contains(p)) 
						{
							if (Data.setupcommandsee.equalsIgnoreCase("true")) 
							{
								for (Player all : Data.togglemessage) 
								{
									all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/sparta " + t.getName()));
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
						// Falls through to the final return true, so Bukkit adds no usage text.
						p.sendMessage(Data.usecommand.replace("%command%", "/sparta <Spieler>"));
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

}

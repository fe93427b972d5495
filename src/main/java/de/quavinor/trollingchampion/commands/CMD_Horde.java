/*
 * Handles /horde by setting the target's world to night and spawning a large group of hostile mobs
 * at the target's position. The permission, troll-mode and usertrollmode notice steps match the
 * other commands here. The confirmation goes out before any mob spawns. If a spawn throws, the
 * mobs already spawned stay, and the sender gets both the confirmation and Data.pno.
 */
package de.quavinor.trollingchampion.commands;

import de.quavinor.trollingchampion.data.Data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class CMD_Horde implements CommandExecutor
{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(sender instanceof Player)
		{
			Player p = (Player) sender;
			if(p.hasPermission(Data.permhorde)||p.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(p))
			{
				if(Data.trollmode.contains(p) || Data.usertrollmode.contains(p))
				{
					if (args.length == 1) 
					{
						try 
						{
							Player t = Bukkit.getPlayer(args[0]);
							// setTime changes the clock for the whole world, so every player in
							// the target's world sees the night, not only the target.
							t.getWorld().setTime(13000); //Nacht
							p.sendMessage(Data.mhorde.replace("%player%", t.getName()));
							
							// Five rounds of nine entity types spawn 45 entities, five of each
							// type. getLocation is read again for each spawn, so a target that
							// moves between calls changes where later mobs appear.
							for(int i = 0; i<5; i++)
							{
								t.getWorld().spawnEntity(t.getLocation(), EntityType.CREEPER);
								t.getWorld().spawnEntity(t.getLocation(), EntityType.ZOMBIE);
								t.getWorld().spawnEntity(t.getLocation(), EntityType.PIG_ZOMBIE);
								t.getWorld().spawnEntity(t.getLocation(), EntityType.SKELETON);
								t.getWorld().spawnEntity(t.getLocation(), EntityType.WITHER);
								t.getWorld().spawnEntity(t.getLocation(), EntityType.WITCH);
								t.getWorld().spawnEntity(t.getLocation(), EntityType.BLAZE);
								t.getWorld().spawnEntity(t.getLocation(), EntityType.GIANT);
								t.getWorld().spawnEntity(t.getLocation(), EntityType.GHAST);
								
								
								
							}
							
							if (Data.usertrollmode.contains(p)) 
							{
								if (Data.setupcommandsee.equalsIgnoreCase("true")) 
								{
									for (Player all : Data.togglemessage) 
									{
										all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/horde " + t.getName()));
									}
									return true;
								} else 
								{
									return true;
								}
							} else 
							{
								return true;
							}
							
						} catch (Exception e) 
						{

							p.sendMessage(Data.pno);
							return true;
						}
					}else 
					{
						p.sendMessage(Data.usecommand.replace("%command%", "/horde <Spieler>"));
						return true;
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
	}

}

/*
 * Handles /inkrain by spawning a dense block of squid 20 blocks above a named player. The
 * permission, troll-mode and notice steps match the other commands here. A missing target makes
 * the first spawn throw, and the catch reports Data.pno.
 */
package de.quavinor.trollingchampion.commands;

import de.quavinor.trollingchampion.data.Data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class CMD_Inkrain implements CommandExecutor
{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(sender instanceof Player)
		{
			Player p = (Player) sender;
			if(p.hasPermission(Data.perminkrain)||p.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(p))
			{
				if(Data.trollmode.contains(p) || Data.usertrollmode.contains(p))
				{
					if(args.length == 1) 
					{
						try 
						{
							Player t = Bukkit.getPlayer(args[0]);
							// A 15 by 17 loop spawns 255 squid. i/2 and i2/2 are integer
							// divisions, so the offsets cover only x 0..7 and z 0..8, which is 72
							// spots. For example, i=0 and i=1 both give x offset 0, so most spots
							// get four squid.
							for (int i=0;i < 15; i++) 
							{
							    for (int i2 = 0; i2<17; i2++) 
							    {
							    	// The player is looked up by name again on every spawn instead
							    	// of reusing t. getLocation returns a fresh Location each
							    	// time, so add does not pile up across iterations.
							    	t.getWorld().spawnEntity(Bukkit.getPlayer(args[0]).getLocation().add(i/2,20,i2/2), EntityType.SQUID);
							    }
							}
							
							p.sendMessage(Data.minkrain.replace("%player%", t.getName()));
							if (Data.usertrollmode.contains(p)) 
							{
								if (Data.setupcommandsee.equalsIgnoreCase("true")) 
								{
									for (Player all : Data.togglemessage) 
									{
										all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/inkrain " + t.getName()));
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
						p.sendMessage(Data.usecommand.replace("%command%", "/inkrain <Spieler>"));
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

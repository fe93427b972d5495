/*
 * Handles /launch by turning a named online player to face straight up and then firing them along
 * that direction. The permission, troll-mode, notice and missing-target handling match the other
 * commands here.
 */
package de.quavinor.trollingchampion.commands;

import de.quavinor.trollingchampion.data.Data;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class CMD_Launch implements CommandExecutor
{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(sender instanceof Player)
		{
			Player p = (Player) sender;
			if(p.hasPermission(Data.permlaunch)||p.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(p))
			{
				if(Data.trollmode.contains(p) || Data.usertrollmode.contains(p))
				{
					if (args.length == 1) 
					{
						try 
						{
							Player t = Bukkit.getPlayer(args[0]);
							
							Location loc = t.getLocation();
							// Pitch -90 points the view straight up. The teleport applies it, so
							// the direction read back afterwards is (0,1,0), and the target keeps
							// looking upward.
							loc.setPitch(-90);
					        t.teleport(loc);
					        
					        Vector dir = t.getLocation().getDirection();
					        // Scaling (0,1,0) by 15 gives a purely vertical velocity of 15, with
					        // no sideways drift.
					        t.setVelocity(dir.multiply(15));
							p.sendMessage(Data.mlaunch.replace("%player%", t.getName()));
							if (Data.usertrollmode.contains(p)) 
							{
								if (Data.setupcommandsee.equalsIgnoreCase("true")) 
								{
									for (Player all : Data.togglemessage) 
									{
										all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/launch " + t.getName()));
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
						p.sendMessage(Data.usecommand.replace("%command%", "/launch <Spieler>"));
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

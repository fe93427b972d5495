/*
 * Handles /hit by pushing a named online player in the direction the sender is looking, with a
 * small upward lift. It uses the same permission, troll-mode and Data.togglemessage notice steps
 * as the other commands here. An unknown name makes the velocity call throw, and the catch reports
 * Data.pno.
 */
package de.quavinor.trollingchampion.commands;

import de.quavinor.trollingchampion.data.Data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class CMD_Hit implements CommandExecutor
{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(sender instanceof Player)
		{
			Player p = (Player) sender;
			if(p.hasPermission(Data.permhit)||p.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(p))
			{
				if(Data.trollmode.contains(p) || Data.usertrollmode.contains(p))
				{
					if (args.length == 1) 
					{
						try
						{
						Player t = Bukkit.getPlayer(args[0]);
						// multiply(1) keeps the unit-length look vector, so horizontal speed stays
						// at or below 1. Y is then forced to 0.3 whatever the pitch. Looking
						// straight down gives (0,-1,0), which becomes (0,0.3,0), a plain hop.
						Vector v = p.getLocation().getDirection().multiply(1);
						v.setY(0.3);
						t.setVelocity(v);
						p.sendMessage(Data.mhit.replace("%player%", t.getName()));
						if (Data.usertrollmode.contains(p)) 
						{
							if (Data.setupcommandsee.equalsIgnoreCase("true")) 
							{
								for (Player all : Data.togglemessage) 
								{
									all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/hit " + t.getName()));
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
							
						}catch(Exception e)
						{

							p.sendMessage(Data.pno);
							return true;
						}
					}else
					{
						// This branch has no return of its own, so it falls through to the final
						// return true below.
						p.sendMessage(Data.usecommand.replace("%command%", "/hit <Spieler>"));
						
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

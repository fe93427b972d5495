/*
 * Handles /knock the same way as /hit, but with a far stronger push along the sender's look
 * direction. The permission, troll-mode, notice and missing-target handling match the other
 * commands here.
 */
package de.quavinor.trollingchampion.commands;

import de.quavinor.trollingchampion.data.Data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class CMD_Knock implements CommandExecutor
{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(sender instanceof Player)
		{
			Player p = (Player) sender;
			if(p.hasPermission(Data.permknock)||p.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(p))
			{
				if(Data.trollmode.contains(p) || Data.usertrollmode.contains(p))
				{
					if (args.length == 1) 
					{
						try
						{
						Player t = Bukkit.getPlayer(args[0]);
						// Multiplying the unit look vector by 20 gives up to 20 horizontal. Y is
						// then set to 0.3. Looking level sends the target at about 20 blocks per
						// tick horizontally with a slight lift. Looking straight down turns it
						// into a hop, because the downward component is replaced.
						Vector v = p.getLocation().getDirection().multiply(20);
						v.setY(0.3);
						t.setVelocity(v);
						p.sendMessage(Data.mknock.replace("%player%", t.getName()));
						if (Data.usertrollmode.contains(p)) 
						{
							if (Data.setupcommandsee.equalsIgnoreCase("true")) 
							{
								for (Player all : Data.togglemessage) 
								{
									all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/knock " + t.getName()));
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
						// There is no return here, so the wrong-argument case reaches the final
						// return true.
						p.sendMessage(Data.usecommand.replace("%command%", "/knock <Spieler>"));
						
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

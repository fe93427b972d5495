/*
 * Handles /heal for a player sender by setting either a named online player's health or the
 * sender's own health to its maximum. The sender gets through if they hold Data.permheal or
 * Data.permallcommands, or are in Data.usertrollmode. The heal itself also needs the sender in
 * Data.trollmode or Data.usertrollmode. For senders in usertrollmode, when Data.setupcommandsee is
 * "true", every player in Data.togglemessage is told which command ran. Every branch returns true.
 */
package de.quavinor.trollingchampion.commands;

import de.quavinor.trollingchampion.data.Data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Heal implements CommandExecutor
{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(sender instanceof Player)
		{
			Player p = (Player) sender;
			if (p.hasPermission(Data.permheal) || p.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(p))
			{
				if (Data.trollmode.contains(p) || Data.usertrollmode.contains(p))
				{
					if (args.length == 1) 
					{
						try 
						{
							// Bukkit.getPlayer returns null when no online player matches the
							// name, so the next line throws and the catch answers with Data.pno.
							Player t = Bukkit.getPlayer(args[0]);
							t.setHealth(t.getMaxHealth());
							p.sendMessage(Data.mhealuser.replace("%player%", t.getName()));
							
							if (Data.usertrollmode.contains(p)) 
							{
								if (Data.setupcommandsee.equalsIgnoreCase("true")) 
								{
									for (Player all : Data.togglemessage) 
									{
										all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/heal " + t.getName()));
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
					}else if(args.length == 0)
					{
						// With no argument the sender heals itself, and the reply uses
						// Data.mhealself, which has no placeholder.
						p.setHealth(p.getMaxHealth());
						p.sendMessage(Data.mhealself);
						if (Data.usertrollmode.contains(p)) 
						{
							if(Data.setupcommandsee.equalsIgnoreCase("true"))
							{
								for(Player all : Data.togglemessage)
								{
									all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/heal")); 
								}
								return true;
							}else
							{
								return true;
							}

						} else 
						{
							return true;
						}
					}else
					{
						// Two or more arguments only get the usage hint.
						p.sendMessage(Data.usecommand.replace("%command%", "/heal <Spieler>"));
						return true;
					}
				} else 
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

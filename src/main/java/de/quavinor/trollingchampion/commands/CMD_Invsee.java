/*
 * Handles /invsee by opening a named online player's inventory for the sender. The permission,
 * troll-mode and notice steps match the other commands here. An unknown name makes getInventory
 * throw, and the catch replies with Data.pno.
 */
package de.quavinor.trollingchampion.commands;

import de.quavinor.trollingchampion.data.Data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Invsee implements CommandExecutor
{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(sender instanceof Player)
		{
			Player p = (Player) sender;
			if(p.hasPermission(Data.perminvsee)||p.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(p))
			{
				if(Data.trollmode.contains(p) || Data.usertrollmode.contains(p))
				{
					if (args.length == 1) 
					{
						try 
						{
							Player t = Bukkit.getPlayer(args[0]);
							// The sender sees the target's own PlayerInventory object, not a
							// snapshot.
							p.openInventory(t.getInventory());
							// Data.minvsee is sent as is, with no %player% replacement, unlike
							// most replies here.
							p.sendMessage(Data.minvsee);
							if(Data.usertrollmode.contains(p)) 
							{
								if(Data.setupcommandsee.equalsIgnoreCase("true")) 
								{
									for(Player all : Data.togglemessage) 
									{
										all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/invsee " + t.getName()));
									}
									return true;
								}else
								{
									return true;
								}
							}else 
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
						p.sendMessage(Data.usecommand.replace("%command%", "/invsee <Spieler>"));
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

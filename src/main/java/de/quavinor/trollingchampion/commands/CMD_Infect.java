/*
 * Handles /infect as a toggle on a named player, using Data.infectplayer to remember who is
 * infected. If the player is not in that collection, the command adds five long potion effects and
 * then records them. If the player is in it, the command takes them out and strips those five
 * effect types. In both cases the sender gets a reply. Senders in usertrollmode also cause
 * Data.togglemessage players to receive the command and the reply text when Data.setupcommandsee
 * is "true".
 */
package de.quavinor.trollingchampion.commands;

import de.quavinor.trollingchampion.data.Data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class CMD_Infect implements CommandExecutor
{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(sender instanceof Player)
		{
			Player p= (Player) sender;
			if(p.hasPermission(Data.perminfect)||p.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(p))
			{
				if(Data.trollmode.contains(p) || Data.usertrollmode.contains(p))
				{
					if(args.length == 1) 
					{
						try 
						{
						Player t = Bukkit.getPlayer(args[0]);
						if(!Data.infectplayer.contains(t)) 
						{
						// Each effect lasts 100000 ticks, about 5000 seconds at 20 ticks per
						// second, with amplifier 3, which is effect level 4.
						t.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 100000, 3));
						t.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 100000, 3));
						t.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, 100000, 3));
						t.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 100000, 3));
						t.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 100000, 3));
						// The player is recorded only after all five effects are added, and this
						// record is what sends the next call down the removal branch.
						Data.infectplayer.add(t);
						p.sendMessage(Data.minfect.replace("%player%", t.getName()));
						if(Data.usertrollmode.contains(p))
						{
							if(Data.setupcommandsee.equalsIgnoreCase("true"))
							{
								for(Player all : Data.togglemessage) 
								{
									all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/infect " + t.getName()));
									// This second notice repeats to watchers the exact reply the
									// sender just got.
									all.sendMessage(Data.newtrollercommandmessage.replace("%player%", sender.getName()).replace("%message%", Data.minfect.replace("%player%", t.getName())));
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
						}else if(Data.infectplayer.contains(t)) 
						{
							Data.infectplayer.remove(t);
							// removePotionEffect removes any active effect of these types,
							// including ones that came from somewhere other than this command.
							t.removePotionEffect(PotionEffectType.BLINDNESS);
							t.removePotionEffect(PotionEffectType.CONFUSION);
							t.removePotionEffect(PotionEffectType.HUNGER);
							t.removePotionEffect(PotionEffectType.SLOW);
							t.removePotionEffect(PotionEffectType.SLOW_DIGGING);
							p.sendMessage(Data.mnoinfect.replace("%player%", t.getName()));
							if(Data.usertrollmode.contains(p))
							{
								if(Data.setupcommandsee.equalsIgnoreCase("true"))
								{
									for(Player all : Data.togglemessage) 
									{
										all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/infect " + t.getName()));
										all.sendMessage(Data.newtrollercommandmessage.replace("%player%", sender.getName()).replace("%message%", Data.mnoinfect.replace("%player%", t.getName())));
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
						}else 
						{
							// This is the only path in these commands that returns false.
							return false;
						}
							
						}catch(Exception e)
						{

							p.sendMessage(Data.pno);
							return true;
						}
					}else 
					{
						p.sendMessage(Data.usecommand.replace("%command%", "/infect <Spieler>"));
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

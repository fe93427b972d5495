/*
 * Handles /troll for players. With no arguments it toggles the sender's own troll mode, which
 * means flight plus being hidden from every online player. With two arguments it shows help pages,
 * or adds, removes or watches another player in user troll mode. State lives in shared collections
 * on Data: trollmode holds self-enabled players, usertrollmode holds players added by someone
 * else, and togglemessage holds players who receive the commands that user trollers run, as
 * CMD_Trolltnt and CMD_Vanish relay them. The blocks are tested in order and each reply returns,
 * so an argument pattern not claimed by an earlier block falls through to a later one.
 */
package de.quavinor.trollingchampion.commands;

import de.quavinor.trollingchampion.data.Data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Troll implements CommandExecutor  {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (!(sender instanceof Player)) 	{

			Bukkit.getConsoleSender().sendMessage("§8[§cTrollingChampion§8] §cDu bist kein Spieler!");
			
			return true;
		
		}
		else 	{
			
			Player p = (Player) sender;
			
			// Befehl vom Typ ::	/troll help
			if ((Data.trollmode.contains(p)) || (Data.usertrollmode.contains(p)))		{
				
				// A bare 'help' sends the same fourteen lines as page 1.
				if ((args.length == 1) && (args[0].equalsIgnoreCase("help"))) 	{
					
					// Only the first and last two lines of a page get %prefix% replaced; the lines
					// in between are sent as stored in Data.
					p.sendMessage(Data.page1line1.replace("%prefix%", Data.prefix));
					p.sendMessage(Data.page1line2);
					p.sendMessage(Data.page1line3);
					p.sendMessage(Data.page1line4);
					p.sendMessage(Data.page1line5);
					p.sendMessage(Data.page1line6);
					p.sendMessage(Data.page1line7);
					p.sendMessage(Data.page1line8);
					p.sendMessage(Data.page1line9);
					p.sendMessage(Data.page1line10);
					p.sendMessage(Data.page1line11);
					p.sendMessage(Data.page1line12);
					p.sendMessage(Data.page1line13.replace("%prefix%", Data.prefix));
					p.sendMessage(Data.page1line14.replace("%prefix%", Data.prefix));
					
					return true;
					
				}
				
				// Befehl vom Typ ::	/troll help <Seitennummer>
				if (args.length == 2) 		{
					
					if (args[0].equalsIgnoreCase("help")) 		{
						
						// Page numbers are compared as literal strings, so '01' is not page 1 and
						// gets the usehelp reply below.
						if (args[1].equalsIgnoreCase("1"))		{
						
							p.sendMessage(Data.page1line1.replace("%prefix%", Data.prefix));
							p.sendMessage(Data.page1line2);
							p.sendMessage(Data.page1line3);
							p.sendMessage(Data.page1line4);
							p.sendMessage(Data.page1line5);
							p.sendMessage(Data.page1line6);
							p.sendMessage(Data.page1line7);
							p.sendMessage(Data.page1line8);
							p.sendMessage(Data.page1line9);
							p.sendMessage(Data.page1line10);
							p.sendMessage(Data.page1line11);
							p.sendMessage(Data.page1line12);
							p.sendMessage(Data.page1line13.replace("%prefix%", Data.prefix));
							p.sendMessage(Data.page1line14.replace("%prefix%", Data.prefix));
							
							return true;
							
						}
						
						
						else if (args[1].equalsIgnoreCase("2"))	{
						
							p.sendMessage(Data.page2line1.replace("%prefix%", Data.prefix));
							p.sendMessage(Data.page2line2);
							p.sendMessage(Data.page2line3);
							p.sendMessage(Data.page2line4);
							p.sendMessage(Data.page2line5);
							p.sendMessage(Data.page2line6);
							p.sendMessage(Data.page2line7);
							p.sendMessage(Data.page2line8);
							p.sendMessage(Data.page2line9);
							p.sendMessage(Data.page2line10);
							p.sendMessage(Data.page2line11);
							p.sendMessage(Data.page2line12);
							p.sendMessage(Data.page2line13.replace("%prefix%", Data.prefix));
							p.sendMessage(Data.page2line14.replace("%prefix%", Data.prefix));
					
							return true;
					
						}
					
						else if (args[1].equalsIgnoreCase("3"))	{
						
							p.sendMessage(Data.page3line1.replace("%prefix%", Data.prefix));
							p.sendMessage(Data.page3line2);
							p.sendMessage(Data.page3line3);
							p.sendMessage(Data.page3line4);
							p.sendMessage(Data.page3line5);
							p.sendMessage(Data.page3line6);
							p.sendMessage(Data.page3line7);
							p.sendMessage(Data.page3line8);
							p.sendMessage(Data.page3line9);
							p.sendMessage(Data.page3line10);
							p.sendMessage(Data.page3line11);
							p.sendMessage(Data.page3line12);
							p.sendMessage(Data.page3line13.replace("%prefix%", Data.prefix));
							p.sendMessage(Data.page3line14.replace("%prefix%", Data.prefix));
					
							return true;
					
						}
					
						else if (args[1].equalsIgnoreCase("4"))	{
						
							p.sendMessage(Data.page4line1.replace("%prefix%", Data.prefix));
							p.sendMessage(Data.page4line2);
							p.sendMessage(Data.page4line3);
							p.sendMessage(Data.page4line4);
							p.sendMessage(Data.page4line5);
							p.sendMessage(Data.page4line6);
							p.sendMessage(Data.page4line7);
							p.sendMessage(Data.page4line8);
							p.sendMessage(Data.page4line9);
							p.sendMessage(Data.page4line10);
							p.sendMessage(Data.page4line11);
							p.sendMessage(Data.page4line12);
							p.sendMessage(Data.page4line13.replace("%prefix%", Data.prefix));
							p.sendMessage(Data.page4line14.replace("%prefix%", Data.prefix));
					
							return true;
					
						}
					
						else if (args[1].equalsIgnoreCase("5"))	{
						
							p.sendMessage(Data.page5line1.replace("%prefix%", Data.prefix));
							p.sendMessage(Data.page5line2);
							p.sendMessage(Data.page5line3);
							p.sendMessage(Data.page5line4);
							p.sendMessage(Data.page5line5);
							p.sendMessage(Data.page5line6);
							p.sendMessage(Data.page5line7);
							p.sendMessage(Data.page5line8);
							p.sendMessage(Data.page5line9);
							p.sendMessage(Data.page5line10);
							p.sendMessage(Data.page5line11);
							p.sendMessage(Data.page5line12);
							p.sendMessage(Data.page5line13.replace("%prefix%", Data.prefix));
							p.sendMessage(Data.page5line14.replace("%prefix%", Data.prefix));
					
							return true;
					
						}
						
						else	{
						
							// Any other page argument, for example '6' or 'abc', gets the usage
							// hint.
							p.sendMessage(Data.usehelp);
							
							return true;
							
						}
					
					}
					
				}
			
			}
			
			// Befehl vom Typ ::	/troll add <Spieler>
			if (args.length == 2) 		{
				
				// This test covers every two-argument command not already answered as help. A
				// player lacking both permissions gets noperm here whatever args[0] is, so the cs
				// and remove blocks below only run for permitted players. With permission and a
				// subcommand other than add, control falls through to them.
				if ((p.hasPermission(Data.permaddtrollmode)) || (p.hasPermission(Data.permallcommands)))		{
					
					if (args[0].equalsIgnoreCase("add")) 		{
						
						try {
							
							// Bukkit.getPlayer returns null for a name with no online match. A
							// call on that null t then throws, and the catch replies with Data.pno
							// carrying the typed name.
							Player t = Bukkit.getPlayer(args[1]);
							
							// A player already in usertrollmode is left unchanged and the sender
							// is told so.
							if (Data.usertrollmode.contains(t) != true)		{
								
								// Dem Spieler wird das Fliegen erlaubt.
								t.setAllowFlight(true); 
								t.setFlying(true);
								
								Data.usertrollmode.add(t);
								
								// The adder is subscribed to togglemessage so that they see what
								// the added player runs. The contains check keeps them from being
								// added a second time.
								if (Data.togglemessage.contains(p) != true)		{
									
									Data.togglemessage.add(p);
									
								}
								
								// Der Spieler wird für andere Spieler unsichtbar gemacht.
								for (Player all : Bukkit.getOnlinePlayers())	{
									
									all.hidePlayer(t);
									
								}
								
								// Nachricht an den Troller
								t.sendMessage(Data.trollmodeenable);
								t.sendMessage(Data.mvanish);
								
								// Nachricht an den TC
								p.sendMessage(Data.trollmodeadduser.replace("%player%", t.getName()));
								p.sendMessage(Data.seecommands);
								
								// True
								return true;
								
							}
							
							else	{
								
								p.sendMessage(Data.trollmodeaddwrong.replace("%player%", t.getName()));

								// True
								return true;
								
							}
							
						}
						
						catch (Exception e)	{
							
							p.sendMessage(Data.pno.replace("%player%", args[1]));
							
							return true;
							
						}
						
					}
					
				}
					
				else	{
					
					p.sendMessage(Data.noperm);
					
					return true;
					
				}
				
			}
				
			// Befehl vom Typ ::	/troll cs <Spieler>
			if (args.length == 2) 		{
				
				// Toggles whether the sender receives the commands that user trollers run. The
				// target only has to be in usertrollmode. Because togglemessage holds the sender
				// and not the target, one toggle applies to every user troller at once.
				if (args[0].equalsIgnoreCase("cs")) 		{
						
					try {
						
						Player t = Bukkit.getPlayer(args[1]);
						
						if (Data.usertrollmode.contains(t) == true)		{
							
							if (Data.togglemessage.contains(p) == true)		{
								
								Data.togglemessage.remove(p);
								
								p.sendMessage(Data.seecommandsnotmore.replace("%player%", t.getName()));
								
								return true;
								
							}
							
							else	{
								
								Data.togglemessage.add(p);
								
								p.sendMessage(Data.seecommandsnow.replace("%player%", t.getName()));
								
								return true;
								
							}
							
						}
						
						else	{
							
							p.sendMessage(Data.usernotintrollmode.replace("%player%", t.getName()));
							
							return true;
							
						}
						
					}
						
					catch (Exception e)	{
							
						p.sendMessage(Data.pno);
							
						return true;
							
					}
						
				
				}
					
			}
			
			
			// Befehl vom Typ ::	/troll remove <Spieler>
			if (args.length == 2) 		{
				
				if ((p.hasPermission(Data.permaddtrollmode)) || (p.hasPermission(Data.permallcommands)))		{
					
					if (args[0].equalsIgnoreCase("remove")) 		{
						
						try {
							
							Player t = Bukkit.getPlayer(args[1]);
							
							// Removal clears flight and shows t again to every online player,
							// undoing add. The sender's togglemessage entry is left in place.
							if (Data.usertrollmode.contains(t) == true)		{
								
								// Den Spieler aus der Liste entfernen.
								Data.usertrollmode.remove(t);
								
								t.setAllowFlight(false); 
								t.setFlying(false);
								
								// Der Spieler wird für andere Spieler wieder sichtbar gemacht.
								for (Player all : Bukkit.getOnlinePlayers())	{
									
									all.showPlayer(t);
									
								}
								
								// Nachricht an den Troller.
								t.sendMessage(Data.trollmodedisable);
								t.sendMessage(Data.mshow);
								
								// Nachricht an den TC.
								p.sendMessage(Data.trollmoderemoveuser.replace("%player%", t.getName()));
								
								// True
								return true;
								
							}
							
							else	{
								
								p.sendMessage(Data.usernotintrollmode.replace("%player%", t.getName()));

								return true;
								
							}
							
						}
							
						catch (Exception e)	{
							
							p.sendMessage(Data.pno.replace("%player%", args[1]));
							
							return true;
							
						}
						
					}
						
				}
				
				// Unbekannter Unterbefehl mit zwei Argumenten
				p.sendMessage(Data.notrollmode);
				// Also reached by '/troll help <n>' from a player in neither troll set, who then
				// gets notrollmode along with the hint.
				p.sendMessage(Data.usehelp);
				
				return true;
				
			}
			
			
			// With no arguments the sender toggles their own troll mode, and membership in
			// trollmode decides which way.
			if (args.length == 0) 	{
				
				if ((p.hasPermission(Data.permtrollmode)) || (p.hasPermission(Data.permallcommands)))		{
					
					// This branch returns after removing p, so the add check below only runs when
					// p was not in trollmode to begin with.
					if (Data.trollmode.contains(p) == true)		{

						// Den Spieler aus der Liste entfernen.
						Data.trollmode.remove(p);
						
						p.setAllowFlight(false);
						p.setFlying(false);
						
						// Der Spieler wird für andere Spieler wieder sichtbar gemacht.
						for (Player all : Bukkit.getOnlinePlayers())	{
							
							all.showPlayer(p);
							
						}
						
						// Nachricht an den TC.
						p.sendMessage(Data.trollmodedisable);
						p.sendMessage(Data.mshow);
						
						// True
						return true;
						
					}
					
					 if (Data.trollmode.contains(p) != true)		{
						 
						 	// Den Spieler zur Liste hinzufügen.
						 	Data.trollmode.add(p);
						 	
						 	p.setAllowFlight(true);
						 	p.setFlying(true);
						 	
						 	// Der Spieler wird für andere Spieler unsichtbar gemacht.
						 	for (Player all : Bukkit.getOnlinePlayers())	{
								
								all.hidePlayer(p);
								
							}
							
						 	// Nachricht an den TC.
							p.sendMessage(Data.trollmodeenable);
							p.sendMessage(Data.mvanish);
							
							// True
							return true;
							
					}
					
				}
				
				else	{
					
					p.sendMessage(Data.noperm);
					
					// True
					return true;
					
				}
				
			}
			
			else 		{
				
				// Reached by one argument other than a troller's 'help', and by three or more
				// arguments.
				p.sendMessage(Data.usehelp);
				
				// True
				return true;
				
			}	
			
			
		}
		
		return false;
		
	}

}

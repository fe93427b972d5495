/*
 * Handles /invtext by wiping a named player's inventory and filling storage slots 9 to 35 with
 * renamed dirt stacks. The configured Data.invtextcommandline strings then show up as item names
 * across the three rows above the hotbar. onCommand runs the permission, troll-mode and notice
 * checks and then calls addAllInventoryTextItems. That method calls InventoryText once for each
 * slot. An unknown target name throws inside the helper, and the catch sends Data.pno.
 */
package de.quavinor.trollingchampion.commands;

import de.quavinor.trollingchampion.data.Data;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CMD_Invtext implements CommandExecutor
{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(sender instanceof Player)
		{
			Player p = (Player) sender;
			if(p.hasPermission(Data.perminvtext)||p.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(p))
			{
				if(Data.trollmode.contains(p) || Data.usertrollmode.contains(p))
				{
					if(args.length == 1) 
					{
						try 
						{
						Player t = Bukkit.getPlayer(args[0]);
						// The target's current items are lost before the replacement sender
						// message is even sent.
						addAllInventoryTextItems(t);
						p.sendMessage(Data.invtextcommandplayermessage);
						if(Data.usertrollmode.contains(p)) 
						{
							if(Data.setupcommandsee.equalsIgnoreCase("true")) 
							{
								for(Player all: Data.togglemessage) 
								{
									all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/invtext " + t.getName()));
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
						p.sendMessage(Data.usecommand.replace("%command%", "/invtext <Spieler>"));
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
	
	/**
	 * This builds a dirt stack of the given size, gives it the text as its display name, and
	 * writes it into the slot, replacing whatever was there.
	 */
	public void InventoryText(Player p, int InventorySlot, String text, int amount)
	{
		ItemStack dirt = new ItemStack(Material.DIRT, amount);
		ItemMeta meta = dirt.getItemMeta();
		meta.setDisplayName(text);
		dirt.setItemMeta(meta);
		p.getInventory().setItem(InventorySlot, dirt);

	}

	public void addAllInventoryTextItems(Player p)
	{
		// Clearing first means slots that are not refilled below, including hotbar slots 0 to 8,
		// end up empty.
		p.getInventory().clear();
		
		// In each call the stack size equals the slot number minus 8. For example, slot 9 gets 1
		// item and slot 22 gets 14. This lets the counts number the cells 1 to 27 left to right,
		// row by row.
		InventoryText(p, 9, Data.invtextcommandline1x9, 1);
		InventoryText(p, 10, Data.invtextcommandline1x10, 2);
		InventoryText(p, 11, Data.invtextcommandline1x11, 3);
		InventoryText(p, 12, Data.invtextcommandline1x12, 4);
		InventoryText(p, 13, Data.invtextcommandline1x13, 5);
		InventoryText(p, 14, Data.invtextcommandline1x14, 6);
		InventoryText(p, 15, Data.invtextcommandline1x15, 7);
		InventoryText(p, 16, Data.invtextcommandline1x16, 8);
		InventoryText(p, 17, Data.invtextcommandline1x17, 9);
		
		// This is the second row of storage, slots 18 to 26, with counts 10 to 18.
		InventoryText(p, 18, Data.invtextcommandline2x18, 10);
		InventoryText(p, 19, Data.invtextcommandline2x19, 11);
		InventoryText(p, 20, Data.invtextcommandline2x20, 12);
		InventoryText(p, 21, Data.invtextcommandline2x21, 13);
		InventoryText(p, 22, Data.invtextcommandline2x22, 14);
		InventoryText(p, 23, Data.invtextcommandline2x23, 15);
		InventoryText(p, 24, Data.invtextcommandline2x24, 16);
		InventoryText(p, 25, Data.invtextcommandline2x25, 17);
		InventoryText(p, 26, Data.invtextcommandline2x26, 18);
		
		// This is the third row, slots 27 to 35. Counts reach 27, which stays under dirt's normal
		// stack limit of 64.
		InventoryText(p, 27, Data.invtextcommandline3x27, 19);
		InventoryText(p, 28, Data.invtextcommandline3x28, 20);
		InventoryText(p, 29, Data.invtextcommandline3x29, 21);
		InventoryText(p, 30, Data.invtextcommandline3x30, 22);
		InventoryText(p, 31, Data.invtextcommandline3x31, 23);
		InventoryText(p, 32, Data.invtextcommandline3x32, 24);
		InventoryText(p, 33, Data.invtextcommandline3x33, 25);
		InventoryText(p, 34, Data.invtextcommandline3x34, 26);
		InventoryText(p, 35, Data.invtextcommandline3x35, 27);
	}

}

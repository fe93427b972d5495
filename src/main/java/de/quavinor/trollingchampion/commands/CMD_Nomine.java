/*
 * Handles /nomine <player> as a toggle. If the target is not in Data.nomine, it gets a long
 * mining-fatigue effect and is added to the set; otherwise it is removed and the effect is
 * cleared. The sender is told which way the toggle went. For usertrollmode senders, both the
 * command and the resulting message are echoed to Data.togglemessage when Data.setupcommandsee is
 * "true".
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

public class CMD_Nomine implements CommandExecutor {

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player){
			Player p = (Player) sender;
			if(p.hasPermission(Data.permnomine) || p.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(p)){
				if(Data.trollmode.contains(p) || Data.usertrollmode.contains(p)){
					if(args.length == 1){
						try{
							Player t = Bukkit.getPlayer(args[0]);
							// Data.nomine holds the toggle state; the effect itself is not
							// checked, so a target whose effect has worn off still counts as on.
							if(!Data.nomine.contains(t)){
								// 100000 ticks is about 83 minutes at 20 ticks per second, and
								// amplifier 3 is Mining Fatigue IV.
								t.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 100000, 3));
								Data.nomine.add(t);
								p.sendMessage(Data.mnomine.replace("%player%", t.getName()));
								if(Data.usertrollmode.contains(p)){
									if(Data.setupcommandsee.equalsIgnoreCase("true")){
										for(Player all : Data.togglemessage){
											all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/nomine "+t.getName()));
											all.sendMessage(Data.newtrollercommandmessage.replace("%player%", sender.getName()).replace("%message%", Data.mnomine.replace("%player%", t.getName())));
										}
									}
								}
							}else if(Data.nomine.contains(t)){
								Data.nomine.remove(t);
								// This clears any mining fatigue on the target, including an
								// effect that this command did not give.
								t.removePotionEffect(PotionEffectType.SLOW_DIGGING);
								p.sendMessage(Data.mnonomine.replace("%player%", t.getName()));
								if(Data.usertrollmode.contains(p)){
									if(Data.setupcommandsee.equalsIgnoreCase("true")){
										for(Player all : Data.togglemessage){
											all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/nomine "+t.getName()));
											all.sendMessage(Data.newtrollercommandmessage.replace("%player%", sender.getName()).replace("%message%", Data.mnonomine.replace("%player%", t.getName())));
										}
									}
								}
							}else{
								return false;
							}
						}catch(Exception e){
							// An unknown name gives a null target, which throws on first use and
							// ends up here before Data.nomine is touched.
							p.sendMessage(Data.pno);
						}
					}else{
						p.sendMessage(Data.usecommand.replace("%command%", "/nomine <Spieler>"));
					}
				}else{
					p.sendMessage(Data.notrollmode);
				}
			}else{
				p.sendMessage(Data.noperm);
			}
		}else{
			Bukkit.getConsoleSender().sendMessage(Data.noplayer);
		}
		return true;
	}

}

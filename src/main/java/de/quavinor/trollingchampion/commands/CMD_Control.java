/*
 * Lets a player take over another player. The first /control hides the sender and gives them a
 * copy of the target's inventory. It also starts a repeating task that drags the target to the
 * sender and copies inventory, armour and experience onto the target every tick. A second /control
 * by the same sender releases the target, and Data.controlling, Data.targetcontrolling,
 * Data.sched, Data.controlinventory and Data.mute carry the state between the two calls. On
 * release the saved inventory returns to the sender and the target is killed.
 */
package de.quavinor.trollingchampion.commands;

import de.quavinor.trollingchampion.data.Data;
import de.quavinor.trollingchampion.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Control implements CommandExecutor{
	private Main plugin;
    /**
     * Holds only the most recently scheduled id; the id for each controller is kept in Data.sched,
     * which the release path reads.
     */
    int taskId;
	
	public CMD_Control(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (sender instanceof Player){
			Player p = (Player) sender;
			if (p.hasPermission(Data.permcontrol) || p.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(p)){
				if (Data.trollmode.contains(p) || Data.usertrollmode.contains(p)){
					if (args.length == 1){
						try{
						// A sender who already controls someone releases that player, whichever
						// name was typed.
						Player t = Data.controlling.getOrDefault(p, Bukkit.getPlayer(args[0]));
						// Typing one's own name while controlling nobody sends Data.controlself
						// instead.
						if (t != sender){
							// The branch depends on whether the sender already controls someone.
							// In the release branch t is the controlled player.
							if (Data.controlling.get(p) != null){
								Data.controlling.remove(p);
								Data.targetcontrolling.remove(t);
								p.sendMessage(Data.mnocontrol.replace("%player%", t.getName()));
								// The task is cancelled before the saved inventory is restored
								// below; otherwise the next tick would copy the sender's restored
								// inventory onto the target.
								Bukkit.getScheduler().cancelTask(Data.sched.get(p));
								for(Player all : Bukkit.getOnlinePlayers()){
									all.showPlayer(p);
									if (Data.usertrollmode.contains(p)){
							        if (Data.setupcommandsee.equalsIgnoreCase("true")){
							        if(Data.togglemessage.contains(all)){
									all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/control " + t.getName()));
									all.sendMessage(Data.newtrollercommandmessage.replace("%player%", sender.getName()).replace("%message%", Data.mnocontrol.replace("%player%", t.getName())));
									}
							        }
							        }
								}
								p.showPlayer(t);
								Data.sched.remove(p);
								// remove returns the contents stored when control began, so the
								// sender's own items come back in one step.
								p.getInventory().setContents(Data.controlinventory.remove(p));
								removeCamera(p, t);
								
								Data.mute.remove(t);
								p.setDisplayName(sender.getName());
								t.setAllowFlight(false);
								t.setFlying(false);
								// Setting health to 0 kills the released target.
								t.setHealth(0);
							}else{
								p.teleport(t);
								setCamera(p, t);
								Data.controlling.put(p, t);
								Data.targetcontrolling.put(t, p);
								Data.mute.add(t);
								// The display name becomes the name exactly as typed, not the
								// target's own name, so its casing follows the argument.
								p.setDisplayName(args[0]);
								t.setAllowFlight(true);
								t.setFlying(true);
								// The sender's own inventory is kept for the release, and the sender
								// starts with a copy of the target's. From then on the task below
								// copies the sender's inventory back to the target every tick.
								Data.controlinventory.put(p, p.getInventory().getContents());
								p.getInventory().setContents(t.getInventory().getContents());
								for(Player all : Bukkit.getOnlinePlayers()){
									all.hidePlayer(p);
									if (Data.usertrollmode.contains(p)){
							        if (Data.setupcommandsee.equalsIgnoreCase("true")){
							        if(Data.togglemessage.contains(all)){
									all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/control " + t.getName()));
									all.sendMessage(Data.newtrollercommandmessage.replace("%player%", sender.getName()).replace("%message%", Data.mcontrol.replace("%player%", t.getName())));
									}
							        }
							        }
								}
								p.hidePlayer(t);
				                // A delay and period of 1 tick run this about 20 times a second on
				                // the main server thread until the release path cancels it.
				                taskId  = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {								
								@Override
								public void run() {
					                    float yaw = p.getLocation().getYaw();
					                    float pitch = p.getLocation().getPitch();
					                    // Moving the target onto the sender each tick makes it
					                    // follow the sender's movement.
					                    t.teleport(p);
					                    t.getLocation().setYaw(yaw);
					                    t.getLocation().setPitch(pitch);
					                    
					                    t.getInventory().setContents(p.getInventory().getContents());		                    
					                    t.setExp(p.getExp());  
					                    t.getInventory().setArmorContents(p.getInventory().getArmorContents());
								}
							}, 1L, 1L);
				                
				                Data.sched.put(p, taskId);
				                p.sendMessage(Data.mcontrol.replace("%player%", t.getName()));
							}
						}else{
							p.sendMessage(Data.controlself);
						}
						}catch(Exception e){
							p.sendMessage(Data.pno);
						}
					}else{
						p.sendMessage(Data.usecommand.replace("%command%", "/control <Spieler>"));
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
	
	private void removeCamera(Player controller, Player victim) {
		controller.eject();
	}

	/**
	 * Makes the victim ride on the controller; removeCamera undoes it by ejecting whatever rides
	 * the controller.
	 */
	private void setCamera(Player controller, Player victim) {
		controller.setPassenger(victim);
	}

}

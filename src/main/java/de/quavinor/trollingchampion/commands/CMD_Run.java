package de.quavinor.trollingchampion.commands;

import de.quavinor.trollingchampion.data.Data;
import de.quavinor.trollingchampion.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /run <player> <seconds>. After a 10-second countdown, the target must keep moving until
 * the time runs out, or the target is killed.
 */
public class CMD_Run implements CommandExecutor {

	private Main plugin;

	public CMD_Run(Main plugin) {
		this.plugin = plugin;
	}

	/**
	 * This is an exclusive bound, so times from 1 to 300 are accepted.
	 */
	int max = 301;
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player){
			Player p = (Player) sender;
			if(p.hasPermission(Data.permrun) || p.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(p)){
				if(Data.trollmode.contains(p) || Data.usertrollmode.contains(p)){
					if(args.length == 2){
						// Digits only, so signs and negative values are rejected before parsing.
						if(args[1].matches("[0-9]+")){
							// A number too long for an int counts as max, so it gets Data.tobignumber.
							int time = (int) Math.min(Double.parseDouble(args[1]), max);
							if(time < max){
								if(time > 0){
									try{
										Player t = Bukkit.getPlayer(args[0]);
										// A target that is already counting down or running is
										// refused. Returning false makes Bukkit show the
										// registered usage.
										if(!Data.run.containsKey(t.getName()) && !Data.warntime.containsKey(t.getName())){
											// runtime must be set before startCountdown,
											// because that method reads it for the info message.
											Data.runtime.put(t.getName(), time);
											startCountdown(t);
											// runmsg maps the target to the sender's name, so the
											// sender can be told the result when the run ends.
											Data.runmsg.put(t.getName(), p.getName());
											p.sendMessage(Data.mrun.replace("%player%", t.getName()).replace("%time%", ""+time));
											if(Data.usertrollmode.contains(p)){
												if(Data.setupcommandsee.equalsIgnoreCase("true")){
													for(Player all : Data.togglemessage){
														all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/run "+t.getName()+" "+time));
													}
												}
											}
										}else{
											return false;
										}
									}catch(Exception e){
										p.sendMessage(Data.pno);
									}
								}else{
									p.sendMessage(Data.tosmallnumber);
								}
							}else{
								p.sendMessage(Data.tobignumber);
							}
						}else{
							p.sendMessage(Data.nonumber);
						}
					}else{
						p.sendMessage(Data.usecommand.replace("%command%", "/run <Spieler> [Zeit]"));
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

	/**
	 * Bricht die Run-Task des Spielers ab
	 * 
	 * @param p
	 *            Spieler
	 */
	public void cancelRunTimer(Player p) {
		// If no task is recorded this does nothing, so repeated calls are no-ops.
		if (Data.tasks.containsKey(p.getName())) {
			Bukkit.getScheduler().cancelTask(Data.tasks.get(p.getName()));
			Data.tasks.remove(p.getName());
		}
	}

	/**
	 * Bricht die Bewegungsprüfung des Spielers ab
	 * 
	 * @param p
	 *            Spieler
	 */
	public void cancelMovementCheck(Player p) {
		if (Data.tasks2.containsKey(p.getName())) {
			Bukkit.getScheduler().cancelTask(Data.tasks2.get(p.getName()));
			Data.tasks2.remove(p.getName());
		}
	}

	/**
	 * Bricht den Countdown vor dem Start des Spielers ab
	 * 
	 * @param p
	 *            Spieler
	 */
	public void cancelCountdown(Player p) {
		if (Data.tasks3.containsKey(p.getName())) {
			Bukkit.getScheduler().cancelTask(Data.tasks3.get(p.getName()));
			Data.tasks3.remove(p.getName());
		}
	}
	/**
	 * (internal) Verringert die verbleibende Laufzeit des Spielers um eins
	 * 
	 * @param p
	 *            Spieler
	 */
	public void editRunTime(Player p) {
		if (Data.runtime.containsKey(p.getName())) {
			Data.runtime.replace(p.getName(), Data.runtime.get(p.getName()) - 1);
		}
	}

	/**
	 * (internal) Gibt die verbleibende Laufzeit des Spielers zurück
	 * 
	 * @param p
	 *            Spieler
	 */
	public int getRunTime(Player p) {
		if (Data.runtime.containsKey(p.getName())) {
			return Data.runtime.get(p.getName());
		}
		return 0;
	}

	/**
	 * Decrements the countdown by one. It does nothing when the player has no countdown.
	 */
	public void editWarnTime(Player p) {
		if (Data.warntime.containsKey(p.getName())) {
			Data.warntime.replace(p.getName(), Data.warntime.get(p.getName()) - 1);
		}
	}

	/**
	 * (internal) Gibt die verbleibende Countdown-Zeit des Spielers zurück
	 * 
	 * @param p
	 *            Spieler
	 */
	public int getWarnTime(Player p) {
		if (Data.warntime.containsKey(p.getName())) {
			return Data.warntime.get(p.getName());
		}
		return 0;
	}
	
	/**
	 * Countdown vor dem Start des Laufs
	 * 
	 * @param p
	 *            Spieler
	 */
	public void startCountdown(Player p) {
		// The count starts at 11, and the first tick makes it 10. Ticks come each second, so 5..1
		// are announced and the run starts at 0, about 10 s later.
		Data.warntime.put(p.getName(), 11);
		p.sendMessage(Data.runcommandinfo.replace("%time%", "" + getRunTime(p)));

		int warnTaskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
			public void run() {
				editWarnTime(p);
				if (getWarnTime(p) == 5) {
					p.sendMessage(Data.runcommandstarttime.replace("%time%", "5"));
				}
				if (getWarnTime(p) == 4) {
					p.sendMessage(Data.runcommandstarttime.replace("%time%", "4"));
				}
				if (getWarnTime(p) == 3) {
					p.sendMessage(Data.runcommandstarttime.replace("%time%", "3"));
				}
				if (getWarnTime(p) == 2) {
					p.sendMessage(Data.runcommandstarttime.replace("%time%", "2"));
				}
				if (getWarnTime(p) == 1) {
					p.sendMessage(Data.runcommandstarttime.replace("%time%", "1"));
				}
				if (getWarnTime(p) == 0) {
					p.sendMessage(Data.runcommandhaveto.replace("%player%", p.getName()));
					// warntime is removed and run is set to true before startRunTimer,
					// because check4movement only schedules when run has the name.
					Data.warntime.remove(p.getName());
					Data.run.put(p.getName(), true);
					startRunTimer(p);
					cancelCountdown(p);
				}
			}
		}, 0, 20 * 1L);
		Data.tasks3.put(p.getName(), warnTaskId);

	}
	
	/**
	 * Prüft jede Sekunde, ob der Spieler stehen geblieben ist (startRunTimer)
	 * 
	 * @param p
	 *            Spieler
	 */
	public void check4movement(final Player p) {
		// The first check runs after 2 s, then once per second.
		if (Data.run.containsKey(p.getName())) {
			int checkTaskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
				public void run() {
					if (Data.runloc.containsKey(p.getName())) {
						// Location.equals compares world, coordinates, yaw and pitch exactly, so
						// turning the head alone counts as movement.
						if (Data.runloc.get(p.getName()).equals(p.getLocation())) {
							p.sendMessage(Data.runcommandplayerfail.replace("%player%", p.getName()));
							// false makes the run task kill the player on its next tick. This
							// check task cancels itself.
							Data.run.replace(p.getName(), false);
							Data.deadmsg.add(p.getName());
							cancelMovementCheck(p);
							String trollername = Data.runmsg.get(p.getName());
							Player troller = Bukkit.getPlayer(trollername);
							if (troller != null) {
								troller.sendMessage(Data.runcommandfail.replace("%player%", p.getName()));
								// runmsg is cleared only when the sender is online.
								Data.runmsg.remove(p.getName());
								if(Data.usertrollmode.contains(troller)){
									if(Data.setupcommandsee.equalsIgnoreCase("true")){
										for(Player all : Data.togglemessage){
											all.sendMessage(Data.newtrollercommandmessage.replace("%player%", troller.getName()).replace("%message%", Data.runcommandfail.replace("%player%", p.getName())));
										}
									}
								}
							}
						} else {
							Data.run.replace(p.getName(), true);
						}
					}
				}
			}, 2 * 20L, 1 * 20L);
			Data.tasks2.put(p.getName(), checkTaskId);
		}
	}
	
	/**
	 * Die eigentliche Run-Task, welche die Sekunden runter rechnet und das entsprechende Vorgehen bei dem Ende einer Run auslöst
	 * 
	 * @param p
	 *            Spieler
	 */
	public void startRunTimer(final Player p) {
		// The start location is stored before check4movement, so the first check has something to
		// compare against.
		Data.runloc.put(p.getName(), p.getLocation());
		check4movement(p);
		int runTaskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
			public void run() {
				// Each second while run is true, this counts down one second, records the location
				// for the next movement check, and shows the remaining seconds as the XP level.
				if (getRunTime(p) > 0) {
					if (Data.run.get(p.getName())) {
						editRunTime(p);
						Data.runloc.put(p.getName(), p.getLocation());
						p.setLevel(getRunTime(p));
					}
				}
				if (getRunTime(p) > 0) {
					// A failed run with time left clears the player's run state and kills them
					// through setHealth(0).
					if (!Data.run.get(p.getName())) {
						Data.runtime.remove(p.getName());
						Data.run.remove(p.getName());
						Data.runloc.remove(p.getName());
						p.setLevel(0);
						p.setHealth(0);
						cancelRunTimer(p);
						return;
					}
				}
				// Reaching 0 is a win. The state is cleared and the sender, if online, is told.
				if (getRunTime(p) == 0) {
					Data.run.remove(p.getName());
					Data.runtime.remove(p.getName());
					Data.runloc.remove(p.getName());
					p.setLevel(0);
					cancelRunTimer(p);
					cancelMovementCheck(p);
					String trollername = Data.runmsg.get(p.getName());
					Player troller = Bukkit.getPlayer(trollername);
					p.sendMessage(Data.runcommandplayerwin);
					if (troller != null) {
						troller.sendMessage(Data.runcommandwin.replace("%player%", p.getName()));
						Data.runmsg.remove(p.getName());
						if(Data.usertrollmode.contains(troller)){
							if(Data.setupcommandsee.equalsIgnoreCase("true")){
								for(Player all : Data.togglemessage){
									all.sendMessage(Data.newtrollercommandmessage.replace("%player%", troller.getName()).replace("%message%", Data.runcommandwin.replace("%player%", p.getName())));
								}
							}
						}
					}
				}
			}
		}, 1L, 1 * 20L);
		// The task id is kept so cancelRunTimer can stop this task on failure or win.
		Data.tasks.put(p.getName(), runTaskId);
	}

}

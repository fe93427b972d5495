/*
 * Handles /crazy <player> <count>. A player sender is let through if they have the crazy or
 * all-commands permission or are in user troll mode, and they must also be in troll mode. The
 * count is then checked, the target is added to Data.crazy, and a repeating scheduler task starts.
 * Each run of that task teleports the target once by random block offsets, and the signs of those
 * offsets depend on how many jumps are already done. After count jumps the task cancels itself and
 * removes the target from Data.crazy, so Data.crazy is the shared state that decides whether a new
 * /crazy on that player starts another task.
 */
package de.quavinor.trollingchampion.commands;

import de.quavinor.trollingchampion.data.Data;
import de.quavinor.trollingchampion.main.Main;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * One instance handles every /crazy call, so the fields below are shared by all calls, while each
 * started task keeps its own step.
 */
public class CMD_Crazy implements CommandExecutor {

	/**
	 * Plugin handed to runTaskTimer so the repeating task is scheduled under this plugin.
	 */
	private Main plugin;
	/**
	 * Id of the repeating task last started in onCommand. Each task cancels itself once its own
	 * step reaches count, so runs on different targets do not disturb each other.
	 */
	int taskId;
	
	/**
	 * Keeps the plugin only so onCommand can schedule tasks with it.
	 */
	public CMD_Crazy(Main plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Exclusive upper step bounds of 25 ranges of five jumps each: steps 0 to 4 fall in the first
	 * range, 5 to 9 in the second, and so on. run() tests them in ascending order through an
	 * else-if chain, so they must stay ascending for each step to land in one range.
	 */
	int stage1End = 5;
	int stage2End = 10;
	int stage3End = 15;
	int stage4End = 20;
	int stage5End = 25;
	int stage6End = 30;
	int stage7End = 35;
	int stage8End = 40;
	int stage9End = 45;
	int stage10End = 50;
	int stage11End = 55;
	int stage12End = 60;
	int stage13End = 65;
	int stage14End = 70;
	int stage15End = 75;
	int stage16End = 80;
	int stage17End = 85;
	int stage18End = 90;
	int stage19End = 95;
	int stage20End = 100;
	int stage21End = 105;
	int stage22End = 110;
	int stage23End = 115;
	int stage24End = 120;
	int stage25End = 125;
	/**
	 * Cap for the requested count. onCommand refuses a count equal to it, so the largest accepted
	 * count is 124 and a task's step never goes past 123.
	 */
	int max = 125;
	
	/**
	 * Every branch returns true, so Bukkit never prints its own usage text. The checks run in this
	 * order: player sender, permission, troll mode, exactly two arguments, digits only, count
	 * below max, count above zero, and then the target lookup.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Any sender that is not a Player skips straight to the console message at the bottom.
		if(sender instanceof Player) {
			Player player = (Player) sender;
			//--- PERMISSION ---
			if(player.hasPermission(Data.permcrazy) || player.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(player)) {
				//--- TROLLMODE ---
				if(Data.trollmode.contains(player) || Data.usertrollmode.contains(player)) {
					//--- USECOMMAND ---
					if(args.length == 2) {
						// Only ASCII digits pass, so a minus sign, a decimal point or letters lead
						// to Data.nonumber. The input "0" passes here and is refused as too small
						// further down.
						if(args[1].matches("[0-9]+")) {
							// A number too long for an int counts as max, so it gets Data.tobignumber.
							int count = (int) Math.min(Double.parseDouble(args[1]), max);
							// The raw text is kept for messages, so a count typed as "007" runs 7
							// jumps but appears as 007 in every message.
							String mcount = args[1];
							// Math.min has already capped count at max, so "125", "500" or a very
							// long number all arrive here as 125 and are refused with
							// Data.tobignumber.
							if(count < max) {
								// Only inputs made of zeros, such as "0" or "00", can fail this
								// check, because the regex allows no minus sign.
								if(count > 0) {
									//--- CRAZY ---
									try {
										// Bukkit.getPlayer returns null when no online player
										// matches the name. The getName call below then throws,
										// and the catch answers with Data.pno without starting
										// anything.
										Player target = Bukkit.getPlayer(args[0]);
										// A target that already has a running task is skipped
										// without any reply to the sender, so this command does
										// not start a second task for the same player.
										if(!Data.crazy.contains(target)) {
											player.sendMessage(Data.mcrazy.replace("%player%", target.getName()).replace("%count%", mcount));
											// The target is marked before the task starts, and
											// only the task's final run removes the mark again.
											Data.crazy.add(target);
											//--- COMMANDSEE ---
											if(Data.usertrollmode.contains(player)) {
												// The setting is a string, so the notice is on only
												// when it reads "true" in any letter case. It is
												// sent only for senders in user troll mode, not for
												// those let in by permission alone.
												if(Data.setupcommandsee.equalsIgnoreCase("true")) {
													// Each player in Data.togglemessage gets two lines:
													// the command rebuilt with the target's current name
													// and the raw count text, and the same message the
													// sender received.
													for(Player all : Data.togglemessage) {
														all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/crazy "+target.getName()+" "+mcount));
														all.sendMessage(Data.newtrollercommandmessage.replace("%player%", sender.getName()).replace("%message%", Data.mcrazy.replace("%player%", target.getName()).replace("%count%", mcount)));
													}
												}
											}
											// Runs first 4 ticks after the command and then every
											// 9 ticks. With count 10, jumps happen at ticks 4, 13,
											// … 85, and cleanup happens on the run at tick 94. The
											// returned id replaces whatever an earlier call stored
											// in taskId. The anonymous task captures target and
											// count, which never change afterwards.
											taskId = new BukkitRunnable() {
												/**
												 * Number of jumps done so far by this task. Each task keeps its
												 * own, so another /crazy cannot change it between runs.
												 */
												int step = 0;

												@Override
												public void run() {
													// Each call does at most one jump. With count 12,
													// the runs see step 0 to 11 and jump: 0–4 in the
													// first range, 5–9 in the second, 10–11 in the
													// third. The 13th run finds step equal to count and
													// goes to the else that ends the task.
													if(step < count) {
														// Each range of steps teleports with a fixed combination of offset directions
														if(step < stage1End){
										            		// The offsets are random indices into the Data
										            		// lists, not their elements, so a list of size 5
										            		// gives offsets of 0 to 4 blocks. An empty list
										            		// makes nextInt throw IllegalArgumentException
										            		// inside this scheduled run.
										            		Random randomX = new Random();
										    				int offsetX = randomX.nextInt(Data.ranx.size());
										    				Random randomY = new Random();
										    				int offsetY = randomY.nextInt(Data.rany.size());
										    				Random randomZ = new Random();
										    				int offsetZ = randomZ.nextInt(Data.ranz.size());
										    				
										    				// Each jump starts from the target's current
										    				// location, so offsets add up from run to run; steps
										    				// 0 to 4 move by +X, +Y and −Z. The new Location
										    				// carries yaw and pitch 0, so the target's view
										    				// direction is reset on every jump.
										    				target.teleport(new Location(target.getWorld(), target.getLocation().getX()+offsetX, target.getLocation().getY()+offsetY, target.getLocation().getZ()-offsetZ));
										    				// This increment, repeated in every range, moves the
										    				// task on to the next range and finally into the
										    				// else branch that stops it.
										    				step++;
										    			} else
										    			if(step >= stage1End && step < stage2End){
											        		Random randomX = new Random();
											    			int offsetX = randomX.nextInt(Data.ranx.size());
											    			Random randomY = new Random();
											    			int offsetY = randomY.nextInt(Data.rany.size());
											    			Random randomZ = new Random();
											    			int offsetZ = randomZ.nextInt(Data.ranz.size());
											    				
											    			// Steps 5 to 9 move by −X, +Y and +Z.
											    			target.teleport(new Location(target.getWorld(), target.getLocation().getX()-offsetX, target.getLocation().getY()+offsetY, target.getLocation().getZ()+offsetZ));
											    			step++;
											    			} else
											    			if(step >= stage2End && step < stage3End){
											            		Random randomX = new Random();
											    				int offsetX = randomX.nextInt(Data.ranx.size());
											    				Random randomY = new Random();
											    				int offsetY = randomY.nextInt(Data.rany.size());
											    				Random randomZ = new Random();
											    				int offsetZ = randomZ.nextInt(Data.ranz.size());
											    				
											    				// Steps 10 to 14 repeat the first range's +X, +Y,
											    				// −Z.
											    				target.teleport(new Location(target.getWorld(), target.getLocation().getX()+offsetX, target.getLocation().getY()+offsetY, target.getLocation().getZ()-offsetZ));
											    				step++;
											    			} else
											    			if(step >= stage3End && step < stage4End){
											        		Random randomX = new Random();
											    			int offsetX = randomX.nextInt(Data.ranx.size());
											    			Random randomY = new Random();
											    			int offsetY = randomY.nextInt(Data.rany.size());
											    			Random randomZ = new Random();
											    			int offsetZ = randomZ.nextInt(Data.ranz.size());
											    				
											    			// Steps 15 to 19 move by −X, +Y and −Z.
											    			target.teleport(new Location(target.getWorld(), target.getLocation().getX()-offsetX, target.getLocation().getY()+offsetY, target.getLocation().getZ()-offsetZ));
											    			step++;
											    			} else
											    			if(step >= stage4End && step < stage5End){
											        		Random randomX = new Random();
											    			int offsetX = randomX.nextInt(Data.ranx.size());
											    			Random randomY = new Random();
											    			int offsetY = randomY.nextInt(Data.rany.size());
											    			Random randomZ = new Random();
											    			int offsetZ = randomZ.nextInt(Data.ranz.size());
											    				
											    			// Steps 20 to 24 move by +X, +Y and +Z. Up to this
											    			// point the Y offset is only ever added, so the
											    			// target keeps rising while it drifts sideways.
											    			target.teleport(new Location(target.getWorld(), target.getLocation().getX()+offsetX, target.getLocation().getY()+offsetY, target.getLocation().getZ()+offsetZ));
											    			step++;
											    			} else
											    			if(step >= stage5End && step < stage6End){
											        		Random randomX = new Random();
											    			int offsetX = randomX.nextInt(Data.ranx.size());
											    			Random randomY = new Random();
											    			int offsetY = randomY.nextInt(Data.rany.size());
											    			Random randomZ = new Random();
											    			int offsetZ = randomZ.nextInt(Data.ranz.size());
											    				
											    			// From step 25 the Y offset is subtracted for the
											    			// first time (+X, −Y, −Z), so the target can now end
											    			// up lower than where it started this jump.
											    			target.teleport(new Location(target.getWorld(), target.getLocation().getX()+offsetX, target.getLocation().getY()-offsetY, target.getLocation().getZ()-offsetZ));
											    			step++;
											    			} else
											    			if(step >= stage6End && step < stage7End){
											        		Random randomX = new Random();
											    			int offsetX = randomX.nextInt(Data.ranx.size());
											    			Random randomY = new Random();
											    			int offsetY = randomY.nextInt(Data.rany.size());
											    			Random randomZ = new Random();
											    			int offsetZ = randomZ.nextInt(Data.ranz.size());
											    				
											    			// Steps 30 to 34 move by −X, +Y and +Z.
											    			target.teleport(new Location(target.getWorld(), target.getLocation().getX()-offsetX, target.getLocation().getY()+offsetY, target.getLocation().getZ()+offsetZ));
											    			step++;
											    			} else
											    			if(step >= stage7End && step < stage8End){
											        		Random randomX = new Random();
											    			int offsetX = randomX.nextInt(Data.ranx.size());
											    			Random randomY = new Random();
											    			int offsetY = randomY.nextInt(Data.rany.size());
											    			Random randomZ = new Random();
											    			int offsetZ = randomZ.nextInt(Data.ranz.size());
											    				
											    			// Steps 35 to 39 move by +X, +Y and −Z.
											    			target.teleport(new Location(target.getWorld(), target.getLocation().getX()+offsetX, target.getLocation().getY()+offsetY, target.getLocation().getZ()-offsetZ));
											    			step++;
											    			} else
											    			if(step >= stage8End && step < stage9End){
											        		Random randomX = new Random();
											    			int offsetX = randomX.nextInt(Data.ranx.size());
											    			Random randomY = new Random();
											    			int offsetY = randomY.nextInt(Data.rany.size());
											    			Random randomZ = new Random();
											    			int offsetZ = randomZ.nextInt(Data.ranz.size());
											    				
											    			// Steps 40 to 44 move by −X, +Y and +Z.
											    			target.teleport(new Location(target.getWorld(), target.getLocation().getX()-offsetX, target.getLocation().getY()+offsetY, target.getLocation().getZ()+offsetZ));
											    			step++;
											    			} else
											    			if(step >= stage9End && step < stage10End){
											        		Random randomX = new Random();
											    			int offsetX = randomX.nextInt(Data.ranx.size());
											    			Random randomY = new Random();
											    			int offsetY = randomY.nextInt(Data.rany.size());
											    			Random randomZ = new Random();
											    			int offsetZ = randomZ.nextInt(Data.ranz.size());
											    				
											    			// Steps 45 to 49 move by +X, −Y and +Z.
											    			target.teleport(new Location(target.getWorld(), target.getLocation().getX()+offsetX, target.getLocation().getY()-offsetY, target.getLocation().getZ()+offsetZ));
											    			step++;
											    			} else
											    			if(step >= stage10End && step < stage11End){
											        		Random randomX = new Random();
											    			int offsetX = randomX.nextInt(Data.ranx.size());
											    			Random randomY = new Random();
											    			int offsetY = randomY.nextInt(Data.rany.size());
											    			Random randomZ = new Random();
											    			int offsetZ = randomZ.nextInt(Data.ranz.size());
											    				
											    			// This range and every later one up to step 124 use
											    			// the same +X, −Y, +Z. A long run therefore tends to
											    			// carry the target toward +X and +Z and downward,
											    			// since no offset in these ranges can point the
											    			// other way.
											    			target.teleport(new Location(target.getWorld(), target.getLocation().getX()+offsetX, target.getLocation().getY()-offsetY, target.getLocation().getZ()+offsetZ));
											    			step++;
											    			} else
											    			if(step >= stage11End && step < stage12End){
											        		Random randomX = new Random();
											    			int offsetX = randomX.nextInt(Data.ranx.size());
											    			Random randomY = new Random();
											    			int offsetY = randomY.nextInt(Data.rany.size());
											    			Random randomZ = new Random();
											    			int offsetZ = randomZ.nextInt(Data.ranz.size());
											    				
											    			target.teleport(new Location(target.getWorld(), target.getLocation().getX()+offsetX, target.getLocation().getY()-offsetY, target.getLocation().getZ()+offsetZ));
											    			step++;
											    			} else
											    			if(step >= stage12End && step < stage13End){
											        		Random randomX = new Random();
											    			int offsetX = randomX.nextInt(Data.ranx.size());
											    			Random randomY = new Random();
											    			int offsetY = randomY.nextInt(Data.rany.size());
											    			Random randomZ = new Random();
											    			int offsetZ = randomZ.nextInt(Data.ranz.size());
											    				
											    			target.teleport(new Location(target.getWorld(), target.getLocation().getX()+offsetX, target.getLocation().getY()-offsetY, target.getLocation().getZ()+offsetZ));
											    			step++;
											    			} else
											    			if(step >= stage13End && step < stage14End){
											        		Random randomX = new Random();
											    			int offsetX = randomX.nextInt(Data.ranx.size());
											    			Random randomY = new Random();
											    			int offsetY = randomY.nextInt(Data.rany.size());
											    			Random randomZ = new Random();
											    			int offsetZ = randomZ.nextInt(Data.ranz.size());
											    				
											    			target.teleport(new Location(target.getWorld(), target.getLocation().getX()+offsetX, target.getLocation().getY()-offsetY, target.getLocation().getZ()+offsetZ));
											    			step++;
											    			} else
											    			if(step >= stage14End && step < stage15End){
											        		Random randomX = new Random();
											    			int offsetX = randomX.nextInt(Data.ranx.size());
											    			Random randomY = new Random();
											    			int offsetY = randomY.nextInt(Data.rany.size());
											    			Random randomZ = new Random();
											    			int offsetZ = randomZ.nextInt(Data.ranz.size());
											    				
											    			target.teleport(new Location(target.getWorld(), target.getLocation().getX()+offsetX, target.getLocation().getY()-offsetY, target.getLocation().getZ()+offsetZ));
											    			step++;
											    			} else
											    			if(step >= stage15End && step < stage16End){
											        		Random randomX = new Random();
											    			int offsetX = randomX.nextInt(Data.ranx.size());
											    			Random randomY = new Random();
											    			int offsetY = randomY.nextInt(Data.rany.size());
											    			Random randomZ = new Random();
											    			int offsetZ = randomZ.nextInt(Data.ranz.size());
											    				
											    			target.teleport(new Location(target.getWorld(), target.getLocation().getX()+offsetX, target.getLocation().getY()-offsetY, target.getLocation().getZ()+offsetZ));
											    			step++;
											    			} else
											    			if(step >= stage16End && step < stage17End){
											        		Random randomX = new Random();
											    			int offsetX = randomX.nextInt(Data.ranx.size());
											    			Random randomY = new Random();
											    			int offsetY = randomY.nextInt(Data.rany.size());
											    			Random randomZ = new Random();
											    			int offsetZ = randomZ.nextInt(Data.ranz.size());
											    				
											    			target.teleport(new Location(target.getWorld(), target.getLocation().getX()+offsetX, target.getLocation().getY()-offsetY, target.getLocation().getZ()+offsetZ));
											    			step++;
											    			} else
											    			if(step >= stage17End && step < stage18End){
											        		Random randomX = new Random();
											    			int offsetX = randomX.nextInt(Data.ranx.size());
											    			Random randomY = new Random();
											    			int offsetY = randomY.nextInt(Data.rany.size());
											    			Random randomZ = new Random();
											    			int offsetZ = randomZ.nextInt(Data.ranz.size());
											    				
											    			target.teleport(new Location(target.getWorld(), target.getLocation().getX()+offsetX, target.getLocation().getY()-offsetY, target.getLocation().getZ()+offsetZ));
											    			step++;
											    			} else
											    			if(step >= stage18End && step < stage19End){
											        		Random randomX = new Random();
											    			int offsetX = randomX.nextInt(Data.ranx.size());
											    			Random randomY = new Random();
											    			int offsetY = randomY.nextInt(Data.rany.size());
											    			Random randomZ = new Random();
											    			int offsetZ = randomZ.nextInt(Data.ranz.size());
											    				
											    			target.teleport(new Location(target.getWorld(), target.getLocation().getX()+offsetX, target.getLocation().getY()-offsetY, target.getLocation().getZ()+offsetZ));
											    			step++;
											    			} else
											    			if(step >= stage19End && step < stage20End){
											        		Random randomX = new Random();
											    			int offsetX = randomX.nextInt(Data.ranx.size());
											    			Random randomY = new Random();
											    			int offsetY = randomY.nextInt(Data.rany.size());
											    			Random randomZ = new Random();
											    			int offsetZ = randomZ.nextInt(Data.ranz.size());
											    				
											    			target.teleport(new Location(target.getWorld(), target.getLocation().getX()+offsetX, target.getLocation().getY()-offsetY, target.getLocation().getZ()+offsetZ));
											    			step++;
											    			} else
											    			if(step >= stage20End && step < stage21End){
											        		Random randomX = new Random();
											    			int offsetX = randomX.nextInt(Data.ranx.size());
											    			Random randomY = new Random();
											    			int offsetY = randomY.nextInt(Data.rany.size());
											    			Random randomZ = new Random();
											    			int offsetZ = randomZ.nextInt(Data.ranz.size());
											    				
											    			target.teleport(new Location(target.getWorld(), target.getLocation().getX()+offsetX, target.getLocation().getY()-offsetY, target.getLocation().getZ()+offsetZ));
											    			step++;
											    			} else
											    			if(step >= stage21End && step < stage22End){
											        		Random randomX = new Random();
											    			int offsetX = randomX.nextInt(Data.ranx.size());
											    			Random randomY = new Random();
											    			int offsetY = randomY.nextInt(Data.rany.size());
											    			Random randomZ = new Random();
											    			int offsetZ = randomZ.nextInt(Data.ranz.size());
											    				
											    			target.teleport(new Location(target.getWorld(), target.getLocation().getX()+offsetX, target.getLocation().getY()-offsetY, target.getLocation().getZ()+offsetZ));
											    			step++;
											    			} else
											    			if(step >= stage22End && step < stage23End){
											        		Random randomX = new Random();
											    			int offsetX = randomX.nextInt(Data.ranx.size());
											    			Random randomY = new Random();
											    			int offsetY = randomY.nextInt(Data.rany.size());
											    			Random randomZ = new Random();
											    			int offsetZ = randomZ.nextInt(Data.ranz.size());
											    				
											    			target.teleport(new Location(target.getWorld(), target.getLocation().getX()+offsetX, target.getLocation().getY()-offsetY, target.getLocation().getZ()+offsetZ));
											    			step++;
											    			} else
											    			if(step >= stage23End && step < stage24End){
											        		Random randomX = new Random();
											    			int offsetX = randomX.nextInt(Data.ranx.size());
											    			Random randomY = new Random();
											    			int offsetY = randomY.nextInt(Data.rany.size());
											    			Random randomZ = new Random();
											    			int offsetZ = randomZ.nextInt(Data.ranz.size());
											    				
											    			target.teleport(new Location(target.getWorld(), target.getLocation().getX()+offsetX, target.getLocation().getY()-offsetY, target.getLocation().getZ()+offsetZ));
											    			step++;
											    			} else
											    			if(step >= stage24End && step < stage25End){
											        		Random randomX = new Random();
											    			int offsetX = randomX.nextInt(Data.ranx.size());
											    			Random randomY = new Random();
											    			int offsetY = randomY.nextInt(Data.rany.size());
											    			Random randomZ = new Random();
											    			int offsetZ = randomZ.nextInt(Data.ranz.size());
											    				
											    			target.teleport(new Location(target.getWorld(), target.getLocation().getX()+offsetX, target.getLocation().getY()-offsetY, target.getLocation().getZ()+offsetZ));
											    			step++;
											    			} else
											    			if(step == stage25End){
										        		Random randomX = new Random();
										    			int offsetX = randomX.nextInt(Data.ranx.size());
										    			Random randomY = new Random();
										    			int offsetY = randomY.nextInt(Data.rany.size());
										    			Random randomZ = new Random();
										    			int offsetZ = randomZ.nextInt(Data.ranz.size());
										    				
										    			target.teleport(new Location(target.getWorld(), target.getLocation().getX()-offsetX, target.getLocation().getY()+offsetY, target.getLocation().getZ()-offsetZ));
										    			step++;
										    			}
													} else {
														// Cancelling the task and clearing Data.crazy
														// allow the same target to be sent to /crazy again.
														cancel();
														// The target object captured at start is removed, so
														// the entry added in onCommand is the one cleared.
														Data.crazy.remove(target);
														// This task's own count goes back to 0 as it ends.
														step = 0;
													}
												}
											}.runTaskTimer(plugin, 4L, 9L).getTaskId();
										}
									} catch(Exception ex) { player.sendMessage(Data.pno); return true; }
								} else { player.sendMessage(Data.tosmallnumber); return true; }
						} else { player.sendMessage(Data.tobignumber); return true; }
					} else { player.sendMessage(Data.nonumber); return true; }
				} else { player.sendMessage(Data.usecommand.replace("%command%", "/crazy <Spieler> [Anzahl]")); return true; }
			} else { player.sendMessage(Data.notrollmode); return true; }
		} else { player.sendMessage(Data.noperm); return true; }
		} else {
			// The sender is not a Player here, so the reply goes to the server console sender.
			Bukkit.getConsoleSender().sendMessage(Data.noplayer);
			return true;
		}
		// Reached after a task was started, or when the target was already in Data.crazy. Both
		// cases report success to Bukkit.
		return true;
	}

}

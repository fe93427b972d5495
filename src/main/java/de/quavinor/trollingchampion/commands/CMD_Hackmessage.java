/*
 * Runs a server-wide fake "Hacking" countdown. A repeating task calls hackmessage, and each call
 * shows every online player a title with a rising percentage and a random code, plays a sound, and
 * applies confusion, blindness and poison. Once hacked passes 100, the task is cancelled, a final
 * 100% title and sounds are shown, and 100 ticks later each player's potion effects are removed.
 * The instance fields taskId and hacked are shared between onCommand and hackmessage, and the
 * static hackmessageRunning is true during the steps and false after each cleanup.
 */
package de.quavinor.trollingchampion.commands;

import de.quavinor.trollingchampion.data.Data;
import de.quavinor.trollingchampion.main.Main;
import de.quavinor.trollingchampion.title.TitleAPI;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class CMD_Hackmessage implements CommandExecutor {

	/**
	 * Used as the owning plugin for every scheduler call in this class.
	 */
	private Main plugin;
	/**
	 * Holds the id of the latest repeating task, so that a restart or the final step can cancel
	 * it.
	 */
	int taskId;
	/**
	 * Shown as the percentage; it counts from 0 and the finish branch runs once it exceeds 100.
	 */
	private int hacked = 0;
	private static int time = 0;
	/**
	 * Public and static, so other classes can read it. Each step sets it to true while players are
	 * online, and each player's cleanup task sets it to false.
	 */
	public static boolean hackmessageRunning = false;

	public CMD_Hackmessage(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			/*
			 * check permission
			 */
			if (p.hasPermission(Data.permhackmessage) || p.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(p)) {
				if (Data.trollmode.contains(p) || Data.usertrollmode.contains(p)) {
					// time is used as the start delay. The first run comes after 100 ticks, then
					// runs repeat every 7 ticks. hacked is reset so each start counts from 0, and a
					// countdown still running is cancelled so only the new one counts.
					time = 100;
					hacked = 0;
					Bukkit.getScheduler().cancelTask(taskId);
					// A sync repeating task runs on the main server thread, so the Bukkit calls in
					// hackmessage happen there. Timing: the first run is at tick 100 and runs
					// follow every 7 ticks; steps 0 through 100 take 101 runs, the last one at 100
					// + 100 * 7 = 800 ticks, and the run at 807 ticks finishes.
					taskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {

						@Override
						public void run() {
							hackmessage();

							if (time < 0) {
								time--;
							}

						}
					}, time, 7L);
					p.sendMessage(Data.mhackmessage);
					if (Data.usertrollmode.contains(p)) {
						if (Data.setupcommandsee.equalsIgnoreCase("true")) {
							for (Player all : Data.togglemessage) {
								all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/hackmessage"));
							}
						}
					}
				} else {
					p.sendMessage(Data.notrollmode);
				}
			} else {
				p.sendMessage(Data.noperm);
			}
		} else {
			Bukkit.getConsoleSender().sendMessage(Data.noplayer);
		}
		return true;
	}

	
	/**
	 * Each call either shows one step of the countdown or, once hacked is over 100, finishes and
	 * cancels the repeating task.
	 */
	protected void hackmessage() {
		String subtitle = "";
		// Because the test is <= 100, there are 101 steps showing 0% to 100% before the finish
		// branch.
		if (hacked <= 100) {
			/*
			 * random code of four groups of four capital letters
			 */
			Random rnd = new Random();
			for (int i = 0; i < 4; i++) {
				subtitle += (char) (rnd.nextInt(26) + 65);
			}
			subtitle += "-";
			for (int i = 0; i < 4; i++) {
				subtitle += (char) (rnd.nextInt(26) + 65);
			}
			subtitle += "-";
			for (int i = 0; i < 4; i++) {
				subtitle += (char) (rnd.nextInt(26) + 65);
			}
			subtitle += "-";
			for (int i = 0; i < 4; i++) {
				subtitle += (char) (rnd.nextInt(26) + 65);
			}
			// An exception for one player skips the remaining players for this step only; hacked
			// is still incremented after the catch.
			try {
				for (Player all : Bukkit.getOnlinePlayers()) {
					hackmessageRunning = true;
					all.playSound(all.getLocation(), Sound.WITHER_SPAWN, 2.0F, 3.0F);
					// A duration of Integer.MAX_VALUE keeps each effect until the cleanup removes
					// it; all three are applied again on every step.
					all.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, Integer.MAX_VALUE, 5));
					all.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, Integer.MAX_VALUE, 5));
					all.addPotionEffect(new PotionEffect(PotionEffectType.POISON, Integer.MAX_VALUE, 5));
					// The percentage is read before the increment, so the first title shows 0%.
					TitleAPI.sendTitle(all, "§cHacking §e" + hacked + "%", "§e" + subtitle, 5, 20, 5);
				}
			} catch (Exception e) {
			}
			hacked++;
		} else {
			// Cancels only the repeating countdown task; other tasks keep running.
			Bukkit.getScheduler().cancelTask(taskId);
			try {
				// The player is declared final so the anonymous Runnable below can capture it;
				// each online player gets their own cleanup task.
				for (final Player all : Bukkit.getOnlinePlayers()) {
					all.playSound(all.getLocation(), Sound.EXPLODE, 2.0F, 3.0F);
					all.playSound(all.getLocation(), Sound.ENDERDRAGON_DEATH, 2.0F, 3.0F);
					TitleAPI.sendTitle(all, "§cHacking §e100%", "§e" + subtitle, 5, 100, 5);
					// After 100 ticks, every active potion effect on the player is removed,
					// including effects this command did not add, and the running flag is set to
					// false.
					Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {
						
						@Override
						public void run() {
							for (PotionEffect effect : all.getActivePotionEffects()) {
								all.removePotionEffect(effect.getType());
							}
							hackmessageRunning = false;
						}
					}, 100L);

				}
			} catch (Exception e) {}
		}

	}

}

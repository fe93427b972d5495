/*
 * Handles /spam <player> <count>, which sends the target a series of randomly coloured, randomly
 * chosen lines from Data.spamcolor and Data.spammessage. The checks run in a fixed order:
 * permission, troll mode, argument count, digits only, upper bound, lower bound, then target
 * lookup. Each failed check sends its own Data message. A valid request starts a repeating Bukkit
 * task that counts itself down and cancels when done. The executor's fields are reused by every
 * call, so each new /spam overwrites them.
 */
package de.quavinor.trollingchampion.commands;

import de.quavinor.trollingchampion.data.Data;
import de.quavinor.trollingchampion.main.Main;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class CMD_Spam implements CommandExecutor {

	/**
	 * The plugin instance that the repeating task is scheduled under.
	 */
	private Main plugin;
	/**
	 * Task id of the most recently started spam task, replaced on every successful /spam.
	 */
	int sched;
	/**
	 * Exclusive upper bound: counts 1 to 750 are accepted, and 751 or more gets Data.tobignumber.
	 */
	int max = 751;
	/**
	 * The count exactly as typed, used in the confirmation and command notices.
	 */
	String mcount;
	int spamCount;

	public CMD_Spam(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;

			if (p.hasPermission(Data.permspam) || p.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(p)) {
				if (Data.trollmode.contains(p) || Data.usertrollmode.contains(p)) {
					// Exactly two arguments are needed, the target name and the count.
					if (args.length == 2) {
						// Only plain digits pass, so "-5" or "3.5" get Data.nonumber.
						if (args[1].matches("[0-9]+")) {
							// A number too long for an int counts as max, so it gets Data.tobignumber.
							spamCount = (int) Math.min(Double.parseDouble(args[1]), max);
							mcount = args[1];
							// Example: "900" becomes min(900, 751) = 751, which fails this test,
							// and "0" passes here but fails the next one.
							if (spamCount < max) {
								if (spamCount > 0) {
									Player t = Bukkit.getPlayer(args[0]);
									// An unknown name makes Bukkit.getPlayer return null, so the
									// first t.getName() throws and the catch sends Data.pno before
									// any task starts.
									try {
										p.sendMessage(Data.mspam.replace("%player%", t.getName()).replace("%number%", mcount));
										if (Data.usertrollmode.contains(p)) {
											if (Data.setupcommandsee.equalsIgnoreCase("true")) {
												for (Player all : Data.togglemessage) {
													all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/spam " + t.getName() + " " + mcount));
													all.sendMessage(Data.newtrollercommandmessage.replace("%player%", sender.getName()).replace("%message%", Data.mspam.replace("%player%", t.getName()).replace("%number%", mcount)));
												}
											}
										}
										// First line after 10 ticks, then one every 14 ticks, so a
										// count of 3 sends lines at ticks 10, 24 and 38.
										sched = new BukkitRunnable() {
													// Lines still to send. Each task has its own count,
													// so a second /spam cannot change it.
													int left = spamCount;

													@Override
													public void run() {
														Random rngColor = new Random();
														// Both lists must be non-empty, since nextInt(0)
														// throws inside the task, outside the command's try.
														int colorIndex = rngColor.nextInt(Data.spamcolor.size());
														Random rngMessage = new Random();
														int messageIndex = rngMessage.nextInt(Data.spammessage.size());
														t.sendMessage(Data.spamcolor.get(colorIndex) + Data.spammessage.get(messageIndex));
														left--;
														// Because left starts at 1 or more, the task sends
														// exactly the requested number of lines before
														// cancelling itself.
														if (left == 0) {
															cancel();
														}
													}
												}.runTaskTimer(plugin, 10L, 14L).getTaskId();
										return true;
									} catch (Exception e) {
										p.sendMessage(Data.pno);
										return true;
									}
								} else {
									p.sendMessage(Data.tosmallnumber);
									return true;
								}
							} else {
								p.sendMessage(Data.tobignumber);
								return true;
							}
						} else {
							p.sendMessage(Data.nonumber);
							return true;
						}
					} else {
						p.sendMessage(Data.usecommand
								.replace("%command%", "/spam <Spieler> [Anzahl]"));
						return true;
					}
				} else {
					p.sendMessage(Data.notrollmode);
					return true;
				}
			} else {
				p.sendMessage(Data.noperm);
				return true;
			}
		} else {
			Bukkit.getConsoleSender().sendMessage(Data.noplayer);
			return true;
		}
	}

}

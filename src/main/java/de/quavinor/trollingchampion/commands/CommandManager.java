/*
 * Dispatches the /troll command for players: the first argument and the argument count pick a
 * sub-command. Most sub-commands are passed through handOn to the executor registered under the
 * same name, or to CMD_Troll for help, add, remove, cs and the menu. The hackmessage, control,
 * spam, run and crazy forms are handled here, each after a permission check and a troll mode
 * check, and each schedules repeating Bukkit tasks. A run chains three tasks per target: a
 * ten-second countdown, a per-second timer and a movement check. Their state is kept in Data maps
 * keyed by player name. Shared state lives in static Data collections and in fields of this
 * instance that the scheduled tasks also read and write.
 */
package de.quavinor.trollingchampion.commands;

import de.quavinor.trollingchampion.data.Data;
import de.quavinor.trollingchampion.main.Main;
import de.quavinor.trollingchampion.title.TitleAPI;

import java.util.Arrays;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Every sub-command branch in onCommand returns, so at most one runs per call. The fields below
 * are shared by all calls on this instance and by the tasks those calls schedule.
 */
public class CommandManager implements CommandExecutor {
	/**
	 * The owning plugin. Every scheduler call uses it as the task owner, and handOn uses it to
	 * look up registered commands by name.
	 */
	private Main plugin;
	/**
	 * Each call to control, spam or crazy overwrites this with its own task id. Of these, only
	 * control also files the id elsewhere (Data.sched), so this field holds the latest id and
	 * nothing more.
	 */
	int scheduleId;
	// ---- Spam / Run limit ----
	int max = 751;
	/**
	 * The count parsed by the latest spam call, capped at max. Each spam task copies it into its
	 * own counter when it is built. max, just above, is the exclusive limit for both spam counts
	 * and run seconds, so 750 is the largest accepted value for either.
	 */
	int spamCount;

	// ---- Hackmessage ----
	int hacked = 0;
	/**
	 * Id of the repeating hackmessage task, the only task its end branch cancels.
	 */
	int hackmessageId;
	/**
	 * The initial delay in ticks for the hackmessage task, set to 100 just before scheduling. The
	 * run branch declares a local of the same name, so run never touches this field.
	 */
	int time = 0;

	// ---- Craziness: stage bounds for the teleport directions ----
	int stage1End = 5;
	/**
	 * Each bound is exclusive. Stage 1 covers crazyIndex 0 to 4, stage 2 covers 5 to 9, and so on
	 * in steps of 5, up to stage 25 with 120 to 124.
	 */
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
	 * The exclusive limit for crazy counts, so 1 to 124 are accepted. A count of 5 or less stays
	 * in stage 1, while 124 reaches indices 120 to 123 in stage 25.
	 */
	int cmax = 125;
	/**
	 * hackmessage sets this to true while it sends titles. The cleanup scheduled 100 ticks after
	 * the last title sets it back to false. Because it is static, every instance shares it.
	 */
	static boolean hackmessageRunning = false;
	/**
	 * The spam count text exactly as typed, so the messages show "007" where spamCount holds 7.
	 * The crazy branch uses a local of the same name instead.
	 */
	String mcount;

	/**
	 * Only stores the plugin. Nothing is scheduled until a command arrives.
	 */
	public CommandManager(Main instance) {
		this.plugin = instance;
	}

	/**
	 * /troll has no command of its own for CMD_Troll, so its forms are handed on to this one.
	 */
	private final CMD_Troll troll = new CMD_Troll();

	/**
	 * Hands a sub-command on to the executor registered for its name, with the arguments after
	 * the sub-command's name, so "/troll knock bob" does what "/knock bob" does.
	 */
	private boolean handOn(CommandSender sender, String name, String[] args) {
		// The executor gets this command object and the sub-command name as its label, as if the
		// player had typed that command directly. Any exception from the lookup or the executor
		// reaches the caller's try, where there is one.
		PluginCommand command = plugin.getCommand(name);
		// copyOfRange drops only the sub-command name: ["knock","bob"] becomes ["bob"], and a lone
		// ["day"] becomes an empty array. The executor's boolean is passed back, but most callers
		// ignore it and return true.
		return command.getExecutor().onCommand(sender, command, name, Arrays.copyOfRange(args, 1, args.length));
	}

	/**
	 * Arguments are sorted by count first. One or two go through the first block, three or more
	 * through the second, and none goes to the menu. A word not matched in its block falls through
	 * to the smsg check, then to noperm or usehelp at the end. Branches whose catch returns false
	 * make Bukkit also show the command's usage text.
	 */
	public boolean onCommand(CommandSender sender, final Command cmd, String label, final String[] args) {
		// Any sender that is not a player skips everything and goes to the end. There the answer
		// goes to the server console rather than back to the sender.
		if (sender instanceof Player) {
			final Player player = (Player) sender;

			// Each branch in this block checks args.length itself. A sub-command given the wrong
			// number of names gets its usage line instead of being handed on.
			if ((args.length == 2) || (args.length == 1)) {
				//
				// ========== Help ========================================================
				//
				if (args[0].equalsIgnoreCase("help")) {
					// Every help form goes to CMD_Troll with the same arguments: plain "help" shows
					// page 1, "1" to "5" pick a page, any other value gets usehelp.
					if (args.length == 2) {
						if (args[1].equalsIgnoreCase("1")) {
							troll.onCommand(sender, cmd, label, args);
							return true;
						} else if (args[1].equalsIgnoreCase("2")) {
							troll.onCommand(sender, cmd, label, args);
							return true;
						} else if (args[1].equalsIgnoreCase("3")) {
							troll.onCommand(sender, cmd, label, args);
							return true;
						} else if (args[1].equalsIgnoreCase("4")) {
							troll.onCommand(sender, cmd, label, args);
							return true;
						} else if (args[1].equalsIgnoreCase("5")) {
							troll.onCommand(sender, cmd, label, args);
							return true;
						}
					}
					troll.onCommand(sender, cmd, label, args);
					return true;
					// ----------------------------------------------------------------
					// addtroller
					// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("add")) {
					// Only the two-argument form is handed on; "/troll add" alone gets the usage
					// line. An exception thrown inside CMD_Troll is also answered with pno, and
					// false is returned.
					if (args.length == 2) {
						try {
							// CMD_Troll looks the name up and answers pno itself when no online
							// player matches.
							troll.onCommand(sender, cmd, label, args);
							return true;
						} catch (Exception e) {
							player.sendMessage(Data.pno);
							return false;
						}
					}
					// The %command% placeholder in Data.usecommand is filled with the expected
					// form. The same pattern answers every wrong argument count below.
					player.sendMessage(Data.usecommand.replace("%command%", "/troll add <Spieler>"));
					return true;
					// ----------------------------------------------------------------
					// removetroller
					// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("remove")) {
					// Same flow as add: the full argument array, still starting with "remove",
					// goes to CMD_Troll.
					if (args.length == 2) {
						try {
							troll.onCommand(sender, cmd, label, args);
							return true;
						} catch (Exception e) {
							player.sendMessage(Data.pno);
							return false;
						}
					}

					player.sendMessage(Data.usecommand.replace("%command%", "/troll remove <Spieler>"));
					return true;
					// ----------------------------------------------------------------
					// commandsee
					// ----------------------------------------------------------------
				} else if ((args[0].equalsIgnoreCase("cs")) || (args[0].equalsIgnoreCase("commandsee"))) {
					if (args.length == 2) {
						try {
							// A new array is built with "cs" first. CMD_Troll therefore gets the
							// same arguments whether the player typed cs or commandsee.
							troll.onCommand(sender, cmd, label, new String[] {"cs", args[1]});
							return true;
						} catch (Exception e) {
							player.sendMessage(Data.pno);
							return false;
						}
					}
					player.sendMessage(Data.usecommand.replace("%command%", "/troll cs <Spieler>"));
					return true;
					// ----------------------------------------------------------------
					// badcows
					// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("badcows")) {
					if (args.length == 2) {
						try {
							// From here on, most sub-commands with a target go through handOn
							// inside a try. Any exception from the lookup or the executor is
							// answered with pno, and false is returned.
							handOn(sender, "badcows", args);
							return true;
						} catch (Exception e) {
							player.sendMessage(Data.pno);
							return false;
						}
					}
					player.sendMessage(Data.usecommand.replace("%command%", "/troll badcows <Spieler>"));
					return true;
					// ----------------------------------------------------------------
					// bigbang
					// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("bigbang")) {
					if (args.length == 2) {
						try {
							handOn(sender, "bigbang", args);
							return true;
						} catch (Exception e) {
							player.sendMessage(Data.pno);
							return false;
						}
					}
					player.sendMessage(Data.usecommand.replace("%command%", "/troll bigbang <Spieler>"));
					return true;
					// ----------------------------------------------------------------
					// blind
					// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("blind")) {
					if (args.length == 2) {
						try {
							handOn(sender, "blind", args);
							return true;
						} catch (Exception e) {
							player.sendMessage(Data.pno);
							return false;
						}
					}
					player.sendMessage(Data.usecommand.replace("%command%", "/troll blind <Spieler>"));
					return true;
					// ----------------------------------------------------------------
					// blockgun
					// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("blockgun")) {
					// Sub-commands without a target, such as this one, accept only the bare name
					// and hand on an empty array. These calls have no try, so an exception from
					// them is not caught here.
					if (args.length == 1) {
						handOn(sender, "blockgun", args);
						return true;
					}
					player.sendMessage(Data.usecommand.replace("%command%", "/troll blockgun"));
					return true;
					// ----------------------------------------------------------------
					// bows
					// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("bows")) {
					if (args.length == 1) {
						handOn(sender, "bows", args);
						return true;
					}
					player.sendMessage(Data.usecommand.replace("%command%", "/troll bows"));
					return true;
					// ----------------------------------------------------------------
					// cobweb
					// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("cobweb")) {
					if (args.length == 2) {
						try {
							// Unlike the others, cobweb does not go through handOn. The looked-up
							// player goes straight to CMD_Cobweb's static method, and
							// Bukkit.getPlayer gives null when no online player matches the name.
							Player target = Bukkit.getPlayer(args[1]);
							CMD_Cobweb.onCommand(sender, target);
							return true;
						} catch (Exception e) {
							player.sendMessage(Data.pno);
							return false;
						}
					}
					player.sendMessage(Data.usecommand.replace("%command%", "/troll cobweb <Spieler>"));
					return true;
					// ----------------------------------------------------------------
					// creeper
					// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("creeper")) {
					if (args.length == 2) {
						try {
							handOn(sender, "creeper", args);
							return true;
						} catch (Exception e) {
							player.sendMessage(Data.pno);
							return false;
						}
					}
					player.sendMessage(Data.usecommand.replace("%command%", "/troll creeper <Spieler>"));
					return true;
					// ----------------------------------------------------------------
					// day
					// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("day")) {
					if (args.length == 1) {
						handOn(sender, "day", args);
						return true;
					}
					player.sendMessage(Data.usecommand.replace("%command%", "/troll day"));
					return true;
					// ----------------------------------------------------------------
					// errorkick
					// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("errorkick")) {
					if (args.length == 2) {
						try {
							handOn(sender, "errorkick", args);
							return true;
						} catch (Exception e) {
							player.sendMessage(Data.pno);
							return false;
						}
					}
					player.sendMessage(Data.usecommand.replace("%command%", "/troll errorkick <Spieler>"));
					return true;
					// ----------------------------------------------------------------
					// explode
					// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("explode")) {
					if (args.length == 2) {
						try {
							handOn(sender, "explode", args);
							return true;
						} catch (Exception e) {
							player.sendMessage(Data.pno);
							return false;
						}
					}
					player.sendMessage(Data.usecommand.replace("%command%", "/troll explode <Spieler>"));
					return true;
					// ----------------------------------------------------------------
					// fireball
					// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("fireball")) {
					if (args.length == 1) {
						handOn(sender, "fireball", args);
						return true;
					}
					player.sendMessage(Data.usecommand.replace("%command%", "/troll fireball"));
					return true;
					// ----------------------------------------------------------------
					// freeze
					// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("freeze")) {
					if (args.length == 2) {
						try {
							handOn(sender, "freeze", args);
							return true;
						} catch (Exception e) {
							player.sendMessage(Data.pno);
							return false;
						}
					}
					player.sendMessage(Data.usecommand.replace("%command%", "/troll freeze <Spieler>"));
					return true;
					// ----------------------------------------------------------------
					// fungun
					// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("fungun")) {
					if (args.length == 1) {
						handOn(sender, "fungun", args);
						return true;
					}
					player.sendMessage(Data.usecommand.replace("%command%", "/troll fungun"));
					return true;
					// ----------------------------------------------------------------
					// gm
					// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("gm")) {
					// The mode word is handed on as typed and is not checked here. The usage line
					// lists 0 to 3 as the expected values.
					if (args.length == 2) {
						try {
							handOn(sender, "gm", args);
							return true;
						} catch (Exception e) {
							player.sendMessage(Data.pno);
							return false;
						}
					}
					player.sendMessage(Data.usecommand.replace("%command%", "/troll gm <0,1,2,3>"));
					return true;
					// ----------------------------------------------------------------
					// gokill
					// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("gokill")) {
					if (args.length == 2) {
						try {
							handOn(sender, "gokill", args);
							return true;
						} catch (Exception e) {
							player.sendMessage(Data.pno);
							return false;
						}
					}
					player.sendMessage(Data.usecommand.replace("%command%", "/troll gokill <Spieler>"));
					return true;
					// ----------------------------------------------------------------
					// heal
					// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("heal")) {
					if (args.length == 2) {
						try {
							// With a name the named player is healed; without one, the sender.
							handOn(sender, "heal", args);
							return true;
						} catch (Exception e) {
							player.sendMessage(Data.pno);
							return false;
						}
					}
					// Without a name the heal executor gets an empty array. This form has no try,
					// unlike the named form above.
					if (args.length == 1) {
						handOn(sender, "heal", args);
						return true;
					}
					player.sendMessage(Data.usecommand.replace("%command%", "/troll heal <Spieler>"));
					return true;
					// ----------------------------------------------------------------
					// hit
					// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("hit")) {
					if (args.length == 2) {
						try {
							handOn(sender, "hit", args);
							return true;
						} catch (Exception e) {
							player.sendMessage(Data.pno);
							return false;
						}
					}
					player.sendMessage(Data.usecommand.replace("%command%", "/troll hit <Spieler>"));
					return true;
					// ----------------------------------------------------------------
					// horde
					// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("horde")) {
					if (args.length == 2) {
						try {
							handOn(sender, "horde", args);
							return true;
						} catch (Exception e) {
							player.sendMessage(Data.pno);
							return false;
						}
					}
					player.sendMessage(Data.usecommand.replace("%command%", "/troll horde <Spieler>"));
					return true;
					// ----------------------------------------------------------------
					// infect
					// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("infect")) {
					if (args.length == 2) {
						try {
							handOn(sender, "infect", args);
							return true;
						} catch (Exception e) {
							player.sendMessage(Data.pno);
							return false;
						}
					}
					player.sendMessage(Data.usecommand.replace("%command%", "/troll infect <Spieler>"));
					return true;
					// ----------------------------------------------------------------
					// inkrain
					// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("inkrain")) {
					if (args.length == 2) {
						try {
							handOn(sender, "inkrain", args);
							return true;
						} catch (Exception e) {
							player.sendMessage(Data.pno);
							return false;
						}
					}
					player.sendMessage(Data.usecommand.replace("%command%", "/troll inkrain <Spieler>"));
					return true;
					// ----------------------------------------------------------------
					// invtext
					// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("invtext")) {
					if (args.length == 2) {
						try {
							handOn(sender, "invtext", args);
							return true;
						} catch (Exception e) {
							player.sendMessage(Data.pno);
							return false;
						}
					}
					player.sendMessage(Data.usecommand.replace("%command%", "/troll invtext <Spieler>"));
					return true;
					// ----------------------------------------------------------------
					// knock
					// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("knock")) {
					if (args.length == 2) {
						try {
							handOn(sender, "knock", args);
							return true;
						} catch (Exception e) {
							player.sendMessage(Data.pno);
							return false;
						}
					}
					player.sendMessage(Data.usecommand.replace("%command%", "/troll knock <Spieler>"));
					return true;
					// ----------------------------------------------------------------
					// launch
					// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("launch")) {
					if (args.length == 2) {
						try {
							handOn(sender, "launch", args);
							return true;
						} catch (Exception e) {
							player.sendMessage(Data.pno);
							return false;
						}
					}
					player.sendMessage(Data.usecommand.replace("%command%", "/troll launch <Spieler>"));
					return true;
					// ----------------------------------------------------------------
					// miniak
					// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("miniak")) {
					if (args.length == 1) {
						handOn(sender, "miniak", args);
						return true;
					}
					player.sendMessage(Data.usecommand.replace("%command%", "/troll miniak"));
					return true;
					// ----------------------------------------------------------------
					// minigun
					// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("minigun")) {
					if (args.length == 1) {
						handOn(sender, "minigun", args);
						return true;
					}
					player.sendMessage(Data.usecommand.replace("%command%", "/troll minigun"));
					return true;
					// ----------------------------------------------------------------
					// night
					// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("night")) {
					if (args.length == 1) {
						handOn(sender, "night", args);
						return true;
					}
					player.sendMessage(Data.usecommand.replace("%command%", "/troll night"));
					return true;
					// ----------------------------------------------------------------
					// nomine
					// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("nomine")) {
					if (args.length == 2) {
						try {
							handOn(sender, "nomine", args);
							return true;
						} catch (Exception e) {
							player.sendMessage(Data.pno);
							return false;
						}
					}
					player.sendMessage(Data.usecommand.replace("%command%", "/troll nomine <Spieler>"));
					return true;
					// ----------------------------------------------------------------
					// prison
					// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("prison")) {
					if (args.length == 2) {
						try {
							handOn(sender, "prison", args);
							return true;
						} catch (Exception e) {
							player.sendMessage(Data.pno);
							return false;
						}
					}
					player.sendMessage(Data.usecommand.replace("%command%", "/troll prison <Spieler>"));
					return true;
					// ----------------------------------------------------------------
					// pumpkinhead
					// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("pumpkinhead")) {
					if (args.length == 2) {
						try {
							handOn(sender, "pumpkinhead", args);
							return true;
						} catch (Exception e) {
							player.sendMessage(Data.pno);
							return false;
						}
					}
					player.sendMessage(Data.usecommand.replace("%command%", "/troll pumpkinhead <Spieler>"));
					return true;
					// ----------------------------------------------------------------
					// show
					// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("show")) {
					if (args.length == 1) {
						handOn(sender, "show", args);
						return true;
					}
					player.sendMessage(Data.usecommand.replace("%command%", "/troll show"));
					return true;
					// ----------------------------------------------------------------
					// sparta
					// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("sparta")) {
					if (args.length == 2) {
						try {
							handOn(sender, "sparta", args);
							return true;
						} catch (Exception e) {
							player.sendMessage(Data.pno);
							return false;
						}
					}
					player.sendMessage(Data.usecommand.replace("%command%", "/troll sparta <Spieler>"));
					return true;
					// ----------------------------------------------------------------
					// tntrain
					// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("tntrain")) {
					if (args.length == 2) {
						try {
							handOn(sender, "tntrain", args);
							return true;
						} catch (Exception e) {
							player.sendMessage(Data.pno);
							return false;
						}
					}
					player.sendMessage(Data.usecommand.replace("%command%", "/troll tntrain <Spieler>"));
					return true;
					// ----------------------------------------------------------------
					// trolltnt
					// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("trolltnt")) {
					if (args.length == 2) {
						try {
							handOn(sender, "trolltnt", args);
							return true;
						} catch (Exception e) {
							player.sendMessage(Data.pno);
							return false;
						}
					}
					player.sendMessage(Data.usecommand.replace("%command%", "/troll trolltnt <Spieler>"));
					return true;
					// ----------------------------------------------------------------
					// vanish
					// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("vanish")) {
					if (args.length == 1) {
						handOn(sender, "vanish", args);
						return true;
					}
					player.sendMessage(Data.usecommand.replace("%command%", "/troll vanish"));
					return true;
					// ----------------------------------------------------------------
					// tp
					// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("tp")) {
					if (args.length == 2) {
						try {
							// The two-argument tp hands on one name; the three-argument form is
							// handled further down.
							handOn(sender, "tp", args);
							return true;
						} catch (Exception e) {
							player.sendMessage(Data.pno);
							return false;
						}
					}
					// A lone "/troll tp" lands here. Three arguments never enter this block,
					// because the outer check admits only one or two.
					player.sendMessage(Data.usecommand.replace("%command%", "/troll tp <Spieler> <Spieler>"));
					return true;
					// ----------------------------------------------------------------
					// tpall
					// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("tpall")) {
					if (args.length == 2) {
						try {
							handOn(sender, "tpall", args);
							return true;
						} catch (Exception e) {
							player.sendMessage(Data.pno);
							return false;
						}
					}
					// Without a name the tpall executor gets an empty array and no try surrounds
					// the call.
					if (args.length == 1) {
						handOn(sender, "tpall", args);
						return true;
					}
					player.sendMessage(Data.usecommand.replace("%command%", "/troll tpall <Spieler>"));
					return true;
					// ----------------------------------------------------------------
					// chat
					// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("chat")) {
					// With two arguments only on, off and clear pass, each handed on as a
					// one-element array such as ["off"]. Any other word gets the usage line.
					// toggle needs a name, so it is handled in the three-argument block.
					if (args.length == 2) {
						if (args[1].equalsIgnoreCase("on")) {

							handOn(sender, "chat", args);
							return true;

						} else if (args[1].equalsIgnoreCase("off")) {

							handOn(sender, "chat", args);
							return true;
						} else if (args[1].equalsIgnoreCase("clear")) {

							handOn(sender, "chat", args);
							return true;
						} else {

							player.sendMessage(Data.usecommand.replace("%command%", "/troll chat on|off|toggle <Spieler>"));
							return true;
						}
					}

					player.sendMessage(Data.usecommand.replace("%command%", "/troll chat on|off|toggle <Spieler>"));
					return true;
					// ----------------------------------------------------------------
					// invsee
					// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("invsee")) {
					if (args.length == 2) {
						try {
							handOn(sender, "invsee", args);
							return true;
						} catch (Exception e) {
							player.sendMessage(Data.pno);
							return false;
						}
					} else {
						player.sendMessage(Data.usecommand.replace("%command%", "/troll invsee <Spieler>"));
						return true;
					}
				} else if (args[0].equalsIgnoreCase("lightning") || args[0].equalsIgnoreCase("herobrine")) {
					// Handed on like the sub-commands above; each executor checks its own arguments.
					return handOn(sender, args[0].toLowerCase(), args);
				// ----------------------------------------------------------------
				// hackmessage
				// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("hackmessage")) {
					// The sender passes with Data.permhackmessage, with Data.permallcommands, or
					// by being in Data.usertrollmode. noperm is sent only when all three fail.
					if (!(player.hasPermission(Data.permhackmessage)) && !(player.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(player))) {
						player.sendMessage(Data.noperm);
						return true;
					}
					// Passing the permission check is not enough: the sender must also be in
					// Data.trollmode or Data.usertrollmode, or gets notrollmode.
					if (Data.trollmode.contains(player) || Data.usertrollmode.contains(player)) {
						// With extra words, as in "/troll hackmessage now", only the usage line is
						// sent and nothing is scheduled.
						if (args.length == 1) {
							// Each run starts at 0%. The first step comes after 100 ticks and the
							// next every 7 ticks. Steps 0 to 100 give 101 titles, and the step
							// after reaching 101 ends it: 100 + 101·7 = 807 ticks. A countdown still
							// running is cancelled so only the new one counts.
							time = 100;
							hacked = 0;
							Bukkit.getScheduler().cancelTask(hackmessageId);
							// The task calls hackmessage on this instance, which reads and raises
							// the shared hacked field. The effect cannot be aimed at one player,
							// because every online player gets the titles.
							hackmessageId = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
								@Override
								public void run() {
									hackmessage();
									if (time < 0) {
										time = time - 1;
									}
								}
							}, time, 7);
							player.sendMessage(Data.mhackmessage);
							if (Data.usertrollmode.contains(player)) {
								// setupcommandsee is compared as text, ignoring case, so "true"
								// and "TRUE" both turn the notice on. Only senders in
								// usertrollmode trigger it. Players only in trollmode send no
								// notice.
								if (Data.setupcommandsee.equalsIgnoreCase("true")) {
									for (Player all : Data.togglemessage) {
										all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/hackmessage"));
									}
									return true;
								}
								return true;
							}
							return true;
						}
						player.sendMessage(Data.usecommand.replace("%command%", "/troll hackmessage"));
						return true;
					} else {
						player.sendMessage(Data.notrollmode);
						return true;
					}
					// =================================================================
					// control
					// =================================================================
				}
				// Every branch of the chain above returns, so this separate if works as one more
				// alternative in that chain.
				if (args[0].equalsIgnoreCase("control")) {
					// The same three-way permission rule as hackmessage, here with
					// Data.permcontrol.
					if (!(player.hasPermission(Data.permcontrol)) && !(player.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(player))) {
						player.sendMessage(Data.noperm);
						return true;
					}
					// The troll mode check comes before the argument count. A wrong count from a
					// player outside both modes therefore gets notrollmode, not the usage line.
					if (!(Data.trollmode.contains(player)) && !(Data.usertrollmode.contains(player))) {
						player.sendMessage(Data.notrollmode);
						return true;
					}
					if (args.length == 2) {
						try {
							// For a name that is not online, target is null and a call on it
							// throws. The catch answers with Data.pno. A sender who already
							// controls someone gets that player, whichever name was typed.
							final Player target = Data.controlling.getOrDefault(player, Bukkit.getPlayer(args[1]));
							if (target != player) {
								// A control call while one is already active ends it. The per-tick
								// task in Data.sched is cancelled, the controller becomes visible
								// again, and the controlled player loses flight and is killed.
								if (Data.controlling.get(player) != null) {
									Data.controlling.remove(player);
									Data.targetcontrolling.remove(target);
									player.sendMessage(Data.mnocontrol.replace("%player%", target.getName()));
									// The id was filed in Data.sched when control began. The
									// per-tick copy stops here, before the controller's inventory
									// is restored below; if it kept running, the restored items
									// would be pushed onto the target on the next tick.
									Bukkit.getScheduler().cancelTask(Data.sched.get(player));
									for (Player all : Bukkit.getOnlinePlayers()) {
										// Reverses the hiding done when control began, for every
										// player online now.
										all.showPlayer(player);
										if (Data.usertrollmode.contains(player)) {
											if (Data.setupcommandsee.equalsIgnoreCase("true") && Data.togglemessage.contains(all)) {
												all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/troll control " + target.getName()));
												all.sendMessage(Data.newtrollercommandmessage.replace("%player%", sender.getName()).replace("%message%", Data.mnocontrol.replace("%player%", target.getName())));
											}
										}
									}
									// Undoes player.hidePlayer(target) from the start, so the
									// controller sees the target again.
									player.showPlayer(target);
									Data.sched.remove(player);
									// remove both returns the contents saved at the start and
									// deletes the entry, so the next control begins without an old
									// inventory stored.
									player.getInventory().setContents(Data.controlinventory.remove(player));
									// Ejects the target, whom setCamera seated on the controller
									// as a passenger.
									removeCamera(player, target);
									Data.mute.remove(target);
									// The display name goes back to the account name. It was set
									// to the target's name when control began.
									player.setDisplayName(sender.getName());
									target.setAllowFlight(false);
									target.setFlying(false);
									// Flight is switched off first, then health 0 kills the
									// target.
									target.setHealth(0);
									return true;
								}
								// Start of control: the controller moves to the target, then
								// setCamera seats the target on the controller.
								player.teleport(target);
								setCamera(player, target);
								// Both directions are recorded: controlling finds the target from
								// the controller, targetcontrolling finds the controller from the
								// target. The release removes both entries.
								Data.controlling.put(player, target);
								Data.targetcontrolling.put(target, player);
								// The target joins Data.mute until the release removes it again.
								Data.mute.add(target);
								player.setDisplayName(target.getName());
								// Flight for the target is switched on here and switched off again
								// in the release just before the kill.
								target.setAllowFlight(true);
								target.setFlying(true);
								// The controller's own inventory is kept for the release, and the
								// controller starts with the target's. From then on the task copies
								// the other way, controller to target, every tick.
								Data.controlinventory.put(player, player.getInventory().getContents());
								player.getInventory().setContents(target.getInventory().getContents());
								for (Player all : Bukkit.getOnlinePlayers()) {
									// The controller is hidden from every player online at this
									// moment until the release shows it again.
									all.hidePlayer(player);
									if (Data.usertrollmode.contains(player)) {
										if (Data.setupcommandsee.equalsIgnoreCase("true") && Data.togglemessage.contains(all)) {
											all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/control " + target.getName()));
											all.sendMessage(Data.newtrollercommandmessage.replace("%player%", sender.getName()).replace("%message%", Data.mcontrol.replace("%player%", target.getName())));
										}
									}
								}

								// The controller also stops seeing the target that now rides on
								// it.
								player.hidePlayer(target);
								// Every tick the target copies the controller's position, inventory and experience
								scheduleId = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
									@Override
									public void run() {
										float yaw = player.getLocation().getYaw();
										float pitch = player.getLocation().getPitch();
										// teleport(player) moves the target to the controller's
										// full location, including yaw and pitch, once per tick.
										target.teleport(player);
										target.getLocation().setYaw(yaw);
										target.getLocation().setPitch(pitch);
										// Contents and armour are copied from the controller each
										// tick, so items the controller picks up, drops or uses
										// appear in the target's inventory within one tick.
										target.getInventory().setContents(player.getInventory().getContents());
										target.setExp(player.getExp());
										target.getInventory().setArmorContents(player.getInventory().getArmorContents());
									}
								}, 1, 1);
								// Keyed by controller, so the release cancels this task even after
								// a later spam or crazy call has overwritten scheduleId.
								Data.sched.put(player, scheduleId);
								player.sendMessage(Data.mcontrol.replace("%player%", target.getName()));
								return true;
							}
							// Reached only when the sender named themself while controlling
							// nobody.
							player.sendMessage(Data.controlself);
							return true;
						} catch (Exception e) {
							player.sendMessage(Data.pno);
							return false;
						}
					}
					player.sendMessage(Data.usecommand.replace("%command%", "/troll control <Spieler>"));
					return true;
				}
			}

			// With three or more arguments, only switch, tp, chat, spam, run and crazy are
			// matched. Each requires exactly three, so a fourth word gets the usage line.
			if (args.length >= 3) {
			// ----------------------------------------------------------------
			// switch
			// ----------------------------------------------------------------
			if (args[0].equalsIgnoreCase("switch")) {
				if (args.length == 3) {
					try {
						handOn(sender, "switch", args);
						return true;
					} catch (Exception e) {
						player.sendMessage(Data.pno);
						return false;
					}
				}
				player.sendMessage(Data.usecommand.replace("%command%", "/troll switch <Spieler> <Spieler>"));
				return true;
				// ----------------------------------------------------------------
					// tp
					// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("tp")) {
					// Both names go to the tp executor as a two-element array.
					if (args.length == 3) {
						try {
							handOn(sender, "tp", args);
							return true;
						} catch (Exception e) {
							player.sendMessage(Data.pno);
							return false;
						}
					}
					player.sendMessage(Data.usecommand.replace("%command%", "/troll tp <Spieler> <Spieler>"));
					return true;
					// ----------------------------------------------------------------
					// chat
					// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("chat")) {
					if (args.length == 3) {
						// Only toggle takes a name: "/troll chat toggle bob" hands on
						// ["toggle","bob"]. on or off followed by a name gets the usage line.
						if (args[1].equalsIgnoreCase("toggle")) {
							try {
								handOn(sender, "chat", args);
								return true;
							} catch (Exception e) {
								player.sendMessage(Data.pno);
								return false;
							}
						}
						player.sendMessage(Data.usecommand.replace("%command%", "/troll chat on|off|toggle <Spieler>"));
						return true;
					}
					player.sendMessage(Data.usecommand.replace("%command%", "/troll chat on|off|toggle <Spieler>"));
					return true;
					// ----------------------------------------------------------------
					// *** SPAM ***
					// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("spam")) {
					// The same three-way permission rule as hackmessage, here with Data.permspam.
					if (!(player.hasPermission(Data.permspam)) && !(player.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(player))) {
						player.sendMessage(Data.noperm);
						return true;
					}
					if (Data.trollmode.contains(player) || Data.usertrollmode.contains(player)) {
						if (args.length == 3) {
							// "[0-9]+" accepts only plain digits, so signs and spaces never reach
							// parseInt. Leading zeros pass: "007" counts 7, while mcount keeps
							// "007" for the messages.
							if (args[2].matches("[0-9]+")) {
								// A number too long for an int counts as max, so it gets
								// Data.tobignumber.
								spamCount = (int) Math.min(Double.parseDouble(args[2]), max);
								mcount = args[2];
								// Accepted counts are 1 to 750. "750" passes; "751" and
								// "9999999999" both become 751 and get tobignumber; "0" gets
								// tosmallnumber.
								if (spamCount < max) {
									if (spamCount > 0) {
										try {
											// For a name with no online player, Bukkit.getPlayer
											// gives null. The getName call on the next line then
											// throws, which ends in pno and false.
											final Player target = Bukkit.getPlayer(args[1]);
											player.sendMessage(Data.mspam.replace("%player%", target.getName()).replace("%number%", mcount));
											if (Data.usertrollmode.contains(player)) {
												if (Data.setupcommandsee.equalsIgnoreCase("true")) {
													for (Player all : Data.togglemessage) {
														all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/spam " + target.getName() + " " + mcount));
														all.sendMessage(Data.newtrollercommandmessage.replace("%player%", sender.getName()).replace("%message%", Data.mspam.replace("%player%", target.getName()).replace("%number%", mcount)));
													}
												}
											}
											// The first run comes after 10 ticks, then one every
											// 14. With a count of 3 the messages go out at 10, 24
											// and 38 ticks, and the task cancels itself in the
											// third run.
											scheduleId = new BukkitRunnable() {
												// Messages still to send. Each task has its own
												// count, so a second spam cannot change it.
												int left = spamCount;

												@Override
												public void run() {
													// Data.spamcolor and Data.spammessage must each hold
													// at least one entry, because Random.nextInt throws
													// IllegalArgumentException for a bound of 0. Colour
													// and message are drawn independently, so any colour
													// can pair with any message.
													Random rngColor = new Random();
													int colorIndex = rngColor.nextInt(Data.spamcolor.size());
													Random rngMessage = new Random();
													int messageIndex = rngMessage.nextInt(Data.spammessage.size());
													target.sendMessage(Data.spamcolor.get(colorIndex) + Data.spammessage.get(messageIndex));
													// Each task run sends one message; the task cancels
													// itself when its count reaches 0.
													left--;
													if (left == 0) {
														cancel();
													}
												}
											}.runTaskTimer(plugin, 10, 14).getTaskId();
											// No record of running spam tasks is kept, so several
											// may run at once, even on the same target, each with
											// its own count.
											return true;
										} catch (Exception e) {
											player.sendMessage(Data.pno);
											return false;
										}
									}
									player.sendMessage(Data.tosmallnumber);
									return true;
								}
								player.sendMessage(Data.tobignumber);
								return true;
							}
							player.sendMessage(Data.nonumber);
							return true;
						}
						player.sendMessage(Data.usecommand.replace("%command%", "/troll spam <Spieler> [Anzahl]"));
						return true;
					}
					player.sendMessage(Data.notrollmode);
					return true;
					// ----------------------------------------------------------------
					// run
					// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("run")) {
					// The same three-way permission rule as hackmessage, here with Data.permrun.
					if (!(player.hasPermission(Data.permrun)) && !(player.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(player))) {
						player.sendMessage(Data.noperm);
						return true;
					}
					if (!(Data.trollmode.contains(player)) && !(Data.usertrollmode.contains(player))) {
						player.sendMessage(Data.notrollmode);
						return true;
					}
					if (args.length != 3) {
						player.sendMessage(Data.usecommand.replace("%command%", "/troll run <Spieler> [Zeit]"));
						return true;
					}
					// Only digits pass, so "-5" and "1.5" get nonumber before anything is parsed.
					if (!args[2].matches("[0-9]+")) {
						player.sendMessage(Data.nonumber);
						return true;
					}
					// This local shadows the hackmessage delay field. Seconds from 1 to 750 are
					// accepted; a number too long for an int counts as max.
					int time = (int) Math.min(Double.parseDouble(args[2]), max);
					// The too-big check runs before the too-small one. "750" passes, "751" or any
					// longer number gets tobignumber, and "0" gets tosmallnumber.
					if (time >= max) {
						player.sendMessage(Data.tobignumber);
						return true;
					}
					if (time <= 0) {
						player.sendMessage(Data.tosmallnumber);
						return true;
					}
					try {
						// For a name with no online player, target is null and the next line
						// throws. Unlike most branches, this catch answers pno but returns true.
						Player target = Bukkit.getPlayer(args[1]);
						// A target with a countdown (warntime) or a run (run) already in progress
						// gets no new run; the sender gets the usage, as with /run.
						if (!(Data.run.containsKey(target.getName())) && !(Data.warntime.containsKey(target.getName()))) {
							// runtime must be stored before startCountdown, whose first message
							// reads it through getRunTime; a missing entry would show 0.
							Data.runtime.put(target.getName(), time);

							// This tells the target about the run and starts the warning
							// countdown. The timed run itself begins only when that countdown
							// reaches 0.
							startCountdown(target);
							// Stores who started the run, by name. When the run ends, the win or
							// fail code looks the troller up again with Bukkit.getPlayer using
							// this name.
							Data.runmsg.put(target.getName(), player.getName());
							player.sendMessage(Data.mrun.replace("%player%", target.getName()).replace("%time%", time + ""));
							if (Data.usertrollmode.contains(player)) {
								if (Data.setupcommandsee.equalsIgnoreCase("true")) {
									for (Player all : Data.togglemessage) {
										all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/run " + target.getName() + " " + time));
									}
									return true;
								}
								return true;
							}
							return true;
						}
						player.sendMessage(Data.usecommand.replace("%command%", "/troll run <Spieler> [Zeit]"));
						return true;
					} catch (Exception e) {
						player.sendMessage(Data.pno);
						return true;
					}
					// ----------------------------------------------------------------
					// craziness
					// ----------------------------------------------------------------
				} else if (args[0].equalsIgnoreCase("crazy")) {
					// The same three-way permission rule as hackmessage, here with Data.permcrazy.
					if (!(player.hasPermission(Data.permcrazy)) && !(player.hasPermission(Data.permallcommands) || Data.usertrollmode.contains(player))) {
						player.sendMessage(Data.noperm);
						return true;
					}
					if (Data.trollmode.contains(player) || Data.usertrollmode.contains(player)) {
						if (args.length == 3) {
							if (args[2].matches("[0-9]+")) {
								// A number too long for an int counts as cmax, so it gets
								// Data.tobignumber.
								final int count = (int) Math.min(Double.parseDouble(args[2]), cmax);
								final String mcount = args[2];
								// Accepted counts are 1 to 124. "125" or any longer number reaches
								// cmax and gets tobignumber; "0" gets tosmallnumber.
								if (count < cmax) {
									if (count > 0) {
										try {
											// For an offline name, target is null, a call on it
											// below throws, and the catch answers pno but returns
											// true.
											final Player target = Bukkit.getPlayer(args[1]);
											// A target already in Data.crazy is skipped without
											// any message and the call still returns true. Its
											// running task continues unchanged.
											if (!(Data.crazy.contains(target))) {
												player.sendMessage(Data.mcrazy.replace("%player%", target.getName()).replace("%count%", mcount));
												// Data.crazy marks the target until the task's last
												// run removes it. This mark is what blocks
												// overlapping crazy runs on one player.
												Data.crazy.add(target);
												if (Data.usertrollmode.contains(player)) {
													if (Data.setupcommandsee.equalsIgnoreCase("true")) {
														for (Player all : Data.togglemessage) {
															all.sendMessage(Data.newtrollercommand.replace("%player%", sender.getName()).replace("%command%", "/troll crazy " + target.getName() + " " + mcount));
															all.sendMessage(Data.newtrollercommandmessage.replace("%player%", sender.getName()).replace("%message%", Data.mcrazy.replace("%player%", target.getName()).replace("%count%", mcount)));
														}
													}
												}
												// The id goes only into the shared scheduleId. The
												// task ends by cancelling itself once it has done
												// count teleports.
												scheduleId = new BukkitRunnable() {
													/**
													 * Teleports done so far by this task; each task keeps
													 * its own.
													 */
													int crazyIndex = 0;

													@Override
													public void run() {
														// Each task run does one teleport. After count
														// teleports the task cancels itself, removes the
														// target from Data.crazy and resets its crazyIndex
														// to 0. With count 20 the first jump
														// comes after 4 ticks and the last at 4 + 19·9 = 175
														// ticks.
														if (crazyIndex < count) {
															// Only the sizes of Data.ranx, rany and ranz are
															// read. Each offset is a whole number from 0 to
															// size−1, so a list of 5 entries gives offsets 0 to
															// 4. An empty list makes nextInt throw.
															if (crazyIndex < stage1End) {
																Random rngX = new Random();
																int offsetX = rngX.nextInt(Data.ranx.size());
																Random rngY = new Random();
																int offsetY = rngY.nextInt(Data.rany.size());
																Random rngZ = new Random();
																int offsetZ = rngZ.nextInt(Data.ranz.size());
																// Each jump starts from the target's current
																// location, so offsets add up. Three stage 1 jumps
																// with x offsets 2, 0 and 4 leave the target 6
																// blocks further along x.
																target.teleport(new Location(target.getWorld(), target.getLocation().getX() + offsetX, target.getLocation().getY() + offsetY, target.getLocation().getZ() - offsetZ));
																crazyIndex++;
															} else if ((crazyIndex >= stage1End) && (crazyIndex < stage2End)) {
																Random rngX = new Random();
																int offsetX = rngX.nextInt(Data.ranx.size());
																Random rngY = new Random();
																int offsetY = rngY.nextInt(Data.rany.size());
																Random rngZ = new Random();
																int offsetZ = rngZ.nextInt(Data.ranz.size());
																target.teleport(new Location(target.getWorld(), target.getLocation().getX() - offsetX, target.getLocation().getY() + offsetY, target.getLocation().getZ() + offsetZ));
																crazyIndex++;
															} else if ((crazyIndex >= stage2End) && (crazyIndex < stage3End)) {
																Random rngX = new Random();
																int offsetX = rngX.nextInt(Data.ranx.size());
																Random rngY = new Random();
																int offsetY = rngY.nextInt(Data.rany.size());
																Random rngZ = new Random();
																int offsetZ = rngZ.nextInt(Data.ranz.size());
																target.teleport(new Location(target.getWorld(), target.getLocation().getX() + offsetX, target.getLocation().getY() + offsetY, target.getLocation().getZ() - offsetZ));
																crazyIndex++;
															} else if ((crazyIndex >= stage3End) && (crazyIndex < stage4End)) {
																Random rngX = new Random();
																int offsetX = rngX.nextInt(Data.ranx.size());
																Random rngY = new Random();
																int offsetY = rngY.nextInt(Data.rany.size());
																Random rngZ = new Random();
																int offsetZ = rngZ.nextInt(Data.ranz.size());
																target.teleport(new Location(target.getWorld(), target.getLocation().getX() - offsetX, target.getLocation().getY() + offsetY, target.getLocation().getZ() - offsetZ));
																crazyIndex++;
															} else if ((crazyIndex >= stage4End) && (crazyIndex < stage5End)) {
																Random rngX = new Random();
																int offsetX = rngX.nextInt(Data.ranx.size());
																Random rngY = new Random();
																int offsetY = rngY.nextInt(Data.rany.size());
																Random rngZ = new Random();
																int offsetZ = rngZ.nextInt(Data.ranz.size());
																target.teleport(new Location(target.getWorld(), target.getLocation().getX() + offsetX, target.getLocation().getY() + offsetY, target.getLocation().getZ() + offsetZ));
																crazyIndex++;
															} else if ((crazyIndex >= stage5End) && (crazyIndex < stage6End)) {
																Random rngX = new Random();
																int offsetX = rngX.nextInt(Data.ranx.size());
																Random rngY = new Random();
																int offsetY = rngY.nextInt(Data.rany.size());
																Random rngZ = new Random();
																int offsetZ = rngZ.nextInt(Data.ranz.size());
																target.teleport(new Location(target.getWorld(), target.getLocation().getX() + offsetX, target.getLocation().getY() - offsetY, target.getLocation().getZ() - offsetZ));
																crazyIndex++;
															} else if ((crazyIndex >= stage6End) && (crazyIndex < stage7End)) {
																Random rngX = new Random();
																int offsetX = rngX.nextInt(Data.ranx.size());
																Random rngY = new Random();
																int offsetY = rngY.nextInt(Data.rany.size());
																Random rngZ = new Random();
																int offsetZ = rngZ.nextInt(Data.ranz.size());
																target.teleport(new Location(target.getWorld(), target.getLocation().getX() - offsetX, target.getLocation().getY() + offsetY, target.getLocation().getZ() + offsetZ));
																crazyIndex++;
															} else if ((crazyIndex >= stage7End) && (crazyIndex < stage8End)) {
																Random rngX = new Random();
																int offsetX = rngX.nextInt(Data.ranx.size());
																Random rngY = new Random();
																int offsetY = rngY.nextInt(Data.rany.size());
																Random rngZ = new Random();
																int offsetZ = rngZ.nextInt(Data.ranz.size());
																target.teleport(new Location(target.getWorld(), target.getLocation().getX() + offsetX, target.getLocation().getY() + offsetY, target.getLocation().getZ() - offsetZ));
																crazyIndex++;
															} else if ((crazyIndex >= stage8End) && (crazyIndex < stage9End)) {
																Random rngX = new Random();
																int offsetX = rngX.nextInt(Data.ranx.size());
																Random rngY = new Random();
																int offsetY = rngY.nextInt(Data.rany.size());
																Random rngZ = new Random();
																int offsetZ = rngZ.nextInt(Data.ranz.size());
																target.teleport(new Location(target.getWorld(), target.getLocation().getX() - offsetX, target.getLocation().getY() + offsetY, target.getLocation().getZ() + offsetZ));
																crazyIndex++;
															} else if ((crazyIndex >= stage9End) && (crazyIndex < stage10End)) {
																Random rngX = new Random();
																int offsetX = rngX.nextInt(Data.ranx.size());
																Random rngY = new Random();
																int offsetY = rngY.nextInt(Data.rany.size());
																Random rngZ = new Random();
																int offsetZ = rngZ.nextInt(Data.ranz.size());
																target.teleport(new Location(target.getWorld(), target.getLocation().getX() + offsetX, target.getLocation().getY() - offsetY, target.getLocation().getZ() + offsetZ));
																crazyIndex++;
															} else if ((crazyIndex >= stage10End) && (crazyIndex < stage11End)) {
																Random rngX = new Random();
																int offsetX = rngX.nextInt(Data.ranx.size());
																Random rngY = new Random();
																int offsetY = rngY.nextInt(Data.rany.size());
																Random rngZ = new Random();
																int offsetZ = rngZ.nextInt(Data.ranz.size());
																target.teleport(new Location(target.getWorld(), target.getLocation().getX() + offsetX, target.getLocation().getY() - offsetY, target.getLocation().getZ() + offsetZ));
																crazyIndex++;
															} else if ((crazyIndex >= stage11End) && (crazyIndex < stage12End)) {
																Random rngX = new Random();
																int offsetX = rngX.nextInt(Data.ranx.size());
																Random rngY = new Random();
																int offsetY = rngY.nextInt(Data.rany.size());
																Random rngZ = new Random();
																int offsetZ = rngZ.nextInt(Data.ranz.size());
																target.teleport(new Location(target.getWorld(), target.getLocation().getX() + offsetX, target.getLocation().getY() - offsetY, target.getLocation().getZ() + offsetZ));
																crazyIndex++;
															} else if ((crazyIndex >= stage12End) && (crazyIndex < stage13End)) {
																Random rngX = new Random();
																int offsetX = rngX.nextInt(Data.ranx.size());
																Random rngY = new Random();
																int offsetY = rngY.nextInt(Data.rany.size());
																Random rngZ = new Random();
																int offsetZ = rngZ.nextInt(Data.ranz.size());
																target.teleport(new Location(target.getWorld(), target.getLocation().getX() + offsetX, target.getLocation().getY() - offsetY, target.getLocation().getZ() + offsetZ));
																crazyIndex++;
															} else if ((crazyIndex >= stage13End) && (crazyIndex < stage14End)) {
																Random rngX = new Random();
																int offsetX = rngX.nextInt(Data.ranx.size());
																Random rngY = new Random();
																int offsetY = rngY.nextInt(Data.rany.size());
																Random rngZ = new Random();
																int offsetZ = rngZ.nextInt(Data.ranz.size());
																target.teleport(new Location(target.getWorld(), target.getLocation().getX() + offsetX, target.getLocation().getY() - offsetY, target.getLocation().getZ() + offsetZ));
																crazyIndex++;
															} else if ((crazyIndex >= stage14End) && (crazyIndex < stage15End)) {
																Random rngX = new Random();
																int offsetX = rngX.nextInt(Data.ranx.size());
																Random rngY = new Random();
																int offsetY = rngY.nextInt(Data.rany.size());
																Random rngZ = new Random();
																int offsetZ = rngZ.nextInt(Data.ranz.size());
																target.teleport(new Location(target.getWorld(), target.getLocation().getX() + offsetX, target.getLocation().getY() - offsetY, target.getLocation().getZ() + offsetZ));
																crazyIndex++;
															} else if ((crazyIndex >= stage15End) && (crazyIndex < stage16End)) {
																Random rngX = new Random();
																int offsetX = rngX.nextInt(Data.ranx.size());
																Random rngY = new Random();
																int offsetY = rngY.nextInt(Data.rany.size());
																Random rngZ = new Random();
																int offsetZ = rngZ.nextInt(Data.ranz.size());
																target.teleport(new Location(target.getWorld(), target.getLocation().getX() + offsetX, target.getLocation().getY() - offsetY, target.getLocation().getZ() + offsetZ));
																crazyIndex++;
															} else if ((crazyIndex >= stage16End) && (crazyIndex < stage17End)) {
																Random rngX = new Random();
																int offsetX = rngX.nextInt(Data.ranx.size());
																Random rngY = new Random();
																int offsetY = rngY.nextInt(Data.rany.size());
																Random rngZ = new Random();
																int offsetZ = rngZ.nextInt(Data.ranz.size());
																target.teleport(new Location(target.getWorld(), target.getLocation().getX() + offsetX, target.getLocation().getY() - offsetY, target.getLocation().getZ() + offsetZ));
																crazyIndex++;
															} else if ((crazyIndex >= stage17End) && (crazyIndex < stage18End)) {
																Random rngX = new Random();
																int offsetX = rngX.nextInt(Data.ranx.size());
																Random rngY = new Random();
																int offsetY = rngY.nextInt(Data.rany.size());
																Random rngZ = new Random();
																int offsetZ = rngZ.nextInt(Data.ranz.size());
																target.teleport(new Location(target.getWorld(), target.getLocation().getX() + offsetX, target.getLocation().getY() - offsetY, target.getLocation().getZ() + offsetZ));
																crazyIndex++;
															} else if ((crazyIndex >= stage18End) && (crazyIndex < stage19End)) {
																Random rngX = new Random();
																int offsetX = rngX.nextInt(Data.ranx.size());
																Random rngY = new Random();
																int offsetY = rngY.nextInt(Data.rany.size());
																Random rngZ = new Random();
																int offsetZ = rngZ.nextInt(Data.ranz.size());
																target.teleport(new Location(target.getWorld(), target.getLocation().getX() + offsetX, target.getLocation().getY() - offsetY, target.getLocation().getZ() + offsetZ));
																crazyIndex++;
															} else if ((crazyIndex >= stage19End) && (crazyIndex < stage20End)) {
																Random rngX = new Random();
																int offsetX = rngX.nextInt(Data.ranx.size());
																Random rngY = new Random();
																int offsetY = rngY.nextInt(Data.rany.size());
																Random rngZ = new Random();
																int offsetZ = rngZ.nextInt(Data.ranz.size());
																target.teleport(new Location(target.getWorld(), target.getLocation().getX() + offsetX, target.getLocation().getY() - offsetY, target.getLocation().getZ() + offsetZ));
																crazyIndex++;
															} else if ((crazyIndex >= stage20End) && (crazyIndex < stage21End)) {
																Random rngX = new Random();
																int offsetX = rngX.nextInt(Data.ranx.size());
																Random rngY = new Random();
																int offsetY = rngY.nextInt(Data.rany.size());
																Random rngZ = new Random();
																int offsetZ = rngZ.nextInt(Data.ranz.size());
																target.teleport(new Location(target.getWorld(), target.getLocation().getX() + offsetX, target.getLocation().getY() - offsetY, target.getLocation().getZ() + offsetZ));
																crazyIndex++;
															} else if ((crazyIndex >= stage21End) && (crazyIndex < stage22End)) {
																Random rngX = new Random();
																int offsetX = rngX.nextInt(Data.ranx.size());
																Random rngY = new Random();
																int offsetY = rngY.nextInt(Data.rany.size());
																Random rngZ = new Random();
																int offsetZ = rngZ.nextInt(Data.ranz.size());
																target.teleport(new Location(target.getWorld(), target.getLocation().getX() + offsetX, target.getLocation().getY() - offsetY, target.getLocation().getZ() + offsetZ));
																crazyIndex++;
															} else if ((crazyIndex >= stage22End) && (crazyIndex < stage23End)) {
																Random rngX = new Random();
																int offsetX = rngX.nextInt(Data.ranx.size());
																Random rngY = new Random();
																int offsetY = rngY.nextInt(Data.rany.size());
																Random rngZ = new Random();
																int offsetZ = rngZ.nextInt(Data.ranz.size());
																target.teleport(new Location(target.getWorld(), target.getLocation().getX() + offsetX, target.getLocation().getY() - offsetY, target.getLocation().getZ() + offsetZ));
																crazyIndex++;
															} else if ((crazyIndex >= stage23End) && (crazyIndex < stage24End)) {
																Random rngX = new Random();
																int offsetX = rngX.nextInt(Data.ranx.size());
																Random rngY = new Random();
																int offsetY = rngY.nextInt(Data.rany.size());
																Random rngZ = new Random();
																int offsetZ = rngZ.nextInt(Data.ranz.size());
																target.teleport(new Location(target.getWorld(), target.getLocation().getX() + offsetX, target.getLocation().getY() - offsetY, target.getLocation().getZ() + offsetZ));
																crazyIndex++;
															} else if ((crazyIndex >= stage24End) && (crazyIndex < stage25End)) {
																Random rngX = new Random();
																int offsetX = rngX.nextInt(Data.ranx.size());
																Random rngY = new Random();
																int offsetY = rngY.nextInt(Data.rany.size());
																Random rngZ = new Random();
																int offsetZ = rngZ.nextInt(Data.ranz.size());
																target.teleport(new Location(target.getWorld(), target.getLocation().getX() + offsetX, target.getLocation().getY() - offsetY, target.getLocation().getZ() + offsetZ));
																crazyIndex++;
															} else if (crazyIndex == stage25End) {
																Random rngX = new Random();
																int offsetX = rngX.nextInt(Data.ranx.size());
																Random rngY = new Random();
																int offsetY = rngY.nextInt(Data.rany.size());
																Random rngZ = new Random();
																int offsetZ = rngZ.nextInt(Data.ranz.size());
																target.teleport(new Location(target.getWorld(), target.getLocation().getX() - offsetX, target.getLocation().getY() + offsetY, target.getLocation().getZ() - offsetZ));
																crazyIndex++;
															}
														} else {
															// With count 20, the 21st run, at 4 + 20·9 = 184
															// ticks, reaches this branch.
															cancel();
															Data.crazy.remove(target);
															crazyIndex = 0;
														}
													}
												}.runTaskTimer(plugin, 4, 9).getTaskId();
											}
											return true;
										} catch (Exception e) {
											player.sendMessage(Data.pno);
											return true;
										}
									}
									player.sendMessage(Data.tosmallnumber);
									return true;
								}
								player.sendMessage(Data.tobignumber);
								return true;
							}
							player.sendMessage(Data.nonumber);
							return true;
						}
						player.sendMessage(Data.usecommand.replace("%command%", "/troll crazy <Spieler> [Anzahl]"));
						return true;
					}
					player.sendMessage(Data.notrollmode);
					return true;
				}
			}
			// ----------------------------------------------------------------
			// TROLL MENU
			// ----------------------------------------------------------------
			if (args.length == 0) {
				// No arguments opens the troll menu through CMD_Troll with the empty array. This
				// check comes after both blocks above, and each of those reads args[0] only after
				// checking the length.
				troll.onCommand(sender, cmd, label, args);
				return true;
			}
			// ----------------------------------------------------------------
			// smsg
			// ----------------------------------------------------------------
			if (args[0].equalsIgnoreCase("smsg")) {
				// CMD_Smsg joins everything after "smsg" with single spaces, so "/troll smsg hi
				// all there" sends "hi all there".
				if (args.length > 1) {
					// smsg is matched in neither block above, so it is reached with any argument
					// count above 1.
					handOn(sender, "smsg", args);
					return true;

				}
				player.sendMessage(Data.usecommand.replace("%command%", "/troll smsg <Nachricht>"));
				return true;
			}
			// Any first word not matched above ends here. Players outside both troll modes get
			// noperm; everyone else gets usehelp.
			if (!(Data.trollmode.contains(player)) && !(Data.usertrollmode.contains(player))) {
				player.sendMessage(Data.noperm);
				return true;
			}
			player.sendMessage(Data.usehelp);
			return true;
		}
		// Reached only for a sender that is not a player.
		Bukkit.getConsoleSender().sendMessage(Data.noplayer);
		return true;
	}

	/**
	 * Ends the seating set up by control: eject removes whatever rides the controller, here the
	 * target placed by setCamera.
	 */
	private void removeCamera(Player controller, Player victim) {
		controller.eject();
		
	}

	/**
	 * Seats the victim on the controller as its passenger. removeCamera undoes this.
	 */
	private void setCamera(Player controller , Player victim) {
		controller.setPassenger(victim);
		
	}
	
	// *** HACKY THINGS ***
		protected void hackmessage() {
			// Called once per task run, with hacked counting the steps. Each step up to 100 shows
			// "Hacking N%" to every online player. The first call with hacked at 101 shows the
			// final title and cancels the loop.
			String subtitle = "";
			if (hacked <= 100) {
				Random rnd = new Random();
				for (int i = 0; i < 4; i++) {
					// 65 plus a value from 0 to 25 gives the character codes of 'A' to 'Z'. The
					// subtitle is four groups of four capital letters joined by '-', 19 characters
					// in all.
					subtitle = subtitle + (char) (65 + rnd.nextInt(26));
				}
				subtitle = subtitle + "-";
				for (int i = 0; i < 4; i++) {
					subtitle = subtitle + (char) (65 + rnd.nextInt(26));
				}
				subtitle = subtitle + "-";
				for (int i = 0; i < 4; i++) {
					subtitle = subtitle + (char) (65 + rnd.nextInt(26));
				}
				subtitle = subtitle + "-";
				for (int i = 0; i < 4; i++) {
					subtitle = subtitle + (char) (65 + rnd.nextInt(26));
				}
				// An exception for one player ends the loop for the rest of that step. hacked is
				// still raised afterwards, so the count continues.
				try {
					for (final Player all : Bukkit.getOnlinePlayers()) {
						hackmessageRunning = true;
						all.playSound(all.getLocation(), Sound.WITHER_SPAWN, 2, 3);
						// Each step reapplies nausea, blindness and poison at amplifier 5 for
						// Integer.MAX_VALUE ticks. They last until the cleanup 100 ticks after the
						// end removes them.
						all.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, Integer.MAX_VALUE, 5));
						all.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, Integer.MAX_VALUE, 5));
						all.addPotionEffect(new PotionEffect(PotionEffectType.POISON, Integer.MAX_VALUE, 5));
						// The percentage shown is the step number before it is raised, so the
						// titles run from 0% to 100%.
						TitleAPI.sendTitle(all, "§cHacking §e" + hacked + "%", "§e" + subtitle, 5, 20, 5);
					}
				} catch (Exception e) {
				}
				hacked = hacked + 1;
			} else {
				// Only this loop is cancelled; the spam, crazy, control and run timers and the
				// tasks of other plugins keep running.
				Bukkit.getScheduler().cancelTask(hackmessageId);
				try {
					for (final Player all : Bukkit.getOnlinePlayers()) {
						all.playSound(all.getLocation(), Sound.EXPLODE, 2, 3);
						all.playSound(all.getLocation(), Sound.ENDERDRAGON_DEATH, 2, 3);
						TitleAPI.sendTitle(all, "§cHacking §e100%", "§e" + subtitle, 5, 100, 5);
						// One delayed cleanup per online player runs 100 ticks later. It removes
						// every active effect on that player, not just the three added by the
						// steps, and sets hackmessageRunning back to false.
						Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {

							@Override
							public void run() {
								for (final PotionEffect effect : all.getActivePotionEffects()) {
									all.removePotionEffect(effect.getType());
								}
								hackmessageRunning = false;
							}

						}, 100);

					}
				} catch (Exception e) {
				}
			}

		}

		/**
		 * Data.tasks holds the id of the per-second run timer, keyed by player name. With no entry
		 * there is nothing to cancel, so a second call does nothing.
		 */
		public void cancelRunTimer(Player player) {
			if (Data.tasks.containsKey(player.getName())) {
				Bukkit.getScheduler().cancelTask(Data.tasks.get(player.getName()));
				Data.tasks.remove(player.getName());
			}

		}

		/**
		 * Data.tasks2 holds the movement check id by name; a name without an entry is left alone.
		 */
		public void cancelMovementCheck(Player player) {
			if (Data.tasks2.containsKey(player.getName())) {
				Bukkit.getScheduler().cancelTask(Data.tasks2.get(player.getName()));
				Data.tasks2.remove(player.getName());
			}

		}

		/**
		 * Data.tasks3 holds the countdown id by name; a name without an entry is left alone.
		 */
		public void cancelCountdown(Player player) {
			if (Data.tasks3.containsKey(player.getName())) {
				Bukkit.getScheduler().cancelTask(Data.tasks3.get(player.getName()));
				Data.tasks3.remove(player.getName());
			}

		}

		/**
		 * Lowers the stored seconds by one. A name with no entry stays absent rather than being
		 * added.
		 */
		public void editRunTime(Player player) {
			if (Data.runtime.containsKey(player.getName())) {
				Data.runtime.replace(player.getName(), (Data.runtime.get(player.getName())) - 1);
			}

		}

		/**
		 * Returns 0 for a missing name. The run timer treats that as a finished run, and
		 * startCountdown would show it as 0.
		 */
		public int getRunTime(Player player) {
			if (Data.runtime.containsKey(player.getName())) {
				return (Data.runtime.get(player.getName()));
			}
			return 0;

		}

		/**
		 * Lowers the countdown by one; a missing name stays absent.
		 */
		public void editWarnTime(Player player) {
			if (Data.warntime.containsKey(player.getName())) {
				Data.warntime.replace(player.getName(), (Data.warntime.get(player.getName())) - 1);
			}

		}

		/**
		 * A missing name reads as 0, the same value that starts the run.
		 */
		public int getWarnTime(Player player) {
			if (Data.warntime.containsKey(player.getName())) {
				return (Data.warntime.get(player.getName()));
			}
			return 0;
		}

		public void startCountdown(final Player player) {

			// Set to 11 rather than 10 because the first run, at delay 0, lowers it before any
			// check. Runs at 0, 20, …, 200 ticks therefore see 10 down to 0.
			Data.warntime.put(player.getName(), 11);

			// Tells the target the run length stored just before this call.
			player.sendMessage(Data.runcommandinfo.replace("%time%", getRunTime(player) + ""));
			int warnTaskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
				public void run() {
					editWarnTime(player);
					// Warnings count 5 down to 1 at ticks 100 to 180; the values 10 to 6 pass
					// silently.
					if (getWarnTime(player) == 5) {
						player.sendMessage(Data.runcommandstarttime.replace("%time%", "5"));
					}
					if (getWarnTime(player) == 4) {
						player.sendMessage(Data.runcommandstarttime.replace("%time%", "4"));
					}
					if (getWarnTime(player) == 3) {
						player.sendMessage(Data.runcommandstarttime.replace("%time%", "3"));
					}
					if (getWarnTime(player) == 2) {
						player.sendMessage(Data.runcommandstarttime.replace("%time%", "2"));
					}
					if (getWarnTime(player) == 1) {
						player.sendMessage(Data.runcommandstarttime.replace("%time%", "1"));
					}
					// warntime is removed and the task cancelled in the same run. getWarnTime
					// returns 0 for a missing entry, so without cancelCountdown the next run would
					// read 0 again and start the run a second time.
					if (getWarnTime(player) == 0) {
						player.sendMessage(Data.runcommandhaveto.replace("%player%", player.getName()));
						Data.warntime.remove(player.getName());
						// run is set to true before startRunTimer is called. check4movement
						// schedules only when the name is in Data.run, and the run timer reads
						// this flag every second.
						Data.run.put(player.getName(), true);
						startRunTimer(player);
						cancelCountdown(player);

					}

				}
			}, 0L, 20L);
			// The id is stored right after scheduling. The first run comes on a later tick, so
			// cancelCountdown finds the id when the count reaches 0.
			Data.tasks3.put(player.getName(), warnTaskId);

		}

		/**
		 * Schedules only when Data.run has the name; the countdown puts it there just before
		 * calling startRunTimer.
		 */
		public void check4movement(final Player player) {
			if (Data.run.containsKey(player.getName())) {
				// The first check comes after 40 ticks, then one every 20. The run timer refreshes
				// runloc at ticks 1, 21 and 41 after it starts, so each check compares the
				// position with the one saved about 19 ticks earlier.
				int checkTaskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
					public void run() {
						if (Data.runloc.containsKey(player.getName())) {
							// Location.equals compares world, x, y, z, yaw and pitch exactly.
							// Turning the head alone therefore counts as movement, and only a
							// completely still player fails.
							if (Data.runloc.get(player.getName()).equals(player.getLocation())) {
								player.sendMessage(Data.runcommandplayerfail.replace("%player%", player.getName()));
								// This task only reports and stops itself. The run timer's next
								// run sees the false flag and kills the target.
								Data.run.replace(player.getName(), false);
								Data.deadmsg.add(player.getName());
								cancelMovementCheck(player);
								String trollername = Data.runmsg.get(player.getName());
								// If the troller is offline, getPlayer gives null and no fail
								// message goes out.
								Player troller = Bukkit.getPlayer(trollername);
								if (troller != null) {
									troller.sendMessage(Data.runcommandfail.replace("%player%", player.getName()));
									Data.runmsg.remove(player.getName());
									if (Data.usertrollmode.contains(troller)) {
										if (Data.setupcommandsee.equalsIgnoreCase("true")) {
											for (Player all : Data.togglemessage) {
												all.sendMessage(Data.newtrollercommandmessage.replace("%player%", troller.getName()).replace("%message%", Data.runcommandfail.replace("%player%", player.getName())));
											}
											return;
										}
									}
								}
							} else {
								Data.run.replace(player.getName(), true);
							}

						}
					}
				}, 40L, 20L);
				Data.tasks2.put(player.getName(), checkTaskId);
			}

		}

		public void startRunTimer(final Player player) {
			// The start position is saved before the movement check is scheduled, so the first
			// check has a location to compare with.
			Data.runloc.put(player.getName(), player.getLocation());
			check4movement(player);
			// Runs every 20 ticks from tick 1. With 3 seconds, the runs at 1, 21 and 41 lower the
			// count to 2, 1 and 0. The run at tick 41 also sends the win, because the three checks
			// run in sequence within one run.
			int runTaskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
				public void run() {
					if ((getRunTime(player) > 0) && (Data.run.get(player.getName()))) {
						editRunTime(player);
						Data.runloc.put(player.getName(), player.getLocation());
						player.setLevel(getRunTime(player));
					}
					// run is false only after the movement check saw an unchanged position. The
					// target is then killed and every run entry for the name is cleared; the
					// movement task was already cancelled by cancelMovementCheck in the check.
					if ((getRunTime(player) > 0) && !(Data.run.get(player.getName()))) {
						Data.runtime.remove(player.getName());
						Data.run.remove(player.getName());
						Data.runloc.remove(player.getName());
						player.setLevel(0);
						player.setHealth(0.0D);
						cancelRunTimer(player);
						return;
					}
					// Reached in the same run that lowers the count to 0. It is also reached at
					// once if no runtime entry exists, since getRunTime reads a missing name as 0.
					if (getRunTime(player) == 0) {
						Data.run.remove(player.getName());
						Data.runtime.remove(player.getName());
						Data.runloc.remove(player.getName());
						player.setLevel(0);
						cancelRunTimer(player);
						// Both tasks stop here; the countdown was already cancelled when the run
						// started.
						cancelMovementCheck(player);
						String trollername = Data.runmsg.get(player.getName());
						// The target gets runcommandplayerwin even when the troller is offline and
						// getPlayer gives null.
						Player troller = Bukkit.getPlayer(trollername);
						player.sendMessage(Data.runcommandplayerwin);
						if (troller != null) {
							troller.sendMessage(Data.runcommandwin.replace("%player%", player.getName()));
							Data.runmsg.remove(player.getName());
							if (Data.usertrollmode.contains(troller)) {
								if (Data.setupcommandsee.equalsIgnoreCase("true")) {
									for (Player all : Data.togglemessage) {
										all.sendMessage(Data.newtrollercommandmessage.replace("%player%", troller.getName()).replace("%message%", Data.runcommandwin.replace("%player%", player.getName())));
									}
									return;
								}
							}
						}
					}
				}
			}, 1, 20L);
			// Stored by name so that cancelRunTimer, called from inside the task, can find and
			// stop it.
			Data.tasks.put(player.getName(), runTaskId);

		}

	}

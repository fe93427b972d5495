/*
 * Boots the plugin. On enable it writes the bundled default configuration to disk and copies each
 * configured text and permission node into static fields of Data. It then binds every command name
 * to an executor, registers the event listeners, runs the startup routines of Stuff_Crazy and
 * Stuff_Spam, and finally calls Updater.getUpdate. Every static method reaches the plugin through
 * the instance field, so onEnable must assign it before anything else runs. loadConfig is the one
 * step built to be repeated: it rereads the file and overwrites the Data fields, while command and
 * listener registration happen once per enable. Messages get their colour codes translated and
 * %prefix% filled in; permission nodes, spam texts and setup values are stored as written.
 */
package de.quavinor.trollingchampion.main;

import de.quavinor.trollingchampion.commands.CMD_Badcows;
import de.quavinor.trollingchampion.commands.CMD_Bigbang;
import de.quavinor.trollingchampion.commands.CMD_Blind;
import de.quavinor.trollingchampion.commands.CMD_Blockgun;
import de.quavinor.trollingchampion.commands.CMD_Bows;
import de.quavinor.trollingchampion.commands.CMD_Chat;
import de.quavinor.trollingchampion.commands.CMD_Cobweb;
import de.quavinor.trollingchampion.commands.CMD_Control;
import de.quavinor.trollingchampion.commands.CMD_Crazy;
import de.quavinor.trollingchampion.commands.CMD_Creeper;
import de.quavinor.trollingchampion.commands.CMD_Day;
import de.quavinor.trollingchampion.commands.CMD_Errorkick;
import de.quavinor.trollingchampion.commands.CMD_Explode;
import de.quavinor.trollingchampion.commands.CMD_Fireball;
import de.quavinor.trollingchampion.commands.CMD_Freeze;
import de.quavinor.trollingchampion.commands.CMD_Fungun;
import de.quavinor.trollingchampion.commands.CMD_Gm;
import de.quavinor.trollingchampion.commands.CMD_Gokill;
import de.quavinor.trollingchampion.commands.CMD_Hackmessage;
import de.quavinor.trollingchampion.commands.CMD_Heal;
import de.quavinor.trollingchampion.commands.CMD_Herobrine;
import de.quavinor.trollingchampion.commands.CMD_Hit;
import de.quavinor.trollingchampion.commands.CMD_Horde;
import de.quavinor.trollingchampion.commands.CMD_Infect;
import de.quavinor.trollingchampion.commands.CMD_Inkrain;
import de.quavinor.trollingchampion.commands.CMD_Invsee;
import de.quavinor.trollingchampion.commands.CMD_Invtext;
import de.quavinor.trollingchampion.commands.CMD_Knock;
import de.quavinor.trollingchampion.commands.CMD_Launch;
import de.quavinor.trollingchampion.commands.CMD_Lightning;
import de.quavinor.trollingchampion.commands.CMD_Miniak;
import de.quavinor.trollingchampion.commands.CMD_Minigun;
import de.quavinor.trollingchampion.commands.CMD_Night;
import de.quavinor.trollingchampion.commands.CMD_Nomine;
import de.quavinor.trollingchampion.commands.CMD_Prison;
import de.quavinor.trollingchampion.commands.CMD_Pumpkinhead;
import de.quavinor.trollingchampion.commands.CMD_Run;
import de.quavinor.trollingchampion.commands.CMD_Show;
import de.quavinor.trollingchampion.commands.CMD_Smsg;
import de.quavinor.trollingchampion.commands.CMD_Spam;
import de.quavinor.trollingchampion.commands.CMD_Sparta;
import de.quavinor.trollingchampion.commands.CMD_Switch;
import de.quavinor.trollingchampion.commands.CMD_Tntrain;
import de.quavinor.trollingchampion.commands.CMD_Tp;
import de.quavinor.trollingchampion.commands.CMD_Tpall;
import de.quavinor.trollingchampion.commands.CommandManager;
import de.quavinor.trollingchampion.commands.CMD_Trolltnt;
import de.quavinor.trollingchampion.commands.CMD_Vanish;
import de.quavinor.trollingchampion.data.Data;
import de.quavinor.trollingchampion.data.Updater;
import de.quavinor.trollingchampion.events.ChatEvent;
import de.quavinor.trollingchampion.events.ClickEvent;
import de.quavinor.trollingchampion.events.DamageEntityEvent;
import de.quavinor.trollingchampion.events.HitEvent;
import de.quavinor.trollingchampion.events.InteractEvent;
import de.quavinor.trollingchampion.events.JoinEvent;
import de.quavinor.trollingchampion.events.MoveEvent;
import de.quavinor.trollingchampion.events.QuitEvent;
import de.quavinor.trollingchampion.stuff.Stuff_Crazy;
import de.quavinor.trollingchampion.stuff.Stuff_Spam;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;

/**
 * Plugin entry point that the server creates and calls. Extending JavaPlugin supplies getConfig,
 * saveConfig, reloadConfig and getCommand, which the static helpers below use through instance
 * rather than this.
 */
public class Main extends JavaPlugin{
	
	/**
	 * Set once at the top of onEnable and read by every static method in this class. A call to
	 * loadConfig, startCommands, startEvents or startCommandStuff before onEnable has run would
	 * dereference null. The same object is passed to six of the executor constructors in
	 * startCommands.
	 */
	public static Main instance;
	/**
	 * Handle to a scheduled task that loadConfig cancels when it is synchronous. Nothing in this
	 * class assigns it, so it stays null unless another class stores a task here. Cancelling does
	 * not clear it; the field still references the old task afterwards.
	 */
	public static BukkitTask tabtask;
			
	/**
	 * The order of steps matters. Defaults are written to disk before loadConfig rereads the file.
	 * loadConfig fills Data before startCommands prints Data.prefix. All Data fields are assigned
	 * before startCommandStuff and Updater.getUpdate run.
	 */
	@Override
	public void onEnable() {
		// Assigned first because every later call in this method is a static helper that reaches
		// the configuration and the command map through instance.
		instance = this;
		// These console lines already contain section-sign colour codes, so they are sent as they
		// are, without translateAlternateColorCodes.
		Bukkit.getConsoleSender().sendMessage("§c---------------------------------------");
		Bukkit.getConsoleSender().sendMessage("§2Das Plugin wurde erfolgreich aktiviert!");
		Bukkit.getConsoleSender().sendMessage("§4TrollingChampion");
		Bukkit.getConsoleSender().sendMessage("§c---------------------------------------");
		
		 // With copyDefaults set, keys from the bundled default configuration that the file lacks
		 // are written out on the next save. Values already present in the file are kept. After
		 // the save, the file on disk holds every key that loadConfig reads.
		 this.getConfig().options().copyDefaults(true);
		 // Saved before loadConfig because loadConfig begins with reloadConfig, which reads the
		 // file back from disk. This way the merged keys are in the file the server owner edits
		 // before it is read again.
		 saveConfig();
		 // loadConfig is public and static so it can be called again later to reread the file.
		 // Here it must run before startCommands, whose first console line concatenates
		 // Data.prefix.
		 loadConfig();
		 startCommands();
		 // Listeners are registered only here. A second call to startEvents would register new
		 // instances beside the old ones, so each handled event would then reach both.
		 startEvents();
		 // Runs after loadConfig, so the spam message and spam colour fields in Data already hold
		 // the configured text when the Stuff_Spam routines are called.
		 startCommandStuff();
		 // Called last, once Data.setupupdate and Data.setupupdateurl have been read from the
		 // configuration.
		 Updater.getUpdate();
		
		
	}
	
	/**
	 * Only writes the closing banner. It does not save the configuration and does not cancel
	 * tabtask; only loadConfig cancels that task.
	 */
	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage("§c---------------------------------------");
		Bukkit.getConsoleSender().sendMessage("§cDas Plugin wurde erfolgreich deativiert!");
		Bukkit.getConsoleSender().sendMessage("§4TrollingChampion");
		Bukkit.getConsoleSender().sendMessage("§c---------------------------------------");
	}
	
	/**
	 * Rereads the configuration and overwrites each Data field with its configured value. Message
	 * values go through String.replace and translateAlternateColorCodes, and both dereference what
	 * getString returned. So a key absent from both the file and the defaults throws, and every
	 * field assigned after that line keeps its previous value. Keys that are only stored, such as
	 * permission nodes and spam texts, just become null when absent.
	 */
	public static void loadConfig() {
		// Discards the cached configuration and reads the file again, with the bundled defaults
		// behind it. Each getString below therefore sees any value edited on disk since the last
		// load.
		instance.reloadConfig();
		
		// Guarded because tabtask is null until some other code assigns it.
		if(tabtask != null) {
			// Only a task running on the main server thread passes this test. An asynchronous task
			// is not cancelled and keeps running across the reload.
			if(tabtask.isSync()) {
				// cancel stops further runs of the task, but the static field still points at it
				// after this line.
				tabtask.cancel();
			}
		}
		
		// Loaded first because almost every message below substitutes %prefix% with this value.
		// The prefix is translated before it is inserted, so its codes arrive as section signs.
		// For example, a prefix of &7[&cTroll&7] becomes §7[§cTroll§7]. A message of %prefix% &aOn
		// then becomes §7[§cTroll§7] §aOn after its own translation.
		Data.prefix = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("prefix"));
		// The setup values are stored raw, with no colour translation and no prefix
		// substitution.
		Data.setupupdate = instance.getConfig().getString("setup.update");
		Data.setupcommandsee = instance.getConfig().getString("setup.commandsee");
		// Stored raw like the two lines above. There is no dereference here, so an absent
		// setup.updateurl leaves the field null instead of throwing.
		Data.setupupdateurl = instance.getConfig().getString("setup.updateurl");
		
		//Messages
		Data.trollmodeenable = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.trollmodeEnable").replace("%prefix%", Data.prefix));
		// Every message uses the same pattern: read the key, replace each %prefix% with
		// Data.prefix, then translate the remaining & codes. Data.prefix is already translated, so
		// swapping the order of replace and translate would give the same result.
		Data.trollmodedisable = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.trollmodeDisable").replace("%prefix%", Data.prefix));
		Data.trollmodeadduser = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.trollmodeadduser").replace("%prefix%", Data.prefix));
		Data.trollmoderemoveuser = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.trollmoderemoveuser").replace("%prefix%", Data.prefix));
		Data.seecommands = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.seecommands").replace("%prefix%", Data.prefix));
		// String.replace substitutes every occurrence, not only the first. A text such as %prefix%
		// A %prefix% B therefore carries the prefix twice.
		Data.seecommandsnow = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.seecommandsnow").replace("%prefix%", Data.prefix));
		Data.seecommandsnotmore = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.seecommandsnotmore").replace("%prefix%", Data.prefix));
		// Field names and keys differ here: newtrollercommand reads message.trollercommand and
		// newtrollercommandmessage reads message.trollercommandmessage.
		Data.newtrollercommand = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.trollercommand").replace("%prefix%", Data.prefix));
		Data.newtrollercommandmessage = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.trollercommandmessage").replace("%prefix%", Data.prefix));
		// Stored under playerismuted but read from the chat section's chatisoff key, so this text
		// is edited under message.commands.chat in the file.
		Data.playerismuted = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.chat.chatisoff").replace("%prefix%", Data.prefix));
		
		//  -  Vanish
		
		Data.mvanish = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.vanish").replace("%prefix%", Data.prefix));
		
		// -  Show
		
		Data.mshow = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.show").replace("%prefix%", Data.prefix));
		
		//	-	GameMode
		
		Data.mgm = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.gamemode.message").replace("%prefix%", Data.prefix));
		// The four game mode names are colour translated but get no %prefix% substitution. A
		// %prefix% written in these keys stays literal in the stored string.
		Data.mgmsurvival = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.gamemode.survival"));
		Data.mgmcreative = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.gamemode.creative"));
		Data.mgmadventure = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.gamemode.adventure"));
		Data.mgmspectator = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.gamemode.spectator"));
		
		//	-	Freeze

		Data.mfreezeon = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.freeze.freeze").replace("%prefix%", Data.prefix));
		// The on text comes from the freeze key and the off text from nofreeze, both under
		// message.commands.freeze.
		Data.mfreezeoff = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.freeze.nofreeze").replace("%prefix%", Data.prefix));
		
		//	-	Control

		Data.mcontrol = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.control.control").replace("%prefix%", Data.prefix));
		Data.mnocontrol = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.control.nocontrol").replace("%prefix%", Data.prefix));

		//	-	Crazy

		Data.mcrazy = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.crazy").replace("%prefix%", Data.prefix));

		// -	Hackmessage
		
		Data.mhackmessage = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.hackmessage").replace("%prefix%", Data.prefix));
		
		//	-	Time
		
		Data.mday = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.day").replace("%prefix%", Data.prefix));
		Data.mnight = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.night").replace("%prefix%", Data.prefix));

		//	- 	Heal
		
		Data.mhealuser = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.heal.healuser").replace("%prefix%", Data.prefix));
		Data.mhealself = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.heal.healself").replace("%prefix%", Data.prefix));

		//	-	Blind 
		
		Data.mblind = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.blind.addblind").replace("%prefix%", Data.prefix));
		Data.mnoblind = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.blind.removeblind").replace("%prefix%", Data.prefix));

		//	-	Spam
		
		Data.mspam = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.spam").replace("%prefix%", Data.prefix));
		// msmsg sits under the spam heading but reads message.commands.smsg, the key belonging to
		// the smsg command bound in startCommands.
		Data.msmsg = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.smsg").replace("%prefix%", Data.prefix));
		
		// -	Errorkick, Horde, Fireball, Gokill, Pumpkinhead

		Data.merrorkick = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.errorkick.errorkick").replace("%prefix%", Data.prefix));
		// The kick reason gets the same prefix substitution and colour translation as the chat
		// messages, so the configured prefix can appear inside the reason text as well.
		Data.mkickmessage = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.errorkick.kickreason").replace("%prefix%", Data.prefix));
		// These four texts come from flat keys directly under message.commands, unlike errorkick's
		// two nested keys just above.
		Data.mhorde = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.horde").replace("%prefix%", Data.prefix));
		Data.mfireball = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.fireball").replace("%prefix%", Data.prefix));
		Data.mgokill = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.gokill").replace("%prefix%", Data.prefix));
		Data.mpumpkinhead = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.pumpkinhead").replace("%prefix%", Data.prefix));

		
		//	-	Chat
		
		Data.mchattoggleplayeron = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.chat.toggleplayeron").replace("%prefix%", Data.prefix));
		// toggleplayeron and toggleplayeroff live in the same chat section as chatisoff, which was
		// read earlier into Data.playerismuted.
		Data.mchattoggleplayeroff = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.chat.toggleplayeroff").replace("%prefix%", Data.prefix));
		
		// The clear texts share the nested path message.commands.chat.clear: one key named message
		// plus clearmessage1 and clearmessage2.
		Data.mclear = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.chat.clear.message").replace("%prefix%", Data.prefix));
		Data.mclearmessage1 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.chat.clear.clearmessage1").replace("%prefix%", Data.prefix));
		Data.mclearmessage2 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.chat.clear.clearmessage2").replace("%prefix%", Data.prefix));
		
		// chaton and chatoff are separate keys from the per-player toggle texts above, though all
		// four sit in the chat section.
		Data.mchaton = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.chat.chaton").replace("%prefix%", Data.prefix));
		Data.mchatoff = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.chat.chatoff").replace("%prefix%", Data.prefix));
		
		//	-	Fungun
		
		Data.mfungun = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.fungun").replace("%prefix%", Data.prefix));
		
		// 	-	Hit
		
		Data.mhit = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.hit").replace("%prefix%", Data.prefix));
		
		//	-	Badcows
		
		Data.mbadcows = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.badcows").replace("%prefix%", Data.prefix));
		
		//	-	Prison
		
		Data.mprison = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.prison").replace("%prefix%", Data.prefix));
		
		//	-	Cobweb

		Data.mcobweb = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.cobweb").replace("%prefix%", Data.prefix));
		
		//	-	Trolltnt
		
		Data.mtrolltnt = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.trolltnt").replace("%prefix%", Data.prefix));
		
		//	-	Tntrain
		
		Data.mtntrain = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.tntrain").replace("%prefix%", Data.prefix));
		
		//	-	Knock
		
		Data.mknock = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.knock").replace("%prefix%", Data.prefix));
		
		//	-	Explode
		
		Data.mexplode = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.explode").replace("%prefix%", Data.prefix));
		
		//	-	Bigbang
		
		Data.mbigbang = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.bigbang").replace("%prefix%", Data.prefix));
		
		//	-	Lightning
		
		Data.mlightning = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.lightning").replace("%prefix%", Data.prefix));
		
		//	-	Launch
		
		Data.mlaunch = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.launch").replace("%prefix%", Data.prefix));
		
		//	-	tp
		
		Data.mtrolltp = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.tp.trolltp").replace("%prefix%", Data.prefix));
		// trolltp and trolltp2 sit directly under the tp section. The default teleport texts read
		// next sit one level deeper, under tp.defaulttp.
		Data.mtrolltp2 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.tp.trolltp2").replace("%prefix%", Data.prefix));
		
		Data.mdefaulttp = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.tp.defaulttp.tp").replace("%prefix%", Data.prefix));
		Data.mdefaulttp2 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.tp.defaulttp.tp2").replace("%prefix%", Data.prefix));
		
		//	-	Run
		
		Data.mrun = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.run").replace("%prefix%", Data.prefix));
		
		//	-	Creeper
		
		Data.mcreeper = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.creeper").replace("%prefix%", Data.prefix));
			
		//	-	Inkrain
		
		Data.minkrain = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.inkrain").replace("%prefix%", Data.prefix));
		
		//	-	Sparta

		Data.msparta = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.sparta").replace("%prefix%", Data.prefix));

		//	-	Blockgun
		
		Data.mblockgun = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.blockgun").replace("%prefix%", Data.prefix));

		//	-	Minigun

		Data.mminigun = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.minigun").replace("%prefix%", Data.prefix));
		
		//	-	Miniak

		Data.mminiak = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.miniak").replace("%prefix%", Data.prefix));
		
		// -	Infect
		
		Data.minfect = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.infect.addinfect").replace("%prefix%", Data.prefix));
		// The infect section uses addinfect and removeinfect keys, which fill minfect and
		// mnoinfect respectively.
		Data.mnoinfect = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.infect.removeinfect").replace("%prefix%", Data.prefix));
		
		// -	Nomine
		
		Data.mnomine = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.nomine.addnomine").replace("%prefix%", Data.prefix));
		// Same add and remove layout as infect, with addnomine and removenomine keys filling
		// mnomine and mnonomine.
		Data.mnonomine = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.nomine.removenomine").replace("%prefix%", Data.prefix));
		
		//	-	Switch
		
		Data.mswitch = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.switch").replace("%prefix%", Data.prefix));
		
		//	-	Invsee
		
		Data.minvsee = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.invsee").replace("%prefix%", Data.prefix));
		
		//	-	Invtext
		
		Data.minvtext = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.invtext").replace("%prefix%", Data.prefix));
		
		//	-	Herobrine
		
		Data.mherobrine = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.herobrine.addherobrine").replace("%prefix%", Data.prefix));
		// The herobrine section also uses an add key and a remove key, filling mherobrine and
		// mnoherobrine.
		Data.mnoherobrine = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.herobrine.removeherobrine").replace("%prefix%", Data.prefix));
		
		//	-	Tpall

		Data.mtpallto = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.tpall.tpallto").replace("%prefix%", Data.prefix));
		// tpallto and tpall come from the same tpall section. Neither value depends on the other,
		// so the order of these two lines does not matter.
		Data.mtpall = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.tpall.tpall").replace("%prefix%", Data.prefix));
		
		//	ERROR
		
		Data.noperm = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("error.nopermission").replace("%prefix%", Data.prefix));
		// Error texts come from the top-level error section rather than from message, but they get
		// the same prefix substitution and colour translation.
		Data.usehelp = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("error.usehelp").replace("%prefix%", Data.prefix));
		// Reads the same error.usehelp key as usehelp, so both fields hold identical text, and
		// editing that key changes both.
		Data.trollmodeaddwrong = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("error.usehelp").replace("%prefix%", Data.prefix));
		Data.pno = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("error.playernotonline").replace("%prefix%", Data.prefix));
		Data.usernotintrollmode = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("error.usernotintrollmode").replace("%prefix%", Data.prefix));
		Data.notrollmode = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("error.notintrollmode").replace("%prefix%", Data.prefix));
		// The too-large and too-small number texts are separate keys, tobignumber and
		// tosmallnumber, read here one after the other.
		Data.tobignumber = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("error.tobignumber").replace("%prefix%", Data.prefix));
		Data.tosmallnumber = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("error.tosmallnumber").replace("%prefix%", Data.prefix));
		Data.nonumber = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("error.nonumber").replace("%prefix%", Data.prefix));
		Data.controlself = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("error.controlself").replace("%prefix%", Data.prefix));
		Data.tptoself = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("error.tptoself").replace("%prefix%", Data.prefix));
		// Grouped with the errors but read from the message section,
		// message.commands.tp.defaulttp.playerisoff.
		Data.defaulttppno = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("message.commands.tp.defaulttp.playerisoff").replace("%prefix%", Data.prefix));

		// Read from the nested path error.wrongcommand.use.
		Data.usecommand = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("error.wrongcommand.use").replace("%prefix%", Data.prefix));
		
		//	PERMISSIONS
		
		Data.permallcommands = instance.getConfig().getString("permission.allcommands");
		// Permission nodes are kept exactly as written, with no colour translation or
		// substitution. Nothing here dereferences them, so an absent key leaves the field null
		// rather than throwing.
		Data.permupdater = instance.getConfig().getString("permission.updater");
		Data.perminfo = instance.getConfig().getString("permission.info");
		Data.permaddtrollmode = instance.getConfig().getString("permission.addtrollmode");
		// Each permission is its own key, so two commands share a node only when the file gives
		// both keys the same string.
		Data.permtrollmode = instance.getConfig().getString("permission.trollmode");
		Data.permvanish = instance.getConfig().getString("permission.vanish");
		Data.permshow = instance.getConfig().getString("permission.show");
		Data.permgm = instance.getConfig().getString("permission.gamemode");
		Data.permfreeze = instance.getConfig().getString("permission.freeze");
		Data.permcontrol = instance.getConfig().getString("permission.control");
		Data.permcrazy = instance.getConfig().getString("permission.crazy");
		Data.permhackmessage = instance.getConfig().getString("permission.hackmessage");
		Data.permday = instance.getConfig().getString("permission.day");
		Data.permnight = instance.getConfig().getString("permission.night");
		Data.permheal = instance.getConfig().getString("permission.heal");
		Data.permbows = instance.getConfig().getString("permission.bows");
		Data.permblind = instance.getConfig().getString("permission.blind");
		Data.permspam = instance.getConfig().getString("permission.spam");
		Data.permsmsg = instance.getConfig().getString("permission.smsg");
		Data.permerrorkick = instance.getConfig().getString("permission.errorkick");
		Data.permhorde = instance.getConfig().getString("permission.horde");
		Data.permfireball = instance.getConfig().getString("permission.fireball");
		Data.permgokill = instance.getConfig().getString("permission.gokill");
		Data.permtrolltnt = instance.getConfig().getString("permission.trolltnt");
		Data.permtntrain = instance.getConfig().getString("permission.tntrain");
		Data.permknock = instance.getConfig().getString("permission.knock");
		Data.permexplode = instance.getConfig().getString("permission.explode");
		Data.permbigbang = instance.getConfig().getString("permission.bigbang");
		Data.permlightning = instance.getConfig().getString("permission.lightning");
		Data.permlaunch = instance.getConfig().getString("permission.launch");
		Data.permhit = instance.getConfig().getString("permission.hit");
		Data.permfungun = instance.getConfig().getString("permission.fungun");
		Data.permblockgun = instance.getConfig().getString("permission.blockgun");
		Data.permminigun = instance.getConfig().getString("permission.minigun");
		Data.permminiak = instance.getConfig().getString("permission.miniak");
		Data.permsparta = instance.getConfig().getString("permission.sparta");
		Data.permcobweb = instance.getConfig().getString("permission.cobweb");
		Data.permprison = instance.getConfig().getString("permission.prison");
		Data.permnomine = instance.getConfig().getString("permission.nomine");
		Data.permrun = instance.getConfig().getString("permission.run");
		Data.permbadcows = instance.getConfig().getString("permission.badcows");
		Data.perminkrain = instance.getConfig().getString("permission.inkrain");
		Data.permcreeper = instance.getConfig().getString("permission.creeper");
		Data.permswitch = instance.getConfig().getString("permission.switch");
		Data.perminfect = instance.getConfig().getString("permission.infect");
		Data.perminvsee = instance.getConfig().getString("permission.invsee");
		Data.perminvtext = instance.getConfig().getString("permission.invtext");
		Data.permherobrine = instance.getConfig().getString("permission.herobrine");
		Data.permpumpkinhead = instance.getConfig().getString("permission.pumpkinhead");
		Data.permtpall = instance.getConfig().getString("permission.tpall");
		Data.permtp = instance.getConfig().getString("permission.tp");
		Data.permdefaulttp = instance.getConfig().getString("permission.defaulttp");
		Data.permchat = instance.getConfig().getString("permission.chat");
		Data.permhackmessage = instance.getConfig().getString("permission.hackmessage");
		
		//	Run Commands
		
		Data.runcommandprefix = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("runcommand.rcprefix"));
		// The run command texts use their own placeholder, %rcprefix%. It is filled with the
		// translated Data.runcommandprefix assigned just above, so that line must stay ahead of
		// this group.
		Data.runcommandstarttime = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("runcommand.message.starttime").replace("%rcprefix%", Data.runcommandprefix));
		Data.runcommandhaveto = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("runcommand.message.haveto").replace("%rcprefix%", Data.runcommandprefix));
		Data.runcommandplayerfail = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("runcommand.message.playerfail").replace("%rcprefix%", Data.runcommandprefix));
		Data.runcommandplayerwin = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("runcommand.message.playerwin").replace("%rcprefix%", Data.runcommandprefix));
		Data.runcommandinfo = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("runcommand.message.info").replace("%rcprefix%", Data.runcommandprefix));
		// fail and win switch back to %prefix% and the general Data.prefix. A %rcprefix% written
		// in these two keys therefore stays literal, and so would a %prefix% in the five keys
		// above.
		Data.runcommandfail = ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("runcommand.message.fail").replace("%prefix%", Data.prefix));
		Data.runcommandwin = ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("runcommand.message.win").replace("%prefix%", Data.prefix));
		
		//	Invtext
		
		Data.invtextcommandplayermessage = ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("invtextcommand.message.messagetoplayer"));
		
		Data.invtextcommandline1x9 = ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("invtextcommand.text.line1.9"));
		Data.invtextcommandline1x10 = ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("invtextcommand.text.line1.10"));
		Data.invtextcommandline1x11 = ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("invtextcommand.text.line1.11"));
		Data.invtextcommandline1x12 = ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("invtextcommand.text.line1.12"));
		Data.invtextcommandline1x13 = ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("invtextcommand.text.line1.13"));
		Data.invtextcommandline1x14 = ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("invtextcommand.text.line1.14"));
		Data.invtextcommandline1x15 = ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("invtextcommand.text.line1.15"));
		Data.invtextcommandline1x16 = ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("invtextcommand.text.line1.16"));
		Data.invtextcommandline1x17 = ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("invtextcommand.text.line1.17"));
		// The second line starts at key 18, one past the last key of line1.
		Data.invtextcommandline2x18 = ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("invtextcommand.text.line2.18"));
		Data.invtextcommandline2x19 = ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("invtextcommand.text.line2.19"));
		Data.invtextcommandline2x20 = ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("invtextcommand.text.line2.20"));
		Data.invtextcommandline2x21 = ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("invtextcommand.text.line2.21"));
		Data.invtextcommandline2x22 = ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("invtextcommand.text.line2.22"));
		Data.invtextcommandline2x23 = ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("invtextcommand.text.line2.23"));
		Data.invtextcommandline2x24 = ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("invtextcommand.text.line2.24"));
		Data.invtextcommandline2x25 = ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("invtextcommand.text.line2.25"));
		Data.invtextcommandline2x26 = ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("invtextcommand.text.line2.26"));
		// The third line starts at key 27. Its last key, 35, closes the set at twenty-seven texts.
		Data.invtextcommandline3x27 = ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("invtextcommand.text.line3.27"));
		Data.invtextcommandline3x28 = ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("invtextcommand.text.line3.28"));
		Data.invtextcommandline3x29 = ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("invtextcommand.text.line3.29"));
		Data.invtextcommandline3x30 = ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("invtextcommand.text.line3.30"));
		Data.invtextcommandline3x31 = ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("invtextcommand.text.line3.31"));
		Data.invtextcommandline3x32 = ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("invtextcommand.text.line3.32"));
		Data.invtextcommandline3x33 = ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("invtextcommand.text.line3.33"));
		Data.invtextcommandline3x34 = ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("invtextcommand.text.line3.34"));
		// The path line3.35 is the last read in this group. A key numbered 36 or higher, or below
		// 9, is never loaded.
		Data.invtextcommandline3x35 = ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("invtextcommand.text.line3.35"));
		
		//	Spamcommand - messages
		
		Data.spamcommandmessage1 = instance.getConfig().getString("spamcommand.message.1");
		// The sixty spam texts are stored raw, with no colour translation and no prefix
		// substitution. An absent key simply leaves its field null.
		Data.spamcommandmessage2 = instance.getConfig().getString("spamcommand.message.2");
		Data.spamcommandmessage3 = instance.getConfig().getString("spamcommand.message.3");
		Data.spamcommandmessage4 = instance.getConfig().getString("spamcommand.message.4");
		Data.spamcommandmessage5 = instance.getConfig().getString("spamcommand.message.5");
		Data.spamcommandmessage6 = instance.getConfig().getString("spamcommand.message.6");
		Data.spamcommandmessage7 = instance.getConfig().getString("spamcommand.message.7");
		Data.spamcommandmessage8 = instance.getConfig().getString("spamcommand.message.8");
		Data.spamcommandmessage9 = instance.getConfig().getString("spamcommand.message.9");
		// The numbers in these paths are child key names under spamcommand.message, so message.10
		// names the entry keyed 10 in that section, not a position in a list.
		Data.spamcommandmessage10 = instance.getConfig().getString("spamcommand.message.10");
		Data.spamcommandmessage11 = instance.getConfig().getString("spamcommand.message.11");
		Data.spamcommandmessage12 = instance.getConfig().getString("spamcommand.message.12");
		Data.spamcommandmessage13 = instance.getConfig().getString("spamcommand.message.13");
		Data.spamcommandmessage14 = instance.getConfig().getString("spamcommand.message.14");
		Data.spamcommandmessage15 = instance.getConfig().getString("spamcommand.message.15");
		Data.spamcommandmessage16 = instance.getConfig().getString("spamcommand.message.16");
		Data.spamcommandmessage17 = instance.getConfig().getString("spamcommand.message.17");
		Data.spamcommandmessage18 = instance.getConfig().getString("spamcommand.message.18");
		Data.spamcommandmessage19 = instance.getConfig().getString("spamcommand.message.19");
		Data.spamcommandmessage20 = instance.getConfig().getString("spamcommand.message.20");
		Data.spamcommandmessage21 = instance.getConfig().getString("spamcommand.message.21");
		Data.spamcommandmessage22 = instance.getConfig().getString("spamcommand.message.22");
		Data.spamcommandmessage23 = instance.getConfig().getString("spamcommand.message.23");
		Data.spamcommandmessage24 = instance.getConfig().getString("spamcommand.message.24");
		Data.spamcommandmessage25 = instance.getConfig().getString("spamcommand.message.25");
		Data.spamcommandmessage26 = instance.getConfig().getString("spamcommand.message.26");
		Data.spamcommandmessage27 = instance.getConfig().getString("spamcommand.message.27");
		Data.spamcommandmessage28 = instance.getConfig().getString("spamcommand.message.28");
		Data.spamcommandmessage29 = instance.getConfig().getString("spamcommand.message.29");
		Data.spamcommandmessage30 = instance.getConfig().getString("spamcommand.message.30");
		Data.spamcommandmessage31 = instance.getConfig().getString("spamcommand.message.31");
		Data.spamcommandmessage32 = instance.getConfig().getString("spamcommand.message.32");
		Data.spamcommandmessage33 = instance.getConfig().getString("spamcommand.message.33");
		Data.spamcommandmessage34 = instance.getConfig().getString("spamcommand.message.34");
		Data.spamcommandmessage35 = instance.getConfig().getString("spamcommand.message.35");
		Data.spamcommandmessage36 = instance.getConfig().getString("spamcommand.message.36");
		Data.spamcommandmessage37 = instance.getConfig().getString("spamcommand.message.37");
		Data.spamcommandmessage38 = instance.getConfig().getString("spamcommand.message.38");
		Data.spamcommandmessage39 = instance.getConfig().getString("spamcommand.message.39");
		Data.spamcommandmessage40 = instance.getConfig().getString("spamcommand.message.40");
		Data.spamcommandmessage41 = instance.getConfig().getString("spamcommand.message.41");
		Data.spamcommandmessage42 = instance.getConfig().getString("spamcommand.message.42");
		Data.spamcommandmessage43 = instance.getConfig().getString("spamcommand.message.43");
		Data.spamcommandmessage44 = instance.getConfig().getString("spamcommand.message.44");
		Data.spamcommandmessage45 = instance.getConfig().getString("spamcommand.message.45");
		Data.spamcommandmessage46 = instance.getConfig().getString("spamcommand.message.46");
		Data.spamcommandmessage47 = instance.getConfig().getString("spamcommand.message.47");
		Data.spamcommandmessage48 = instance.getConfig().getString("spamcommand.message.48");
		Data.spamcommandmessage49 = instance.getConfig().getString("spamcommand.message.49");
		Data.spamcommandmessage50 = instance.getConfig().getString("spamcommand.message.50");
		Data.spamcommandmessage51 = instance.getConfig().getString("spamcommand.message.51");
		Data.spamcommandmessage52 = instance.getConfig().getString("spamcommand.message.52");
		Data.spamcommandmessage53 = instance.getConfig().getString("spamcommand.message.53");
		Data.spamcommandmessage54 = instance.getConfig().getString("spamcommand.message.54");
		Data.spamcommandmessage55 = instance.getConfig().getString("spamcommand.message.55");
		Data.spamcommandmessage56 = instance.getConfig().getString("spamcommand.message.56");
		Data.spamcommandmessage57 = instance.getConfig().getString("spamcommand.message.57");
		Data.spamcommandmessage58 = instance.getConfig().getString("spamcommand.message.58");
		Data.spamcommandmessage59 = instance.getConfig().getString("spamcommand.message.59");
		// Sixty is the last message read. A spamcommand.message.61 entry in the file is never
		// loaded.
		Data.spamcommandmessage60 = instance.getConfig().getString("spamcommand.message.60");
		
		//	Spamcommand - color
		
		Data.spamcommandcolor1 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("spamcommand.color.1"));
		// Unlike the texts above, the sixteen colour entries are translated. For example, &c
		// becomes §c, while an & followed by a character that is not a colour or format code is
		// left untouched.
		Data.spamcommandcolor2 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("spamcommand.color.2"));
		Data.spamcommandcolor3 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("spamcommand.color.3"));
		Data.spamcommandcolor4 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("spamcommand.color.4"));
		Data.spamcommandcolor5 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("spamcommand.color.5"));
		Data.spamcommandcolor6 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("spamcommand.color.6"));
		Data.spamcommandcolor7 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("spamcommand.color.7"));
		Data.spamcommandcolor8 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("spamcommand.color.8"));
		Data.spamcommandcolor9 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("spamcommand.color.9"));
		Data.spamcommandcolor10 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("spamcommand.color.10"));
		Data.spamcommandcolor11 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("spamcommand.color.11"));
		Data.spamcommandcolor12 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("spamcommand.color.12"));
		Data.spamcommandcolor13 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("spamcommand.color.13"));
		Data.spamcommandcolor14 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("spamcommand.color.14"));
		Data.spamcommandcolor15 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("spamcommand.color.15"));
		// Sixteen is the last colour read; further entries under spamcommand.color are ignored.
		Data.spamcommandcolor16 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("spamcommand.color.16"));
		
		//	Help pages

		Data.page1line1 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page1.line1"));
		// Help is stored as five pages of fourteen lines each, under help.pageN.lineM. Each line
		// is colour translated without %prefix% substitution.
		Data.page1line2 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page1.line2"));
		Data.page1line3 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page1.line3"));
		Data.page1line4 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page1.line4"));
		Data.page1line5 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page1.line5"));
		Data.page1line6 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page1.line6"));
		Data.page1line7 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page1.line7"));
		Data.page1line8 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page1.line8"));
		Data.page1line9 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page1.line9"));
		Data.page1line10 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page1.line10"));
		Data.page1line11 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page1.line11"));
		Data.page1line12 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page1.line12"));
		Data.page1line13 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page1.line13"));
		// Fourteen lines per page; a line15 key on any page would not be read.
		Data.page1line14 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page1.line14"));
		
		// Page two repeats the same fourteen-line layout under help.page2.
		Data.page2line1 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page2.line1"));
		Data.page2line2 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page2.line2"));
		Data.page2line3 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page2.line3"));
		Data.page2line4 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page2.line4"));
		Data.page2line5 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page2.line5"));
		Data.page2line6 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page2.line6"));
		Data.page2line7 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page2.line7"));
		Data.page2line8 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page2.line8"));
		Data.page2line9 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page2.line9"));
		Data.page2line10 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page2.line10"));
		Data.page2line11 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page2.line11"));
		Data.page2line12 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page2.line12"));
		Data.page2line13 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page2.line13"));
		Data.page2line14 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page2.line14"));
		
		// Page three, same layout under help.page3.
		Data.page3line1 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page3.line1"));
		Data.page3line2 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page3.line2"));
		Data.page3line3 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page3.line3"));
		Data.page3line4 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page3.line4"));
		Data.page3line5 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page3.line5"));
		Data.page3line6 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page3.line6"));
		Data.page3line7 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page3.line7"));
		Data.page3line8 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page3.line8"));
		Data.page3line9 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page3.line9"));
		Data.page3line10 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page3.line10"));
		Data.page3line11 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page3.line11"));
		Data.page3line12 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page3.line12"));
		Data.page3line13 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page3.line13"));
		Data.page3line14 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page3.line14"));
		
		// Page four, same layout under help.page4.
		Data.page4line1 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page4.line1"));
		Data.page4line2 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page4.line2"));
		Data.page4line3 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page4.line3"));
		Data.page4line4 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page4.line4"));
		Data.page4line5 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page4.line5"));
		Data.page4line6 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page4.line6"));
		Data.page4line7 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page4.line7"));
		Data.page4line8 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page4.line8"));
		Data.page4line9 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page4.line9"));
		Data.page4line10 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page4.line10"));
		Data.page4line11 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page4.line11"));
		Data.page4line12 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page4.line12"));
		Data.page4line13 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page4.line13"));
		Data.page4line14 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page4.line14"));
		
		// Page five, the last page read; a help.page6 section would not be loaded.
		Data.page5line1 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page5.line1"));
		Data.page5line2 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page5.line2"));
		Data.page5line3 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page5.line3"));
		Data.page5line4 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page5.line4"));
		Data.page5line5  = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page5.line5"));
		Data.page5line6 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page5.line6"));
		Data.page5line7 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page5.line7"));
		Data.page5line8 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page5.line8"));
		Data.page5line9 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page5.line9"));
		Data.page5line10 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page5.line10"));
		Data.page5line11 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page5.line11"));
		Data.page5line12 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page5.line12"));
		Data.page5line13 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page5.line13"));		
		// Final assignment of the reload. An exception on any earlier dereferenced line stops the
		// method before this point, so a full refresh of Data requires every such key to be
		// present.
		Data.page5line14 = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("help.page5.line14"));
		
	}
	
	
	
	/**
	 * Binds each command name to a newly created executor. getCommand returns null for a name the
	 * plugin's plugin.yml does not declare. In that case setExecutor throws and every binding
	 * after it is skipped. The console line prints Data.prefix, which holds the configured prefix
	 * only after loadConfig has run.
	 */
	public static void startCommands() {
		Bukkit.getConsoleSender().sendMessage(Data.prefix + "§7" + "Command-Version1 wird geladen - §e/<Command>");
		// troll is handled by CommandManager, which gets the plugin instance. So do the control,
		// crazy, hackmessage, run and spam executors; the rest are built without arguments.
		instance.getCommand("troll").setExecutor(new CommandManager(instance));
		instance.getCommand("vanish").setExecutor(new CMD_Vanish());
		instance.getCommand("show").setExecutor(new CMD_Show());
		instance.getCommand("gm").setExecutor(new CMD_Gm());
		instance.getCommand("freeze").setExecutor(new CMD_Freeze());
		instance.getCommand("control").setExecutor(new CMD_Control(instance));
		instance.getCommand("crazy").setExecutor(new CMD_Crazy(instance));
		instance.getCommand("hackmessage").setExecutor(new CMD_Hackmessage(instance));
		instance.getCommand("gokill").setExecutor(new CMD_Gokill());
		instance.getCommand("errorkick").setExecutor(new CMD_Errorkick());
		instance.getCommand("trolltnt").setExecutor(new CMD_Trolltnt());
		instance.getCommand("tntrain").setExecutor(new CMD_Tntrain());
		instance.getCommand("knock").setExecutor(new CMD_Knock());
		instance.getCommand("explode").setExecutor(new CMD_Explode());
		instance.getCommand("bigbang").setExecutor(new CMD_Bigbang());
		instance.getCommand("lightning").setExecutor(new CMD_Lightning());
		instance.getCommand("launch").setExecutor(new CMD_Launch());
		instance.getCommand("blind").setExecutor(new CMD_Blind());
		instance.getCommand("hit").setExecutor(new CMD_Hit());
		instance.getCommand("bows").setExecutor(new CMD_Bows());
		instance.getCommand("fireball").setExecutor(new CMD_Fireball());
		instance.getCommand("fungun").setExecutor(new CMD_Fungun());
		instance.getCommand("blockgun").setExecutor(new CMD_Blockgun());
		instance.getCommand("minigun").setExecutor(new CMD_Minigun());
		instance.getCommand("miniak").setExecutor(new CMD_Miniak());
		instance.getCommand("sparta").setExecutor(new CMD_Sparta());
		instance.getCommand("cobweb").setExecutor(new CMD_Cobweb());
		instance.getCommand("prison").setExecutor(new CMD_Prison());
		instance.getCommand("nomine").setExecutor(new CMD_Nomine());
		instance.getCommand("run").setExecutor(new CMD_Run(instance));
		instance.getCommand("horde").setExecutor(new CMD_Horde());
		instance.getCommand("badcows").setExecutor(new CMD_Badcows());
		instance.getCommand("inkrain").setExecutor(new CMD_Inkrain());
		instance.getCommand("creeper").setExecutor(new CMD_Creeper());
		instance.getCommand("switch").setExecutor(new CMD_Switch());
		instance.getCommand("infect").setExecutor(new CMD_Infect());
		instance.getCommand("invsee").setExecutor(new CMD_Invsee());
		instance.getCommand("invtext").setExecutor(new CMD_Invtext());
		instance.getCommand("heal").setExecutor(new CMD_Heal());
		instance.getCommand("spam").setExecutor(new CMD_Spam(instance));
		instance.getCommand("herobrine").setExecutor(new CMD_Herobrine());
		instance.getCommand("pumpkinhead").setExecutor(new CMD_Pumpkinhead());
		instance.getCommand("tpall").setExecutor(new CMD_Tpall());
		instance.getCommand("tp").setExecutor(new CMD_Tp());
		instance.getCommand("chat").setExecutor(new CMD_Chat());
		instance.getCommand("day").setExecutor(new CMD_Day());
		instance.getCommand("night").setExecutor(new CMD_Night());
		// Each executor object is created once per call and stays bound to its command, so any
		// state it keeps lasts for as long as that binding.
		instance.getCommand("smsg").setExecutor(new CMD_Smsg());
	}
	
	/**
	 * Registers eight listeners with this plugin as their owner, which lets the server unregister
	 * them all when the plugin is disabled. It is called once from onEnable and is not part of
	 * loadConfig, so a config reload leaves the listeners in place.
	 */
	public static void startEvents() {
		Bukkit.getPluginManager().registerEvents(new MoveEvent(), instance);
		Bukkit.getPluginManager().registerEvents(new QuitEvent(), instance);
		Bukkit.getPluginManager().registerEvents(new ChatEvent(), instance);
		Bukkit.getPluginManager().registerEvents(new JoinEvent(), instance);
		Bukkit.getPluginManager().registerEvents(new ClickEvent(), instance);
		Bukkit.getPluginManager().registerEvents(new HitEvent(), instance);
		Bukkit.getPluginManager().registerEvents(new DamageEntityEvent(), instance);
		Bukkit.getPluginManager().registerEvents(new InteractEvent(), instance);
	}
	
	/**
	 * The three Stuff_Crazy calls run before the two Stuff_Spam calls, in the order shown. This
	 * method is not part of loadConfig, so a later reload does not run these routines again unless
	 * this method is also called.
	 */
	public static void startCommandStuff() {
		Stuff_Crazy.createRanX();
		Stuff_Crazy.createRanY();
		Stuff_Crazy.createRanZ();
		Stuff_Spam.onSpamMessage();
		Stuff_Spam.onSpamColor();
	}

}

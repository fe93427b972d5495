/*
 * Holds all of the plugin's shared state as public static fields of one class, so every listener
 * reads and writes the same lists, maps and strings without passing them between objects.
 * Collections of Player record who is frozen, muted or allowed to chat, and the listeners test
 * them with contains on each event. Apart from noplayer and chatonoroff, the String fields have no
 * initial value and hold null until some code assigns them, so message text and permission node
 * names must be loaded before a listener uses them. JoinEvent, for example, passes permupdater to
 * hasPermission and prints prefix.
 */
package de.quavinor.trollingchampion.data;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Data {
	
	/**
	 * One of only two strings here with a value from the start; the § pairs are Minecraft color
	 * codes, and the field is not final, so it can still be replaced.
	 */
	public static String noplayer = "§8[§4TrollingChampion§8] §cDu bist kein Spieler!";
	/**
	 * Chat switch kept as text. ChatEvent compares it with equalsIgnoreCase("true"), so "true" in
	 * any letter case closes chat for every player outside allowwirte. Any other value, including
	 * the initial "false", leaves chat open. A null here would make that comparison throw for an
	 * unmuted player outside allowwirte.
	 */
	public static String chatonoroff = "false";
	
	//Player in trollmode
	public static ArrayList<Player> trollmode = new ArrayList<Player>();
	public static ArrayList<Player> usertrollmode = new ArrayList<Player>();
	
	public static ArrayList<Player> togglemessage = new ArrayList<Player>();
	
	/**
	 * MoveEvent teleports each player in this list back to the start of every move they make, so a
	 * player leaves the frozen state only by being removed from the list.
	 */
	public static ArrayList<Player> freezed = new ArrayList<Player>();
	public static ArrayList<Player> crazy = new ArrayList<Player>();
	/**
	 * ChatEvent cancels the chat of every player in this list and sends them playerismuted, except
	 * players who are also in allowwirte, whose messages always go through.
	 */
	public static ArrayList<Player> mute = new ArrayList<Player>();
	
	public static ArrayList<Integer> ranx = new ArrayList<Integer>();
	public static ArrayList<Integer> rany = new ArrayList<Integer>();
	public static ArrayList<Integer> ranz = new ArrayList<Integer>();
	
	public static ArrayList<String> spammessage = new ArrayList<String>();
	public static ArrayList<String> spamcolor = new ArrayList<String>();
	
	//Player who can write when chat off
	public static ArrayList<Player> allowwirte = new ArrayList<Player>();
	
	/**
	 * InteractEvent adds the same 16 block materials to this list on a FunGun right-click and then
	 * draws one by random index. Each material is added the same number of times, so each is
	 * picked with a chance of 1 in 16.
	 */
	public static ArrayList<Material> fungunmaterial = new ArrayList<Material>();
	
	public static ArrayList<String> deadmsg = new ArrayList<String>();
	
	public static ArrayList<Player> infectplayer = new ArrayList<Player>();
	public static ArrayList<Player> nomine = new ArrayList<Player>();
	public static HashMap<Player, Integer> sched = new HashMap<Player, Integer>();
	public static HashMap<Player, Integer> schedspam = new HashMap<Player, Integer>();
	public static HashMap<Player, Player> controlling = new HashMap<Player, Player>();
	public static HashMap<Player, Player> targetcontrolling = new HashMap<Player, Player>();
	/**
	 * A controller's own inventory, kept while /control gives them the target's and given back at
	 * the release.
	 */
	public static HashMap<Player, ItemStack[]> controlinventory = new HashMap<Player, ItemStack[]>();
	
	/**
	 * Unlike the Player-keyed collections above, this map and the ones below are keyed by String.
	 * Lookups therefore match by string equality rather than by the Player object.
	 */
	public static HashMap<String, Boolean> run = new HashMap<String, Boolean>();
	
	public static HashMap<String, Integer> warntime = new HashMap<String, Integer>();
	public static HashMap<String, Integer> tasks = new HashMap<String, Integer>();
	public static HashMap<String, Integer> tasks2 = new HashMap<String, Integer>();
	public static HashMap<String, Integer> tasks3 = new HashMap<String, Integer>();
	public static HashMap<String, Integer> runtime = new HashMap<String, Integer>();
	public static HashMap<String, Location> runloc = new HashMap<String, Location>();
	public static HashMap<String, String> runmsg = new HashMap<String, String>();
	
	/**
	 * Setup strings with no initial value. Like the message and permission fields below, they stay
	 * null until assigned.
	 */
	public static String setupupdate;
	public static String setupcommandsee;
	public static String setupupdateurl;
	
	/**
	 * JoinEvent joins this directly with "Neue Version:", with no separator. Any space or color
	 * code that should come before that text has to be part of the prefix value itself.
	 */
	public static String prefix;
	public static String runcommandprefix;
	public static String trollmodeenable;
	public static String trollmodedisable;
	public static String trollmodeadduser;
	public static String trollmoderemoveuser;
	public static String seecommands;
	public static String seecommandsnow;
	public static String seecommandsnotmore;
	public static String newtrollercommand;
	public static String newtrollercommandmessage;
	/**
	 * ChatEvent sends this one text in two cases: to a muted player, and to any player outside
	 * allowwirte while chat is switched off.
	 */
	public static String playerismuted;
	/**
	 * Message texts, one field per feature. None of them is read by the listeners in this package,
	 * and each holds null until assigned.
	 */
	public static String mvanish;
	public static String mshow;
	public static String mgm;
	public static String mgmsurvival;
	public static String mgmcreative;
	public static String mgmadventure;
	public static String mgmspectator;
	public static String mfreezeon;
	public static String mfreezeoff;
	public static String mcontrol;
	public static String mnocontrol;
	public static String mcrazy;
	public static String mhackmessage;
	public static String mday;
	public static String mnight;
	public static String mhealuser;
	public static String mhealself;
	public static String mblind;
	public static String mnoblind;
	public static String mspam;
	public static String msmsg;
	public static String merrorkick;
	public static String mkickmessage;
	public static String mhorde;
	public static String mfireball;
	public static String mgokill;
	public static String mpumpkinhead;
	public static String mchattoggleplayeron;
	public static String mchattoggleplayeroff;
	public static String mclear;
	public static String mclearmessage1;
	public static String mclearmessage2;
	public static String mchaton;
	public static String mchatoff;
	public static String mfungun;
	public static String mhit;
	public static String mbadcows;
	public static String mprison;
	public static String mcobweb;
	public static String mtrolltnt;
	public static String mtntrain;
	public static String mknock;
	public static String mexplode;
	public static String mbigbang;
	public static String mlightning;
	public static String mlaunch;
	public static String mtrolltp;
	public static String mtrolltp2;
	public static String mdefaulttp;
	public static String mdefaulttp2;
	public static String mrun;
	public static String mcreeper;
	public static String minkrain;
	public static String msparta;
	public static String mblockgun;
	public static String mminigun;
	public static String mminiak;
	public static String minfect;
	public static String mnoinfect;
	public static String mnomine;
	public static String mnonomine;
	public static String mswitch;
	public static String minvsee;
	public static String minvtext;
	public static String mherobrine;
	public static String mnoherobrine;
	public static String mtpallto;
	public static String mtpall;
	
	/**
	 * Permission node names, passed to Player.hasPermission. JoinEvent lets a player through with
	 * permupdater, with permallcommands, or as an operator, so permallcommands works as a
	 * catch-all there alongside the specific node.
	 */
	public static String permallcommands;
	public static String permupdater;
	public static String permtrollmode;
	public static String perminfo;
	public static String permaddtrollmode;
	public static String permvanish;
	public static String permshow;
	public static String permgm;
	public static String permfreeze;
	public static String permcontrol;
	public static String permcrazy;
	public static String permhackmessage;
	public static String permday;
	public static String permnight;
	public static String permheal;
	public static String permbows;
	public static String permblind;
	public static String permspam;
	public static String permsmsg;
	public static String permerrorkick;
	public static String permhorde;
	public static String permfireball;
	public static String permgokill;
	public static String permtrolltnt;
	public static String permtntrain;
	public static String permknock;
	public static String permexplode;
	public static String permbigbang;
	public static String permlightning;
	public static String permlaunch;
	public static String permhit;
	public static String permfungun;
	public static String permblockgun;
	public static String permminigun;
	public static String permminiak;
	public static String permsparta;
	public static String permcobweb;
	public static String permprison;
	public static String permnomine;
	public static String permrun;
	public static String permbadcows;
	public static String perminkrain;
	public static String permcreeper;
	public static String permswitch;
	public static String perminfect;
	public static String perminvsee;
	public static String perminvtext;
	public static String permherobrine;
	public static String permpumpkinhead;
	public static String permtpall;
	public static String permtp;
	public static String permchat;
	public static String permdefaulttp;
	
	/**
	 * Error and usage texts, null until assigned like the other message fields.
	 */
	public static String noperm;
	public static String usehelp;
	public static String trollmodeaddwrong;
	public static String pno;
	public static String usernotintrollmode;
	public static String notrollmode;
	public static String tobignumber;
	public static String tosmallnumber;
	public static String nonumber;
	public static String controlself;
	public static String tptoself;
	public static String defaulttppno;
	public static String usecommand;
	
	/**
	 * Texts whose names share the runcommand prefix, null until assigned.
	 */
	public static String runcommandstarttime;
	public static String runcommandhaveto;
	public static String runcommandplayerfail;
	public static String runcommandplayerwin;
	public static String runcommandinfo;
	public static String runcommandfail;
	public static String runcommandwin;
	
	/**
	 * Twenty-seven text fields in three groups of nine, each name ending in a running number from
	 * 9 to 35.
	 */
	public static String invtextcommandplayermessage;
	public static String invtextcommandline1x9;
	public static String invtextcommandline1x10;
	public static String invtextcommandline1x11;
	public static String invtextcommandline1x12;
	public static String invtextcommandline1x13;
	public static String invtextcommandline1x14;
	public static String invtextcommandline1x15;
	public static String invtextcommandline1x16;
	public static String invtextcommandline1x17;
	public static String invtextcommandline2x18;
	public static String invtextcommandline2x19;
	public static String invtextcommandline2x20;
	public static String invtextcommandline2x21;
	public static String invtextcommandline2x22;
	public static String invtextcommandline2x23;
	public static String invtextcommandline2x24;
	public static String invtextcommandline2x25;
	public static String invtextcommandline2x26;
	public static String invtextcommandline3x27;
	public static String invtextcommandline3x28;
	public static String invtextcommandline3x29;
	public static String invtextcommandline3x30;
	public static String invtextcommandline3x31;
	public static String invtextcommandline3x32;
	public static String invtextcommandline3x33;
	public static String invtextcommandline3x34;
	public static String invtextcommandline3x35;
	
	/**
	 * Sixty numbered message texts, followed by sixteen numbered color fields. Each name's number
	 * is its only difference from the others.
	 */
	public static String spamcommandmessage1;
	public static String spamcommandmessage2;
	public static String spamcommandmessage3;
	public static String spamcommandmessage4;
	public static String spamcommandmessage5;
	public static String spamcommandmessage6;
	public static String spamcommandmessage7;
	public static String spamcommandmessage8;
	public static String spamcommandmessage9;
	public static String spamcommandmessage10;
	public static String spamcommandmessage11;
	public static String spamcommandmessage12;
	public static String spamcommandmessage13;
	public static String spamcommandmessage14;
	public static String spamcommandmessage15;
	public static String spamcommandmessage16;
	public static String spamcommandmessage17;
	public static String spamcommandmessage18;
	public static String spamcommandmessage19;
	public static String spamcommandmessage20;
	public static String spamcommandmessage21;
	public static String spamcommandmessage22;
	public static String spamcommandmessage23;
	public static String spamcommandmessage24;
	public static String spamcommandmessage25;
	public static String spamcommandmessage26;
	public static String spamcommandmessage27;
	public static String spamcommandmessage28;
	public static String spamcommandmessage29;
	public static String spamcommandmessage30;
	public static String spamcommandmessage31;
	public static String spamcommandmessage32;
	public static String spamcommandmessage33;
	public static String spamcommandmessage34;
	public static String spamcommandmessage35;
	public static String spamcommandmessage36;
	public static String spamcommandmessage37;
	public static String spamcommandmessage38;
	public static String spamcommandmessage39;
	public static String spamcommandmessage40;
	public static String spamcommandmessage41;
	public static String spamcommandmessage42;
	public static String spamcommandmessage43;
	public static String spamcommandmessage44;
	public static String spamcommandmessage45;
	public static String spamcommandmessage46;
	public static String spamcommandmessage47;
	public static String spamcommandmessage48;
	public static String spamcommandmessage49;
	public static String spamcommandmessage50;
	public static String spamcommandmessage51;
	public static String spamcommandmessage52;
	public static String spamcommandmessage53;
	public static String spamcommandmessage54;
	public static String spamcommandmessage55;
	public static String spamcommandmessage56;
	public static String spamcommandmessage57;
	public static String spamcommandmessage58;
	public static String spamcommandmessage59;
	public static String spamcommandmessage60;
	
	public static String spamcommandcolor1;
	public static String spamcommandcolor2;
	public static String spamcommandcolor3;
	public static String spamcommandcolor4;
	public static String spamcommandcolor5;
	public static String spamcommandcolor6;
	public static String spamcommandcolor7;
	public static String spamcommandcolor8;
	public static String spamcommandcolor9;
	public static String spamcommandcolor10;
	public static String spamcommandcolor11;
	public static String spamcommandcolor12;
	public static String spamcommandcolor13;
	public static String spamcommandcolor14;
	public static String spamcommandcolor15;
	public static String spamcommandcolor16;
	
	/**
	 * Five groups of fourteen line fields each, seventy in all, named by page and line number.
	 */
	public static String page1line1;
	public static String page1line2;
	public static String page1line3;
	public static String page1line4;
	public static String page1line5;
	public static String page1line6;
	public static String page1line7;
	public static String page1line8;
	public static String page1line9;
	public static String page1line10;
	public static String page1line11;
	public static String page1line12;
	public static String page1line13;
	public static String page1line14;
	
	public static String page2line1;
	public static String page2line2;
	public static String page2line3;
	public static String page2line4;
	public static String page2line5;
	public static String page2line6;
	public static String page2line7;
	public static String page2line8;
	public static String page2line9;
	public static String page2line10;
	public static String page2line11;
	public static String page2line12;
	public static String page2line13;
	public static String page2line14;
	
	public static String page3line1;
	public static String page3line2;
	public static String page3line3;
	public static String page3line4;
	public static String page3line5;
	public static String page3line6;
	public static String page3line7;
	public static String page3line8;
	public static String page3line9;
	public static String page3line10;
	public static String page3line11;
	public static String page3line12;
	public static String page3line13;
	public static String page3line14;
	
	public static String page4line1;
	public static String page4line2;
	public static String page4line3;
	public static String page4line4;
	public static String page4line5;
	public static String page4line6;
	public static String page4line7;
	public static String page4line8;
	public static String page4line9;
	public static String page4line10;
	public static String page4line11;
	public static String page4line12;
	public static String page4line13;
	public static String page4line14;
	
	public static String page5line1;
	public static String page5line2;
	public static String page5line3;
	public static String page5line4;
	public static String page5line5;
	public static String page5line6;
	public static String page5line7;
	public static String page5line8;
	public static String page5line9;
	public static String page5line10;
	public static String page5line11;
	public static String page5line12;
	public static String page5line13;
	public static String page5line14;
	
}

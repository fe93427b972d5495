/*
 * Drives /troll and its subcommands through scripted run steps (joins, chat, moves, looks, ticks)
 * and checks the player state and per-player messages that result. since trims off the messages
 * counted before a step, so each assertion sees only that step's output; the offsets passed to it
 * are the totals the earlier steps produced. Timed forms are checked one tick before, and on, the
 * tick they first act.
 */
package de.quavinor.trollingchampion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.quavinor.trollingchampion.data.Data;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

class TrollTest extends PluginTest {

	/** The messages the player got since the given count. */
	List<String> since(String name, int from) {
		// Copies the tail from index from onward, so later messages do not change the returned
		// list; a from larger than the count received makes subList throw.
		return new ArrayList<>(received(name).subList(from, received(name).size()));
	}

	/**
	 * Builds the 14 expected lines of help page n by reading Data's static fields page{n}line{i}
	 * through reflection and filling in %prefix%; a page lacking any of the 14 fields throws
	 * NoSuchFieldException.
	 */
	static List<String> page(int n) throws Exception {
		List<String> lines = new ArrayList<>();
		for (int i = 1; i <= 14; i++) {
			lines.add(((String) Data.class.getField("page" + n + "line" + i).get(null)).replace("%prefix%", Data.prefix));
		}
		return lines;
	}

	@Test
	void trollTogglesFlightAndVisibilityForEveryone() {
		run("join alice op", "join bob", "join carol", "alice: /troll");
		CraftPlayer alice = player("alice");
		assertTrue(alice.getAllowFlight() && alice.isFlying());
		assertFalse(player("bob").canSee(alice) || player("carol").canSee(alice));
		assertEquals(List.of(Data.trollmodeenable, Data.mvanish), received("alice"));

		run("alice: /troll");
		assertFalse(alice.getAllowFlight() || alice.isFlying());
		assertTrue(player("bob").canSee(alice) && player("carol").canSee(alice));
		// Offset 2 skips the two messages of the first /troll, leaving only the disable and show
		// notices.
		assertEquals(List.of(Data.trollmodedisable, Data.mshow), since("alice", 2));
	}

	@Test
	void helpShowsPageOneTwoAndFiveAndUsehelpForOtherNumbers() throws Exception {
		run("join alice op", "alice: /troll", "alice: /troll help");
		// Offsets count messages so far: 2 from /troll, then 14 per page shown, giving 16 after
		// page 1, 30 after page 2 and 44 after page 5; help 6 answers with usehelp alone.
		assertEquals(page(1), since("alice", 2));
		run("alice: /troll help 2");
		assertEquals(page(2), since("alice", 16));
		run("alice: /troll help 5");
		assertEquals(page(5), since("alice", 30));
		run("alice: /troll help 6");
		assertEquals(List.of(Data.usehelp), since("alice", 44));
	}

	@Test
	void addAndRemovePutAPlayerIntoUserTrollModeAndBack() {
		run("join alice op", "join bob", "join carol", "alice: /troll add bob");
		CraftPlayer bob = player("bob");
		assertTrue(bob.getAllowFlight() && bob.isFlying());
		assertFalse(player("alice").canSee(bob) || player("carol").canSee(bob));
		assertEquals(List.of(Data.trollmodeenable, Data.mvanish), received("bob"));
		// The operator who added bob gets the add notice and seecommands, and is put into
		// Data.togglemessage.
		assertEquals(List.of(msg(Data.trollmodeadduser, "bob"), Data.seecommands), received("alice"));
		assertTrue(Data.togglemessage.contains(player("alice")));

		run("alice: /troll remove bob");
		assertFalse(bob.getAllowFlight() || bob.isFlying());
		assertTrue(player("alice").canSee(bob) && player("carol").canSee(bob));
		assertEquals(List.of(Data.trollmodedisable, Data.mshow), since("bob", 2));
		assertEquals(List.of(msg(Data.trollmoderemoveuser, "bob")), since("alice", 2));
	}

	@Test
	void csAndCommandseeSwitchTheSendersNoticesOffAndOn() {
		run("join alice op", "join bob", "alice: /troll add bob", "alice: /troll cs bob", "bob: /heal");
		// Offset 2 skips the add notices; after cs, bob's /heal reaches alice as nothing, so
		// seecommandsnotmore is the only new line.
		assertEquals(List.of(msg(Data.seecommandsnotmore, "bob")), since("alice", 2));
		run("alice: /troll commandsee bob", "bob: /heal");
		// Offset 3 adds the cs notice; with commandsee on again, bob's /heal arrives as
		// newtrollercommand with %command% filled in.
		assertEquals(List.of(msg(Data.seecommandsnow, "bob"), msg(Data.newtrollercommand, "bob").replace("%command%", "/heal")),
				since("alice", 3));
	}

	@Test
	void trollSubCommandsDoWhatTheCommandsDo() {
		run("join alice op", "join bob", "join carol", "alice: /troll", "look alice 90 0");
		// run returns the output lines of its steps, so /knock and /troll knock must produce
		// identical lines; yaw 90 faces negative x, hence bob's x velocity of -20.
		List<String> direct = run("alice: /knock bob");
		assertEquals(direct, run("alice: /troll knock bob"));
		assertEquals(List.of("[bob] velocity -20.0,0.3,0.0", "[alice] " + msg(Data.mknock, "bob")), direct);

		run("alice: /troll gm 1");
		assertEquals(GameMode.CREATIVE, player("alice").getGameMode());
		assertLast(Data.mgm.replace("%gamemode%", Data.mgmcreative), received("alice"));

		run("move bob 10 64 20", "alice: /troll tp bob");
		assertEquals(player("bob").getLocation().toVector(), player("alice").getLocation().toVector());
		assertLast(msg(Data.mtrolltp, "bob"), received("alice"));

		run("alice: /troll chat off", "bob: hello");
		assertLast(Data.mchatoff, received("alice"));
		assertLast(Data.playerismuted, received("bob"));
		assertFalse(received("carol").contains("bob: hello"));

		run("alice: /troll smsg hi &call");
		// &c in the smsg text is translated to §c before it is broadcast, so "hi &call" arrives as
		// "hi §call".
		assertLast("hi §call", received("bob"));
		assertLast("hi §call", received("carol"));
		assertLast(Data.msmsg, received("alice"));

		player("alice").setHealth(5);
		run("alice: /troll heal");
		assertEquals(20, player("alice").getHealth());
		assertLast(Data.mhealself, received("alice"));
	}

	@Test
	void trollOwnFormsStartOnTheirTicks() {
		run("join alice op", "join bob", "join carol", "join dave", "join eve", "alice: /troll");

		player("alice").getInventory().setItem(8, new ItemStack(Material.STONE));
		run("alice: /troll control nobody");
		// Control acts within one tick: after alice moves to 5,64,5, eve stands at the same spot.
		run("alice: /troll control eve", "move alice 5 64 5", "tick 1");
		assertLast(msg(Data.mcontrol, "eve"), received("alice"));
		assertEquals(new Vector(5, 64, 5), player("eve").getLocation().toVector());

		// Crazy first teleports carol on the fourth tick after the command: none after three
		// ticks, one after the next.
		run("alice: /troll crazy carol 50", "tick 3");
		assertLast(msg(Data.mcrazy, "carol").replace("%count%", "50"), received("alice"));
		assertEquals(0, player("carol").getTeleportCount());
		run("tick 1");
		assertEquals(1, player("carol").getTeleportCount());

		// Spam's first message comes on the tenth tick and is one of Data.spamcolor's prefixes
		// followed by text found in Data.spammessage.
		run("alice: /troll spam bob 50", "tick 9");
		assertLast(msg(Data.mspam, "bob").replace("%number%", "50"), received("alice"));
		assertTrue(received("bob").isEmpty());
		run("tick 1");
		assertEquals(1, received("bob").size());
		String spam = received("bob").get(0);
		assertTrue(Data.spamcolor.stream().anyMatch(c -> Data.spammessage.contains(spam.substring(c.length()))), spam);

		// Hackmessage shows its first title and blindness on the hundredth tick; run gives dave
		// its info at once and the start message only on tick 101.
		run("alice: /troll hackmessage", "tick 99");
		assertLast(Data.mhackmessage, received("alice"));
		assertTrue(player("bob").getTitles().isEmpty());
		run("tick 1");
		assertTrue(player("bob").getTitles().get(0).startsWith("§cHacking §e0% / §e"), player("bob").getTitles().toString());
		assertTrue(player("dave").hasPotionEffect(PotionEffectType.BLINDNESS));

		run("alice: /troll run dave 5", "tick 100");
		assertLast(msg(Data.mrun, "dave").replace("%time%", "5"), received("alice"));
		assertEquals(Data.runcommandinfo.replace("%time%", "5"), received("dave").get(0));
		String five = Data.runcommandstarttime.replace("%time%", "5");
		assertFalse(received("dave").contains(five));
		run("tick 1");
		assertLast(five, received("dave"));

		// Any name ends control, and it is the controlled player who is released.
		run("alice: /troll control zed");
		// Releasing eve leaves her with health 0, and alice's slot 8 again holds the stone she had
		// before control began.
		assertLast(msg(Data.mnocontrol, "eve"), received("alice"));
		assertEquals(0, player("eve").getHealth());
		assertEquals(new ItemStack(Material.STONE), player("alice").getInventory().getItem(8));
	}

	@Test
	void trollSpamAndCrazyTasksEachEndOnTheirOwnCountAndHackmessageStopsNoneOfThem() {
		run("join alice op", "join bob", "join carol", "join dave", "alice: /troll");
		// Each crazy and spam task stops at its own count (bob 3 teleports and 2 messages, carol 5
		// and 4), and starting hackmessage in between still lets all 70 of dave's messages arrive.
		run("alice: /troll crazy bob 3", "alice: /troll crazy carol 5", "alice: /troll spam bob 2",
				"alice: /troll spam carol 4", "alice: /troll hackmessage", "alice: /troll spam dave 70", "tick 1000");
		assertEquals(3, player("bob").getTeleportCount());
		assertEquals(5, player("carol").getTeleportCount());
		assertEquals(2, received("bob").size());
		assertEquals(4, received("carol").size());
		assertEquals(70, received("dave").size());
	}
}

/*
 * Checks the rules that every command shares, using /knock and the numeric commands. It covers
 * permission and troll-mode checks, refusal from the console, argument count, offline names,
 * number limits, the echo of user trollers' commands, and players leaving both troll modes when
 * they quit.
 */
package de.quavinor.trollingchampion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.quavinor.trollingchampion.data.Data;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

class RulesTest extends PluginTest {

	/** What alice received from these lines. */
	List<String> alice(String... lines) {
		int from = received("alice").size();
		run(lines);
		// Returns only alice's messages from these lines, as a view of her inbox.
		return received("alice").subList(from, received("alice").size());
	}

	/** Letters, 0, max + 1 and a number past int are refused; max passes with the given text. */
	void numbers(String command, int max, String passed) {
		// Each case must give exactly one message, so no success text may follow a refusal.
		assertEquals(List.of(Data.nonumber), alice("alice: /" + command + " bob ab"));
		assertEquals(List.of(Data.tosmallnumber), alice("alice: /" + command + " bob 0"));
		assertEquals(List.of(Data.tobignumber), alice("alice: /" + command + " bob " + (max + 1)));
		// 99999999999 is beyond int range, yet it still counts as too big rather than as not a
		// number.
		assertEquals(List.of(Data.tobignumber), alice("alice: /" + command + " bob 99999999999"));
		assertEquals(List.of(passed), alice("alice: /" + command + " bob " + max));
	}

	@Test
	void permissionTrollModeAndConsoleChecks() {
		// carol has the trollmode and knock nodes, and dave has no node but is added as a user
		// troller by alice. bob has neither.
		run("join alice op", "join bob", "join carol", "join dave", "perm carol trollingchampion.trollmode",
				"perm carol trollingchampion.knock", "carol: /troll", "alice: /troll add dave");
		run("bob: /knock alice");
		assertEquals(List.of(Data.noperm), received("bob"));
		// A refused knock leaves alice's velocity at zero.
		assertEquals(0, player("alice").getVelocity().length());

		run("carol: /knock bob");
		assertLast(msg(Data.mknock, "bob"), received("carol"));
		// A knock sets an upward velocity of 0.3.
		assertEquals(0.3, player("bob").getVelocity().getY());
		run("dave: /knock alice");
		assertLast(msg(Data.mknock, "alice"), received("dave"));
		assertEquals(0.3, player("alice").getVelocity().getY());

		// alice is an op but never typed /troll here, so she gets notrollmode.
		assertEquals(List.of(Data.notrollmode), alice("alice: /knock bob"));
		// The console's answer appears in the printed output with the "[console] " prefix.
		assertEquals(List.of("[console] " + Data.noplayer), run("console: /knock bob"));
	}

	@Test
	void wrongArgumentCountAndOfflineNames() {
		run("join alice op", "join bob", "alice: /troll");
		String use = Data.usecommand.replace("%command%", "/knock <Spieler>");
		// Zero arguments and two arguments both give the usage text.
		assertEquals(List.of(use, use), alice("alice: /knock", "alice: /knock bob alice"));
		assertEquals(List.of(Data.pno), alice("alice: /knock zed"));
		assertEquals(0, player("bob").getVelocity().length());
	}

	@Test
	void numberRulesOfSpamRunAndCrazy() {
		run("join alice op", "join bob", "alice: /troll");
		// The upper limits are 750 for spam, 300 for run and 124 for crazy.
		numbers("spam", 750, msg(Data.mspam, "bob").replace("%number%", "750"));
		numbers("run", 300, msg(Data.mrun, "bob").replace("%time%", "300"));
		numbers("crazy", 124, msg(Data.mcrazy, "bob").replace("%count%", "124"));
	}

	@Test
	void userTrollersCommandsReachTogglemessageOnlyWhileCommandseeIsTrue() throws Exception {
		run("join alice op", "join bob", "join carol", "alice: /troll add bob", "bob: /knock carol");
		// bob's knock as a user troller reaches alice as newtrollercommand, while carl, the
		// target, never sees the command text.
		assertLast(msg(Data.newtrollercommand, "bob").replace("%command%", "/knock carol"), received("alice"));
		assertFalse(received("carol").stream().anyMatch(m -> m.contains("/knock")));

		File config = new File(root, "plugins/TrollingChampion/config.yml");
		// replaceFirst changes only the first commandsee entry in config.yml.
		Files.writeString(config.toPath(), Files.readString(config.toPath()).replaceFirst("commandsee: 'true'", "commandsee: 'false'"));
		restart();
		// After the restart, the edited value has been loaded into Data.setupcommandsee.
		assertEquals("false", Data.setupcommandsee);
		run("join alice op", "join bob", "join carol", "alice: /troll add bob");
		// With commandsee set to false, alice receives nothing, yet bob still gets his mknock
		// confirmation.
		assertEquals(List.of(), alice("bob: /knock carol"));
		assertLast(msg(Data.mknock, "carol"), received("bob"));
	}

	@Test
	void quitDropsAPlayerOutOfBothTrollModes() {
		run("join alice op", "join bob", "alice: /troll", "alice: /troll add bob");
		CraftPlayer alice = player("alice");
		CraftPlayer bob = player("bob");
		assertTrue(Data.trollmode.contains(alice) && Data.usertrollmode.contains(bob));
		// Quitting removes alice from trollmode and bob from usertrollmode.
		run("quit alice", "quit bob");
		assertFalse(Data.trollmode.contains(alice) || Data.usertrollmode.contains(bob));
	}
}

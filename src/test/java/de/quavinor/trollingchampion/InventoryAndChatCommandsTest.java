/*
 * Exercises the inventory, healing, chat, teleport, time and broadcast commands through console
 * lines, with alice as an op in troll mode and bob and carl as targets. Each test types commands
 * as a player, then checks the last received message against the matching Data text and the
 * resulting server state. The tp test edits config.yml and restarts the server to reach the
 * default-tp texts.
 */
package de.quavinor.trollingchampion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.quavinor.trollingchampion.data.Data;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class InventoryAndChatCommandsTest extends PluginTest {

	@BeforeEach
	void trollerAndTargets() {
		// Runs after PluginTest.start, so every test begins with the three players online and
		// alice already in troll mode.
		run("join alice op", "join bob", "join carl", "alice: /troll");
	}

	/** The messages the player received since {@code from}. */
	private List<String> since(String name, int from) {
		// The returned list is a view over the player's inbox from index from onward.
		return received(name).subList(from, received(name).size());
	}

	/** Whether anyone received that chat line. */
	private boolean heard(String line) {
		return received("alice").contains(line) || received("bob").contains(line) || received("carl").contains(line);
	}

	@Test
	void invseeOpensTheTargetsInventoryAndInvtextFillsItWithNamedDirt() throws Exception {
		run("alice: /invsee bob");
		assertLast(Data.minvsee, received("alice"));
		// assertSame shows that the command opens bob's own inventory object, so changes made in
		// that view reach bob.
		assertSame(player("bob").getInventory(), player("alice").getOpenInventory().getTopInventory());

		player("bob").getInventory().setItem(0, new ItemStack(Material.STONE));
		run("alice: /invtext bob");
		assertLast(Data.invtextcommandplayermessage, received("alice"));
		assertNull(player("bob").getInventory().getItem(0));
		for (int slot = 9; slot < 36; slot++) {
			// Slots 9 to 35 are the three main-inventory rows. Slot 20, for example, gives row
			// (20-9)/9+1 = 2, the field invtextcommandline2x20 and an amount of 12.
			int row = (slot - 9) / 9 + 1;
			String field = "invtextcommandline" + row + "x" + slot;
			ItemStack item = player("bob").getInventory().getItem(slot);
			assertEquals(Material.DIRT, item.getType());
			// Amounts run from 1 in slot 9 up to 27 in slot 35.
			assertEquals(slot - 8, item.getAmount());
			// The expected name is read by reflection from the public static Data field, and the
			// field name serves as the failure message.
			assertEquals(Data.class.getField(field).get(null), item.getItemMeta().getDisplayName(), field);
		}
	}

	@Test
	void healGivesFullHealthToSenderOrTarget() {
		player("alice").setHealth(5);
		player("bob").setHealth(3);
		run("alice: /heal");
		assertLast(Data.mhealself, received("alice"));
		assertEquals(20.0, player("alice").getHealth());
		assertEquals(3.0, player("bob").getHealth());
		run("alice: /heal bob");
		assertLast(msg(Data.mhealuser, "bob"), received("alice"));
		assertEquals(20.0, player("bob").getHealth());
		// The heal node alone is enough, and it is not the day node.
		run("perm carl trollingchampion.trollmode", "perm carl trollingchampion.heal", "carl: /troll", "carl: /heal");
		assertLast(Data.mhealself, received("carl"));
	}

	@Test
	void spamSendsTheTargetThatManyColouredLinesOverTime() {
		// After 9 ticks none of the 3 lines has arrived, so spam spreads its lines over later
		// ticks instead of sending them at once.
		run("alice: /spam bob 3", "tick 9");
		assertLast(msg(Data.mspam, "bob").replace("%number%", "3"), received("alice"));
		assertEquals(List.of(), received("bob"));
		run("alice: /spam carl 5", "tick 200");
		assertEquals(3, received("bob").size());
		assertEquals(5, received("carl").size());
		for (String line : received("bob")) {
			// Each line must start with one colour from Data.spamcolor, and the rest of the line
			// must be a text that Data.spammessage contains.
			assertTrue(Data.spamcolor.stream().anyMatch(c -> Data.spammessage.contains(line.substring(c.length()))
					&& line.startsWith(c)), line);
		}
	}

	@Test
	void herobrineAnswersThatItComesInAnUpdate() {
		run("alice: /herobrine");
		assertLast(Data.prefix + "Wird bald in einem Update folgen", received("alice"));
	}

	@Test
	void pumpkinheadPutsAPumpkinOnTheTargetsHead() {
		run("alice: /pumpkinhead bob");
		assertLast(msg(Data.mpumpkinhead, "bob"), received("alice"));
		assertEquals(Material.PUMPKIN, player("bob").getInventory().getHelmet().getType());
	}

	@Test
	void tpallBringsEveryoneToTheSenderOrToTheTarget() {
		// The players are spread out first, so equal locations prove that the teleport happened.
		// Location equality also covers world, yaw and pitch.
		run("move alice 3 70 3", "move bob -4 64 9", "move carl 12 64 -2", "alice: /tpall");
		assertLast(Data.mtpall, received("alice"));
		assertEquals(player("alice").getLocation(), player("bob").getLocation());
		assertEquals(player("alice").getLocation(), player("carl").getLocation());
		// With a name given, everyone, the sender included, goes to that player.
		run("move bob 20 64 -7", "alice: /tpall bob");
		assertLast(msg(Data.mtpallto, "bob"), received("alice"));
		assertEquals(player("bob").getLocation(), player("alice").getLocation());
		assertEquals(player("bob").getLocation(), player("carl").getLocation());
	}

	@Test
	void tpTakesTheSenderOrOnePlayerToAnotherWithTrollOrDefaultTexts() throws Exception {
		// One name moves the sender to that player; two names move the first player to the second.
		run("move bob -4 64 9", "move carl 12 64 -2", "alice: /tp bob");
		assertLast(msg(Data.mtrolltp, "bob"), received("alice"));
		assertEquals(player("bob").getLocation(), player("alice").getLocation());
		run("alice: /tp bob carl");
		assertLast(Data.mtrolltp2.replace("%player1%", "bob").replace("%player2%", "carl"), received("alice"));
		assertEquals(player("carl").getLocation(), player("bob").getLocation());

		Path config = root.toPath().resolve("plugins/TrollingChampion/config.yml");
		// Prefixing 'Standard ' to the tp and tp2 texts in config.yml makes the default texts
		// differ from the troll texts, which the assertNotEquals below checks.
		Files.writeString(config, Files.readString(config).replace("        tp: '", "        tp: 'Standard ").replace("        tp2: '", "        tp2: 'Standard "));
		restart();
		// dave holds only the default tp node and never enters troll mode, so his /tp takes the
		// default path.
		run("join dave", "perm dave " + Data.permdefaulttp, "join bob", "join carl", "move bob -4 64 9", "move carl 12 64 -2");
		assertNotEquals(Data.mtrolltp, Data.mdefaulttp);
		run("dave: /tp bob");
		assertLast(msg(Data.mdefaulttp, "bob"), received("dave"));
		assertEquals(player("bob").getLocation(), player("dave").getLocation());
		run("dave: /tp carl bob");
		assertLast(Data.mdefaulttp2.replace("%player1%", "carl").replace("%player2%", "bob"), received("dave"));
		assertEquals(player("bob").getLocation(), player("carl").getLocation());
	}

	@Test
	void chatOffMutesAllButAllowedPlayersAndClearSendsHundredBlankLines() {
		// bob gets playerismuted instead of having his line delivered; heard searches all three
		// inboxes.
		run("alice: /chat off", "bob: hallo");
		assertLast(Data.mchatoff, received("alice"));
		assertLast(Data.playerismuted, received("bob"));
		assertFalse(heard("bob: hallo"));
		// Toggling bob lets only him speak while chat is off; carl stays muted.
		run("alice: /chat toggle bob", "bob: darf ich", "carl: ich auch");
		assertTrue(received("alice").contains(msg(Data.mchattoggleplayeron, "bob")));
		assertTrue(received("carl").contains("bob: darf ich"));
		assertLast(Data.playerismuted, received("carl"));
		assertFalse(heard("carl: ich auch"));
		// A second toggle takes bob's exemption away again.
		run("alice: /chat toggle bob", "bob: jetzt nicht");
		assertLast(msg(Data.mchattoggleplayeroff, "bob"), received("alice"));
		assertFalse(heard("bob: jetzt nicht"));
		run("alice: /chat on");
		assertLast(Data.mchaton, received("alice"));
		run("carl: wieder offen");
		assertLast("carl: wieder offen", received("bob"));
		// Inbox sizes are taken before the clear so that since returns only the output of the
		// clear.
		int bob = received("bob").size(), alice = received("alice").size();
		run("alice: /chat clear");
		assertEquals(Collections.nCopies(100, Data.mclearmessage1), since("bob", bob));
		// alice gets the same 100 blank lines plus the mclear confirmation, 101 messages in all.
		assertEquals(101, since("alice", alice).size());
		assertLast(Data.mclear, received("alice"));
	}

	@Test
	void controlledPlayersAreMutedUntilReleased() {
		// The first /control bob mutes him; the same command again releases him.
		run("alice: /control bob", "bob: hallo");
		assertLast(Data.playerismuted, received("bob"));
		assertFalse(heard("bob: hallo"));
		run("alice: /control bob", "bob: wieder da");
		assertLast("bob: wieder da", received("carl"));
	}

	@Test
	void dayAndNightSetTheWorldTime() {
		run("alice: /night");
		assertLast(Data.mnight, received("alice"));
		// 18000 and 6000 are the world times that the two commands set.
		assertEquals(18000, world().getTime());
		run("alice: /day");
		assertLast(Data.mday, received("alice"));
		assertEquals(6000, world().getTime());
	}

	@Test
	void smsgSendsTheColouredTextToEveryone() {
		// The & colour code is turned into §, so everyone receives §ahallo welt.
		run("alice: /smsg &ahallo welt");
		assertLast("§ahallo welt", received("bob"));
		assertLast("§ahallo welt", received("carl"));
		// alice receives the broadcast first and the msmsg confirmation after it.
		assertEquals(List.of("§ahallo welt", Data.msmsg), since("alice", received("alice").size() - 2));
	}
}

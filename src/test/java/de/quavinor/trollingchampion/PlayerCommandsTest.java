/*
 * Covers the commands that act on players: vanish and show, game mode, freeze, control, crazy,
 * gokill, errorkick and blind. Each test first calls troll, which joins alice as op and bob and
 * then runs any extra lines. Only after that does it put alice in troll mode and fill the alice
 * and bob fields. Tests that need carl pass "join carl", so carl is online before the troll
 * command.
 */
package de.quavinor.trollingchampion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.quavinor.trollingchampion.data.Data;

import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

/** Jobs 8-12, 14, 15 and 22: commands that act on players, typed by an op in troll mode. */
class PlayerCommandsTest extends PluginTest {

	/**
	 * Both stay null until troll runs, so every test calls troll before using them.
	 */
	CraftPlayer alice, bob;

	/** alice (op) in troll mode, bob online. */
	void troll(String... more) {
		run("join alice op", "join bob");
		// The extra lines run before /troll, so the players they join are online when troll mode
		// starts.
		run(more);
		run("alice: /troll");
		alice = player("alice");
		bob = player("bob");
	}

	void assertAt(double x, double z, CraftPlayer p) {
		// Only x and z are compared, with a tolerance of 1e-9; y is not checked.
		assertEquals(x, p.getLocation().getX(), 1e-9);
		assertEquals(z, p.getLocation().getZ(), 1e-9);
	}

	@Test
	void vanishAndShowHideAndShowTheSenderToEveryOnlinePlayer() {
		troll("join carl");
		CraftPlayer carl = player("carl");
		run("alice: /show");
		assertLast(Data.mshow, received("alice"));
		assertTrue(bob.canSee(alice) && carl.canSee(alice));
		run("alice: /vanish");
		assertLast(Data.mvanish, received("alice"));
		assertFalse(bob.canSee(alice) || carl.canSee(alice));
		assertTrue(bob.getHiddenPlayers().contains(alice) && carl.getHiddenPlayers().contains(alice));
	}

	@Test
	void gmSetsEachGameModeAndAnswersUsehelpForOtherValues() {
		troll();
		String[] names = {Data.mgmsurvival, Data.mgmcreative, Data.mgmadventure, Data.mgmspectator};
		GameMode[] modes = {GameMode.SURVIVAL, GameMode.CREATIVE, GameMode.ADVENTURE, GameMode.SPECTATOR};
		// The order 1, 2, 3, 0 makes every step a real change and ends in survival, which the
		// check after /gm 4 relies on. The index picks both the mode and the text.
		for (int i : new int[] {1, 2, 3, 0}) {
			run("alice: /gm " + i);
			assertEquals(modes[i], alice.getGameMode());
			assertLast(Data.mgm.replace("%gamemode%", names[i]), received("alice"));
		}
		// An unknown number answers with Data.usehelp and keeps the current mode.
		run("alice: /gm 4");
		assertLast(Data.usehelp, received("alice"));
		assertEquals(GameMode.SURVIVAL, alice.getGameMode());
	}

	@Test
	void freezeTogglesAndUndoesEveryMoveWhileFrozen() {
		troll();
		// bob stays at 0.5, 0.5 while frozen; after the second /freeze the same move goes through.
		run("alice: /freeze bob", "move bob 5 64 5");
		assertLast(msg(Data.mfreezeon, "bob"), received("alice"));
		assertAt(0.5, 0.5, bob);
		run("alice: /freeze bob", "move bob 5 64 5");
		assertLast(msg(Data.mfreezeoff, "bob"), received("alice"));
		assertAt(5, 5, bob);
	}

	@Test
	void controlTakesOverTheTargetUntilTheSameCommandKillsIt() {
		troll("join carl");
		// alice's own slot 8 is marked so that its return after the release can be checked.
		alice.getInventory().setItem(8, new ItemStack(Material.STONE));
		bob.getInventory().addItem(new ItemStack(Material.DIAMOND_BLOCK, 3));
		// A name that is not online changes nothing, so the next name is taken over.
		run("alice: /control nobody");
		assertLast(Data.pno, received("alice"));
		assertEquals("alice", alice.getDisplayName());
		// Taking control moves bob's items into alice's inventory, empties alice's slot 8 and
		// hides alice from bob.
		run("move bob 30 64 30", "alice: /control bob");
		assertLast(msg(Data.mcontrol, "bob"), received("alice"));
		assertEquals(new ItemStack(Material.DIAMOND_BLOCK, 3), alice.getInventory().getItem(0));
		assertNull(alice.getInventory().getItem(8));
		assertFalse(bob.canSee(alice));
		alice.getInventory().setItem(1, new ItemStack(Material.GLASS));
		// After one tick bob stands at alice's position and holds alice's glass in slot 1, so the
		// controller's position and inventory are passed on to the controlled player.
		run("move alice 5 64 7", "tick 1");
		assertAt(5, 7, bob);
		assertEquals(new ItemStack(Material.GLASS), bob.getInventory().getItem(1));
		List<String> chat = run("bob: hello");
		assertLast(Data.playerismuted, received("bob"));
		// The muted line does not appear in the controlled-chat form either.
		assertFalse(chat.contains("[alice] bob: hello"));

		// Any name ends it, and it is the controlled player who is released.
		run("alice: /control carl");
		assertLast(msg(Data.mnocontrol, "bob"), received("alice"));
		// The release kills bob, health 0, while carl, the player named, keeps full health. alice
		// gets her stone back in slot 8.
		assertEquals(0, bob.getHealth());
		assertEquals(20, player("carl").getHealth());
		assertEquals(new ItemStack(Material.STONE), alice.getInventory().getItem(8));
		// After the release, alice's moves no longer pull bob along.
		run("move alice 9 64 9", "tick 2");
		assertAt(5, 7, bob);
		// Naming oneself is refused with Data.controlself.
		run("alice: /control alice");
		assertLast(Data.controlself, received("alice"));
	}

	@Test
	void crazyTeleportsTheTargetNTimes() {
		troll("join carl");
		run("alice: /crazy bob 3");
		assertLast(msg(Data.mcrazy, "bob").replace("%count%", "3"), received("alice"));
		// The command itself teleports no one; all the teleports come on later ticks.
		assertEquals(0, bob.getTeleportCount());
		run("alice: /crazy carl 5", "tick 200");
		// bob's 3 and carl's 5 teleports are all done within 200 ticks.
		assertEquals(3, bob.getTeleportCount());
		assertEquals(5, player("carl").getTeleportCount());
	}

	@Test
	void gokillSetsTheTargetsHealthToZero() {
		troll();
		run("alice: /gokill bob");
		assertEquals(0, bob.getHealth());
		assertLast(msg(Data.mgokill, "bob"), received("alice"));
	}

	@Test
	void errorkickKicksTheTargetWithTheConfiguredReason() {
		troll();
		run("alice: /errorkick bob");
		assertEquals(Data.mkickmessage, bob.getKickReason());
		// A kicked player can no longer be found by name.
		assertNull(player("bob"));
		assertLast(Data.merrorkick, received("alice"));
	}

	@Test
	void blindTogglesBlindnessOnTheTarget() {
		troll();
		run("alice: /blind bob");
		assertTrue(bob.hasPotionEffect(PotionEffectType.BLINDNESS));
		assertLast(msg(Data.mblind, "bob"), received("alice"));
		run("alice: /blind bob");
		assertFalse(bob.hasPotionEffect(PotionEffectType.BLINDNESS));
		assertLast(msg(Data.mnoblind, "bob"), received("alice"));
	}
}

/*
 * Checks the commands that spawn mobs, give potion effects or move players. alice is the op
 * troller, and bob is moved to (5, 64, -3) before each test. The mobs helper returns the entities
 * of one type and also asserts that each of them stands exactly at the target's location. The
 * effects helper turns the active potion effects into a name-to-amplifier map, so a whole set of
 * effects can be compared in one assertEquals.
 */
package de.quavinor.trollingchampion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.quavinor.trollingchampion.data.Data;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Location;
import org.bukkit.entity.Endermite;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MobAndEffectCommandsTest extends PluginTest {

	@BeforeEach
	void trollerAndTargets() {
		run("join alice op", "join bob", "join carl", "alice: /troll", "move bob 5 64 -3");
	}

	/** The mobs of that type, all checked to stand at {@code at}. */
	private List<Entity> mobs(EntityType type, Location at) {
		List<Entity> found = world().getEntities(type);
		for (Entity e : found) {
			// The type name is the failure message, so a misplaced mob names its kind.
			assertEquals(at, e.getLocation(), type.name());
		}
		return found;
	}

	/** Effect type -> amplifier of the player's active effects. */
	private Map<String, Integer> effects(String name) {
		Map<String, Integer> out = new TreeMap<>();
		for (PotionEffect e : player(name).getActivePotionEffects()) {
			// A second effect of the same type would overwrite the earlier entry.
			out.put(e.getType().getName(), e.getAmplifier());
		}
		return out;
	}

	@Test
	void nomineTogglesMiningFatigueFour() {
		run("alice: /nomine bob");
		assertLast(msg(Data.mnomine, "bob"), received("alice"));
		// Mining fatigue is named SLOW_DIGGING here, and the zero-based amplifier 3 means level
		// four.
		assertEquals(Map.of("SLOW_DIGGING", 3), effects("bob"));
		run("alice: /nomine bob");
		assertLast(msg(Data.mnonomine, "bob"), received("alice"));
		assertEquals(Map.of(), effects("bob"));
	}

	@Test
	void runCountsDownThenKillsWhoStandsStillAndRewardsWhoKeepsMoving() {
		// Both runs start together, but only carl moves later, so bob shows the losing path and
		// carl the winning one.
		run("alice: /run bob 3", "alice: /run carl 3");
		assertEquals(List.of(msg(Data.mrun, "bob").replace("%time%", "3"), msg(Data.mrun, "carl").replace("%time%", "3")),
				received("alice").subList(received("alice").size() - 2, received("alice").size()));
		// By tick 200 bob has the info line for 3 and a countdown from 5 to 1, and nothing more.
		run("tick 200");
		String count = Data.runcommandstarttime;
		assertEquals(List.of(Data.runcommandinfo.replace("%time%", "3"), count.replace("%time%", "5"), count.replace("%time%", "4"),
				count.replace("%time%", "3"), count.replace("%time%", "2"), count.replace("%time%", "1")), received("bob"));
		// One more tick brings the runcommandhaveto prompt.
		run("tick 1");
		assertLast(msg(Data.runcommandhaveto, "bob"), received("bob"));
		for (int i = 1; i <= 6; i++) {
			// Each round moves carl one block along x every 10 ticks, 60 ticks in all, while bob
			// stays still.
			run("tick 10", "move carl " + i + " 64 0");
		}
		assertEquals(0.0, player("bob").getHealth());
		// bob's inbox holds the info line, five countdown lines, the prompt, and then the fail
		// text at index 7.
		assertEquals(msg(Data.runcommandplayerfail, "bob"), received("bob").get(7));
		assertEquals(20.0, player("carl").getHealth());
		assertLast(Data.runcommandplayerwin, received("carl"));
		assertEquals(List.of(msg(Data.runcommandfail, "bob"), msg(Data.runcommandwin, "carl")),
				received("alice").subList(received("alice").size() - 2, received("alice").size()));
		// A won run leaves no movement check behind: the next run's first check comes after 40 ticks.
		run("alice: /run carl 3", "tick 201");
		assertLast(msg(Data.runcommandhaveto, "carl"), received("carl"));
		// These 30 ticks stay below the 40 before the first check, so the prompt must still be the
		// last message, with no win or fail text.
		run("tick 30");
		assertLast(msg(Data.runcommandhaveto, "carl"), received("carl"));
	}

	@Test
	void hordeMakesNightAndSendsFiveRoundsOfNineMonsters() {
		run("alice: /horde bob");
		assertLast(msg(Data.mhorde, "bob"), received("alice"));
		// The horde command also sets the world time to 13000.
		assertEquals(13000, world().getTime());
		EntityType[] horde = {EntityType.CREEPER, EntityType.ZOMBIE, EntityType.PIG_ZOMBIE, EntityType.SKELETON,
				EntityType.WITHER, EntityType.WITCH, EntityType.BLAZE, EntityType.GIANT, EntityType.GHAST};
		for (EntityType type : horde) {
			assertEquals(5, mobs(type, player("bob").getLocation()).size(), type.name());
		}
		// Players count as entities, so 3 players plus 9 types of 5 mobs makes 48, and no other
		// entity may exist.
		assertEquals(3 + 45, world().getEntities().size());
	}

	@Test
	void badcowsSpawnsTenEndermitesCarryingCowsAfterTheTarget() {
		run("alice: /badcows bob");
		assertLast(msg(Data.mbadcows, "bob"), received("alice"));
		List<Entity> cows = mobs(EntityType.COW, player("bob").getLocation());
		List<Entity> mites = mobs(EntityType.ENDERMITE, player("bob").getLocation());
		assertEquals(10, cows.size());
		assertEquals(10, mites.size());
		for (Entity mite : mites) {
			// Every endermite carries one of the cows as its passenger and targets bob.
			assertTrue(cows.contains(mite.getPassenger()));
			assertSame(player("bob"), ((Endermite) mite).getTarget());
		}
	}

	@Test
	void inkrainRainsSquidAboveTheTargetAndCreeperSpawnsOne() {
		run("alice: /inkrain bob");
		assertLast(msg(Data.minkrain, "bob"), received("alice"));
		List<Entity> squid = world().getEntities(EntityType.SQUID);
		// There are 255 squid in all, each exactly 20 blocks above bob and within 0..7 in x and
		// 0..8 in z of his position, never on the negative side.
		assertEquals(255, squid.size());
		Location bob = player("bob").getLocation();
		for (Entity s : squid) {
			Location l = s.getLocation();
			double dx = l.getX() - bob.getX(), dz = l.getZ() - bob.getZ();
			assertEquals(bob.getY() + 20, l.getY());
			assertTrue(dx >= 0 && dx <= 7 && dz >= 0 && dz <= 8, l.toString());
		}
		// carl is moved away first, so the creeper's position proves that it was placed at the
		// named target.
		run("move carl -8 64 12", "alice: /creeper carl");
		assertLast(msg(Data.mcreeper, "carl"), received("alice"));
		assertEquals(1, mobs(EntityType.CREEPER, player("carl").getLocation()).size());
	}

	@Test
	void switchSwapsThePlacesOfTwoPlayers() {
		// carl gets a yaw and a pitch, so the Location comparison also shows that the view
		// direction moves with the swap.
		run("move carl -8 64 12", "look carl 90 10");
		Location bob = player("bob").getLocation();
		Location carl = player("carl").getLocation();
		run("alice: /switch bob carl");
		assertLast(Data.mswitch.replace("%player1%", "bob").replace("%player2%", "carl"), received("alice"));
		assertEquals(carl, player("bob").getLocation());
		assertEquals(bob, player("carl").getLocation());
	}

	@Test
	void infectTogglesFiveBadEffects() {
		run("alice: /infect bob");
		assertLast(msg(Data.minfect, "bob"), received("alice"));
		// The five effects are blindness, nausea (CONFUSION), hunger, slowness and mining fatigue,
		// each at amplifier 3.
		assertEquals(Map.of("BLINDNESS", 3, "CONFUSION", 3, "HUNGER", 3, "SLOW", 3, "SLOW_DIGGING", 3), effects("bob"));
		run("alice: /infect bob");
		assertLast(msg(Data.mnoinfect, "bob"), received("alice"));
		// A second /infect leaves no active effect at all.
		assertFalse(player("bob").getActivePotionEffects().iterator().hasNext());
	}
}

/*
 * Puts operator alice into troll mode with bob at a chosen spot, drives each world command through
 * scripted steps, and then reads the resulting entities, blocks, velocities, titles and potion
 * effects from the world and players. Velocities are compared within 1e-6, while locations and
 * block types are compared exactly.
 */
package de.quavinor.trollingchampion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.quavinor.trollingchampion.data.Data;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.WeatherType;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Item;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.Test;

/** Jobs 13, 16-21 and 23-26: commands, bows and guns that act on the world around the target. */
class WorldCommandsTest extends PluginTest {

	/**
	 * Set by troll, which every test calls first.
	 */
	CraftPlayer alice, bob;

	/** alice (op) in troll mode, bob online at x, z. */
	void troll(double x, double z) {
		run("join alice op", "join bob", "alice: /troll", "move bob " + x + " 64 " + z);
		alice = player("alice");
		bob = player("bob");
	}

	List<Entity> all(EntityType type) {
		return world().getEntities(type);
	}

	Material block(int x, int y, int z) {
		return world().getBlockAt(x, y, z).getType();
	}

	static String name(ItemStack item) {
		return item.getItemMeta().getDisplayName();
	}

	static void assertVelocity(double x, double y, double z, Vector v) {
		assertEquals(x, v.getX(), 1e-6);
		assertEquals(y, v.getY(), 1e-6);
		assertEquals(z, v.getZ(), 1e-6);
	}

	@Test
	void hackmessageCountsEveryPlayerTo100WithEffectsThenClearsThem() {
		troll(0.5, 0.5);
		// carl's 70-message spam runs alongside to show that hackmessage ending leaves other tasks
		// alone.
		run("join carl", "alice: /spam carl 70", "alice: /hackmessage", "tick 99");
		assertLast(Data.mhackmessage, received("alice"));
		assertTrue(bob.getTitles().isEmpty());
		run("tick 1");
		for (CraftPlayer p : List.of(alice, bob)) {
			assertTrue(p.getTitles().get(0).startsWith("§cHacking §e0% / §e"), p.getTitles().get(0));
			for (PotionEffectType t : List.of(PotionEffectType.CONFUSION, PotionEffectType.BLINDNESS, PotionEffectType.POISON)) {
				assertTrue(p.hasPotionEffect(t), t.getName());
			}
		}
		// After 707 more ticks bob holds 102 titles: one per percent from 0 to 100, then a closing
		// 100% title with nothing after the slash; the three effects stay until 100 ticks later.
		run("tick 707");
		assertEquals(102, bob.getTitles().size());
		for (int i = 0; i <= 100; i++) {
			assertTrue(bob.getTitles().get(i).startsWith("§cHacking §e" + i + "% / §e"), bob.getTitles().get(i));
		}
		assertEquals("§cHacking §e100% / §e", bob.getTitles().get(101));
		assertEquals(3, bob.getActivePotionEffects().size());
		run("tick 100");
		for (CraftPlayer p : List.of(alice, bob)) {
			assertTrue(p.getActivePotionEffects().isEmpty());
		}
		// Its end stops no other task, and a second start replaces a countdown still running.
		run("alice: /hackmessage", "tick 50", "alice: /hackmessage", "tick 2000");
		assertEquals(70, received("carl").size());
		assertEquals(204, bob.getTitles().size());
	}

	@Test
	void trolltntAndTntrainDropTntOnTheTarget() {
		troll(10.5, 0.5);
		run("alice: /trolltnt bob");
		// Trolltnt also sets bob's own weather to downfall and drops one falling TNT block exactly
		// at his location.
		assertEquals(WeatherType.DOWNFALL, bob.getPlayerWeather());
		FallingBlock tnt = (FallingBlock) all(EntityType.FALLING_BLOCK).get(0);
		assertEquals(Material.TNT, tnt.getMaterial());
		assertEquals(bob.getLocation(), tnt.getLocation());
		assertLast(msg(Data.mtrolltnt, "bob"), received("alice"));
		run("alice: /tntrain bob");
		// Tntrain drops 255 primed TNT 20 blocks above bob (y 84), spread from his x of 10.5 to
		// seven blocks further.
		assertEquals(255, all(EntityType.PRIMED_TNT).size());
		for (Entity e : all(EntityType.PRIMED_TNT)) {
			assertEquals(84, e.getLocation().getY());
			assertTrue(e.getLocation().getX() >= 10.5 && e.getLocation().getX() <= 17.5);
		}
		assertLast(msg(Data.mtntrain, "bob"), received("alice"));
	}

	@Test
	void knockAndHitPushTheTargetAlongTheSendersView() {
		troll(0.5, 0.5);
		// Yaw 90 faces negative x and yaw 0 positive z, so knock pushes at 20 times the view and
		// hit at once the view, each with y 0.3.
		run("look alice 90 0", "alice: /knock bob");
		assertVelocity(-20, 0.3, 0, bob.getVelocity());
		assertLast(msg(Data.mknock, "bob"), received("alice"));
		run("look alice 0 0", "alice: /hit bob");
		assertVelocity(0, 0.3, 1, bob.getVelocity());
		assertLast(msg(Data.mhit, "bob"), received("alice"));
	}

	@Test
	void explodeAndBigbangExplodeAtTheTarget() {
		troll(10.5, 0.5);
		List<String> out = run("alice: /explode bob");
		assertTrue(out.stream().anyMatch(l -> l.startsWith("[world] explosion 3.0 at 10.5,64.0,0.5")), out::toString);
		assertLast(msg(Data.mexplode, "bob"), received("alice"));
		// Explode uses power 3 at bob; bigbang uses power 45.4 with fire, both at his exact
		// coordinates.
		assertTrue(run("alice: /bigbang bob").contains("[world] explosion 45.4 at 10.5,64.0,0.5 fire=true"));
		assertLast(msg(Data.mbigbang, "bob"), received("alice"));
	}

	@Test
	void lightningStrikesTheTargetFiveTimes() {
		troll(10.5, 0.5);
		run("alice: /lightning bob");
		assertEquals(5, all(EntityType.LIGHTNING).size());
		for (Entity e : all(EntityType.LIGHTNING)) {
			assertEquals(bob.getLocation(), e.getLocation());
		}
		assertLast(msg(Data.mlightning, "bob"), received("alice"));
	}

	@Test
	void launchTurnsTheTargetUpAndShootsItUp() {
		troll(0.5, 0.5);
		run("alice: /launch bob");
		// Pitch -90 means bob faces straight up, and his velocity is 15 upward with no sideways
		// part.
		assertEquals(-90, bob.getLocation().getPitch());
		assertVelocity(0, 15, 0, bob.getVelocity());
		assertLast(msg(Data.mlaunch, "bob"), received("alice"));
	}

	@Test
	void bowsMenuHoldsSixBowsAndAClickGivesThatBowOnly() {
		troll(0.5, 0.5);
		alice.getInventory().addItem(new ItemStack(Material.DIRT));
		run("alice: /bows");
		Inventory menu = alice.getOpenInventory().getTopInventory();
		assertEquals("§c§lTroll Bows", menu.getTitle());
		String[] bows = {"§cBlitzBogen", "§cZiehBogen", null, "§cTNTBogen", "§cOPTNTBogen", null, "§cBaumBogen", "§cLavaBogen", null};
		for (int i = 0; i < 9; i++) {
			assertEquals(bows[i], menu.getItem(i) == null ? null : name(menu.getItem(i)), "slot " + i);
		}
		// Clicking a bow clears what alice held before, the dirt included, so slot 0 holds that
		// bow and nothing else remains.
		for (int slot : new int[] {3, 7}) {
			run("click alice " + slot);
			ItemStack[] items = alice.getInventory().getContents();
			assertEquals(bows[slot], name(items[0]));
			assertEquals(Material.BOW, items[0].getType());
			assertEquals(1, Arrays.stream(items).filter(s -> s != null).count());
		}
	}

	@Test
	void bowArrowsPullOrActWhereTheyLandAndAreRemoved() {
		troll(10.5, 0.5);
		// Each bow is taken from the menu and shot at bob; ZiehBogen leaves him at velocity -3.5,
		// 0.9, 0 and no arrow is left afterwards.
		run("alice: /bows", "click alice 1", "shoot alice bob");
		assertVelocity(-3.5, 0.9, 0, bob.getVelocity());
		assertTrue(all(EntityType.ARROW).isEmpty());
		run("click alice 0", "shoot alice bob");
		assertEquals(1, all(EntityType.LIGHTNING).size());
		assertEquals(bob.getLocation(), all(EntityType.LIGHTNING).get(0).getLocation());
		run("click alice 3", "shoot alice bob");
		assertEquals(1, all(EntityType.PRIMED_TNT).size());
		run("click alice 4", "shoot alice bob");
		// OPTNTBogen adds ten primed TNT to the one TNTBogen left, the last of them at bob's
		// location.
		assertEquals(11, all(EntityType.PRIMED_TNT).size());
		assertEquals(bob.getLocation(), all(EntityType.PRIMED_TNT).get(10).getLocation());
		run("click alice 6", "shoot alice bob");
		// BaumBogen grows a tree at bob's block, with a log at y 64 and leaves four blocks higher;
		// LavaBogen puts lava at his new block 20,64,0.
		assertEquals(Material.LOG, block(10, 64, 0));
		assertEquals(Material.LEAVES, block(10, 68, 0));
		run("move bob 20.5 64 0.5", "click alice 7", "shoot alice bob");
		assertEquals(Material.LAVA, block(20, 64, 0));
		assertTrue(all(EntityType.ARROW).isEmpty());
	}

	@Test
	void gunsAreGivenAndFireWhenUsed() {
		troll(0.5, 0.5);
		run("alice: /fireball", "use alice");
		assertEquals("§cFireBall", name(alice.getItemInHand()));
		assertLast(Data.mfireball, received("alice"));
		Fireball fireball = (Fireball) all(EntityType.FIREBALL).get(0);
		// The fireball has yield 7 and alice as its shooter.
		assertEquals(7f, fireball.getYield());
		assertEquals(alice, fireball.getShooter());

		run("alice: /fungun", "use alice");
		assertEquals("§cFunGun", name(alice.getItemInHand()));
		assertLast(Data.mfungun, received("alice"));
		assertEquals("FunGun", all(EntityType.FALLING_BLOCK).get(0).getCustomName());

		alice.getInventory().clear();
		run("alice: /blockgun", "use alice");
		assertEquals("§cBlockGun", name(alice.getItemInHand()));
		assertLast(Data.mblockgun, received("alice"));
		// BlockGun fires a dropped stained-clay item named Muni.
		ItemStack muni = ((Item) all(EntityType.DROPPED_ITEM).get(0)).getItemStack();
		assertEquals(Material.STAINED_CLAY, muni.getType());
		assertEquals("§8Muni", name(muni));

		alice.getInventory().clear();
		run("alice: /minigun", "use alice");
		assertEquals("§cMiniGun", name(alice.getItemInHand()));
		assertLast(Data.mminigun, received("alice"));
		assertEquals(1, all(EntityType.ARROW).size());

		alice.getInventory().clear();
		run("alice: /miniak", "use alice");
		assertEquals("§cMiniAK", name(alice.getItemInHand()));
		assertLast(Data.mminiak, received("alice"));
		// Arrows persist: the MiniGun's one plus one from the MiniAK makes 2, and the MiniAK also
		// fires a snowball.
		assertEquals(2, all(EntityType.ARROW).size());
		assertEquals(1, all(EntityType.SNOWBALL).size());
	}

	@Test
	void spartaPrisonAndCobwebTrapTheTarget() {
		troll(10.5, 10.5);
		run("alice: /sparta bob");
		assertLast(msg(Data.msparta, "bob"), received("alice"));
		// Sparta empties the 3x3 column around bob (x and z 9 to 11) from y 63 down to y 1, while
		// y 0 and the blocks beside the column stay stone.
		for (int x = 9; x <= 11; x++) {
			for (int z = 9; z <= 11; z++) {
				assertEquals(Material.AIR, block(x, 63, z));
				assertEquals(Material.AIR, block(x, 1, z));
			}
		}
		assertEquals(Material.STONE, block(10, 0, 10));
		assertEquals(Material.STONE, block(12, 63, 10));

		// Prison centres bob on his block (30.2, 20.8 becomes 30.5, 20.5) and builds a bedrock
		// floor at y 63 and a roof at y 66 over x 29-31, z 19-21, with iron-fence walls at y 64
		// and 65 and air where he stands.
		run("move bob 30.2 64 20.8", "alice: /prison bob");
		assertLast(msg(Data.mprison, "bob"), received("alice"));
		assertEquals(new Location(world(), 30.5, 64, 20.5), bob.getLocation());
		for (int x = 29; x <= 31; x++) {
			for (int z = 19; z <= 21; z++) {
				assertEquals(Material.BEDROCK, block(x, 63, z));
				assertEquals(Material.BEDROCK, block(x, 66, z));
				Material wall = x == 30 && z == 20 ? Material.AIR : Material.IRON_FENCE;
				assertEquals(wall, block(x, 64, z));
				assertEquals(wall, block(x, 65, z));
			}
		}

		run("alice: /cobweb bob");
		assertLast(msg(Data.mcobweb, "bob"), received("alice"));
		Location at = bob.getLocation();
		int x = at.getBlockX(), y = at.getBlockY(), z = at.getBlockZ();
		// bob is no longer at the prison centre; webs then fill his block, the four blocks beside
		// it, the one below and the one two above.
		assertFalse(x == 30 && z == 20);
		for (int[] d : new int[][] {{0, 0, 0}, {1, 0, 0}, {-1, 0, 0}, {0, 0, 1}, {0, 0, -1}, {0, -1, 0}, {0, 2, 0}}) {
			assertEquals(Material.WEB, block(x + d[0], y + d[1], z + d[2]));
		}
	}
}

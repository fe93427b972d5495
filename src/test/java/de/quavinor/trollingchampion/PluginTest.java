/*
 * Base class of all the tests. Each test gets a new temporary server folder and a Console built on
 * it with the compiled plug-in classes, and every printed line is appended to out. Tests drive the
 * server with run, read each player's inbox with received, and check results with assertLast and
 * msg. Data and a few other classes keep static state, so reset clears that state before every
 * Console is built.
 */
package de.quavinor.trollingchampion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.quavinor.trollingchampion.commands.CMD_Hackmessage;
import de.quavinor.trollingchampion.data.Data;
import de.quavinor.trollingchampion.data.Updater;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.bukkit.craftbukkit.v1_8_R3.Console;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the plug-in the way the console server does: loaded from target/classes by the stand-in's
 * loader and enabled, then driven by console lines. Data is static, so it is reset before each test.
 */
abstract class PluginTest {

	@TempDir
	File root;
	Console console;
	/**
	 * Keeps growing across restarts within one test; run slices it by size.
	 */
	final List<String> out = new ArrayList<>();

	@BeforeEach
	void start() throws Exception {
		// Static state is cleared before the new Console starts, so nothing from an earlier test
		// is visible while it loads.
		reset();
		console = new Console(root, new File("target/classes"), out::add);
	}

	@AfterEach
	void stop() {
		console.close();
		for (String line : out) {
			// Any line starting with "[console] error" printed during the test fails it
			// afterwards, even if every assertion passed.
			assertTrue(!line.startsWith("[console] error"), line);
		}
	}

	/** Stops the server and starts a new one on the same folder, as a second start does. */
	void restart() throws Exception {
		console.close();
		reset();
		// Uses the same root folder, so files written by the previous start, such as an edited
		// config.yml, are read again.
		console = new Console(root, new File("target/classes"), out::add);
	}

	/** Handles the console lines and returns what they printed. */
	List<String> run(String... lines) {
		int from = out.size();
		for (String line : lines) {
			console.handle(line);
		}
		// Returns a copy, so later output does not change the returned list.
		return new ArrayList<>(out.subList(from, out.size()));
	}

	/** Handles the lines and checks that they printed exactly the expected line among others. */
	void expect(String expected, String... lines) {
		List<String> printed = run(lines);
		// The supplier builds the failure text only when the check fails.
		assertTrue(printed.contains(expected), () -> "expected " + expected + " in " + printed);
	}

	CraftServer server() {
		return console.getServer();
	}

	CraftPlayer player(String name) {
		return server().getPlayer(name);
	}

	CraftWorld world() {
		return server().getWorld();
	}

	/** The messages that player received, in order. */
	List<String> received(String name) {
		return player(name).getReceived();
	}

	/** The message a player receives for a config text with %player% replaced. */
	static String msg(String text, String name) {
		return text.replace("%player%", name);
	}

	static void assertLast(String expected, List<String> messages) {
		// An empty list throws IndexOutOfBoundsException instead of failing the assertion.
		assertEquals(expected, messages.get(messages.size() - 1));
	}

	static void reset() throws Exception {
		// Only public fields are visited. Each Collection or Map is cleared in place, so
		// references held elsewhere also see it empty.
		for (Field f : Data.class.getFields()) {
			Object value = f.get(null);
			if (value instanceof Collection) {
				((Collection<?>) value).clear();
			} else if (value instanceof Map) {
				((Map<?, ?>) value).clear();
			}
		}
		// The loop above skips strings and flags, so these are set back by hand.
		Data.chatonoroff = "false";
		Updater.update = "false";
		Updater.downloadurl = null;
		CMD_Hackmessage.hackmessageRunning = false;
	}
}

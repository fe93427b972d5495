/*
 * Relies on PluginTest having enabled the plug-in, then checks what enabling produced: config.yml
 * written with the default texts, Data filled from it with colour codes already translated, the
 * console success line, an executor for every command plugin.yml declares, CommandManager behind
 * /troll, and eight listener handlers on the plugin manager.
 */
package de.quavinor.trollingchampion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.quavinor.trollingchampion.commands.CommandManager;
import de.quavinor.trollingchampion.data.Data;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

class StartTest extends PluginTest {

	@Test
	@SuppressWarnings("unchecked")
	void enableWritesConfigFillsDataAndGivesEveryCommandAnExecutor() throws Exception {
		File config = new File(root, "plugins/TrollingChampion/config.yml");
		assertTrue(config.isFile());
		assertTrue(Files.readString(config.toPath()).contains("trollmodeEnable"));
		assertEquals("§8[§4TrollingChampion§8] §7Du bist jetzt im §aTrollmodus§7!", Data.trollmodeenable);
		assertTrue(out.contains("[console] §2Das Plugin wurde erfolgreich aktiviert!"));

		// plugin.yml is read from the test classpath, so the loop covers exactly the declared
		// names, and the count of 48 catches a command added or removed without this test
		// changing.
		Map<String, Object> pluginYml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		Map<String, Object> commands = (Map<String, Object>) pluginYml.get("commands");
		assertEquals(48, commands.size());
		for (String name : commands.keySet()) {
			PluginCommand command = server().getPluginCommand(name);
			assertNotNull(command.getExecutor(), name);
		}
		assertTrue(server().getPluginCommand("troll").getExecutor() instanceof CommandManager);
		assertEquals(8, server().getPluginManager().getHandlerNames().size());
	}
}

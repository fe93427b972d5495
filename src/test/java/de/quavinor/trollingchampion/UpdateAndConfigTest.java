/*
 * Rewrites the config.yml the plug-in wrote, restarts, and checks that edited texts take effect
 * and that the update check announces a newer version on join to operators only. Version sources
 * are a local file and a loopback HTTP server, each giving the version on the first line and the
 * download address on the second.
 */
package de.quavinor.trollingchampion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.quavinor.trollingchampion.data.Data;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

class UpdateAndConfigTest extends PluginTest {

	File config() {
		return new File(root, "plugins/TrollingChampion/config.yml");
	}

	/** Sets setup.update and setup.updateurl in the written config.yml and starts again. */
	void restartWithUpdate(String update, String url) throws Exception {
		String text = Files.readString(config().toPath());
		// (?m) makes ^ and $ match at each line, so the indented update and updateurl keys get
		// single-quoted new values; only the first match of each is changed.
		text = text.replaceFirst("(?m)^(\\s+update): .*$", "$1: '" + update + "'")
				.replaceFirst("(?m)^(\\s+updateurl): .*$", "$1: '" + url + "'");
		Files.writeString(config().toPath(), text);
		restart();
	}

	String version() {
		return server().getPlugin().getDescription().getVersion();
	}

	/** Joins operator alice and plain bob; returns whether alice got the notice; bob never may. */
	boolean noticeOnJoin(String download) {
		run("join alice op", "join bob");
		// bob joined without op, so any message to him fails at once; alice's messages must be
		// exactly the two notice lines.
		assertTrue(received("bob").isEmpty(), () -> "bob got " + received("bob"));
		if (received("alice").isEmpty()) {
			return false;
		}
		assertEquals(List.of(Data.prefix + "Neue Version:", "§3" + download), received("alice"));
		return true;
	}

	@Test
	void editedConfigChangesTheTextsAfterARestart() throws Exception {
		String text = Files.readString(config().toPath());
		Files.writeString(config().toPath(), text.replace("&4TrollingChampion&8]", "&4TC&8]")
				.replace("Du bist jetzt im &aTrollmodus&7!", "Troll an!"));
		restart();
		run("join alice op", "alice: /troll");
		assertEquals(List.of("§8[§4TC§8] §7Troll an!", Data.mvanish), received("alice"));
		// Data.mvanish carries the edited prefix too, so the prefix is substituted into other
		// texts when they are loaded.
		assertTrue(Data.mvanish.startsWith("§8[§4TC§8] "), Data.mvanish);
	}

	@Test
	void newerVersionFromFileOrLoopbackAddressIsShownToOperatorsOnly() throws Exception {
		File file = new File(root, "version.txt");
		Files.writeString(file.toPath(), "9.9\nhttp://127.0.0.1/file.jar\n");
		restartWithUpdate("true", file.toURI().toString());
		assertTrue(noticeOnJoin("http://127.0.0.1/file.jar"));

		// Port 0 lets the system pick a free loopback port, read back through getAddress to build
		// the URL.
		HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		http.createContext("/version.txt", exchange -> {
			byte[] body = "9.9\nhttp://127.0.0.1/http.jar\n".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		http.start();
		try {
			restartWithUpdate("true", "http://127.0.0.1:" + http.getAddress().getPort() + "/version.txt");
			assertTrue(noticeOnJoin("http://127.0.0.1/http.jar"));
		} finally {
			http.stop(0);
		}
	}

	@Test
	void sameVersionUnreadableAddressOrCheckOffShowNothing() throws Exception {
		File file = new File(root, "version.txt");
		// Writing the running version makes the remote one equal, which must give no notice.
		Files.writeString(file.toPath(), version() + "\nhttp://127.0.0.1/same.jar\n");
		restartWithUpdate("true", file.toURI().toString());
		assertFalse(noticeOnJoin(null));

		int from = out.size();
		// A missing file makes the check fail: the failure line appears on the console exactly
		// once and no notice follows.
		restartWithUpdate("true", new File(root, "missing.txt").toURI().toString());
		List<String> failed = out.subList(from, out.size()).stream()
				.filter(l -> l.startsWith("[console] " + Data.prefix + "§cDie Update-Prüfung ist fehlgeschlagen")).toList();
		assertEquals(1, failed.size(), () -> "" + out.subList(from, out.size()));
		assertFalse(noticeOnJoin(null));

		Files.writeString(file.toPath(), "9.9\nhttp://127.0.0.1/off.jar\n");
		// With update set to false no notice appears, although the file offers 9.9.
		restartWithUpdate("false", file.toURI().toString());
		assertFalse(noticeOnJoin(null));
	}
}

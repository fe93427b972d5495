/*
 * Reads a two-line text from setup.updateurl and compares its first line with the version in the
 * plug-in description. Any difference sets the notice flag and stores the second line as the
 * download address.
 */
package de.quavinor.trollingchampion.data;

import de.quavinor.trollingchampion.main.Main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;

/**
 * Checks the update address from setup.updateurl: its first line is the newest version, its second
 * the download address. JoinEvent shows the notice while update is "true".
 */
public class Updater {

	public static String update = "false";
	public static String downloadurl;

	public static void getUpdate() {
		// Cleared first, so a disabled, failed or matching check never leaves an earlier notice
		// standing.
		update = "false";
		if (!Data.setupupdate.equalsIgnoreCase("true")) {
			return;
		}
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(Data.setupupdateurl).openStream(), StandardCharsets.UTF_8));
			String version = reader.readLine();
			String url = reader.readLine();
			reader.close();
			// Only inequality is tested, after trimming, so a remote version older than the
			// installed one also raises the notice. A text with only one line leaves downloadurl
			// null while update still becomes "true".
			if (version != null && !version.trim().equals(Main.instance.getDescription().getVersion())) {
				downloadurl = url;
				update = "true";
			}
		} catch (Exception e) {
			// A bad address or a network error is reported on the console and leaves update at
			// "false".
			Bukkit.getConsoleSender().sendMessage(Data.prefix + "§cDie Update-Prüfung ist fehlgeschlagen: " + e.getMessage());
		}
	}

}

// Stand-in for the Bukkit 1.8.8 host (not the real server): a loaded plug-in.
package org.bukkit.plugin;

import java.io.File;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
    File getDataFolder();
    PluginDescriptionFile getDescription();
    FileConfiguration getConfig();
    void saveConfig();
    void reloadConfig();
    Server getServer();
    boolean isEnabled();
    void onEnable();
    void onDisable();
    String getName();
}

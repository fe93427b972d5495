// Stand-in for the Bukkit 1.8.8 host (not the real server): base class of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private PluginDescriptionFile description;
    private File dataFolder, file, configFile;
    private ClassLoader classLoader;
    private boolean enabled;
    private FileConfiguration newConfig;

    /**
     * Bukkit's constructor requires its own plug-in class loader and initialises the plug-in from
     * it; here the constructor does nothing, and every field stays null until init runs.
     */
    public JavaPlugin() {}

    final void init(Server server, PluginDescriptionFile description, File dataFolder, File file, ClassLoader classLoader) {
        this.server = server;
        this.description = description;
        this.dataFolder = dataFolder;
        this.file = file;
        this.classLoader = classLoader;
        this.configFile = new File(dataFolder, "config.yml");
    }

    public final Server getServer() { return server; }
    public final PluginDescriptionFile getDescription() { return description; }
    public final File getDataFolder() { return dataFolder; }
    protected final File getFile() { return file; }
    protected final ClassLoader getClassLoader() { return classLoader; }
    public final String getName() { return description.getName(); }
    public final boolean isEnabled() { return enabled; }

    /** Calls onEnable or onDisable when the state changes. */
    protected final void setEnabled(boolean enabled) {
        if (this.enabled == enabled) return;
        this.enabled = enabled;
        if (enabled) onEnable(); else onDisable();
    }

    /** The command of this plug-in from plugin.yml, or null. */
    public PluginCommand getCommand(String name) {
        // Bukkit lowercases the name and also tries the "pluginname:name" form; this stub looks
        // the name up only as given.
        PluginCommand command = server.getPluginCommand(name);
        return command != null && command.getPlugin() == this ? command : null;
    }

    public FileConfiguration getConfig() {
        if (newConfig == null) reloadConfig();
        return newConfig;
    }

    /** Reads data folder/config.yml again, with the plug-in's own config.yml as defaults. */
    public void reloadConfig() {
        newConfig = YamlConfiguration.loadConfiguration(configFile);
        InputStream defaults = getResource("config.yml");
        if (defaults != null) {
            newConfig.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(defaults, StandardCharsets.UTF_8)));
        }
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile);
        } catch (IOException e) {
            // Bukkit logs this failure and carries on; this stub throws instead.
            throw new IllegalStateException("Could not save config to " + configFile, e);
        }
    }

    /** A file from the plug-in's jar or classes folder, or null. */
    public InputStream getResource(String filename) {
        try {
            if (file.isDirectory()) {
                File f = new File(file, filename);
                return f.isFile() ? new FileInputStream(f) : null;
            }
            try (JarFile jar = new JarFile(file)) {
                ZipEntry entry = jar.getEntry(filename);
                return entry == null ? null : new ByteArrayInputStream(jar.getInputStream(entry).readAllBytes());
            }
        } catch (IOException e) {
            return null;
        }
    }

    public void onLoad() {}
    public void onEnable() {}
    public void onDisable() {}

    @Override
    public String toString() { return description.getFullName(); }
}

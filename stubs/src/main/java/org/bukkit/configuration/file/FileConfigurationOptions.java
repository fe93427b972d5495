// Stand-in for the Bukkit 1.8.8 host (not the real server): options of a file configuration.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
    private final FileConfiguration configuration;
    private boolean copyDefaults;

    protected FileConfigurationOptions(FileConfiguration configuration) { this.configuration = configuration; }

    public FileConfiguration configuration() { return configuration; }
    public boolean copyDefaults() { return copyDefaults; }
    public FileConfigurationOptions copyDefaults(boolean value) { copyDefaults = value; return this; }
}

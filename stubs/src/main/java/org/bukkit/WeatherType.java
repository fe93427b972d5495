// Stand-in for the Bukkit 1.8.8 host (not the real server): only the weather the plug-in sets.
package org.bukkit;

public enum WeatherType {
    DOWNFALL
}

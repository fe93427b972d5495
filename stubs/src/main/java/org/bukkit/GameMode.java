// Stand-in for the Bukkit 1.8.8 host (not the real server): game modes.
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}

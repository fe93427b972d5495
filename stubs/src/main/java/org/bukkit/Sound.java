// Stand-in for the Bukkit 1.8.8 host (not the real server): only the sounds the plug-in plays.
package org.bukkit;

public enum Sound {
    CHEST_CLOSE, CHEST_OPEN, ENDERDRAGON_DEATH, ENDERDRAGON_WINGS, EXPLODE, WITHER_SPAWN
}

// Stand-in for the Bukkit 1.8.8 host (not the real server): only the click actions the plug-in checks.
package org.bukkit.event.block;

public enum Action {
    RIGHT_CLICK_BLOCK, RIGHT_CLICK_AIR
}

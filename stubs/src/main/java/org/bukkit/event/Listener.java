// Stand-in for the Bukkit 1.8.8 host (not the real server): marks a class holding event handlers.
package org.bukkit.event;

public interface Listener {
}

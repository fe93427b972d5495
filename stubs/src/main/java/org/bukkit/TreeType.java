// Stand-in for the Bukkit 1.8.8 host (not the real server): only the tree kind the plug-in grows.
package org.bukkit;

public enum TreeType {
    TREE
}

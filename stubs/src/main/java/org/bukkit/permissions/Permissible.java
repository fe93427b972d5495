// Stand-in for the Bukkit 1.8.8 host (not the real server): permission checks.
package org.bukkit.permissions;

public interface Permissible extends ServerOperator {
    boolean hasPermission(String name);
}

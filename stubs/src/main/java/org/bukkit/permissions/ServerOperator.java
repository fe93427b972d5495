// Stand-in for the Bukkit 1.8.8 host (not the real server): operator status.
package org.bukkit.permissions;

public interface ServerOperator {
    boolean isOp();
    void setOp(boolean value);
}

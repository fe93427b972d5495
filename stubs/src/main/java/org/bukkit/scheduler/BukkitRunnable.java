// Stand-in for the Bukkit 1.8.8 host (not the real server): a task that knows its own schedule, so it can cancel itself.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    private BukkitTask task;

    public synchronized BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
        task = Bukkit.getScheduler().runTaskTimer(plugin, this, delay, period);
        return task;
    }

    /**
     * Called before runTaskTimer, this throws NullPointerException; Bukkit throws
     * IllegalStateException.
     */
    public synchronized void cancel() {
        task.cancel();
    }
}

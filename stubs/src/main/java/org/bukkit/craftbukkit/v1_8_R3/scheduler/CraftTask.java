// Stand-in for the Bukkit 1.8.8 host (not the real server): a task of the scheduler.
package org.bukkit.craftbukkit.v1_8_R3.scheduler;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitTask;

public class CraftTask implements BukkitTask {
    final CraftScheduler scheduler;
    final int id;
    final Plugin owner;
    final Runnable task;
    /** Ticks between runs; -1 for a task that runs once. */
    final long period;
    long nextRun;
    boolean cancelled;

    CraftTask(CraftScheduler scheduler, int id, Plugin owner, Runnable task, long nextRun, long period) {
        this.scheduler = scheduler; this.id = id; this.owner = owner; this.task = task; this.nextRun = nextRun; this.period = period;
    }

    public int getTaskId() { return id; }
    public Plugin getOwner() { return owner; }
    public boolean isSync() { return true; }
    public void cancel() { scheduler.cancelTask(id); }
    /** Cancelled, or a one-shot task that has run. */
    public boolean isCancelled() { return cancelled; }
}

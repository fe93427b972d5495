// Stand-in for the Bukkit 1.8.8 host (not the real server): runs tasks tick by tick when the server is told to advance.
package org.bukkit.craftbukkit.v1_8_R3.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/**
 * A task with delay d first runs on the d-th tick after scheduling (delay 0: the next tick); each tick
 * runs the tasks due in id order. Tasks scheduled during a tick run on a later one.
 */
public class CraftScheduler implements BukkitScheduler {
    private final CraftServer server;
    private final TreeMap<Integer, CraftTask> tasks = new TreeMap<>();
    private int nextId = 1;
    private long currentTick;

    public CraftScheduler(CraftServer server) { this.server = server; }

    private CraftTask add(Plugin plugin, Runnable r, long delay, long period) {
        // No check is made on the plugin or task here; CraftBukkit throws for a null plugin or
        // task, and for a plugin that is disabled.
        CraftTask t = new CraftTask(this, nextId++, plugin, r, currentTick + Math.max(delay, 1), period);
        tasks.put(t.id, t);
        return t;
    }

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        return runTaskTimer(plugin, task, delay, period).getTaskId();
    }

    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        // A period below 1 makes the task repeat every tick here; CraftBukkit turns 0 into 1, but
        // makes a period below -1 a one-shot run.
        return add(plugin, task, delay, Math.max(period, 1));
    }

    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) { return add(plugin, task, delay, -1); }

    public void cancelTask(int taskId) {
        CraftTask t = tasks.remove(taskId);
        if (t != null) t.cancelled = true;
    }

    public void cancelTasks(Plugin plugin) {
        for (CraftTask t : List.copyOf(tasks.values())) if (t.owner == plugin) cancelTask(t.id);
    }

    public void cancelAllTasks() {
        for (CraftTask t : tasks.values()) t.cancelled = true;
        tasks.clear();
    }

    /** Advances n ticks; an exception from a task is printed and the task stays scheduled. */
    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            currentTick++;
            for (CraftTask t : List.copyOf(tasks.values())) {
                if (t.cancelled || t.nextRun != currentTick) continue;
                try {
                    t.task.run();
                } catch (Throwable e) {
                    server.error("in task " + t.id, e);
                }
                if (t.cancelled) continue;
                if (t.period > 0) {
                    t.nextRun += t.period;
                } else {
                    t.cancelled = true;
                    tasks.remove(t.id);
                }
            }
        }
    }


}

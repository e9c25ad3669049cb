// Stand-in for the Paper API (org.bukkit.scheduler.BukkitScheduler): repeating tasks driven by the
// server's ticks. A task with delay d first runs at tick (now + d), or the next tick for d = 0, then
// every period ticks. A task that throws is logged and keeps its timer.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<Task> tasks = new ArrayList<>();
    private final Logger logger;
    private long currentTick;

    public BukkitScheduler(Logger logger) {
        this.logger = logger;
    }

    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        Task t = new Task(tasks.size() + 1, plugin, task, currentTick + Math.max(delay, 0), Math.max(period, 1));
        tasks.add(t);
        return t;
    }

    /** Host side: one server tick. */
    public void tick() {
        currentTick++;
        List<Task> due = new ArrayList<>();
        for (Task t : tasks) {
            if (t.nextRun <= currentTick) {
                due.add(t);
            }
        }
        due.sort(Comparator.comparingLong((Task t) -> t.nextRun).thenComparingInt(t -> t.id));
        for (Task t : due) {
            t.nextRun = currentTick + t.period;
            try {
                t.task.run();
            } catch (RuntimeException e) {
                logger.log(Level.WARNING, "Task #" + t.id + " for " + t.plugin.getName() + " generated an exception: " + e
                        + (e.getStackTrace().length > 0 ? " at " + e.getStackTrace()[0] : ""));
            }
        }
    }

    private static final class Task implements BukkitTask {
        private final int id;
        private final Plugin plugin;
        private final Runnable task;
        private final long period;
        private long nextRun;

        private Task(int id, Plugin plugin, Runnable task, long nextRun, long period) {
            this.id = id;
            this.plugin = plugin;
            this.task = task;
            this.nextRun = nextRun;
            this.period = period;
        }

        @Override
        public int getTaskId() {
            return id;
        }
    }
}

// Bukkit stand-in: a scheduled task.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    private boolean cancelled;

    public void runTaskTimer(JavaPlugin plugin, long delay, long period) { plugin.getServer().runTaskTimer(() -> { if (!cancelled) run(); }, delay, period); }
    /**
     * Bukkit's cancel also unschedules the task; this stub only skips later runs.
     */
    public void cancel() { cancelled = true; }
}

/* Stand-in for the Minecraft server's plug-in API (1.9 era), written for this project from what it calls. */
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	private boolean cancelled;
	/** Hands the task to the server's scheduler: it runs after delay ticks, then every period ticks, until cancelled. */
	public void runTaskTimer(Plugin plugin, long delay, long period) {
		Bukkit.getServer().schedule(this, delay, period);
	}
	/**
	 * Bukkit throws here if unscheduled.
	 */
	public void cancel() {
		cancelled = true;
	}
	public boolean isCancelled() {
		return cancelled;
	}
}

// Stand-in for the Bukkit 1.8 API's BukkitScheduler: delayed tasks, run on the server's thread by
// tick().
package org.bukkit.scheduler;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final List<Map.Entry<Long, Runnable>> tasks = new ArrayList<>();
	private long currentTick;
	private int lastTaskId;

	/**
	 * @return the task's id
	 */
	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		tasks.add(new AbstractMap.SimpleEntry<>(currentTick + delay, task));
		return ++lastTaskId;
	}

	/**
	 * @return the ticks passed so far
	 */
	public long getCurrentTick() {
		return currentTick;
	}

	/**
	 * Passes one tick, a twentieth of a second, and runs the tasks whose delay is over.
	 */
	public void tick() {
		currentTick++;
		for (Map.Entry<Long, Runnable> task : new ArrayList<>(tasks)) {
			if (task.getKey() <= currentTick) {
				tasks.remove(task);
				task.getValue().run();
			}
		}
	}
}

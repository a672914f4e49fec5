package org.bukkit.event;

// Stand-in for the order in which handlers run.
public enum EventPriority {
	/**
	 * Only MONITOR exists here; Bukkit also has LOWEST through HIGHEST.
	 */
	MONITOR
}

package org.bukkit;

import lombok.Getter;
import lombok.Setter;

// Stand-in for the Bukkit API: holds the one server.
public class Bukkit {
	/**
	 * Setting replaces any earlier server here, while Bukkit throws once one is set.
	 */
	@Getter @Setter private static Server server;

	public static Server getPluginManager() {
		return server;
	}
}

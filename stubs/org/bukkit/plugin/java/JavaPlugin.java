package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;

// Stand-in for a plug-in's base class.
public abstract class JavaPlugin {
	public Server getServer() {
		return Bukkit.getServer();
	}

	public void onEnable() {
	}
}

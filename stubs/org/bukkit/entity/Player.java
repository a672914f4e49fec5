package org.bukkit.entity;

import java.util.Arrays;
import java.util.List;

// Stand-in for a player: the permissions it was given.
public class Player {
	private final List<String> permissions;

	public Player(String... permissions) {
		this.permissions = Arrays.asList(permissions);
	}

	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}
}

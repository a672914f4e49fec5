package org.bukkit;

import lombok.Value;

// Stand-in for a location in a world.
@Value
public class Location {
	/**
	 * Unlike Bukkit's Location, this has no world, yaw or pitch.
	 */
	double x, y, z;
}

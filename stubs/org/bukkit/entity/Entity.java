package org.bukkit.entity;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import org.bukkit.Location;
import org.bukkit.World;

// Stand-in for an entity: where it is; remove() takes it out of its world and marks it dead.
@RequiredArgsConstructor
public class Entity {
	private final World world;
	@Getter private final Location location;
	@Getter private boolean dead;

	public void remove() {
		dead = true;
		world.getEntities().remove(this);
	}
}

package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

// Stand-in for a world: the entities in it.
public class World {
	@Getter private final List<Entity> entities = new ArrayList<>();

	public Entity spawnEntity(Location location, EntityType type) {
		// Type is ignored here, unlike Bukkit: always an armor stand.
		Entity entity = new ArmorStand(this, location);
		entities.add(entity);
		return entity;
	}
}

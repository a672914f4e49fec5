package com.gmail.filoghost.holographicdisplays.api;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.entity.Entity;

// Stand-in for HolographicDisplays' API: the entities that its holograms use.
public class HologramsAPI {
	public static final Set<Entity> hologramEntities = new HashSet<>();

	public static boolean isHologramEntity(Entity entity) {
		return hologramEntities.contains(entity);
	}
}

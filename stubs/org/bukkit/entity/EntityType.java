package org.bukkit.entity;

// Stand-in for the kinds of entity.
public enum EntityType {
	/**
	 * Only ARMOR_STAND exists here; Bukkit's enum lists every kind of entity.
	 */
	ARMOR_STAND
}

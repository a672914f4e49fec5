package org.bukkit.entity;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;

// Stand-in for an armor stand: holds what it is given.
@Getter @Setter @ToString
public class ArmorStand extends Entity {
	private ItemStack boots, leggings, chestplate, helmet, itemInHand;
	private EulerAngle bodyPose, headPose, leftArmPose, leftLegPose, rightArmPose, rightLegPose;
	private boolean small, visible = true, basePlate = true, gravity = true, arms;

	/**
	 * Bukkit's ArmorStand is an interface; this stub is built directly.
	 */
	public ArmorStand(World world, Location location) {
		super(world, location);
	}

	public boolean hasBasePlate() {
		return basePlate;
	}

	public boolean hasGravity() {
		return gravity;
	}

	public boolean hasArms() {
		return arms;
	}
}

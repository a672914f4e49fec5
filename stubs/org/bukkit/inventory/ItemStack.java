package org.bukkit.inventory;

import lombok.Value;

// Stand-in for an item.
@Value
public class ItemStack {
	/**
	 * The type is a plain string here, while Bukkit's ItemStack takes a Material and an amount.
	 */
	String type;
}

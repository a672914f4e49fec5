package org.bukkit.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// Stand-in: marks a listener's event method.
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {
	/**
	 * This has no default here, while Bukkit's priority defaults to NORMAL.
	 */
	EventPriority priority();
}

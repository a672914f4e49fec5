package org.bukkit.event.player;

import lombok.Value;
import org.bukkit.entity.Player;

// Stand-in for a command a player sends.
@Value
public class PlayerCommandPreprocessEvent {
	/**
	 * This is immutable and not cancellable here, unlike Bukkit's, whose message can be set.
	 */
	Player player;
	String message;
}

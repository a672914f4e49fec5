package org.bukkit.event.server;

import lombok.Value;

// Stand-in for a command typed at the console.
@Value
public class ServerCommandEvent {
	/**
	 * There is no sender and no setCommand here, unlike Bukkit's ServerCommandEvent.
	 */
	String command;
}

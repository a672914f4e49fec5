package org.bukkit.event;

// Stand-in: a class with event methods.
public interface Listener {
}

package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import lombok.Getter;
import org.bukkit.event.EventHandler;
import org.bukkit.plugin.java.JavaPlugin;

// Stand-in for the Minecraft server: its worlds, and its plugin manager and scheduler in one.
public class Server {
	@Getter private final List<World> worlds = new ArrayList<>();
	private final Set<String> enabled = new HashSet<>();
	private final List<Object> listeners = new ArrayList<>();
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private long tick;

	public Server getPluginManager() {
		return this;
	}

	public Server getScheduler() {
		return this;
	}

	public boolean isPluginEnabled(String name) {
		return enabled.contains(name);
	}

	public void enablePlugin(String name) {
		enabled.add(name);
	}

	// Makes the plug-in that plugin.yml names and enables it
	public JavaPlugin loadPlugin() throws Exception {
		Properties yml = new Properties();
		yml.load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).newInstance();
		enablePlugin(yml.getProperty("name"));
		plugin.onEnable();
		return plugin;
	}

	public void registerEvents(Object listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	// Hands the event to each registered handler that takes it
	public void callEvent(Object event) throws Exception {
		// Handlers run in registration order whatever their priority, unlike Bukkit, which orders
		// them by EventPriority.
		for (Object listener : listeners) {
			for (Method m : listener.getClass().getMethods()) {
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) {
					m.invoke(listener, event);
				}
			}
		}
	}

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.put(task, tick + delay);
	}

	// Moves the clock on one tick and runs the tasks that fall due
	public void tick() {
		tick++;
		for (Runnable task : new ArrayList<>(tasks.keySet())) {
			if (tasks.get(task) <= tick) {
				tasks.remove(task);
				task.run();
			}
		}
	}
}

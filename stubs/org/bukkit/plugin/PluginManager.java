// Stand-in for Bukkit's PluginManager: calls the registered EventHandler methods that take an event.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final Map<Method, JavaPlugin> handlers = new LinkedHashMap<Method, JavaPlugin>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.put(method, plugin);
			}
		}
	}

	/** Calls each handler that takes the event; what a handler throws is logged, and the rest go on. */
	public void callEvent(Object event) {
		for (Map.Entry<Method, JavaPlugin> handler : handlers.entrySet()) {
			if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
				try {
					// Unlike Bukkit, this calls the handler on the plug-in, not the registered
					// listener.
					handler.getKey().invoke(handler.getValue(), event);
				} catch (ReflectiveOperationException e) {
					Logger.getLogger("Server").log(Level.SEVERE, "Could not pass "
							+ event.getClass().getSimpleName() + " to " + handler.getValue().getName(), e.getCause());
				}
			}
		}
	}
}

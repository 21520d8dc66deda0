package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.PluginDisableEvent;
import org.bukkit.plugin.java.JavaPlugin;

// Stand-in for Bukkit's PluginManager: enables and disables the loaded plug-ins and hands events
// to their listeners.
public class PluginManager {

	private final Map<String, JavaPlugin> plugins;
	private final Map<Listener, Plugin> listeners = new LinkedHashMap<>();

	public PluginManager(Map<String, JavaPlugin> plugins){
		this.plugins = plugins;
	}

	public Plugin getPlugin(String name){
		return plugins.get(name);
	}

	public void enablePlugin(Plugin plugin){
		((JavaPlugin)plugin).setEnabled(true);
	}

	public void disablePlugin(Plugin plugin){
		if(plugin.isEnabled()){
			callEvent(new PluginDisableEvent(plugin));
			((JavaPlugin)plugin).setEnabled(false);
			listeners.values().removeIf(plugin::equals);
		}
	}

	public void registerEvents(Listener listener, Plugin plugin){
		listeners.put(listener, plugin);
	}

	public void callEvent(Event event){
		for(Listener listener : new ArrayList<>(listeners.keySet())){
			for(Method m : listener.getClass().getMethods()){
				if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)){
					try{
						// An exception thrown by a handler stops the event here and reaches the
						// caller, whereas Bukkit logs it and goes on.
						m.invoke(listener, event);
					}catch(ReflectiveOperationException e){
						throw new RuntimeException(e);
					}
				}
			}
		}
	}
}

package org.bukkit.event.server;

import org.bukkit.event.Event;
import org.bukkit.plugin.Plugin;

// Stand-in for Bukkit's PluginDisableEvent: fired before a plug-in is disabled.
public class PluginDisableEvent extends Event {

	private final Plugin plugin;

	public PluginDisableEvent(Plugin plugin){
		this.plugin = plugin;
	}

	public Plugin getPlugin(){
		return plugin;
	}
}

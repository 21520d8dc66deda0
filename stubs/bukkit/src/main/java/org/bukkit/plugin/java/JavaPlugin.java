package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

// Stand-in for Bukkit's JavaPlugin: a plug-in's main class, given its name and server when loaded.
public abstract class JavaPlugin implements Plugin {

	private String name;
	private Server server;
	private boolean enabled;

	public final void init(String name, Server server){
		this.name = name;
		this.server = server;
	}

	public final Server getServer(){
		return server;
	}

	@Override
	public final Logger getLogger(){
		return Logger.getLogger(name);
	}

	@Override
	public final boolean isEnabled(){
		return enabled;
	}

	/**
	 * Runs the hook even when the state is unchanged, and runs onDisable before the flag clears,
	 * unlike Bukkit.
	 */
	public final void setEnabled(boolean enabled){
		if(!enabled){
			onDisable();
		}
		this.enabled = enabled;
		if(enabled){
			onEnable();
		}
	}

	public void onEnable(){
	}

	public void onDisable(){
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		return false;
	}
}

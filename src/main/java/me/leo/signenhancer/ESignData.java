/*
 * Per-sign record of the registered line, an optional description listed by /se signs, and the
 * owning plugin.
 */
package me.leo.signenhancer;

import org.bukkit.plugin.Plugin;

public final class ESignData {

	private final String line;
	private String description = null;
	/**
	 * Set by SignListener.addSign; stays null until the sign is registered.
	 */
	private Plugin p = null;
	
	protected ESignData(String line){
		this.line = line;
	}
	
	protected void setPlugin(Plugin p){
		this.p = p;
	}
	
	protected void setDescription(String description){
		this.description = description;
	}
	
	public String getDescription(){
		return description;
	}
	
	public Plugin getPlugin(){
		return p;
	}
	
	public String getLine(){
		return this.line;
	}
	
}

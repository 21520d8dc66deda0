package org.bukkit.event;

// Stand-in for a Bukkit event; a listener may cancel it.
public abstract class Event {

	private boolean cancelled;

	public boolean isCancelled(){
		return cancelled;
	}

	public void setCancelled(boolean cancel){
		this.cancelled = cancel;
	}
}

package org.bukkit.event;

// Stand-in for a Bukkit listener: its @EventHandler methods get the events they take.
public interface Listener {
}

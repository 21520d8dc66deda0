package org.bukkit;

// Stand-in for the Bukkit server's Material: the block types the plug-in and its example use.
public enum Material {
	AIR, STONE, SIGN_POST, WALL_SIGN
}

package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

// Stand-in for a Bukkit block: its place, type, raw data and, for a sign, its four lines.
public class Block {

	private final World world;
	private final int x, y, z;
	Material type = Material.AIR;
	byte data;
	final String[] lines = {"", "", "", ""};

	public Block(World world, int x, int y, int z){
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld(){
		return world;
	}

	public int getX(){
		return x;
	}

	public int getY(){
		return y;
	}

	public int getZ(){
		return z;
	}

	public void setType(Material type, int data){
		this.type = type;
		this.data = (byte)data;
	}

	// Hands out a copy: a change to it reaches the block only through Sign.update().
	public BlockState getState(){
		return type == Material.SIGN_POST || type == Material.WALL_SIGN ? new Sign(this) : new BlockState(this);
	}
}

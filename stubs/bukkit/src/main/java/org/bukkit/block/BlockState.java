package org.bukkit.block;

import org.bukkit.Material;

// Stand-in for a Bukkit block state: a copy of a block's type and raw data.
public class BlockState {

	final Block block;
	private final Material type;
	private final byte data;

	BlockState(Block block){
		this.block = block;
		this.type = block.type;
		this.data = block.data;
	}

	public Material getType(){
		return type;
	}

	public byte getRawData(){
		return data;
	}
}

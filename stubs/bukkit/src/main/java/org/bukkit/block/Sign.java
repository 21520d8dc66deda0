package org.bukkit.block;

// Stand-in for a Bukkit sign's state: a copy of its four lines, written to the block by update().
public class Sign extends BlockState {

	private final String[] lines;

	Sign(Block block){
		super(block);
		this.lines = block.lines.clone();
	}

	public String getLine(int i){
		return lines[i];
	}

	public void setLine(int i, String line){
		lines[i] = line;
	}

	public void update(){
		System.arraycopy(lines, 0, block.lines, 0, lines.length);
	}
}

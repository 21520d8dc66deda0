package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

// Stand-in for Bukkit's SignChangeEvent: a player writes up to four lines on a sign.
public class SignChangeEvent extends BlockEvent {

	private final String[] lines = {"", "", "", ""};

	public SignChangeEvent(Block block, Player player, String... lines){
		super(block, player);
		System.arraycopy(lines, 0, this.lines, 0, lines.length);
	}

	public String getLine(int i){
		return lines[i];
	}

	public void setLine(int i, String line){
		lines[i] = line;
	}
}

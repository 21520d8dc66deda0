/*
 * Reads commands from standard input and applies each to one player and three fixed spots: a
 * stone, the place above it and the place beside it. Each line is split into a verb, a target and
 * the rest. After each line, every message the player received is printed and then cleared.
 */
package me.leo.example;

import java.util.Scanner;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;

/**
 * Plays the server: enables the plug-ins, lays a stone and lets a player act, a line of input a time.
 */
public class Main {

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		PluginManager manager = server.getPluginManager();
		manager.enablePlugin(manager.getPlugin("SignEnhancer"));
		manager.enablePlugin(manager.getPlugin("ExampleSigns"));
		World world = new World();
		world.getBlockAt(0, 64, 0).setType(Material.STONE, 0);
		Player player = new Player("Steve");
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()){
			String line = in.nextLine();
			// The trailing space makes sure w[1] exists even for a one-word line: "click" becomes
			// "click ", which splits into ["click", ""]. With "place wall A|B", w[2] is "A|B " and
			// is trimmed before it is split.
			String[] w = (line + " ").split(" ", 3);
			// "post" picks (0,65,0) on top of the stone, "wall" picks (0,64,-1) beside it, and any
			// other target, including none, picks the stone at (0,64,0).
			Block b = world.getBlockAt(0, w[1].equals("post") ? 65 : 64, w[1].equals("wall") ? -1 : 0);
			if(line.startsWith("/")){
				server.dispatchCommand(player, line.substring(1));
			}else if(w[0].equals("place")){
				boolean post = w[1].equals("post");
				b.setType(post ? Material.SIGN_POST : Material.WALL_SIGN, post ? 0 : 2);
				// Writing through the server fires SignChangeEvent, so listeners may rewrite or
				// cancel the lines; the loop below prints what actually ended up on the block
				// either way.
				server.writeSign(player, b, w[2].trim().split("\\|"));
				for(int i = 0; i < 4; i++){
					System.out.println("| " + ((Sign)b.getState()).getLine(i));
				}
			}else if(w[0].equals("click")){
				manager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, b));
			}else if(w[0].equals("break")){
				System.out.println(server.breakBlock(player, b) ? "broken" : "break cancelled");
			}else if(w[0].equals("grant")){
				player.permissions.add(w[1]);
			}else if(w[0].equals("disable")){
				manager.disablePlugin(manager.getPlugin(w[1]));
			}
			// Clearing after printing means each input line shows only the messages it caused.
			for(String m : player.messages){
				System.out.println("> " + m);
			}
			player.messages.clear();
		}
	}
}

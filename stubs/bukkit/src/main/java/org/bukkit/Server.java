package org.bukkit;

import java.net.URL;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

// Stand-in for the Bukkit server: loads the plug-in of every plugin.yml on the class path, runs
// the commands they declare and carries out what a player does to a block.
public class Server {

	private final Map<String, JavaPlugin> commands = new HashMap<>();
	private final PluginManager pluginManager;

	public Server() throws Exception {
		Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
		Enumeration<URL> files = Server.class.getClassLoader().getResources("plugin.yml");
		while(files.hasMoreElements()){
			Map<String, Object> yml = new Yaml().load(files.nextElement().openStream());
			String name = (String)yml.get("name");
			JavaPlugin p = (JavaPlugin)Class.forName((String)yml.get("main")).newInstance();
			p.init(name, this);
			plugins.put(name, p);
			Map<String, Object> declared = (Map<String, Object>)yml.get("commands");
			if(declared != null){
				for(String command : declared.keySet()){
					commands.put(command, p);
				}
			}
		}
		pluginManager = new PluginManager(plugins);
	}

	public PluginManager getPluginManager(){
		return pluginManager;
	}

	// Runs a command line such as "se signs 2", as the sender typed it.
	public void dispatchCommand(CommandSender sender, String line){
		String[] words = line.split(" ");
		JavaPlugin p = commands.get(words[0]);
		if(p == null || !p.isEnabled()){
			sender.sendMessage("Unknown command.");
			return;
		}
		p.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	// The player writes the lines on the sign at b; they are written unless the event is cancelled.
	public boolean writeSign(Player player, Block b, String... lines){
		SignChangeEvent e = new SignChangeEvent(b, player, lines);
		pluginManager.callEvent(e);
		if(e.isCancelled()){
			return false;
		}
		Sign s = (Sign)b.getState();
		for(int i = 0; i < 4; i++){
			s.setLine(i, e.getLine(i));
		}
		s.update();
		return true;
	}

	// The player breaks b; it turns to air unless the event is cancelled.
	public boolean breakBlock(Player player, Block b){
		BlockBreakEvent e = new BlockBreakEvent(b, player);
		pluginManager.callEvent(e);
		if(e.isCancelled()){
			return false;
		}
		b.setType(Material.AIR, 0);
		return true;
	}
}

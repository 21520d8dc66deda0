/*
 * Plugin entry point: onEnable builds the shared SignEnhancer kept in a static field, onDisable
 * clears and drops it, and any other plugin's disable unregisters its signs. The /se command shows
 * help, reloads every registered plugin's signs, or lists signs ten per page.
 */
package me.leo.signenhancer;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.PluginDisableEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class SignPlugin extends JavaPlugin implements Listener, SignServices {

	private static SignEnhancer e;
	
	@Override
	public void onEnable() {
		this.getServer().getPluginManager().registerEvents(this, this);
		e = new SignEnhancer(this);
	}
	
	@Override
	public void onDisable(){
		e.clear();
		e = null;
	}
	
	@EventHandler
	public void pluginDisable(PluginDisableEvent e){
		// The parameter hides the field, hence the class-qualified access.
		SignPlugin.e.unregisterPlugin(e.getPlugin());
	}
	
	public SignEnhancer getSignEnhancer(){
		return e;
	}

/**
 * Always returns true, so Bukkit never prints the command's usage; unknown or extra arguments do
 * nothing.
 */
public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
	if(cmd.getName().equalsIgnoreCase("se")){
		if(args.length == 1){
		if(args[0].equalsIgnoreCase("?")){
			sender.sendMessage(ChatColor.YELLOW+"[SignEnhancer] Commands:\n"
			+"/se ? -> Displays the Help\n"
			+"/se reload -> Reloads the Signs\n"
			+"/se signs [PAGE] -> Shows the Signs that are registered");
		}
		if(args[0].equalsIgnoreCase("reload")){
			if(!sender.hasPermission("se.reload")){
				sender.sendMessage(ChatColor.RED + "You are not permitted!");
				return true;
			}
			e.reloadPlugins();
			sender.sendMessage(ChatColor.GREEN+"[SignEnhancer] Reload compleed");
		}
		if(args[0].equalsIgnoreCase("signs")){
			if(!sender.hasPermission("se.list")){
				sender.sendMessage(ChatColor.RED + "You are not permitted!");
				return true;
			}
			sendSigns(sender,1);
		}
		}if(args.length == 2){
		if(args[0].equalsIgnoreCase("signs")){
			if(!sender.hasPermission("se.list")){
				sender.sendMessage(ChatColor.RED + "You are not permitted!");
				return true;
			}
			try{
				int i = Integer.parseInt(args[1]);
				sendSigns(sender,i);
			}catch(Exception ex){
				sender.sendMessage(ChatColor.RED+"[SignEnhancer] The second argument has to be a Number");
			}
		}
		}
	}
	return true;
}

	private void sendSigns(CommandSender s,int page) {
		if(page <= 0){
			return;
		}
		ArrayList<ESign> signs = e.getSignListener().getSigns();
		int perpage = 10;
		// Adding 0.999 then truncating rounds the page count up: 25 signs give 2.5 + 0.999 =
		// 3.499, shown as 3; 20 give 2.999, shown as 2; with no signs it shows 0.
		float f = (float)signs.size()/perpage;
		f=f+0.999f;
		s.sendMessage(ChatColor.YELLOW+"[SignEnhancer] SignList(Page "+page+"/"+((int)f)+")");
		int x = page*perpage;
		// Page n lists entries (n-1)*10 to n*10-1; a page past the end prints only the header.
		for(int i = (page-1)*perpage;(i < signs.size())&&(i < x);i++){
			ESign si = signs.get(i);
			if(si.getData().getDescription()!=null){
				s.sendMessage(ChatColor.YELLOW+si.getData().getLine()+" -> "+si.getData().getDescription());
			}else{
				s.sendMessage(ChatColor.YELLOW+si.getData().getLine()+" ->   - - -");
			}
		}
	}
	
}

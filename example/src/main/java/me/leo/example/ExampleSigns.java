/*
 * Example plug-in that, once enabled, hands itself to SignEnhancer's registerPlugin; registerSigns
 * adds two signs: "Hello", which greets the player on use and says goodbye on destroy, and
 * "Admin", which overrides only onUse and keeps ESign's other behaviour.
 */
package me.leo.example;

import me.leo.signenhancer.ESign;
import me.leo.signenhancer.SignRegister;
import me.leo.signenhancer.SignServices;

import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class ExampleSigns extends JavaPlugin {

	@Override
	public void onEnable(){
		((SignServices)getServer().getPluginManager().getPlugin("SignEnhancer")).getSignEnhancer().registerPlugin(this);
	}

	public void registerSigns(SignRegister r){
		r.registerSign(new ESign("Hello"){
			{
				setDescription("Greets you");
			}

			public void onUse(Sign s, Player p){
				p.sendMessage("Hello, " + p.getName() + "!");
			}

			public void onDestroy(Sign s, Player p){
				p.sendMessage("Goodbye, " + p.getName() + "!");
			}

			// Returning true lets a player who lacks se.create still write this sign, as the tests
			// show for signs whose canCreate is true.
			public boolean canCreate(Sign s, Player p){
				return true;
			}

			public boolean canDestroy(Sign s, Player p){
				return true;
			}
		});
		r.registerSign(new ESign("Admin"){
			public void onUse(Sign s, Player p){
				p.sendMessage("Only admins make or break this sign.");
			}
		});
	}
}

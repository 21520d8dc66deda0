/*
 * Test plug-in that registers its signs with SignEnhancer on enable. It keeps the SignRegister it
 * was handed, so a test can try a late registration. Each TestSign tells the player of use and
 * destroy by its registered line. Its free flag alone decides canCreate, canDestroy and whether it
 * gets the "For all" description.
 */
package me.leo.signenhancer;

import org.bukkit.ChatColor;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Registers "Shop", which se.create and se.destroy let through, "Free", open to all, twenty more and a taken name.
 */
public class TestSigns extends JavaPlugin {

	/**
	 * Package-private so that SignEnhancerTest can reuse the register after registerSigns has
	 * returned.
	 */
	SignRegister register;

	@Override
	public void onEnable(){
		((SignServices)getServer().getPluginManager().getPlugin("SignEnhancer")).getSignEnhancer().registerPlugin(this);
	}

	public void registerSigns(SignRegister register){
		this.register = register;
		register.registerSign(new TestSign("Shop", false));
		register.registerSign(new TestSign(ChatColor.RED + "sHOP", true));
		for(int i = 0; i < 20; i++){
			register.registerSign(new TestSign("Sign" + i, false));
		}
		register.registerSign(new TestSign("Free", true));
	}

	static class TestSign extends ESign {

		private final boolean free;

		TestSign(String line, boolean free){
			super(line);
			this.free = free;
			setDescription(free ? "For all" : null);
		}

		public void onUse(Sign s, Player p){
			p.sendMessage("use " + getData().getLine());
		}

		public void onDestroy(Sign s, Player p){
			p.sendMessage("destroy " + getData().getLine());
		}

		public boolean canCreate(Sign s, Player p){
			return free;
		}

		public boolean canDestroy(Sign s, Player p){
			return free;
		}
	}
}

/*
 * Bukkit listener holding the registered sign types and matching a sign's first line against them
 * on right-click, break and text change. Creating and breaking are allowed with the se.create or
 * se.destroy permission or when the sign type's own check agrees; otherwise the event is cancelled
 * with a message.
 */
package me.leo.signenhancer;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.Plugin;

public final class SignListener implements Listener {
	
	public static final int line = 0;
	private final ArrayList<ESign> eSigns = new ArrayList<ESign>();
	
	protected SignListener(){	
	}
	
	/**
	 * Color codes are stripped and case ignored, so "§aSHOP" finds the type registered as "Shop";
	 * the first match wins and null means no type.
	 */
	protected ESign getSign(String line){
		line = ChatColor.stripColor(line);
		for(ESign s : eSigns){
			if(s.getData().getLine().equalsIgnoreCase(line)){
				return s;
			}
		}
		return null;
	}
	
	/**
	 * Rejects a line that matches an existing type in any case, so "shop" cannot be added after
	 * "Shop"; an accepted sign is recorded as owned by p.
	 */
	protected boolean addSign(ESign s, Plugin p){
		if(getSign(s.getData().getLine()) != null){
			return false;
		}
		s.getData().setPlugin(p);
		synchronized(eSigns){
			this.eSigns.add(s);
		}
		return true;
	}

	protected void clearPluginSigns(Plugin p){
		ArrayList<ESign> remove = new ArrayList<ESign>();
		for(ESign s : eSigns){
			if(s.getData().getPlugin() == p){
				remove.add(s);
			}
		}
		synchronized(eSigns){
			this.eSigns.removeAll(remove);
		}
	}
	
	protected void clearSigns(){
		synchronized(eSigns){
			this.eSigns.clear();
		}
	}
	
	@EventHandler
	public void playerClick(PlayerInteractEvent e){
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK
				&&e.getClickedBlock().getState() instanceof Sign){
			Sign s = (Sign)e.getClickedBlock().getState();
			ESign sc = null;
			// The click is handled and cancelled only while the owning plugin is enabled.
			if((sc = getSign(s.getLine(line))) != null && sc.getData().getPlugin().isEnabled()){
				e.setCancelled(true);
				sc.onUse(s, e.getPlayer());
			}
		}
	}
	
	@EventHandler
	public void signDestroy(final BlockBreakEvent e){
		// Breaking any other block checks the signs it holds up. One denied sign cancels the whole
		// break; onDestroy runs only once every sign is let through.
		if(!(e.getBlock().getState() instanceof Sign)){
			Sign[] connected = getConnectedSigns(e.getBlock());
			for(Sign si : connected){
				ESign es = getSign(si.getLine(line));
				if(es != null){
				if(!e.getPlayer().hasPermission("se.destroy") &&
						!es.canDestroy(si, e.getPlayer())){					
					e.getPlayer().sendMessage(ChatColor.RED+"You are not Permitted.");
					e.setCancelled(true);
					return;
				}
				}
			}
			for(Sign si : connected){
				ESign es = getSign(si.getLine(line));
				if(es != null){
				es.onDestroy(si, e.getPlayer());
				}
			}
		}else{
			ESign s=null;
			if((s= getSign(((Sign)e.getBlock().getState()).getLine(line))) != null){
				if(!e.getPlayer().hasPermission("se.destroy") &&
						!s.canDestroy((Sign)e.getBlock().getState(), e.getPlayer())){					
					e.getPlayer().sendMessage(ChatColor.RED+"You are not Permitted.");
					e.setCancelled(true);
					return;
				}
				s.onDestroy((Sign)e.getBlock().getState(), e.getPlayer());
			}
		}
	}
	
	@EventHandler
	public void signChange(SignChangeEvent e){
		Player p = e.getPlayer();
		// Edits go to a copy of the block state; the loop at the end writes them back into the
		// event so the translated and rewritten lines take effect.
		Sign s = (Sign)e.getBlock().getState();
		//For Colored Signs
		for(int i=0;i<4;i++){
			// Turns & codes into color codes on every line before matching, so "&aShop" is matched
			// as "Shop".
			s.setLine(i,ChatColor.translateAlternateColorCodes('&', e.getLine(i)));
		}
		ESign sc = null;
		if((sc = getSign(s.getLine(line))) != null){			
			if(!e.getPlayer().hasPermission("se.create") &&
					!sc.canCreate(s,p)){					
				p.sendMessage(ChatColor.RED+"You are not Permitted.");
				e.setCancelled(true);
				return;
			}
			sc.onCreate(s, p);
		}
		
		for(int i=0;i<4;i++){
			e.setLine(i, s.getLine(i));
		}
	}
	
	/**
	 * Returns the sign post standing on top of b and the wall signs hanging on its four sides.
	 */
	protected Sign[] getConnectedSigns(Block b) {
		ArrayList<Sign> signs = new ArrayList<Sign>();
		BlockState s;
		if ((s=b.getWorld().getBlockAt(b.getX(), b.getY() + 1, b.getZ()).getState()).getType() == Material.SIGN_POST) {
			signs.add((Sign) s);
		}
		int x = 0, z = 0;
		// Wall signs attached to this block: raw data 2..5 is the facing direction
		for (int i = 2; i < 6; i++) {
			x = 0;
			z = 0;
			if (i == 2){
				z = -1;
			} else if (i == 3){
				z = 1;
			}else if (i == 4){
				x = -1;
			} else if (i == 5){
				x = 1;
			}
			// A neighbour counts only when it is a wall sign whose raw data equals the loop index
			// for that offset; for example the block at z-1 must have data 2, so a wall sign
			// attached to some other block is not included.
			if ((s= b.getWorld().getBlockAt(b.getX()+x, b.getY(), b.getZ()+z).getState()).getType() == Material.WALL_SIGN
					&& s.getRawData() == i) {
				signs.add((Sign) s);
			}
		}
		Sign [] si = new Sign[signs.size()];
		for(int i = 0;i<si.length;i++){
			si[i]=signs.get(i);
		}
		return si;
	}
	
	protected ArrayList<ESign> getSigns(){
		return (ArrayList<ESign>)eSigns.clone();
	}
	
}

/*
 * Base for a sign type keyed by its first-line text; SignListener matches that text and calls
 * these hooks, asking canCreate or canDestroy only when the player lacks se.create or se.destroy.
 */
package me.leo.signenhancer;

import org.bukkit.ChatColor;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;

public abstract class ESign {
	
	private final ESignData data;
	
	public ESign(String line){
		data = new ESignData(line);
	}
	
	public final ESignData getData(){
		return data;
	}

	public abstract void onUse(Sign s,Player p);
	
	/**
	 * Rewrites the typed letters with the registered text's letters, skipping each color char and
	 * its code, so "§aSHOP" for "Shop" becomes "§aShop".
	 */
	public void onCreate(Sign s,Player p){
		//For Colored SignNames
		String line = s.getLine(SignListener.line);
		char [] chars = getData().getLine().toCharArray();
		int j = 0;
		for(int i=0;i<line.length();i++){
				if(line.charAt(i) == ChatColor.COLOR_CHAR){
					i++;
					}else{
						if(j < chars.length){
							line=line.substring(0, i)+chars[j]+line.substring(i+1);
							j++;
						}
					}
				}
			
		s.setLine(SignListener.line, line);
	}
	
	protected void setDescription(String description){
		data.setDescription(description);
	}
	
	public void onDestroy(Sign s,Player p){	
	}
	
	public boolean canCreate(Sign s, Player p){
		return false;
	}
	
	public boolean canDestroy(Sign s, Player p){
		return false;
	}
	
}

/*
 * Handed to a plugin's registerSigns method; each sign registered through it is recorded as owned
 * by that plugin.
 */
package me.leo.signenhancer;

import org.bukkit.plugin.Plugin;

public final class SignRegister {

	private final Plugin p;
	private final SignEnhancer s;
	
	protected SignRegister(Plugin p,SignEnhancer s){
		this.p = p;
		this.s = s;
	}
	
	public boolean registerSign(ESign sign){
		return s.registerSign(sign,p);
	}
	
}

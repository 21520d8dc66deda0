/*
 * Tracks plugins that supply signs and lets each register them only while its own registerSigns
 * method runs. registerPlugin and reloads clear the plugin's old signs, open the window by adding
 * it to reg, call the method by reflection, then close it; unregisterPlugin and clear drop the
 * signs from the shared SignListener.
 */
package me.leo.signenhancer;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

import org.bukkit.plugin.Plugin;

public final class SignEnhancer  {
	
	private final ArrayList<Plugin> plugins = new ArrayList<Plugin>();
	private final ArrayList<Plugin> reg = new ArrayList<Plugin>();
	private final SignListener signs; 
	
	protected SignEnhancer(SignPlugin p){
		this.signs = new SignListener();
		p.getServer().getPluginManager().registerEvents(signs, p);
	}
	
	public void registerPlugin(Plugin p){
		if(!plugins.contains(p)){
			synchronized(plugins){
				plugins.add(p);
			}
		}
		registerSigns(p);
	}
	
	public void unregisterPlugin(Plugin p){
		if(plugins.contains(p)){
			synchronized(plugins){
				plugins.remove(p);
			}
		}
		signs.clearPluginSigns(p);
	}
	
	/**
	 * Acts only for plugins already in plugins; the method must be public, non-static and declared
	 * on the plugin's own class taking a SignRegister, and if it is absent the plugin simply ends
	 * up with no signs.
	 */
	private void registerSigns(Plugin p){
		if(plugins.contains(p)){
		Method m;
		signs.clearPluginSigns(p);
		synchronized(reg){
		reg.add(p);
		}
		try {
			m = p.getClass().getDeclaredMethod("registerSigns", SignRegister.class);
			if(Modifier.isPublic(m.getModifiers()) && !Modifier.isStatic(m.getModifiers())){
				m.setAccessible(true);
				try {
					m.invoke(p,new SignRegister(p,this));
				} catch (Exception e1) {
					// Errors thrown inside the plugin's method are printed, and the window below
					// is still closed.
					e1.printStackTrace();
				}
			}
		} catch (Exception e) {
		}
		synchronized(reg){
		reg.remove(p);
		}
		}
	}
	
	protected boolean reloadPlugin(Plugin p){
		if(plugins.contains(p)){
			registerSigns(p);
			return true;
		}
		return false;
	}
	
	protected void reloadPlugins(){
		for(Plugin p : plugins){
			reloadPlugin(p);
		}
	}
	
	protected ArrayList<Plugin> getPlugins(){
		return (ArrayList<Plugin>)plugins.clone();
	}
	
	protected boolean registerSign(ESign s, Plugin p){
		// Outside that window the sign is refused with an error.
		if(!reg.contains(p)){
			p.getLogger().severe("The Plugin is not allowed to register signs now!");
			return false;
		}
		return signs.addSign(s, p);
	}
	
	protected void clear(){
		synchronized(plugins){
		plugins.clear();
		}
		synchronized(reg){
		reg.clear();
		}
		signs.clearSigns();
	}
	
	protected SignListener getSignListener(){
		return this.signs;
	}
	
}

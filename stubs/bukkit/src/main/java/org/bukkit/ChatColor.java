package org.bukkit;

import java.util.regex.Pattern;

// Stand-in for the Bukkit server's ChatColor: the colours the plug-in sends and its colour codes.
public enum ChatColor {
	GREEN('a'), RED('c'), YELLOW('e');

	public static final char COLOR_CHAR = '\u00a7';
	private static final String CODE = "[0-9A-FK-ORa-fk-or]";
	private final char code;

	ChatColor(char code){
		this.code = code;
	}

	@Override
	public String toString(){
		return "" + COLOR_CHAR + code;
	}

	public static String stripColor(String text){
		return text.replaceAll(COLOR_CHAR + CODE, "");
	}

	public static String translateAlternateColorCodes(char altColorChar, String text){
		return text.replaceAll(Pattern.quote("" + altColorChar) + "(?=" + CODE + ")", "" + COLOR_CHAR);
	}
}

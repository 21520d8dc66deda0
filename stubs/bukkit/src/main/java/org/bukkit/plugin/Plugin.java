package org.bukkit.plugin;

import java.util.logging.Logger;

// Stand-in for a Bukkit plug-in.
public interface Plugin {

	boolean isEnabled();

	Logger getLogger();
}

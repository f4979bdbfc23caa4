// Stand-in for the Bukkit JavaPlugin: the server hands itself in before onEnable.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Server;

public abstract class JavaPlugin {
	
	Server server;
	
	public void init(Server server){
		this.server = server;
	}
	
	public void onEnable(){}
	
	public void onDisable(){}
	
	public Server getServer(){
		return server;
	}
	
	public Logger getLogger(){
		// Bukkit's logger prefixes the plugin name.
		return Logger.getLogger(getClass().getSimpleName());
	}
	
}

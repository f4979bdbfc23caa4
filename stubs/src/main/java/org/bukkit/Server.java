// Stand-in for the Bukkit Server and for a Minecraft server: it loads the plugin that plugin.yml names,
// then passes it the player events typed on standard input, one a line.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Properties;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	
	PluginManager pm = new PluginManager();
	
	public PluginManager getPluginManager(){
		return pm;
	}
	
	// Load the main class named in plugin.yml, hand it this server and enable it.
	public JavaPlugin load() throws Exception {
		new File("plugins").mkdir();
		// plugin.yml's "key: value" lines read as properties
		Properties yml = new Properties();
		// Only flat "key: value" lines read right this way; Bukkit parses plugin.yml as full YAML.
		yml.load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).newInstance();
		plugin.init(this);
		plugin.onEnable();
		return plugin;
	}
	
	// Lines: launch|hit <player> <ENTITY_TYPE> [permission ...]
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		JavaPlugin plugin = server.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] w = line.trim().split("\\s+");
			try {
				Player p = new Player(w[1], Arrays.copyOfRange(w, 3, w.length));
				Projectile pj = new Projectile(EntityType.valueOf(w[2]), p);
				ProjectileLaunchEvent ev = new ProjectileLaunchEvent(pj);
				if (w[0].equals("hit"))
					server.pm.callEvent(new ProjectileHitEvent(pj));
				else if (w[0].equals("launch"))
					server.pm.callEvent(ev);
				else
					throw new IllegalArgumentException();
				for (String m : p.messages)
					System.out.println(w[1] + " is sent: " + m);
				if (w[0].equals("launch"))
					System.out.println(w[1] + (ev.isCancelled() ? ": cancelled" : ": let go") + ", holds " + p.getInventory().items);
			} catch (RuntimeException er) {
				System.out.println("skipped: " + line);
			}
		}
		plugin.onDisable();
	}
	
}

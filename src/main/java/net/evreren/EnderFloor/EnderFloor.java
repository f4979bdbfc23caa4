package net.evreren.EnderFloor;

import java.util.HashMap;
import java.util.Properties;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Listener that limits how often a player without EnderFloor.canSpam can throw Ender Pearls,
 * tracked by player name.
 */
public class EnderFloor extends JavaPlugin implements Listener {
	
	Properties props = new Properties();
	
	// PlayerName Stored as Key
	// EnderPlayer Object that holds info about a player.
	HashMap<String, EnderPlayer> ep = new HashMap<String, EnderPlayer>();
	
	// FileManager for Config files
	FileManager fm;
	
	@Override
	public void onEnable(){
		//Register Events.
		getServer().getPluginManager().registerEvents(this, this);
		// Start new File Manager.
		fm = new FileManager(this);
	}
	
	@Override
	public void onDisable(){
		// Clear stored players and loaded properties
		ep.clear();
		// fm is set in onEnable, so this assumes the plugin was enabled first.
		fm.pr.clear();
	}
	
	@EventHandler
	public void onProjectileHit(ProjectileHitEvent ev){
		// Any failure while reading the event is ignored
		try {			
			// Check to see if the projectile that hits was Ender Pearl			
			if (!ev.getEntity().getType().equals(EntityType.ENDER_PEARL))
				return;
			
			// Pearls from non-player sources, or with no shooter, are not tracked.
			if (!(ev.getEntity().getShooter() instanceof Player))
				return;
			
			// Grab Player who Threw Pearl.
			Player p = (Player) ev.getEntity().getShooter();
			
			// Check to see if Permission Node is Disabled
			if (!p.hasPermission("EnderFloor.canGlitch")){
				// Check to see if Player is in Map upon Creation
				if(!ep.containsKey(p.getName())){
					// Store new EnderPlayer into Map
					ep.put(p.getName(), new EnderPlayer());
				}
			}
		} catch (Exception er) {
			return;
		}
	}
	
	@EventHandler
	public void onProjectileLaunch(ProjectileLaunchEvent ev){
		// Any failure while reading the event is ignored
		try {			
			// Check to see if the projectile that launch was Ender Pearl			
			if (!ev.getEntity().getType().equals(EntityType.ENDER_PEARL))
				return;			
			
			if (!(ev.getEntity().getShooter() instanceof Player))
				return;
			
			// Grab Player who Threw Pearl.
			Player p = (Player) ev.getEntity().getShooter();
			
			// Check to see if Permission Node is Disabled
			if (!p.hasPermission("EnderFloor.canSpam")){
				// Check to see if Player is in Map upon Creation
				if(ep.containsKey(p.getName())){
					// Check to see if player is still within the delay since the last throw.
					if (ep.get(p.getName()).lastThrowTime > System.currentTimeMillis()-((Number)fm.pr.get("delay_throw")).longValue()){
						// Reached when the last throw is newer than now minus the delay: with 2000
						// ms, a throw at 10000 blocks one at 11500.
						p.sendMessage((String)fm.pr.get("spam_message"));
						ev.setCancelled(true);
						// Give the cancelled Ender Pearl back
						p.getInventory().addItem(new ItemStack(368, 1));
					} else {
						// Only accepted throws move the timer, so blocked throws do not extend the
						// wait.
						ep.get(p.getName()).lastThrowTime = System.currentTimeMillis();
					}
				} else {
					// Store new EnderPlayer into Map
					ep.put(p.getName(), new EnderPlayer());
				}
			}
		} catch (Exception er) {
			return;
		}
	}

}

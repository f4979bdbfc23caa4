// Stand-in for the Bukkit ProjectileHitEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Projectile;

/**
 * Extends no Event, unlike Bukkit.
 */
public class ProjectileHitEvent {
	
	Projectile entity;
	
	public ProjectileHitEvent(Projectile entity){
		this.entity = entity;
	}
	
	public Projectile getEntity(){
		return entity;
	}
	
}

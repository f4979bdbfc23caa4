// Stand-in for the Bukkit Projectile: its kind and who shot it (null: no one).
package org.bukkit.entity;

public class Projectile {
	
	EntityType type;
	Object shooter;
	
	public Projectile(EntityType type, Object shooter){
		this.type = type;
		this.shooter = shooter;
	}
	
	public EntityType getType(){
		return type;
	}
	
	public Object getShooter(){
		return shooter;
	}
	
}

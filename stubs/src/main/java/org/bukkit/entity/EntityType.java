// Stand-in for the Bukkit EntityType.
package org.bukkit.entity;

public enum EntityType {
	/**
	 * Bukkit's enum has many more kinds.
	 */
	ENDER_PEARL, ARROW
}

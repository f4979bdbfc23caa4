// Stand-in for the Bukkit Player: a name, the permissions granted, what it is sent and what it holds.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.inventory.PlayerInventory;

public class Player {
	
	String name;
	List<String> permissions;
	public List<String> messages = new ArrayList<String>();
	PlayerInventory inventory = new PlayerInventory();
	
	public Player(String name, String... permissions){
		this.name = name;
		this.permissions = Arrays.asList(permissions);
	}
	
	public String getName(){
		return name;
	}
	
	public boolean hasPermission(String permission){
		// Listed names only; Bukkit also grants by default and to operators.
		return permissions.contains(permission);
	}
	
	public void sendMessage(String message){
		messages.add(message);
	}
	
	public PlayerInventory getInventory(){
		return inventory;
	}
	
}

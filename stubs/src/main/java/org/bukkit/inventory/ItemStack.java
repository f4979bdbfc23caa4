// Stand-in for the Bukkit ItemStack, by numeric item id.
package org.bukkit.inventory;

public class ItemStack {
	
	int type;
	int amount;
	
	public ItemStack(int type, int amount){
		this.type = type;
		this.amount = amount;
	}
	
	public String toString(){
		return type + " x" + amount;
	}
	
}

// Stand-in for the Bukkit PlayerInventory.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * addItem just appends, while Bukkit merges stacks.
 */
public class PlayerInventory {
	
	public List<ItemStack> items = new ArrayList<ItemStack>();
	
	public void addItem(ItemStack... stacks){
		items.addAll(Arrays.asList(stacks));
	}
	
}

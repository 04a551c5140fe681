/* Stand-in for the Minecraft server's plug-in API (1.9 era), written for this project from what it calls. */
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	private final ItemStack[] items;
	public Inventory(int size) {
		items = new ItemStack[size];
	}
	public int getSize() {
		return items.length;
	}
	public ItemStack getItem(int index) {
		return items[index];
	}
	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}
	public void clear() {
		Arrays.fill(items, null);
	}
}

/* Stand-in for the Minecraft server's plug-in API (1.9 era), written for this project from what it calls. */
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private final Material type;
	private final int amount;
	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}
	@Override
	public String toString() {
		return type + " x" + amount;
	}
}

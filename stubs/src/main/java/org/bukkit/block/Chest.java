/* Stand-in for the Minecraft server's plug-in API (1.9 era), written for this project from what it calls. */
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class Chest extends BlockState {
	private final Inventory inventory;
	Chest(Inventory inventory) {
		this.inventory = inventory;
	}
	public Inventory getInventory() {
		return inventory;
	}
}

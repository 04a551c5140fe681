/* Stand-in for the Minecraft server's plug-in API (1.9 era), written for this project from what it calls. */
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;

public class Block {
	private Material type = Material.AIR;
	private Inventory inventory;
	public Material getType() {
		return type;
	}
	public void setType(Material type) {
		this.type = type;
	}
	/** A chest's state shares the block's inventory, so what is put in it stays. */
	public BlockState getState() {
		if(type != Material.CHEST) {
			return new BlockState();
		}
		if(inventory == null) {
			inventory = new Inventory(27);
		}
		return new Chest(inventory);
	}
}

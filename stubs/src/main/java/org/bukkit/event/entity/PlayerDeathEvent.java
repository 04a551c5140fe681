/* Stand-in for the Minecraft server's plug-in API (1.9 era), written for this project from what it calls. */
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

public class PlayerDeathEvent {
	private final Player player;
	public PlayerDeathEvent(Player player) {
		this.player = player;
	}
	public Player getEntity() {
		return player;
	}
}

/* Stand-in for the Minecraft server's plug-in API (1.9 era), written for this project from what it calls. */
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;

/** A connected player; what it is sent, its kick and its teleports are printed. */
public class Player {
	private final String name;
	private final World world;
	private final Inventory inventory = new Inventory(36);
	private boolean online = true;
	private GameMode gameMode;
	private Location location;
	private int level;
	public Player(String name, World world) {
		this.name = name;
		this.world = world;
	}
	public boolean isOnline() {
		return online;
	}
	public void kickPlayer(String message) {
		online = false;
		System.out.println(name + " kicked: " + message);
	}
	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}
	public void teleport(Location location) {
		this.location = location;
		System.out.println(name + " teleported to " + location);
	}
	public World getWorld() {
		return world;
	}
	public Inventory getInventory() {
		return inventory;
	}
	public void sendMessage(String message) {
		System.out.println(name + " <- " + message);
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public String getDisplayName() {
		return name;
	}
	/**
	 * Bukkit's player shows only its name; this adds mode, level and place.
	 */
	@Override
	public String toString() {
		return name + " " + gameMode + " level " + level + " at " + location;
	}
}

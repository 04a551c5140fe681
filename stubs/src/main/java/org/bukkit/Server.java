/* Stand-in for the Minecraft server and its plug-in API (1.9 era), written for this project from what it calls. */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.bukkit.scheduler.BukkitRunnable;

/** One world, its players, events and a scheduler of 20 ticks a second, driven by console lines. */
public class Server {
	final List<Player> players = new ArrayList<Player>();
	private final World world = new World();
	private final PluginManager pluginManager = new PluginManager();
	/** Each task with the ticks it still waits and its period. */
	private final Map<BukkitRunnable, long[]> tasks = new LinkedHashMap<BukkitRunnable, long[]>();
	private boolean whitelist;
	public Server() {
		// Each new Server replaces the one Bukkit returns, unlike Bukkit, whose setServer refuses
		// to redefine a server already set.
		Bukkit.server = this;
	}
	public void setWhitelist(boolean value) {
		whitelist = value;
	}
	public PluginManager getPluginManager() {
		return pluginManager;
	}
	public void schedule(BukkitRunnable task, long delay, long period) {
		tasks.put(task, new long[] {Math.max(delay, 1), period});
	}
	public void tick(long ticks) {
		for(; ticks > 0; ticks--) {
			tasks.keySet().removeIf(BukkitRunnable::isCancelled);
			for(Map.Entry<BukkitRunnable, long[]> t : new ArrayList<Map.Entry<BukkitRunnable, long[]>>(tasks.entrySet())) {
				if(--t.getValue()[0] == 0) {
					t.getValue()[0] = t.getValue()[1];
					t.getKey().run();
				}
			}
		}
	}
	/** A player connects: it is online when its PlayerJoinEvent runs. */
	public Player join(String name) {
		Player player = new Player(name, world);
		// With the whitelist on, this stub kicks every joining player, while Bukkit still admits
		// the players listed on the whitelist.
		if(whitelist) {
			player.kickPlayer("You are not whitelisted on this server");
			return player;
		}
		System.out.println(name + " joined the game");
		players.add(player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}
	public void command(String line) {
		String[] w = line.trim().split("\\s+");
		Player p = null;
		for(Player online : Bukkit.getOnlinePlayers()) {
			if(w.length > 1 && online.getDisplayName().equals(w[1])) {
				p = online;
			}
		}
		if(w[0].equals("join")) {
			join(w[1]);
		} else if(w[0].equals("wait")) {
			tick(20 * Long.parseLong(w[1]));
		} else if(w[0].equals("who")) {
			for(Player online : Bukkit.getOnlinePlayers()) {
				System.out.println(online);
			}
		} else if(w[0].equals("chest") || w[0].equals("look")) {
			Block block = world.getBlockAt(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
			if(w[0].equals("chest")) {
				block.setType(Material.CHEST);
			} else if(block.getType() != Material.CHEST) {
				System.out.println("no chest there");
			} else {
				Inventory inventory = ((Chest) block.getState()).getInventory();
				for(int slot = 0; slot < inventory.getSize(); slot++) {
					if(inventory.getItem(slot) != null) {
						System.out.println("slot " + slot + ": " + inventory.getItem(slot));
					}
				}
			}
		} else if(p == null || !Arrays.asList("move", "hurt", "die").contains(w[0])) {
			System.out.println("commands: join|move|hurt|die NAME (an online player), chest|look X Y Z, wait SECONDS, who");
		} else if(w[0].equals("move")) {
			PlayerMoveEvent move = new PlayerMoveEvent(p);
			pluginManager.callEvent(move);
			System.out.println(p.getDisplayName() + (move.isCancelled() ? " cannot move" : " moves"));
		} else if(w[0].equals("hurt")) {
			// This stub's damage event carries no entity or cause, unlike Bukkit's, so a handler
			// cannot tell which player is hurt.
			EntityDamageEvent damage = new EntityDamageEvent();
			pluginManager.callEvent(damage);
			System.out.println(p.getDisplayName() + (damage.isCancelled() ? " takes no damage" : " takes damage"));
		} else if(w[0].equals("die")) {
			pluginManager.callEvent(new PlayerDeathEvent(p));
		}
	}
	/** Takes the plug-in jar's path, enables it, then reads console lines until input ends. */
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		JavaPluginLoader.enable(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;) {
			try {
				server.command(line);
			} catch(RuntimeException e) {
				System.out.println("error: " + e);
			}
		}
	}
}

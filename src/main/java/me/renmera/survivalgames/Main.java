/*
 * Runs a survival games round as a plugin that listens to its own events and keeps round state in
 * the object from Arena.getArena(). Joins fill the lobby until eight players are online, which
 * starts a one-second timer that restocks chests, sends players to numbered spawn points from the
 * config and frees them after a short freeze. Deaths shrink the arena list, which starts a
 * deathmatch countdown at four or fewer players and, once one remains, a timer that kicks everyone
 * and resets the arena flags. Damage is blocked outside a running game, and listed players cannot
 * move while the freeze flag is set.
 */
package me.renmera.survivalgames;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin implements Listener {
	/**
	 * Shared round state whose flags (in game, countdown, deathmatch countdown, no move) gate the
	 * handlers below.
	 */
	Arena arena = Arena.getArena();
	public void onEnable() {
		getLogger().info("Survival Games 1.9 is made by SampleCrafter ");
		getServer().setWhitelist(false);
	    getServer().getPluginManager().registerEvents(this, this);
	    // The server starts outside a round, so joins go to the lobby and damage is cancelled.
	    arena.setInGame(false);
	    // Writes the bundled config.yml if none exists; the handlers read lobby, spawn.N and
	    // boundaries coordinates from it.
	    saveDefaultConfig();
	}
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		final Player p = e.getPlayer();
		// Once more than 24 players are online, the joiner is kicked before being added to the
		// arena list.
		if(Bukkit.getOnlinePlayers().size() > 24) {
			p.kickPlayer("There are 24 players in this lobby already");
			return;
		}
		// Late joiners during a round become spectators at spawn.1 and are not added to the arena
		// list, so they are neither frozen nor counted toward a win.
		if(arena.isInGame()) {
			p.setGameMode(GameMode.SPECTATOR);
			p.teleport(new Location(p.getWorld(), getConfig().getDouble("spawn.1.x"), getConfig().getDouble("spawn.1.y"), getConfig().getDouble("spawn.1.z")));
			p.getInventory().clear();
		}
		else {
			// Only lobby joiners enter the arena list that the freeze and the death checks use.
			arena.addPlayer(p);
			p.setGameMode(GameMode.ADVENTURE);
			p.teleport(new Location(p.getWorld(), getConfig().getDouble("lobby.x"), getConfig().getDouble("lobby.y"), getConfig().getDouble("lobby.z")));
			p.getInventory().clear();
		}
		// The countDown flag keeps this to one start timer as more players join; it is cleared
		// only by onEnable and the end-of-round reset.
		if(Bukkit.getOnlinePlayers().size() >= 8 && !arena.isCountDown()) {
			arena.setCountDown(true);
			new BukkitRunnable() {
				// Seconds left. The task runs at once and then every 20 ticks, and keeps going
				// below zero for the ten-second freeze after teleport.
				int count = 60;
				@Override
				public void run() {
					if(count == 30) {
						for(Player allPlayer : Bukkit.getOnlinePlayers()){
							allPlayer.sendMessage(ChatColor.RED + "The Game is beginning in 30 seconds");
						}
					}																													
					if(count == 10) {
						for(Player allPlayer : Bukkit.getOnlinePlayers()){
							allPlayer.sendMessage(ChatColor.RED + "The Game is beginning in 10 seconds");
						}
					}
					if(count == 5) {
						// refill every chest inside the boundaries with random loot
						Area area = new Area(new Location(p.getWorld(), getConfig().getDouble("boundaries.x1"), getConfig().getDouble("boundaries.y1"), getConfig().getDouble("boundaries.z1")), new Location(p.getWorld(), getConfig().getDouble("boundaries.x2"), getConfig().getDouble("boundaries.y2"), getConfig().getDouble("boundaries.z2")));
						for(Block allChests : area.getBlocksOfType(Material.CHEST)){
							Chest c = (Chest) allChests.getState();
							Inventory cinv = c.getInventory();
							// Old contents are wiped, so each round holds only fresh loot.
							cinv.clear();
							Random r = new Random();
							// Draws 0 to 5 items per chest; a draw of 0 leaves the chest empty.
							for(int amount = r.nextInt(6); amount > 0; amount--){
								int size;
								int chance = r.nextInt(120);
								// Only slots 1 to 25 are filled, so slot 0 stays empty; two draws
								// that land on the same slot keep only the later item.
								int place = 1 + r.nextInt(25);
								// chance is 0..119 and picks one band below, and each band's width
								// out of 120 is its odds. For example 0..9 gives apples at 10 in
								// 120, and a roll of 63 falls in 60..63 for a stone axe.
								if(chance >= 0 && chance < 10) {
									// 2 + nextInt(3) gives a stack of 2 to 4.
									size = 2 + r.nextInt(3);
									ItemStack is = new ItemStack(Material.APPLE, size);
									cinv.setItem(place, is);
								}
								else if(chance >= 10 && chance < 18) {
									size = 2 + r.nextInt(3);
									ItemStack is = new ItemStack(Material.BREAD, size);
									cinv.setItem(place, is);
								}
								else if(chance >= 18 && chance < 30) {
									size = 2 + r.nextInt(6);
									ItemStack is = new ItemStack(Material.WHEAT, size);
									cinv.setItem(place, is);
								}
								else if(chance >= 30 && chance < 35) {
									size = 1 + r.nextInt(1);
									ItemStack is = new ItemStack(Material.COOKED_BEEF, size);
									cinv.setItem(place, is);
								}
								else if(chance >= 35 && chance < 40) {
									size = 5 + r.nextInt(3);
									ItemStack is = new ItemStack(Material.CHORUS_FRUIT, size);
									cinv.setItem(place, is);
								}
								else if(chance >= 40 && chance < 50) {
									ItemStack is = new ItemStack(Material.BEETROOT_SOUP, 1);
									cinv.setItem(place, is);
								}
								else if(chance >= 50 && chance < 55) {
									ItemStack is = new ItemStack(Material.WOOD_SWORD, 1);
									cinv.setItem(place, is);
								}
								else if(chance >= 55 && chance < 60) {
									ItemStack is = new ItemStack(Material.WOOD_AXE, 1);
									cinv.setItem(place, is);
								}
								else if(chance >= 60 && chance < 64) {
									ItemStack is = new ItemStack(Material.STONE_AXE, 1);
									cinv.setItem(place, is);
								}
								else if(chance >= 64 && chance < 67) {
									ItemStack is = new ItemStack(Material.STONE_SWORD, 1);
									cinv.setItem(place, is);
								}
								else if(chance >= 67 && chance < 70) {
									ItemStack is = new ItemStack(Material.IRON_AXE, 1);
									cinv.setItem(place, is);
								}
								else if(chance >= 70 && chance < 72) {
									ItemStack is = new ItemStack(Material.IRON_SWORD, 1);
									cinv.setItem(place, is);
								}
								else if(chance == 72) {
									ItemStack is = new ItemStack(Material.DIAMOND_AXE, 1);
									cinv.setItem(place, is);
								}
								else if(chance > 72 && chance < 75) {
									size = 1 + r.nextInt(4);
									ItemStack is = new ItemStack(Material.IRON_INGOT, size);
									cinv.setItem(place, is);
								}
								else if(chance >= 75 && chance < 77) {
									size = 1 + r.nextInt(2);
									ItemStack is = new ItemStack(Material.DIAMOND, size);
									cinv.setItem(place, is);								
								}
								else if(chance >= 77 && chance < 82) {
									size = 1 + r.nextInt(7);
									ItemStack is = new ItemStack(Material.STICK, size);
									cinv.setItem(place, is);
								}
								else if(chance >= 82 && chance < 86) {
									ItemStack is = new ItemStack(Material.BOW, 1);
									cinv.setItem(place, is);
								}
								else if(chance >= 86 && chance < 92) {
									size = 2 + r.nextInt(8);
									ItemStack is = new ItemStack(Material.ARROW, size);
									cinv.setItem(place, is);
								}
								else if(chance >= 92 && chance < 100) {
									// The armour piece is picked evenly from four, 1 being the
									// helmet and 4 the boots; the gold and iron bands below work
									// the same way.
									int piece = 1 + r.nextInt(4);
									if(piece == 1){
										ItemStack is = new ItemStack(Material.LEATHER_HELMET, 1);
										cinv.setItem(place, is);	
									}
									else if(piece == 2){
										ItemStack is = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
										cinv.setItem(place, is);	
									}
									else if(piece == 3){
										ItemStack is = new ItemStack(Material.LEATHER_LEGGINGS, 1);
										cinv.setItem(place, is);	
									}
									else if(piece == 4){
										ItemStack is = new ItemStack(Material.LEATHER_BOOTS, 1);
										cinv.setItem(place, is);	
									}
								}
								else if(chance >= 100 && chance < 105) {
									int piece = 1 + r.nextInt(4);
									if(piece == 1){
										ItemStack is = new ItemStack(Material.GOLD_HELMET, 1);
										cinv.setItem(place, is);	
									}
									else if(piece == 2){
										ItemStack is = new ItemStack(Material.GOLD_CHESTPLATE, 1);
										cinv.setItem(place, is);	
									}
									else if(piece == 3){
										ItemStack is = new ItemStack(Material.GOLD_LEGGINGS, 1);
										cinv.setItem(place, is);	
									}
									else if(piece == 4){
										ItemStack is = new ItemStack(Material.GOLD_BOOTS, 1);
										cinv.setItem(place, is);	
									}
								}
								else if(chance >= 105 && chance < 107) {
									int piece = 1 + r.nextInt(4);
									if(piece == 1){
										ItemStack is = new ItemStack(Material.IRON_HELMET, 1);
										cinv.setItem(place, is);	
									}
									else if(piece == 2){
										ItemStack is = new ItemStack(Material.IRON_CHESTPLATE, 1);
										cinv.setItem(place, is);	
									}
									else if(piece == 3){
										ItemStack is = new ItemStack(Material.IRON_LEGGINGS, 1);
										cinv.setItem(place, is);	
									}
									else if(piece == 4){
										ItemStack is = new ItemStack(Material.IRON_BOOTS, 1);
										cinv.setItem(place, is);	
									}
								}
								else if(chance >= 107 && chance < 112) {
									ItemStack is = new ItemStack(Material.ELYTRA, 1);
									cinv.setItem(place, is);
								}
								else if(chance >= 112 && chance < 118) {
									ItemStack is = new ItemStack(Material.SHIELD, 1);
									cinv.setItem(place, is);
								}
								else if(chance >= 118 && chance <= 120) {
									ItemStack is = new ItemStack(Material.FISHING_ROD, 1);
									cinv.setItem(place, is);
								}

							}
						}
					}
					if(count == 0) {
						// Players are frozen and the round is marked started before teleporting,
						// so the move handler holds them on their spawns.
						arena.setNoMove(true);
						arena.setInGame(true);
						// Each online player takes the next numbered key, spawn.1, spawn.2 and so
						// on, in online-list order.
						int place = 1;
						for(Player allPlayer : Bukkit.getOnlinePlayers()){
							allPlayer.teleport(new Location(p.getWorld(), getConfig().getDouble("spawn." + place + ".x"), getConfig().getDouble("spawn." + place + ".y"), getConfig().getDouble("spawn." + place + ".z")));
							allPlayer.sendMessage(ChatColor.GREEN + "Surivival Games 1.9 was made by SampleCrafter");
							place++;
						}
					}
					// Ten seconds after teleport the freeze lifts and the timer stops. cancel only
					// stops later runs, so the level update below still runs this time and sets 0.
					if(count == -10){
						for(Player allPlayer : Bukkit.getOnlinePlayers()){
							allPlayer.sendMessage(ChatColor.GREEN + "GO GO GO good luck and have fun!");
						}
						arena.setNoMove(false);
						this.cancel(); 
					}
					// The XP level shows the countdown: 60 down to 0 before teleport, then 10 +
					// count, so count -3 shows 7.
					if(count >= 0) {
						for(Player allPlayer : Bukkit.getOnlinePlayers()){
							allPlayer.setLevel(count);
						}
					}
					else if(count < 0) {
						for(Player allPlayer : Bukkit.getOnlinePlayers()){
							allPlayer.setLevel(10 + count);
						}		
					}

					count--;
				}

			}.runTaskTimer(this, 0, 20);
		}
	}
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e) {
		// Only listed arena players are held, so spectators can move during the freeze.
		if(arena.getPlayers().contains(e.getPlayer()) && arena.isNoMove()) {
			e.setCancelled(true);
		}
	}
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e) {
		final Player p = e.getEntity();
		// The dead player is removed from the arena list, so the size checks below count only
		// survivors.
		if(arena.getPlayers().contains(p)){
			for(Player allPlayer : Bukkit.getOnlinePlayers()){
				allPlayer.sendMessage(ChatColor.RED + p.getDisplayName() + " has died!");
				arena.removePlayer(p);
			}
		}
		// The deathmatch timer starts once four or fewer players remain, and the DMCD flag limits
		// it to one run per round. Deaths of players outside the arena list also reach this check.
		if(arena.getPlayers().size() <= 4 && !arena.isDMCD()) {
			arena.setDMCD(true);
			new BukkitRunnable() {
				// Seconds until the deathmatch. Like the start timer, it runs every 20 ticks and
				// continues five seconds past zero.
				int count = 30;
				@Override
				public void run() {
					if(count == 15) {
						for(Player allPlayer : Bukkit.getOnlinePlayers()){
							allPlayer.sendMessage(ChatColor.GREEN + "Deathmatch is beginning in 15 seconds");
						}
					}
					if(count == 5) {
						for(Player allPlayer : Bukkit.getOnlinePlayers()){
							allPlayer.sendMessage(ChatColor.GREEN + "Deathmatch is beginning in 5 seconds");
						}
					}
					if(count == 0) {
						int place = 1;
						// Survivors are sent to spawn.1 onward in arena-list order and frozen
						// until count reaches -5.
						for(Player allIGPlayer : arena.getPlayers()){
							allIGPlayer.teleport(new Location(p.getWorld(), getConfig().getDouble("spawn." + place + ".x"), getConfig().getDouble("spawn." + place + ".y"), getConfig().getDouble("spawn." + place + ".z")));
							arena.setNoMove(true);
							place++;
						}
					}
					if(count == -5){
						arena.setNoMove(false);
						for(Player allPlayer : Bukkit.getOnlinePlayers()){
							allPlayer.sendMessage(ChatColor.GREEN + "Deathmatch has begun!");
						}
						this.cancel();
					}
					count--;
				}
			}.runTaskTimer(this, 0, 20);
		}
		else if(arena.getPlayers().size() == 1) {
			for(Player allPlayer : Bukkit.getOnlinePlayers()){
				if(arena.getPlayers().contains(allPlayer)) {
					allPlayer.sendMessage(ChatColor.GREEN + "You have won, congratulations!");
				}
				else {
					// Everyone else is told the name of the arena player at index 0, the only one
					// left.
					allPlayer.sendMessage(ChatColor.GREEN + arena.getPlayers().get(0).getDisplayName() + " has won the game!");

				}
			}
			// after 10 seconds kick everyone and reset the arena
			new BukkitRunnable() {
				// Counts down from 10 starting at once, so the kick comes about ten seconds after
				// the win message.
				int count = 10;
				@Override
				public void run() {
					if(count == 0){
						// The whitelist is on while everyone is kicked and the flags and player
						// list are reset. It is switched off again in the same run, so the next
						// lobby can fill.
						Bukkit.getServer().setWhitelist(true);
						for(Player allPlayer : Bukkit.getOnlinePlayers()){
							allPlayer.kickPlayer("The game has ended");
						}
						arena.setNoMove(false);
						arena.setDMCD(false);
						arena.setCountDown(false);
						arena.setInGame(false);
						arena.deletePlayers();
						Bukkit.getServer().setWhitelist(false);
						this.cancel();										
					}
					count--;
				}
			}.runTaskTimer(this, 0, 20);
		}
	}
	@EventHandler
	public void onPlayerDamage(EntityDamageEvent e) {
		// Cancels all entity damage, not only player damage, whenever no round is running: in the
		// lobby, during the start countdown and after the reset.
		if(!arena.isInGame()){
			e.setCancelled(true);
		}
	}
}

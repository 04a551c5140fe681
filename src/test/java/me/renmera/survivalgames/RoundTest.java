/*
 * Plays one round through the stub server's console. Eight players wait in the lobby, the
 * countdown refills chests and teleports them, and they stay frozen until the start. Deaths then
 * lead to a deathmatch, the last player wins, everyone is kicked and the lobby takes newcomers
 * again. The lines printed by the stub Player and Server are captured in out, and each step is
 * checked against them.
 */
package me.renmera.survivalgames;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.junit.jupiter.api.Test;

public class RoundTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final Server server = new Server();
	/** Types the lines at the server's console and gives back what it printed. */
	private List<String> run(String... lines) {
		// Resetting first makes each call return only the output of its own lines, split on any
		// line break.
		out.reset();
		for(String line : lines) {
			server.command(line);
		}
		return Arrays.asList(out.toString().split("\\R"));
	}
	/**
	 * Puts one apple in slot 0 so that a later refill shows whether the plugin cleared the chest
	 * first.
	 */
	private Inventory chestWithApple(Player p, int x, int z) {
		server.command("chest " + x + " 61 " + z);
		Inventory inventory = ((Chest) p.getWorld().getBlockAt(x, 61, z).getState()).getInventory();
		inventory.setItem(0, new ItemStack(Material.APPLE, 1));
		return inventory;
	}
	@Test
	public void roundFromLobbyToWinAndReset() throws Exception {
		// This has to come before enable so that every print lands in out; autoflush pushes each
		// println at once.
		System.setOut(new PrintStream(out, true));
		JavaPluginLoader.enable(new File("classes"));
		Player[] players = new Player[8];
		for(int i = 0; i < 8; i++) {
			players[i] = server.join("P" + (i + 1));
		}
		// The 200 chests cover x 0..19 and z 0..9 at y 61; for example, i = 37 gives (3, 61, 7).
		String[] looks = new String[200];
		for(int i = 0; i < 200; i++) {
			chestWithApple(players[0], i / 10, i % 10);
			looks[i] = "look " + i / 10 + " 61 " + i % 10;
		}
		// This chest is expected to lie outside the refilled region, so its apple must survive.
		Inventory outside = chestWithApple(players[0], 40, 5);

		assertTrue(run("wait 31").contains("P8 <- \u00a7cThe Game is beginning in 30 seconds"));
		// The level reads 30 at the same moment the 30-second message goes out.
		assertEquals("P1 ADVENTURE level 30 at 0.5 70.0 0.5", players[0].toString());
		// In the lobby players may move, but damage is cancelled.
		assertEquals(Arrays.asList("P1 moves", "P1 takes no damage"), run("move P1", "hurt P1"));
		// count 1: every chest inside was cleared and refilled, boots among the loot
		assertTrue(run("wait 29").contains("P8 <- \u00a7cThe Game is beginning in 10 seconds"));
		List<String> loot = run(looks);
		// No look output may show a planted apple, which proves all 200 chests were cleared.
		assertFalse(loot.contains("slot 0: APPLE x1"));
		assertTrue(loot.toString().contains("_BOOTS"), loot.toString());
		assertEquals("APPLE x1", outside.getItem(0).toString());

		// One more second starts the game, and each player gets its own spot, P1 at x 1.5 and P8
		// at x 8.5.
		assertTrue(run("wait 1").contains("P8 teleported to 8.5 65.0 10.5"));
		assertEquals("P1 ADVENTURE level 0 at 1.5 65.0 10.5", players[0].toString());
		assertEquals(Arrays.asList("P1 cannot move", "P1 takes damage"), run("move P1", "hurt P1"));
		// A player who joins mid-game becomes a spectator at P1's spot and may move freely.
		assertEquals("Late SPECTATOR level 0 at 1.5 65.0 10.5", server.join("Late").toString());
		assertEquals(Arrays.asList("Late moves"), run("move Late"));
		// Ten seconds later every player, the spectator included, gets the green start message,
		// and movement is free again.
		List<String> go = run("wait 10");
		for(String name : new String[] {"P1", "P8", "Late"}) {
			assertTrue(go.contains(name + " <- \u00a7aGO GO GO good luck and have fun!"), name);
		}
		assertEquals(Arrays.asList("P1 moves"), run("move P1"));

		// After four deaths the survivors are teleported to new spots within 31 seconds and frozen
		// until the deathmatch starts 5 seconds later.
		List<String> deathmatch = run("die P1", "die P2", "die P3", "die P4", "wait 31");
		assertTrue(deathmatch.containsAll(Arrays.asList("P5 teleported to 1.5 65.0 10.5", "P8 teleported to 4.5 65.0 10.5")));
		assertEquals(Arrays.asList("P5 cannot move"), run("move P5"));
		assertTrue(run("wait 5").contains("P5 <- \u00a7aDeathmatch has begun!"));
		assertEquals(Arrays.asList("P5 moves"), run("move P5"));

		// Three more deaths leave P8, and the winner and the spectator get different messages.
		List<String> won = run("die P5", "die P6", "die P7");
		assertTrue(won.containsAll(Arrays.asList("P8 <- \u00a7aYou have won, congratulations!", "Late <- \u00a7aP8 has won the game!")));
		// After 11 seconds all players are kicked, and a newcomer is placed in the lobby as
		// before.
		assertTrue(run("wait 11").contains("Late kicked: The game has ended"));
		assertEquals(0, Bukkit.getOnlinePlayers().size());
		assertEquals("New ADVENTURE level 0 at 0.5 70.0 0.5", server.join("New").toString());
	}
}

/*
 * Checks that enabling the plugin writes config.yml when it is missing, that the first player
 * enters the lobby in adventure mode, and that a 25th player is left offline.
 */
package me.renmera.survivalgames;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.junit.jupiter.api.Test;

public class StartTest {
	@Test
	public void playersJoinTheLobbyUntil24() throws Exception {
		File config = new File("plugins/SurvivalGames/config.yml");
		// Deleting the file first makes the exists check prove that the plugin created it.
		config.delete();
		Server server = new Server();
		JavaPluginLoader.enable(new File("classes"));
		assertTrue(config.exists());
		assertEquals("Alex ADVENTURE level 0 at 0.5 70.0 0.5", server.join("Alex").toString());
		for(int i = 2; i <= 24; i++) {
			server.join("P" + i);
		}
		Player last = server.join("P25");
		assertFalse(last.isOnline());
		// Kicked players drop out of getOnlinePlayers, so the count stays at 24.
		assertEquals(24, Bukkit.getOnlinePlayers().size());
	}
}

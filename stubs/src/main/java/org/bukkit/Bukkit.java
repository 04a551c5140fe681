/* Stand-in for the Minecraft server's plug-in API (1.9 era), written for this project from what it calls. */
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.entity.Player;

public class Bukkit {
	static Server server;
	public static Server getServer() {
		return server;
	}
	/** A copy, so a plug-in may kick players while it loops over them. */
	public static Collection<Player> getOnlinePlayers() {
		server.players.removeIf(p -> !p.isOnline());
		return new ArrayList<Player>(server.players);
	}
}

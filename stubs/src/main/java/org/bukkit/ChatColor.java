/* Stand-in for the Minecraft server's plug-in API (1.9 era), written for this project from what it calls. */
package org.bukkit;

public enum ChatColor {
	RED('c'), GREEN('a');
	private final char code;
	ChatColor(char code) {
		this.code = code;
	}
	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}

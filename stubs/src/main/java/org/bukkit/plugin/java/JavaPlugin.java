/* Stand-in for the Minecraft server's plug-in API (1.9 era), written for this project from what it calls. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin {
	String name;
	private FileConfiguration config;
	public void onEnable() {
	}
	public Logger getLogger() {
		return Logger.getLogger(name);
	}
	public Server getServer() {
		return Bukkit.getServer();
	}
	private File getConfigFile() {
		return new File(new File("plugins", name), "config.yml");
	}
	/** Copies config.yml from the plug-in's jar into its data folder, plugins/NAME, when none is there. */
	public void saveDefaultConfig() {
		File file = getConfigFile();
		if(file.exists()) {
			return;
		}
		try(InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			if(in == null) {
				throw new IllegalArgumentException("config.yml is not in the plug-in's jar");
			}
			file.getParentFile().mkdirs();
			Files.copy(in, file.toPath());
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	public FileConfiguration getConfig() {
		// Throws if the file is absent; Bukkit falls back to the jar's defaults.
		if(config == null) {
			config = new FileConfiguration(getConfigFile());
		}
		return config;
	}
}

/* Stand-in for the Minecraft server's plug-in API (1.9 era), written for this project from what it calls. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** A YAML file's values, read by dotted paths. */
public class FileConfiguration {
	private final Object root;
	public FileConfiguration(File file) {
		try(Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			root = new Yaml().load(in);
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	/** 0 for a missing key; keys are matched as text, so "spawn.1.x" finds the key 1. */
	public double getDouble(String path) {
		Object value = root;
		for(String key : path.split("\\.")) {
			Object next = null;
			if(value instanceof Map) {
				for(Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
					if(key.equals(String.valueOf(e.getKey()))) {
						next = e.getValue();
					}
				}
			}
			value = next;
		}
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}
}

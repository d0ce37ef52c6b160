// Stand-in for the Bukkit server API (org.bukkit.configuration.file.FileConfiguration): a YAML file read
// by dotted paths; a missing value reads as null, 0 or false.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Object root;

	private FileConfiguration(Object root) {
		this.root = root;
	}

	/**
	 * A missing or unreadable file throws UncheckedIOException here, whereas Bukkit's
	 * YamlConfiguration.loadConfiguration logs the error and returns an empty configuration.
	 */
	public static FileConfiguration load(File file) {
		try (InputStream in = Files.newInputStream(file.toPath())) {
			return new FileConfiguration(new Yaml().load(in));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) {
				return null;
			}
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}
}

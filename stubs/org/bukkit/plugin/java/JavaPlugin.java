// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {

	static Object instance;

	Config config = new Config(new Yaml().load(getClass().getResourceAsStream("/config.yml")));

	public JavaPlugin() {
		instance = this;
	}

	/**
	 * Casts the most recently constructed plugin, where Bukkit looks the plugin up by its class.
	 */
	public static <T> T getPlugin(Class<T> type) {
		return type.cast(instance);
	}

	public void onEnable() {}

	public Config getConfig() {
		return config;
	}

	public void saveConfig() {}

	public record Config(Map<?, ?> root) {

		public Config options() {
			return this;
		}

		public void copyDefaults(boolean copy) {}

		public String getString(String path) {
			return get(path);
		}

		public List<String> getStringList(String path) {
			return get(path);
		}

		<T> T get(String path) {
			Object value = root;
			for (String key : path.split("\\.")) {
				value = ((Map<?, ?>) value).get(key);
			}
			return (T) value;
		}
	}
}

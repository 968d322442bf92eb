// Bukkit API stand-in. main plays the server: enables Redirect, joins a player per argument "Name,permission,...".
package org.bukkit;

import java.util.List;

import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;

import de.jalvator.redirect.main.Redirect;

public class Bukkit {

	static Bukkit server = new Bukkit();

	public static Bukkit getServer() {
		return server;
	}

	public static Bukkit getMessenger() {
		return server;
	}

	public static PluginManager getPluginManager() {
		return (listener, plugin) -> {};
	}

	public Bukkit getScheduler() {
		return this;
	}

	public void registerOutgoingPluginChannel(Object plugin, String channel) {}

	/**
	 * Runs the task at once and ignores the delay, unlike Bukkit, which waits that many ticks.
	 */
	public void scheduleSyncDelayedTask(Object plugin, Runnable task, long delay) {
		task.run();
	}

	public static void main(String[] args) {
		Redirect redirect = new Redirect();
		redirect.onEnable();
		for (String arg : args) {
			redirect.PlayerJoin(new PlayerJoinEvent(List.of(arg.split(","))::contains));
		}
	}
}

// Bukkit API stand-in.
package org.bukkit.entity;

public interface Player {

	boolean hasPermission(String permission);

	default void addPotionEffect(Object effect) {
		System.out.println(effect);
	}

	default void sendTitle(String title, String subtitle) {
		System.out.println(title + " " + subtitle);
	}

	default void sendMessage(String message) {
		System.out.println(message);
	}

	/**
	 * Prints the channel and two UTF strings read from the payload; Bukkit sends the bytes
	 * instead.
	 */
	default void sendPluginMessage(Object plugin, String channel, byte[] message) throws java.io.IOException {
		java.io.DataInputStream input = new java.io.DataInputStream(new java.io.ByteArrayInputStream(message));
		System.out.println(channel + " " + input.readUTF() + " " + input.readUTF());
	}
}

/*
 * Captures standard output while the stub server joins two players, then matches the printed join
 * sequence against a pattern.
 */
package de.jalvator.redirect.main;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;

public class RedirectTest {

	public void testJoin() {
		PrintStream console = System.out;
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		System.setOut(new PrintStream(output));
		Bukkit.main(new String[] { "Alex", "Vic,groups.vip.permission" });
		System.setOut(console);
		// The backreference requires the BungeeCord connect line to repeat the same Lobby number
		// printed just before it.
		assert output.toString().matches("(?s).*=BLINDNESS.*warten\n.*Willkommen!\n.*(Lobby-\\d)\n.*BungeeCord Connect \\1\n.*Connect VIP-1\n") : output;
	}
}

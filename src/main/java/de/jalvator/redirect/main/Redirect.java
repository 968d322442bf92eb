/*
 * Handles each player join by hiding the join message, blinding the player and showing configured
 * connecting texts, then 60 ticks later picking a random server from the config group the player
 * qualifies for and asking the BungeeCord proxy to move them there. The enable step registers the
 * outgoing channel and the join listener and writes config defaults before any join is handled.
 */
package de.jalvator.redirect.main;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Redirect extends JavaPlugin implements Listener {

	
	public static String prefix = "[§9Cloud§f] §b";
	
	@Override
	public void onEnable() {
		
		// Bukkit only lets sendPluginMessage use a channel registered here first.
		Bukkit.getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
		PluginManager pluginmanager = Bukkit.getPluginManager();
		pluginmanager.registerEvents(this, this);
			this.loadConfig();
			
	}
	
	
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void PlayerJoin(PlayerJoinEvent e) {
		
		e.setJoinMessage("");
		
		final Player p = e.getPlayer();
		// Blindness lasts 200 ticks at amplifier 100, covering the 60-tick wait before the
		// transfer.
		p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 200, 100));
		p.sendTitle("§bVerbinde...", ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("messages.jointitle")));
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("messages.prefix")) + ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("messages.join")));
		

		
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			public void run() {
				try {
						
					// Fallback list for players holding none of the group permissions.
					List<String> servers = getConfig().getStringList("groups.default.servers");


					
					// the last group in the order that the player has permission for wins
					for(String ServerGroup : getConfig().getStringList("groups.order")) {
			            // The permission node is built from the group name, so group "vip" checks
			            // "groups.vip.permission".
			            if(p.hasPermission("groups." + ServerGroup + ".permission")) {
			            	servers = getConfig().getStringList("groups." + ServerGroup + ".servers");
			            }
			        }
			       
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					DataOutputStream out = new DataOutputStream(stream);

					// An empty server list makes nextInt(0) throw, which lands in the catch and
					// leaves the player where they are.
					String Lobby = servers.get(new Random().nextInt(servers.size()));

					
					// BungeeCord's Connect request is the subcommand followed by the target server
					// name, both as UTF strings.
					out.writeUTF("Connect");
					out.writeUTF(Lobby);
					
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.prefix")) + ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.connecting").replace("%Server%", Lobby)));
					p.sendPluginMessage(getPlugin(Redirect.class), "BungeeCord", stream.toByteArray());

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, 60);
	}
	
	//------> Config
	public void loadConfig() {
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
}

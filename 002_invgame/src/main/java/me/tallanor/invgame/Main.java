package me.tallanor.invgame;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * Keyed by player name, so a player can have at most one running game.
	 */
	private HashMap<String, MatchGame> games;
	private boolean hasEconomy;
	
	public Main() {
		this.games = new HashMap<String, MatchGame>();
		this.hasEconomy = false;
	}
	
	
	/*
	 * Init stuff
	 */
	public void onEnable() {
		getCommand("mcmatchem").setExecutor(new MatchGameCommand(this));
		Bukkit.getPluginManager().registerEvents(new InventoryListener(this), this);
		// Writes the bundled config only when none exists, so the reload below has the keys on
		// first start.
		saveDefaultConfig();
		reloaddConfig();
	}
	/*
	 * 
	 * Retrieve a list of games currently in play, the key is the name of the player
	 * 
	 */
	public HashMap<String, MatchGame> getGames() {
		return games;
	}
	
	
	/*
	 * Update our config.  Are they using an economy?  Do they have vault?
	 */
	public void reloaddConfig() {
		reloadConfig();
		this.hasEconomy = false;
		// Does the user have an economy?
		if(getConfig().getBoolean(ConfigValues.usingEconomy.getConfigPath())) { // Do they need vault?
			Plugin vaultPlugin = Bukkit.getPluginManager().getPlugin("Vault");
			// vault is available.  set economy
			if(vaultPlugin != null) { 
				// Only checks that Vault is loaded, and only when the config asks for an economy.
				this.hasEconomy = true;
				getLogger().info("Hooked Vault!  Economy Features will be working.");
			} else { // vault isn't available.  
				getLogger().info("######################");
				getLogger().info("Did not find economy plugin (Vault).  Economy features will not work.");
				getLogger().info("######################");
			}
		}		
	}
	
	
	/*
	 * Determine if the user can issue money as a reward or not.
	 */
	public boolean hasEconomy() {
		return this.hasEconomy;
	}

}

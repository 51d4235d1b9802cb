package me.tallanor.invgame;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
/*  The base class of the plugin  */
	
	//Instance Objects
	private HashMap<String,MatchGame> games = new HashMap<String, MatchGame>();
	private boolean hasEconomy = false;
	
	@Override
	public void onEnable() {
		//Command Registry
		getCommand("mcmatchem").setExecutor(new MatchGameCommand(this));
		//Register Events
		Bukkit.getPluginManager().registerEvents(new InventoryListener(this), this);
		//Load config
		saveDefaultConfig();
		// Runs after saveDefaultConfig, so the bundled config.yml exists before missing keys are
		// filled in.
		reloaddConfig();

	}
	
	/**
	 * @return a hashmap of all the games going on of the plugin by player
	 */
	public HashMap<String,MatchGame> getGames() {
		// Keyed by player name. Callers add and remove games directly in this live map.
		return games;
	}
	
	/**
	 * Reloads the config including adding non-existent values with defaults.
	 */
	public void reloaddConfig() {
		reloadConfig();
		
		//Checks for default values in the config
		for(ConfigValues configValues : ConfigValues.values()) {
			// Only missing paths get defaults, so edited values survive a reload. saveConfig below
			// writes the added keys back to config.yml.
			if(getConfig().get(configValues.getConfigPath()) == null) getConfig().set(configValues.getConfigPath(), configValues.getDefaultValue());
		}
		
		
		//Check for Vault
		hasEconomy=false;
		if(getConfig().getBoolean(ConfigValues.usingEconomy.getConfigPath())) {
			// Only checks that Vault is loaded, and only when using-economy is true.
			Plugin vault = Bukkit.getPluginManager().getPlugin("Vault");
			if(vault!=null) {
				hasEconomy=true;
				getLogger().info("Hooked Vault!  Economy Features will be working.");
			}else {
				getLogger().info("######################");
				getLogger().info("Did not find economy plugin (Vault).  Economy features will not work.");
				getLogger().info("######################");
			}
		}
		
		//Saves Config
		saveConfig();

	}
	
	/**
	 * @return whether or not the server is using Vault for economy
	 */
	public boolean hasEconomy() {return hasEconomy;}
}

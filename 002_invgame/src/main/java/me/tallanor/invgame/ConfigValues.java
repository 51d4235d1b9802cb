/*
 * Maps each setting the plugin reads to its dotted path in the plugin's config file.
 */
package me.tallanor.invgame;

public enum ConfigValues {
	
	usingEconomy("using-economy"),
	commandList("win.rewards.commands"),
	winMessage("win.message");
	
	String configPath;

	ConfigValues(String configPath) {
		this.configPath = configPath;
	}
	
	public String getConfigPath() {
		return configPath;
	}

}

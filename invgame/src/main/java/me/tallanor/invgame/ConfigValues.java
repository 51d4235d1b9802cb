package me.tallanor.invgame;

/**
 * Each constant pairs a config.yml path with the string reloaddConfig writes there when that path
 * is missing.
 */
public enum ConfigValues {

	usingEconomy("using-economy","false"),
	commandList("win.rewards.commands",""),
	guiHeader("gui-header","McMatchEm"),
	winMessage("win.message","Congratulations you won a game of McMatchEm!");
	
	//Instance Objects
	private String configPath;
	private String defaultValue;
	
	ConfigValues(String configPath,String defaultValue) {
		this.configPath=configPath;
		this.defaultValue=defaultValue;
	}
	
	/**
	 * @return the config path for the value in the config.yml.
	 */
	public String getConfigPath() {
		return configPath;
	}
	
	/**
	 * @return the default value if it does not exist in the config.yml.
	 */
	public String getDefaultValue() {
		return defaultValue;
	}
	
	
}

// Stand-in for the Bukkit 1.8 API's JavaPlugin: a plug-in's name, commands, data folder, config.yml
// and logger.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private String name;
	private File dataFolder;
	private File configFile;
	private FileConfiguration config;
	private Logger logger;

	/**
	 * Called by the server that loads the plug-in, before onEnable.
	 */
	public final void init(String name, File dataFolder) {
		this.name = name;
		this.dataFolder = dataFolder;
		this.configFile = new File(dataFolder, "config.yml");
		this.logger = new Logger(name, null) {
			@Override
			public void log(LogRecord record) {
				System.out.println("[" + getName() + "] " + record.getLevel() + ": " + record.getMessage());
			}
		};
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void onEnable() {
	}

	public PluginCommand getCommand(String name) {
		return Bukkit.getServer().getPluginCommand(name);
	}

	public Logger getLogger() {
		return logger;
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/**
	 * Reads config.yml from the data folder; a missing file gives an empty config.
	 */
	public void reloadConfig() {
		config = new FileConfiguration();
		try {
			if (configFile.exists()) {
				config.load(configFile);
			}
		} catch (IOException | RuntimeException e) {
			logger.log(Level.SEVERE, "Cannot load " + configFile + ": " + e);
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			logger.log(Level.SEVERE, "Could not save config to " + configFile + ": " + e);
		}
	}

	/**
	 * Copies the jar's config.yml into the data folder where none is there yet.
	 */
	public void saveDefaultConfig() {
		if (!configFile.exists()) {
			try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
				dataFolder.mkdirs();
				Files.copy(in, configFile.toPath());
			} catch (IOException e) {
				logger.log(Level.SEVERE, "Could not save config.yml to " + configFile + ": " + e);
			}
		}
	}
}

/*
 * Handles the mcmatchem command for players only. With no arguments it creates a game keyed by the
 * player's name in the plugin's shared game map, unless one already exists, and opens its
 * inventory. With "reload" it reloads the config. Any other input, or a non-player sender, falls
 * through to false.
 */
package me.tallanor.invgame;

import me.tallanor.invgame.utils.ChatUtils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MatchGameCommand implements CommandExecutor {
/* This class manages the command being used  */	
	
	//Instance Objects
	private Main main;
	
	/**
	 * This class manages the command being used
	 * 
	 * @param main - The Main.java class
	 */
	public MatchGameCommand(Main main) {
		this.main=main;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			
			if(args.length == 0) {
				String playerName = player.getName();
				if(!main.getGames().containsKey(playerName)) {
					// The 54 slots match the 54 shuffled pair entries that MatchGame fills. The
					// title comes from the gui-header config value.
					main.getGames().put(playerName, new MatchGame(main, Bukkit.createInventory(null, 54, main.getConfig().getString(ConfigValues.guiHeader.getConfigPath()))));
					player.openInventory(main.getGames().get(playerName).getInventory());
				}else {
					player.sendMessage(ChatUtils.fixColor("&cYou are already in a game!"));
				}
				
				return true;
			}
			
			if(args.length == 1) {
				if(args[0].equalsIgnoreCase("reload")) {
					main.reloaddConfig();
					player.sendMessage(ChatUtils.fixColor("&aConfig reloaded for McMatchEm."));
					return true;
				}
			}
			
		}
		
		// Returning false makes Bukkit show the command's usage message.
		return false;
	}
	
}

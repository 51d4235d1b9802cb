/*
 * Handles the match-game command for players only: with no arguments it starts and opens a new
 * game, and with "reload" it rereads the config.
 */
package me.tallanor.invgame;

import me.tallanor.invgame.utils.ChatUtils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MatchGameCommand implements CommandExecutor {
	
	private Main main;
	public MatchGameCommand(Main main) {
		this.main = main;
	}
	 
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		// Not a player, they don't need to start games
		if(!(sender instanceof Player)) return false;
		
		Player player = (Player) sender;
		
		
		
		// send the user a shiny new game.
		if(args.length == 0) {
				String playerName = player.getName();
				// Games are keyed by player name, so a second start is refused until completing
				// the game removes the entry.
				if(!main.getGames().containsKey(playerName)) {
					// Six rows of nine give 54 slots, one for each item of the 27 shuffled pairs.
					main.getGames().put(playerName, new MatchGame(main, Bukkit.createInventory(null, 9 * 6, "McMatchEm")));
					player.openInventory(main.getGames().get(playerName).getInventory());
				} else {
					player.sendMessage(ChatUtils.fixColor("&cYou are already in a game!"));
				}
			return true;
		}
		// Reload the config
		if(args.length == 1 && args[0].equalsIgnoreCase("reload")) {
			main.reloaddConfig();
			player.sendMessage(ChatUtils.fixColor("&aConfig reloaded for McMatchEm."));
			return true;
		}
		// False makes Bukkit show the command's usage text.
		return false;
	}

}

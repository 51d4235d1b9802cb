package me.tallanor.invgame;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;

public class InventoryListener implements Listener {
/*  This class hands the clicks on a player's board to their game  */
	
	//Instance Objects
	private Main main;
	
	/**
	 * This class hands the clicks on a player's board to their game
	 * @param main - The Main.java class
	 */
	public InventoryListener(Main main) {
		this.main=main;
	}
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		MatchGame game = main.getGames().get(event.getWhoClicked().getName());
		if(game != null && game.getInventory().equals(event.getInventory())) {
			// Cancelled so that no card can be taken out of the board.
			event.setCancelled(true);
			if(event.getRawSlot() >= 0 && event.getRawSlot() < game.getInventory().getSize()) {
				game.actionPerformed((Player) event.getWhoClicked(), event.getRawSlot());
			}
		}
	}
	
	@EventHandler
	public void onInventoryClose(InventoryCloseEvent event) {
		String playerName = event.getPlayer().getName();
		MatchGame game = main.getGames().get(playerName);
		// Ends the game without destroy(), since its flip-back task may still be pending.
		if(game != null && game.getInventory().equals(event.getInventory())) {
			main.getGames().remove(playerName);
		}
	}
}

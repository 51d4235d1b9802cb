package me.tallanor.invgame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import me.tallanor.invgame.utils.ChatUtils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * One memory game of 54 covered slots holding 27 material pairs, revealed two at a time.
 */
public class MatchGame {
	
	
	// The covering item shown on every hidden slot
	private ItemStack sandStone;
	/**
	 * Number of slots revealed this turn, from 0 to 2. The delayed task sets it back to 0.
	 */
	private int revealedCount = 0;
	private int button1, button2;
	private Material materialOne, materialTwo;
	private boolean found;
	/**
	 * Maps each slot index to its hidden material. Filled once by loadupRandomGame.
	 */
	private HashMap<Integer, Material> itemStacks;
	private int completion;
	private Main plugin;
	private boolean waitForReset;
	private Inventory inventory;

	
	
	public MatchGame(Main plugin, Inventory inventory) {
		this.itemStacks = new HashMap<Integer, Material>();
		this.waitForReset = false;
		this.plugin = plugin;
		this.inventory = inventory;
		
		// Create the covering item that hides each slot until it is clicked.
		this.sandStone = new ItemStack(Material.SANDSTONE, 1); 
		ItemMeta im = sandStone.getItemMeta();
		im.setDisplayName("Click Me");
		sandStone.setItemMeta(im);


		// Load game items into itemStacks
		loadupRandomGame();
		
		// Populate Inventory
		for(int i = 0; i < inventory.getSize(); i++) {
			this.inventory.setItem(i, sandStone);
		}

		
 	}
	

	
	
	/*
	 * 
	 * Handle the on-click event - Since the inventoryClickEvent calls everytime, we want to filter out certain functions.
	 * Primary:  this is the only method that is populating our buttons pushed.
	 * 
	 */
	public void actionPerformed(Player player, int slotClicked) {	
		
		if(waitForReset) { // Is the game ready to receive new buttons?
			return;
		}
		
		// A click on an already revealed slot is ignored, because its type is no longer sandstone.
		if(revealedCount < 2 && inventory.getItem(slotClicked).getType() == sandStone.getType()) { // Fewer than two slots revealed and this one is still hidden?			
			revealedCount++;  // increment
			
			Material material = itemStacks.get(slotClicked); // what item the player interacts with
				
			
			if(revealedCount == 1 ) {  // this is the first button we have clicked.
									
				this.materialOne = material; // store for later use
				this.inventory.setItem(slotClicked, new ItemStack(material));// Display the object for match determination
				button1 = slotClicked;
			} else { // this is the second button we have clicked.

				this.materialTwo = material; //  store for later use
				this.inventory.setItem(slotClicked, new ItemStack(material));// Display the object for match determination
				button2 = slotClicked;

				if(materialOne == materialTwo) { // Do the two clicked buttons match?					
					player.playSound(player.getLocation(), Sound.NOTE_PLING, 1.0F, 1.0F); // Inform client they got it!
					completion++; // increment how many matches we have gotten.  Used to determine completion of game.
					found = true;
				} else { // they didn't get a match
					found = false;
				}
				// Allow 1/2 second to see what the client clicked.
				waitForReset = true; // set waiting boolean - Should the inventoryclickEvent get hammered by macros, we have a safe gaurd
				// 10 ticks is half a second at 20 ticks per second. Until the task runs,
				// waitForReset drops every click.
				Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
					@Override
					public void run() {
						// Matched pairs stay revealed and are never covered again.
						if(!found) { // have we found a match?  if not we want to reset the inventory
							inventory.setItem(button1, sandStone);
							inventory.setItem(button2, sandStone);
						}
						
						waitForReset = false;
						revealedCount = 0;
					}
					
				}, 10);
			}
		}

		// 27 pairs fill all 54 slots, so 27 matches means the board is cleared.
		if(completion >= 27) {
			completeGame(player);
		}
	}


	
	/*
	 * Called when the player completes the game. 
	 */
	public void completeGame(Player player) {
		List<String> commandRewards = plugin.getConfig().getStringList(ConfigValues.commandList.getConfigPath());
		if(commandRewards.size() > 0) {
			// Shuffling and taking the first entry picks one configured command at random. An
			// empty list gives no command reward.
			if(commandRewards.size() > 1)
				Collections.shuffle(commandRewards);
			String command = commandRewards.get(0);
			command = command.replace("<player>", player.getName());
			// Runs as the console, so the command does not depend on the player's own permissions.
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
		}
		player.closeInventory();
		player.sendMessage(ChatUtils.fixColor(plugin.getConfig().getString(ConfigValues.winMessage.getConfigPath())));
		destroy();
		// Frees the name so the same player can start a new game.
		plugin.getGames().remove(player.getName());
	}
	

	/*
	 * Get the game rolling!
	 */
	public void loadupRandomGame() {
		List<Material> itemStackList = new ArrayList<Material>();
		
		// Two passes add each of the 27 materials twice, giving 54 entries, one for each slot of
		// the 9x6 inventory.
		for(int i=0; i < 2; i++) {
			itemStackList.add(Material.COAL_BLOCK);
			itemStackList.add(Material.APPLE);
			itemStackList.add(Material.TRIPWIRE_HOOK);
			itemStackList.add(Material.SAPLING);
			itemStackList.add(Material.WATER_BUCKET);
			itemStackList.add(Material.MILK_BUCKET);
			itemStackList.add(Material.LAVA_BUCKET);
			itemStackList.add(Material.EMERALD);		
			itemStackList.add(Material.DIAMOND_ORE);
			itemStackList.add(Material.DIAMOND);
			itemStackList.add(Material.WOOD_AXE);
			itemStackList.add(Material.DIAMOND_HOE);
			itemStackList.add(Material.IRON_HELMET);
			itemStackList.add(Material.LEASH);
			itemStackList.add(Material.BOOKSHELF);
			itemStackList.add(Material.BOW);
			itemStackList.add(Material.BOWL);
			itemStackList.add(Material.HAY_BLOCK);
			itemStackList.add(Material.CHEST);
			itemStackList.add(Material.WOOD_PLATE);
			itemStackList.add(Material.QUARTZ);
			itemStackList.add(Material.OBSIDIAN);
			itemStackList.add(Material.GHAST_TEAR);
			itemStackList.add(Material.GOLD_BOOTS);
			itemStackList.add(Material.NAME_TAG);
			itemStackList.add(Material.CACTUS);
			itemStackList.add(Material.YELLOW_FLOWER);
		}
		// Shuffled before keying, so list index i becomes the material behind slot i.
		Collections.shuffle(itemStackList);
		for(int i=0; i<itemStackList.size(); i++) {
			if(itemStackList.get(i) != null)
				itemStacks.put(i, itemStackList.get(i));
		}
		
	}
	
	
	public Inventory getInventory() {
		return this.inventory;
	}
	
	
	public void destroy() {
		this.inventory = null;
		this.sandStone = null;
		this.materialOne = null;
		this.materialTwo = null;
		this.itemStacks.clear();
	}
}

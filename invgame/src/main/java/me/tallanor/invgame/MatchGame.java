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
 * One instance per running game: a 54-slot board holding 27 shuffled pairs.
 */
public class MatchGame {
/*   This class manages an active game of a player  */	
	
	//Instance Objects
	private ItemStack sandStone;
	/**
	 * Cards revealed this turn: 0, 1 or 2. The delayed task resets it to 0.
	 */
	private int revealedCount = 0;
	private int button1;
	private int button2;
	private Material materialOne;
	private Material materialTwo;
	private boolean found;
	private HashMap<Integer,Material> itemStacks = new HashMap<>();
	/**
	 * Pairs matched so far. 27 means every slot is matched.
	 */
	private int completion;
	private Main plugin;
	private boolean waitForReset = false;
	private Inventory inventory;
	
	/**
	 * This class manages an active game of a player
	 * @param plugin - The Main.java class
	 * @param inventory - The inventory the player playing the game is using
	 */
	public MatchGame(Main plugin, Inventory inventory){
		this.plugin=plugin;
		this.inventory=inventory;
		//This code sets up the GUI personalizing it just for you
		sandStone = new ItemStack(Material.SANDSTONE,1);
		ItemMeta im = sandStone.getItemMeta();
		im.setDisplayName("Click Me");
		sandStone.setItemMeta(im);
		loadupRandomGame();
		// Every slot starts face down as sandstone. Slot numbers match the itemStacks keys 0 to
		// 53.
		for (int i = 0; i < inventory.getSize(); i++) {
			this.inventory.setItem(i, sandStone);

		}
    }

	/**
	 * Called by the inventory listener once an itemstack is clicked
	 * @param player - The player who clicked the item
	 * @param clickedSlot - The slot that was clicked
	 */
    public void actionPerformed(Player player, int clickedSlot){
		if(!waitForReset){
			if(this.revealedCount < 2) {
				ItemStack stack = inventory.getItem(clickedSlot);

				// Only face-down slots react, so a revealed or matched card cannot be picked
				// again.
				if(stack.getType() == this.sandStone.getType()){

					revealedCount++;

					Material material = itemStacks.get(clickedSlot);

					if(revealedCount==1) {
						materialOne=material;
						inventory.setItem(clickedSlot, new ItemStack(material));
						button1=clickedSlot;
					}else {
						materialTwo=material;
						inventory.setItem(clickedSlot, new ItemStack(material));
						button2=clickedSlot;

						if(materialOne==materialTwo) {
							player.playSound( player.getLocation(), Sound.NOTE_PLING, 1, 1);
							completion++;
							found = true;
						}else{
							found = false;
						}

						// Ignores clicks until the task below runs 10 ticks later, which is half a
						// second at 20 ticks per second.
						waitForReset = true;

						Bukkit.getServer().getScheduler().scheduleSyncDelayedTask (plugin, new Runnable () {
							@Override
							public void run () {
								// Matched pairs stay revealed. Only a miss flips both cards back.
								if (!found) {
									inventory.setItem(button1, sandStone);
									inventory.setItem(button2, sandStone);
								}
								waitForReset = false;
								revealedCount=0;
							}
						}, 10L);
					}

				}

			}


			// The 27th match completes at once. The pending task still runs, but found is true, so
			// it never touches the inventory cleared by destroy().
			if(completion >= 27){
				completeGame(player);
			}
		}
	}
	
	/**
	 * Exectures the win action including dealing command rewards.
	 * @param player - The player whom won the game
	 */
	public void completeGame(Player player) {
        List<String> commandRewards = plugin.getConfig().getStringList(ConfigValues.commandList.getConfigPath());

        if(commandRewards != null && commandRewards.size() > 0) {

			if(commandRewards.size() > 1){
				// Shuffling picks one random command. Only the first is run, as console, with
				// <player> replaced by the name.
				Collections.shuffle(commandRewards);
			}

        	String command = commandRewards.get(0);
            command=command.replace("<player>", player.getName());

            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command );
        }
        
        player.closeInventory();
		player.sendMessage(ChatUtils.fixColor(plugin.getConfig().getString(ConfigValues.winMessage.getConfigPath())));
        
        destroy();
        // Removing the entry lets the player start a new game.
        plugin.getGames().remove(player.getName());
    }


	/**
	 * Each of the 27 materials is added twice, filling the 54 boxes of the game with pairs.
	 */
    public void loadupRandomGame(){

		List<Material> itemStackList = new ArrayList<>();
		for(int i = 0; i < 2; i++) {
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
		Collections.shuffle(itemStackList);
		// The list index becomes the slot number, so the 54 materials fill slots 0 to 53.
		for(int i = 0; i < itemStackList.size(); i++){
			if(itemStackList.get(i) != null) {
				this.itemStacks.put(i, itemStackList.get(i));
			}
		}

    }

	/**
	 * @return The inventory the player is using for the game.
	 */
    public Inventory getInventory() {
    	return inventory;
    }
	
	/**
	 * Set the Instance Objects to null so no memory leaks occur.
	 */
	public void destroy() {
		inventory = null;
		sandStone = null;
		materialOne = null;
		materialTwo = null;
		itemStacks.clear();
	}



}

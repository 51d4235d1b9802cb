// Stand-in for the Bukkit 1.8 API's Player: an online player who receives messages and sounds, and
// opens, clicks and closes inventories as a server lets them.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

public class Player implements HumanEntity, CommandSender {
	private final String name;
	private final List<String> messages = new ArrayList<>();
	private final List<Sound> sounds = new ArrayList<>();
	private final Inventory inventory = new Inventory(36, "Inventory");
	private Inventory openInventory;

	public Player(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("to " + name + ": " + message);
	}

	public Location getLocation() {
		return new Location();
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sounds.add(sound);
		System.out.println("sound to " + name + ": " + sound);
	}

	@Override
	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	@Override
	public void closeInventory() {
		if (openInventory != null) {
			Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this, openInventory));
			openInventory = null;
		}
	}

	/**
	 * Clicks a raw slot of the open view: the open inventory's slots, then the player's own 36.
	 * With nothing open the view is the player's own inventory. A click no handler cancels takes
	 * the item out of its slot onto the cursor, which this stand-in does not keep.
	 */
	public void click(int rawSlot) {
		Inventory top = openInventory == null ? inventory : openInventory;
		if (rawSlot < 0 || rawSlot >= top.getSize() + (top == inventory ? 0 : inventory.getSize())) {
			throw new IllegalArgumentException("No slot " + rawSlot + " in the open view");
		}
		InventoryClickEvent event = new InventoryClickEvent(this, top, rawSlot);
		Bukkit.getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			if (rawSlot < top.getSize()) {
				top.setItem(rawSlot, null);
			} else {
				inventory.setItem(rawSlot - top.getSize(), null);
			}
		}
	}

	/**
	 * @return the inventory open to the player, or null
	 */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	public List<String> getMessages() {
		return messages;
	}

	public List<Sound> getSounds() {
		return sounds;
	}
}

// Stand-in for the Bukkit 1.8 API's InventoryCloseEvent: a player closed an inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;

public class InventoryCloseEvent extends InventoryEvent {
	private final HumanEntity player;

	public InventoryCloseEvent(HumanEntity player, Inventory inventory) {
		super(inventory);
		this.player = player;
	}

	public HumanEntity getPlayer() {
		return player;
	}
}

// Stand-in for the Bukkit 1.8 API's HumanEntity: whoever clicks or closes an inventory.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;

public interface HumanEntity {
	String getName();

	void openInventory(Inventory inventory);

	void closeInventory();
}

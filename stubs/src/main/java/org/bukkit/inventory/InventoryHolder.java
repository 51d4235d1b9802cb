// Stand-in for the Bukkit 1.8 API's InventoryHolder: the owner of an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {
}

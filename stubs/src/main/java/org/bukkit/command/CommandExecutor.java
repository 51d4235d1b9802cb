// Stand-in for the Bukkit 1.8 API's CommandExecutor.
package org.bukkit.command;

public interface CommandExecutor {
	/**
	 * @return false to have the sender told the command's usage
	 */
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}

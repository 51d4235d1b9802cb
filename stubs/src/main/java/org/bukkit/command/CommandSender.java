// Stand-in for the Bukkit 1.8 API's CommandSender: a player or the console.
package org.bukkit.command;

public interface CommandSender {
	String getName();

	void sendMessage(String message);
}

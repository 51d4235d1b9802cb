// Stand-in for the Bukkit 1.8 API's ConsoleCommandSender: the server's console, which prints the
// messages it receives.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class ConsoleCommandSender implements CommandSender {
	private final List<String> messages = new ArrayList<>();

	@Override
	public String getName() {
		return "CONSOLE";
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("to console: " + message);
	}

	/**
	 * @return every message received so far
	 */
	public List<String> getMessages() {
		return messages;
	}
}

// Stand-in for the Bukkit 1.8 API's Command: a command's usage from plugin.yml.
package org.bukkit.command;

public class Command {
	private final String usage;

	protected Command(String usage) {
		this.usage = usage;
	}

	public String getUsage() {
		return usage;
	}
}

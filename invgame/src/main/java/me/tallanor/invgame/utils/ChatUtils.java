package me.tallanor.invgame.utils;

import org.bukkit.ChatColor;

public class ChatUtils {
	
	/*
	 * Convert '&' color codes into chat color codes
	 */
	public static String fixColor(String stringColor) {
		// For example, "&cYou are" becomes red text, while other characters pass through
		// unchanged.
		return ChatColor.translateAlternateColorCodes('&', stringColor);
	}

}

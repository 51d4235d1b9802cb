// Stand-in for the Bukkit 1.8 API's Sound: the sounds the plug-in plays.
package org.bukkit;

public enum Sound {
	NOTE_PLING
}

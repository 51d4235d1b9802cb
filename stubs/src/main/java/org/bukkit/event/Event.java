// Stand-in for the Bukkit 1.8 API's Event.
package org.bukkit.event;

public abstract class Event {
}

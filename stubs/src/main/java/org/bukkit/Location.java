// Stand-in for the Bukkit 1.8 API's Location: a place in a world, of which this stand-in has none.
package org.bukkit;

public class Location {
}

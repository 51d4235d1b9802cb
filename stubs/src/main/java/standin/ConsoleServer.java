// Stand-in for a Bukkit 1.8 server's console: loads the jars in plugins/, then runs 20 ticks a second
// on the main thread while it takes lines from standard input (see the README).
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ConsoleServer {
	private final Server server = new Server(new File("."));
	private final Map<String, Player> players = new HashMap<>();
	private long waitUntil;

	public static void main(String[] args) throws Exception {
		new ConsoleServer().run();
	}

	private void run() throws Exception {
		Bukkit.setServer(server);
		server.loadPlugins();
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
				for (String line = in.readLine(); line != null; line = in.readLine()) {
					lines.add(line);
				}
			} catch (IOException e) {
				System.out.println("error: " + e);
			}
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		while (true) {
			long tickEnd = System.currentTimeMillis() + 50;
			// Lines stay queued until the tick set by a wait line is reached; a real server
			// console has no such wait.
			while (server.getScheduler().getCurrentTick() >= waitUntil && !lines.isEmpty()) {
				String line = lines.poll().trim();
				if (line.equals("stop")) {
					return;
				}
				try {
					handle(line);
				} catch (RuntimeException e) {
					System.out.println("error: " + e);
				}
			}
			server.getScheduler().tick();
			Thread.sleep(Math.max(0, tickEnd - System.currentTimeMillis()));
		}
	}

	private void handle(String line) {
		String[] words = line.split(" ", 2);
		if (line.isEmpty()) {
			return;
		} else if (line.startsWith("/")) {
			server.dispatchCommand(server.getConsoleSender(), line.substring(1));
		} else if (words[0].equals("wait") && words.length == 2) {
			waitUntil = server.getScheduler().getCurrentTick() + Long.parseLong(words[1].trim());
		} else if (words.length == 2) {
			// A player is made by the first line naming them, whereas on a real server players
			// exist only by joining.
			Player player = players.computeIfAbsent(words[0], Player::new);
			String rest = words[1].trim();
			String[] action = rest.split(" +");
			if (rest.startsWith("/")) {
				server.dispatchCommand(player, rest.substring(1));
			} else if (action[0].equals("click") && action.length == 2) {
				player.click(Integer.parseInt(action[1]));
			} else if (action[0].equals("close")) {
				player.closeInventory();
			} else if (action[0].equals("look")) {
				look(player);
			} else {
				System.out.println("error: unknown action: " + rest);
			}
		} else {
			System.out.println("error: unknown line: " + line);
		}
	}

	private void look(Player player) {
		Inventory inventory = player.getOpenInventory();
		if (inventory == null) {
			System.out.println(player.getName() + " has no inventory open");
			return;
		}
		System.out.println(player.getName() + " sees " + inventory.getTitle());
		StringBuilder row = new StringBuilder();
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			row.append(String.format("%-14s", item == null ? "AIR" : item.getType()));
			if (slot % 9 == 8 || slot == inventory.getSize() - 1) {
				System.out.println(row.toString().trim());
				row.setLength(0);
			}
		}
	}
}

/*
 * Drives the McMatchEm plug-in end to end as the player alice. Each test gets a fresh folder and
 * server and enables the plug-in, then sends commands, clicks and scheduler ticks and checks the
 * board, messages and config file. Most board tests call reveal first to learn what every slot
 * hides, then use partner to choose matching or mismatched slots.
 */
package me.tallanor.invgame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the plug-in as the stand-in server loads it from its plugin.yml.
 */
class McMatchEmTest {
	/**
	 * Expected reply both to the console and to an argument other than reload.
	 */
	private static final String USAGE = "/mcmatchem [reload]";

	/**
	 * A new folder per test, so each test starts from the config.yml written on enabling.
	 */
	@TempDir
	File folder;
	private Server server;
	private Main main;
	private final Player alice = new Player("alice");

	@BeforeEach
	void enable() throws Exception {
		server = new Server(folder);
		// Must come before loading, since JavaPlugin.getCommand looks the command up through
		// Bukkit.getServer(), which would otherwise still hold the previous test's server.
		Bukkit.setServer(server);
		main = (Main) server.loadPlugin(getClass().getClassLoader());
	}

	private File configFile() {
		return new File(folder, "plugins/McMatchEm/config.yml");
	}

	/**
	 * Edits the file on disk, where null removes the key, then has alice run reload so the plug-in
	 * reads the change; alice also gets the reload reply.
	 */
	private void editConfig(String path, Object value) throws Exception {
		FileConfiguration config = new FileConfiguration();
		config.load(configFile());
		config.set(path, value);
		config.save(configFile());
		server.dispatchCommand(alice, "mcmatchem reload");
	}

	private void ticks(int count) {
		for (int i = 0; i < count; i++) {
			server.getScheduler().tick();
		}
	}

	private Inventory open() {
		server.dispatchCommand(alice, "mcmatchem");
		return alice.getOpenInventory();
	}

	/**
	 * Turns the board over two slots at a time and notes what each slot hides.
	 */
	private Material[] reveal(Inventory board) {
		Material[] hidden = new Material[54];
		for (int slot = 0; slot < 54; slot += 2) {
			alice.click(slot);
			alice.click(slot + 1);
			hidden[slot] = board.getItem(slot).getType();
			hidden[slot + 1] = board.getItem(slot + 1).getType();
			// Ten ticks let a mismatched pair flip back before the next two clicks; a pair that
			// happens to match stays face up, which is why later code seeks slots still showing
			// sandstone.
			ticks(10);
		}
		return hidden;
	}

	private int partner(Material[] hidden, int slot) {
		for (int other = 0; other < 54; other++) {
			if (other != slot && hidden[other] == hidden[slot]) return other;
		}
		throw new AssertionError("no pair for slot " + slot);
	}

	@Test
	void enablingWritesConfigWithEveryKey() throws Exception {
		FileConfiguration config = new FileConfiguration();
		config.load(configFile());
		for (ConfigValues value : ConfigValues.values()) {
			assertNotNull(config.get(value.getConfigPath()), value.getConfigPath());
		}
	}

	@Test
	void commandOpensHiddenBoardOnce() {
		Inventory board = open();
		assertEquals(54, board.getSize());
		assertEquals("McMatchEm", board.getTitle());
		for (int slot = 0; slot < 54; slot++) {
			assertEquals(Material.SANDSTONE, board.getItem(slot).getType());
			assertEquals("Click Me", board.getItem(slot).getItemMeta().getDisplayName());
		}
		server.dispatchCommand(alice, "mcmatchem");
		assertEquals("\u00A7cYou are already in a game!", alice.getMessages().get(0));
		assertSame(board, alice.getOpenInventory());
	}

	@Test
	void pairStaysAndMissFlipsBackAfterTenTicks() {
		Inventory board = open();
		Material[] hidden = reveal(board);
		int a = 0;
		while (board.getItem(a).getType() != Material.SANDSTONE) a++;
		// c is a later face-down slot hiding something other than a, so a and c make a miss; d is
		// any face-down slot after c.
		int c = a + 1;
		while (board.getItem(c).getType() != Material.SANDSTONE || hidden[c] == hidden[a]) c++;
		int d = c + 1;
		while (board.getItem(d).getType() != Material.SANDSTONE) d++;

		alice.click(a);
		alice.click(c);
		// A third click while two cards are shown must not turn d over.
		alice.click(d);
		assertEquals(Material.SANDSTONE, board.getItem(d).getType());
		// Nine ticks still show the miss and the tenth hides it, pinning the flip-back delay to
		// exactly ten ticks.
		ticks(9);
		assertEquals(hidden[a], board.getItem(a).getType());
		assertEquals(hidden[c], board.getItem(c).getType());
		ticks(1);
		assertEquals(Material.SANDSTONE, board.getItem(a).getType());
		assertEquals(Material.SANDSTONE, board.getItem(c).getType());

		int sounds = alice.getSounds().size();
		alice.click(a);
		alice.click(partner(hidden, a));
		ticks(20);
		// The first sound after the match is the pling, found by the index taken before the
		// clicks.
		assertEquals(Sound.NOTE_PLING, alice.getSounds().get(sounds));
		assertEquals(hidden[a], board.getItem(a).getType());
		assertEquals(hidden[a], board.getItem(partner(hidden, a)).getType());

		// Raw slot 60 lies in alice's own inventory below the 54 board slots; the listener cancels
		// the click without passing it to the game, so no board slot empties.
		alice.click(60);
		for (int slot = 0; slot < 54; slot++) {
			assertNotNull(board.getItem(slot));
		}
	}

	@Test
	void clearingTheBoardWinsOneRewardAndEndsTheGame() throws Exception {
		editConfig("win.rewards.commands", Arrays.asList("give <player> diamond", "say <player> won"));
		Inventory board = open();
		Material[] hidden = reveal(board);
		for (int slot = 0; slot < 54; slot++) {
			if (board.getItem(slot).getType() == Material.SANDSTONE) {
				alice.click(slot);
				alice.click(partner(hidden, slot));
				ticks(10);
			}
		}
		// Only one console message: exactly one of the two reward commands ran, and neither is a
		// registered command.
		assertEquals(1, server.getConsoleSender().getMessages().size());
		String reward = server.getConsoleSender().getMessages().get(0);
		assertTrue(reward.equals("Unknown command: give alice diamond") || reward.equals("Unknown command: say alice won"), reward);
		assertNull(alice.getOpenInventory());
		assertTrue(alice.getMessages().contains("Congratulations you won a game of McMatchEm!"));
		assertTrue(main.getGames().isEmpty());
		assertNotSame(board, open());
	}

	@Test
	void reloadPicksUpEditsAndFillsRemovedKeys() throws Exception {
		editConfig("win.message", null);
		editConfig("gui-header", "Memory");
		assertEquals("\u00A7aConfig reloaded for McMatchEm.", alice.getMessages().get(0));
		FileConfiguration config = new FileConfiguration();
		config.load(configFile());
		assertEquals(ConfigValues.winMessage.getDefaultValue(), config.getString("win.message"));
		assertEquals("Memory", open().getTitle());
	}

	@Test
	void closingTheBoardEndsTheGame() {
		Inventory board = open();
		alice.closeInventory();
		assertTrue(main.getGames().isEmpty());
		alice.openInventory(board);
		// With the game gone, nothing cancels the click, so the item is taken out and the slot
		// reads null.
		alice.click(0);
		assertNull(board.getItem(0));
		assertNotSame(board, open());
	}

	@Test
	void consoleAndUnknownArgumentGetUsage() {
		server.dispatchCommand(server.getConsoleSender(), "mcmatchem");
		assertEquals(Arrays.asList(USAGE), server.getConsoleSender().getMessages());
		server.dispatchCommand(alice, "mcmatchem start");
		assertEquals(Arrays.asList(USAGE), alice.getMessages());
	}

	@Test
	void economyWithoutVaultStaysOff() throws Exception {
		// No Vault plug-in is loaded, so turning economy on in the config still leaves it off.
		editConfig("using-economy", true);
		assertFalse(main.hasEconomy());
	}
}

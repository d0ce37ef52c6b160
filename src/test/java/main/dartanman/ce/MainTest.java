/*
 * Runs the plug-in end to end on a small test server that loads it from plugin.yml into a
 * temporary folder, then sends it /ce commands as a player and fires shop clicks and armour events
 * through the plugin manager. Each test starts with a fresh server and a level-30 player holding
 * ce.buy and ce.version. Helpers capture the player's messages, the shop's display names and an
 * item's lore for comparison. A shop must be opened before click() is called, because the click
 * event reads the player's open inventory. XP charges are checked as the console command lines the
 * server records.
 */
package main.dartanman.ce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.inkzzz.spigot.armorevent.PlayerArmorEquipEvent;
import com.inkzzz.spigot.armorevent.PlayerArmorUnequipEvent;

public class MainTest {

	/**
	 * JUnit gives each test a new folder and deletes it afterwards, so the config.yml edited in
	 * disabledEnchantIsLeftOut cannot reach other tests.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Server server;
	private File dataFolder;
	private Player player;

	@Before
	public void loadPlugin() throws Exception {
		// The constructor registers this server with Bukkit's static methods, which
		// Player.performCommand and Bukkit.dispatchCommand go through, so it must exist before any
		// command runs.
		server = new Server();
		server.loadPlugin(folder.getRoot());
		// The loader puts the data folder at root/<name from plugin.yml>, so this name has to
		// match plugin.yml.
		dataFolder = new File(folder.getRoot(), "CustomEnchantGUI");
		player = new Player("Steve");
		// Level 30 covers every price bought here (5, 10 and 20 levels).
		player.setLevel(30);
		// ce.buy alone also lets the player run "ce shop", as ceBuyOpensShopForItemInHand shows.
		player.addPermission("ce.buy");
		player.addPermission("ce.version");
	}

	/**
	 * Clearing first means the returned list holds only this command's replies; it is the player's
	 * live list, so later messages also land in it.
	 */
	private List<String> run(String command) {
		player.getMessages().clear();
		player.performCommand(command);
		return player.getMessages();
	}

	/**
	 * Collects the display names of the filled slots in slot order. It returns an empty list when
	 * no shop opened, for example a DIAMOND_HELMET gives [Torch I, Fish I] and AIR gives [].
	 */
	private List<String> shop(Material inHand) {
		player.setItemInHand(new ItemStack(inHand));
		run("ce buy");
		List<String> names = new ArrayList<String>();
		Inventory inv = player.getOpenInventory();
		for (int i = 0; inv != null && i < inv.getSize(); i++) {
			if (inv.getItem(i) != null) {
				names.add(inv.getItem(i).getItemMeta().getDisplayName());
			}
		}
		return names;
	}

	/**
	 * The event takes the item from the given slot of the inventory open at construction, so with
	 * nothing open it throws NullPointerException.
	 */
	private InventoryClickEvent click(int slot) {
		InventoryClickEvent event = new InventoryClickEvent(player, slot);
		server.getPluginManager().callEvent(event);
		return event;
	}

	/**
	 * Null means the item never got meta, which the failed-purchase tests use to show the item was
	 * left untouched.
	 */
	private List<String> lore(ItemStack item) {
		return item.hasItemMeta() ? item.getItemMeta().getLore() : null;
	}

	/**
	 * Shop names and bought lore entries are both written in red, so expectations are built the
	 * same way.
	 */
	private static List<String> red(String... names) {
		List<String> list = new ArrayList<String>();
		for (String name : names) {
			list.add(ChatColor.RED + name);
		}
		return list;
	}

	@Test
	public void ceShowsHelpMenu() {
		assertEquals(ChatColor.BLUE + "CustomEnchantGUI Help Menu:", run("ce").get(0));
		// The help menu is exactly three lines, counted after run() cleared the earlier messages.
		assertEquals(3, player.getMessages().size());
	}

	@Test
	public void ceVersionPrintsVersion() {
		assertEquals(ChatColor.GREEN + "You are using CustomEnchantGUI Version 0.0.5", run("ce version").get(0));
	}

	@Test
	public void ceBuyOpensShopForItemInHand() {
		assertEquals(red("Torch I", "Fish I"), shop(Material.DIAMOND_HELMET));
		assertEquals(ChatColor.BLUE + "Custom Enchants", player.getOpenInventory().getName());
		assertEquals(red("Beast I", "HealthBoost I", "Healer I"), shop(Material.IRON_CHESTPLATE));
		assertEquals(red("Buff I", "Kick I", "Quickening I"), shop(Material.LEATHER_LEGGINGS));
		assertEquals(red("LavaSwimmer I", "Springs I"), shop(Material.GOLD_BOOTS));
		assertEquals(red("Vampire I", "Freeze I"), shop(Material.STONE_SWORD));
		assertEquals(red("Swap I"), shop(Material.BOW));
		player.closeInventory();
		run("ce shop");
		assertEquals(red("Swap I").get(0), player.getOpenInventory().getItem(0).getItemMeta().getDisplayName());
	}

	@Test
	public void clickInShopBuysEnchant() {
		shop(Material.DIAMOND_HELMET);
		InventoryClickEvent event = click(0);
		assertTrue(event.isCancelled());
		assertEquals(red("Torch I"), lore(player.getItemInHand()));
		// The recorded console command is not run, so the player's level stays at 30 after paying
		// 5 levels for Torch I.
		assertEquals(Arrays.asList("xp give Steve -5L"), server.getServerCommands());
		assertEquals(ChatColor.GREEN + "You have purchased Torch I for your helmet!", player.getMessages().get(0));
		// The shop closes after a purchase.
		assertNull(player.getOpenInventory());
	}

	/**
	 * The lore uses the same red names a purchase writes, so the equip listener sees these
	 * enchants as bought.
	 */
	private ItemStack armour(String... enchants) {
		ItemStack item = new ItemStack(Material.DIAMOND_CHESTPLATE);
		ItemMeta meta = item.getItemMeta();
		meta.setLore(red(enchants));
		item.setItemMeta(meta);
		return item;
	}

	private List<PotionEffectType> effects() {
		List<PotionEffectType> types = new ArrayList<PotionEffectType>();
		for (PotionEffect effect : player.getActivePotionEffects()) {
			types.add(effect.getType());
		}
		return types;
	}

	@Test
	public void equippingArmourGivesEffects() {
		server.getPluginManager().callEvent(new PlayerArmorEquipEvent(player, armour("Beast I", "HealthBoost I", "Springs I")));
		// Effects come back in the order they were added. Beast adds INCREASE_DAMAGE and Springs
		// adds JUMP, while HealthBoost adds no potion effect.
		assertEquals(Arrays.asList(PotionEffectType.INCREASE_DAMAGE, PotionEffectType.JUMP), effects());
		// HealthBoost raises max health from the default 20 to 22; a delta of 0 demands an exact
		// match.
		assertEquals(22, player.getMaxHealth(), 0);
	}

	@Test
	public void unequippingArmourRemovesEffects() {
		ItemStack item = armour("Torch I", "HealthBoost I", "Healer I");
		server.getPluginManager().callEvent(new PlayerArmorEquipEvent(player, item));
		server.getPluginManager().callEvent(new PlayerArmorUnequipEvent(player, item));
		assertEquals(Collections.emptyList(), effects());
		// Unequipping undoes all of it: no effects are left and max health is back to 20.
		assertEquals(20, player.getMaxHealth(), 0);
	}

	@Test
	public void consoleIsRefused() {
		Bukkit.dispatchCommand(server.getConsoleSender(), "ce buy");
		// The refusal is followed by the usage line, because the command sends its usage whenever
		// the executor returns false.
		assertEquals(Arrays.asList("You must be a Player to use this command!", "/ce [buy|shop|version]"), server.getConsoleSender().getMessages());
	}

	@Test
	public void creativeAndSpectatorAreRefused() {
		player.setItemInHand(new ItemStack(Material.DIAMOND_HELMET));
		for (GameMode mode : Arrays.asList(GameMode.CREATIVE, GameMode.SPECTATOR)) {
			player.setGameMode(mode);
			assertEquals(Arrays.asList(ChatColor.RED + "You cannot do that in Creative or Spectator mode!"), run("ce buy"));
			// The refusal comes before the shop opens, in both modes.
			assertNull(player.getOpenInventory());
		}
	}

	@Test
	public void withoutPermissionNothingOpens() {
		// This new player has no permissions, and its commands still reach the loaded plug-in
		// through Bukkit's static server.
		player = new Player("Alex");
		player.setItemInHand(new ItemStack(Material.DIAMOND_HELMET));
		String refused = ChatColor.RED + "You do not have permission to use this command.";
		for (String command : Arrays.asList("ce buy", "ce shop", "ce version")) {
			assertEquals(Arrays.asList(refused), run(command));
		}
		assertNull(player.getOpenInventory());
	}

	@Test
	public void emptyHandOrPlainItemGetsNoShop() {
		String refused = ChatColor.RED + "You must be holding an item that can have Custom Enchants! Any of these items should work:";
		assertEquals(Collections.emptyList(), shop(Material.AIR));
		// Only the first line is checked; the message says a list of items follows.
		assertEquals(refused, player.getMessages().get(0));
		assertEquals(Collections.emptyList(), shop(Material.STICK));
		assertEquals(refused, player.getMessages().get(0));
	}

	@Test
	public void disabledEnchantIsLeftOut() throws Exception {
		Path config = new File(dataFolder, "config.yml").toPath();
		String text = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
		Files.write(config, text.replaceFirst("Enabled: true", "Enabled: false").getBytes(StandardCharsets.UTF_8));
		assertEquals(red("Fish I"), shop(Material.DIAMOND_HELMET));
	}

	@Test
	public void notEnoughXpBuysNothing() {
		// Level 4 is below the price of Fish I, which sits in slot 1.
		player.setLevel(4);
		shop(Material.DIAMOND_HELMET);
		player.getMessages().clear();
		click(1);
		assertEquals(Arrays.asList(ChatColor.RED + "You do not have enough XP for that!"), player.getMessages());
		assertNull(lore(player.getItemInHand()));
		assertEquals(Collections.emptyList(), server.getServerCommands());
		assertNull(player.getOpenInventory());
	}

	@Test
	public void enchantAlreadyOnItemIsNotSoldTwice() {
		shop(Material.DIAMOND_SWORD);
		click(1);
		run("ce buy");
		player.getMessages().clear();
		// The level is still 30, so this refusal cannot come from a lack of XP, and only the first
		// 20-level charge is recorded.
		click(1);
		assertEquals(Arrays.asList(ChatColor.RED + "This item already has that enchant!"), player.getMessages());
		assertEquals(red("Freeze I"), lore(player.getItemInHand()));
		assertEquals(Arrays.asList("xp give Steve -20L"), server.getServerCommands());
	}

	@Test
	public void unknownSubCommandSendsUsage() {
		assertEquals(Arrays.asList("/ce [buy|shop|version]"), run("ce enchant"));
		// An extra argument after "buy" also gives the usage line.
		assertEquals(Arrays.asList("/ce [buy|shop|version]"), run("ce buy now"));
	}

	@Test
	public void healthBoostIsSoldAtItsConfiguredPrice() {
		assertEquals(red("Beast I", "HealthBoost I", "Healer I"), shop(Material.DIAMOND_CHESTPLATE));
		assertTrue(lore(player.getOpenInventory().getItem(1)).contains(ChatColor.RED + "Price: 10 XP Levels"));
		// Level 9 is one short of the 10-level price. The failed click closes the shop, so it is
		// reopened below.
		player.setLevel(9);
		click(1);
		assertNull(lore(player.getItemInHand()));
		player.setLevel(10);
		shop(Material.DIAMOND_CHESTPLATE);
		click(1);
		assertEquals(red("HealthBoost I"), lore(player.getItemInHand()));
		assertEquals(Arrays.asList("xp give Steve -10L"), server.getServerCommands());
	}

	@Test
	public void swapCanBeBoughtForABow() {
		shop(Material.BOW);
		click(0);
		assertEquals(red("Swap I"), lore(player.getItemInHand()));
		assertEquals(Arrays.asList("xp give Steve -20L"), server.getServerCommands());
		assertEquals(ChatColor.GREEN + "You have purchased Swap I for your bow!", player.getMessages().get(0));
	}
}

/*
 * Handles the /ce command for players who are not in creative or spectator mode. With no arguments
 * it prints help. With "buy" or "shop" it opens a nine-slot shop inventory whose entries depend on
 * the kind of item in the main hand. With "version" it prints fixed version text. Each shop entry
 * is a named item stack with lore built through the nameItem helpers, and its price and on/off
 * switch are read from the plugin configuration on every call. Enabled entries are packed from
 * slot 0 in a fixed order for each item kind, and the inventory opens only after all entries are
 * placed.
 */
package main.dartanman.ce.commands;

import java.util.ArrayList;
import java.util.List;

import main.dartanman.ce.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Acts as a Bukkit command executor, and onCommand is its only entry point; all shop data is read
 * through the plugin reference.
 */
public class CE implements CommandExecutor {

	/**
	 * Set once by the constructor and used only to read the configuration, namely GUIName and the
	 * Enchants section.
	 */
	public Main plugin;
	
	public CE(Main pl) {
		plugin = pl;
	}
	
	/**
	 * Returns true whenever a message was sent or the shop opened. It returns false for non-player
	 * senders and for argument lists it does not recognise, which makes Bukkit show the command's
	 * usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) { 
		// Only players have a game mode and a held item, so every other sender is rejected before
		// the cast below.
		if(!(sender instanceof Player)) {
			sender.sendMessage("You must be a Player to use this command!");
			return false;
		}
		Player player = (Player) sender;
		// This check runs before the arguments are parsed, so in these modes even the help menu
		// and version text are refused.
		if(player.getGameMode().equals(GameMode.CREATIVE) || player.getGameMode().equals(GameMode.SPECTATOR)) {
			player.sendMessage(ChatColor.RED + "You cannot do that in Creative or Spectator mode!");
			return true;
		}
		// A bare /ce prints the help menu without any permission check.
		if(args.length == 0) {
			player.sendMessage(ChatColor.BLUE + "CustomEnchantGUI Help Menu:");
			player.sendMessage(ChatColor.GREEN + "/ce buy" + ChatColor.GOLD + " - " + ChatColor.YELLOW + "Open the CustomEnchantGUI Shop");
			player.sendMessage(ChatColor.GREEN + "/ce version" + ChatColor.GOLD + " - " + ChatColor.YELLOW + "See the CustomEnchantGUI Version Number");
			return true;
		}
		// Two or more arguments skip both branches and reach the final return false, as does a
		// single unknown word.
		if(args.length == 1) {
			// "buy" and "shop" are aliases compared case-insensitively, and holding either of the
			// two permissions is enough.
			if(args[0].equalsIgnoreCase("buy") || args[0].equalsIgnoreCase("shop")) {
				if(!player.hasPermission("ce.buy") && !player.hasPermission("ce.shop")) {
					player.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
					return true;
				}
				// The inventory has no holder and nine slots. Its title comes from the GUIName
				// config value with '&' codes turned into colours, so "&6Shop" shows in gold.
				Inventory inv = Bukkit.createInventory(null, 9, ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GUIName")));
				// An empty hand, whether null or AIR, gets the same message as an unsupported item
				// at the end of this branch.
				if(player.getItemInHand() != null && player.getItemInHand().getType() != Material.AIR) {
					// The category is chosen by a substring of the held material's name, checked
					// in this order: HELMET, CHESTPLATE, LEGGINGS, BOOTS, SWORD, BOW. For example,
					// DIAMOND_HELMET opens the helmet shop and IRON_SWORD opens the sword shop,
					// and only the first match is used.
					if(player.getItemInHand().getType().toString().contains("HELMET")) {
						// Torch
						ItemStack torch = nameItem(Material.TORCH, ChatColor.RED + "Torch I");
						ItemMeta imTorch = torch.getItemMeta();
						List<String> lore = new ArrayList<String>();
						lore.add(ChatColor.GREEN + "See in the dark");
						// The shown price is the XP-level value under Enchants.Helmets.Torch.XP,
						// and a missing key reads as 0.
						lore.add(ChatColor.RED + "Price: " + plugin.getConfig().getInt("Enchants.Helmets.Torch.XP") + " XP Levels");
						imTorch.setLore(lore);
						torch.setItemMeta(imTorch);
						// Holds the next free slot and advances only when an entry is placed, so
						// disabled enchants leave no gaps. With Torch disabled and Fish enabled,
						// Fish lands in slot 0.
						int i = 0;
						// A missing Enabled key reads as false, so that entry is left out of the
						// shop.
						if(plugin.getConfig().getBoolean("Enchants.Helmets.Torch.Enabled")) {
							inv.setItem(i, torch);
							i++;
						}
						// Fish
						ItemStack fish = nameItem(Material.RAW_FISH, ChatColor.RED + "Fish I");
						ItemMeta imFish = fish.getItemMeta();
						// The same lore list is cleared and refilled for each entry in this
						// category.
						lore.clear();
						lore.add(ChatColor.GREEN + "Breathe underwater");
						lore.add(ChatColor.RED + "Price: " + plugin.getConfig().getInt("Enchants.Helmets.Fish.XP") + " XP Levels");
						imFish.setLore(lore);
						fish.setItemMeta(imFish);
						if(plugin.getConfig().getBoolean("Enchants.Helmets.Fish.Enabled")) {
							inv.setItem(i, fish);
							i++;
						}
						// The shop opens only after all entries are placed. If every entry in the
						// category is disabled, the player sees an empty nine-slot inventory.
						player.openInventory(inv);
						return true;
					} else if(player.getItemInHand().getType().toString().contains("CHESTPLATE")) {
						// Beast
						ItemStack beast = nameItem(Material.RAW_BEEF, ChatColor.RED + "Beast I");
						ItemMeta imBeast = beast.getItemMeta();
						List<String> lore = new ArrayList<String>();
						lore.add(ChatColor.GREEN + "Be stronger");
						lore.add(ChatColor.RED + "Price: " + plugin.getConfig().getInt("Enchants.Chestplates.Beast.XP") + " XP Levels");
						imBeast.setLore(lore);
						beast.setItemMeta(imBeast);
						// Chestplates offer up to three entries, so with all of them enabled
						// Beast, HealthBoost and Healer fill slots 0, 1 and 2.
						int i = 0;
						if(plugin.getConfig().getBoolean("Enchants.Chestplates.Beast.Enabled")) {
							inv.setItem(i, beast);
							i++;
						}
						// HealthBoost
						ItemStack healthBoost = nameItem(Material.REDSTONE, ChatColor.RED + "HealthBoost I");
						ItemMeta imHealthBoost = healthBoost.getItemMeta();
						lore.clear();
						lore.add(ChatColor.GREEN + "Get an extra heart");
						lore.add(ChatColor.RED + "Price: " + plugin.getConfig().getInt("Enchants.Chestplates.HealthBoost.XP") + " XP Levels");
						imHealthBoost.setLore(lore);
						healthBoost.setItemMeta(imHealthBoost);
						if(plugin.getConfig().getBoolean("Enchants.Chestplates.HealthBoost.Enabled")) {
							inv.setItem(i, healthBoost);
							i++;
						}
						// Healer
						ItemStack healer = nameItem(Material.REDSTONE_BLOCK, ChatColor.RED + "Healer I");
						ItemMeta imHealer = healer.getItemMeta();
						lore.clear();
						lore.add(ChatColor.GREEN + "Get regeneration");
						lore.add(ChatColor.RED + "Price: " + plugin.getConfig().getInt("Enchants.Chestplates.Healer.XP") + " XP Levels");
						imHealer.setLore(lore);
						healer.setItemMeta(imHealer);
						if(plugin.getConfig().getBoolean("Enchants.Chestplates.Healer.Enabled")) {
							inv.setItem(i, healer);
							i++;
						}
						player.openInventory(inv);
						return true;
					} else if(player.getItemInHand().getType().toString().contains("LEGGINGS")) {
						// Buff (Take less damage)
						ItemStack buff = nameItem(Material.PORK, ChatColor.RED + "Buff I");
						ItemMeta imBuff = buff.getItemMeta();
						List<String> lore = new ArrayList<String>();
						lore.add(ChatColor.GREEN + "Take less damage");
						lore.add(ChatColor.RED + "Price: " + plugin.getConfig().getInt("Enchants.Leggings.Buff.XP") + " XP Levels");
						imBuff.setLore(lore);
						buff.setItemMeta(imBuff);
						// Leggings also offer up to three entries; if Buff is disabled, Kick takes
						// slot 0 and Quickening slot 1.
						int i = 0;
						if(plugin.getConfig().getBoolean("Enchants.Leggings.Buff.Enabled")) {
							inv.setItem(i, buff);
							i++;
						}
						// Kick (Better knockback)
						ItemStack kick = nameItem(Material.ANVIL, ChatColor.RED + "Kick I");
						ItemMeta imKick = kick.getItemMeta();
						lore.clear();
						lore.add(ChatColor.GREEN + "10% chance of increased knockback when you hit someone (you kick them)");
						lore.add(ChatColor.RED + "Price: " + plugin.getConfig().getInt("Enchants.Leggings.Kick.XP") + " XP Levels");
						imKick.setLore(lore);
						kick.setItemMeta(imKick);
						if(plugin.getConfig().getBoolean("Enchants.Leggings.Kick.Enabled")) {
							inv.setItem(i, kick);
							i++;
						}
						// Quickening (SPEED!)
						ItemStack quickening = nameItem(Material.RABBIT_FOOT, ChatColor.RED + "Quickening I");
						ItemMeta imQuickening = quickening.getItemMeta();
						lore.clear();
						lore.add(ChatColor.GREEN + "Be faster");
						lore.add(ChatColor.RED + "Price: " + plugin.getConfig().getInt("Enchants.Leggings.Quickening.XP") + " XP Levels");
						imQuickening.setLore(lore);
						quickening.setItemMeta(imQuickening);
						if(plugin.getConfig().getBoolean("Enchants.Leggings.Quickening.Enabled")) {
							inv.setItem(i, quickening);
							i++;
						}
						player.openInventory(inv);
						return true;
					} else if(player.getItemInHand().getType().toString().contains("BOOTS")) {
						// LavaSwimmer
						ItemStack lavaSwimmer = nameItem(Material.LAVA_BUCKET, ChatColor.RED + "LavaSwimmer I");
						ItemMeta imLavaSwimmer = lavaSwimmer.getItemMeta();
						List<String> lore = new ArrayList<String>();
						lore.add(ChatColor.GREEN + "Don't take fire/lava damage");
						lore.add(ChatColor.RED + "Price: " + plugin.getConfig().getInt("Enchants.Boots.LavaSwimmer.XP") + " XP Levels");
						imLavaSwimmer.setLore(lore);
						lavaSwimmer.setItemMeta(imLavaSwimmer);
						// Boots offer at most two entries, LavaSwimmer then Springs, which fill
						// slots 0 and 1 at most.
						int i = 0;
						if(plugin.getConfig().getBoolean("Enchants.Boots.LavaSwimmer.Enabled")) {
							inv.setItem(i, lavaSwimmer);
							i++;
						}
						// Springs
						ItemStack springs = nameItem(Material.RABBIT_FOOT, ChatColor.RED + "Springs I");
						ItemMeta imSprings = springs.getItemMeta();
						lore.clear();
						lore.add(ChatColor.GREEN + "Jump higher");
						lore.add(ChatColor.RED + "Price: " + plugin.getConfig().getInt("Enchants.Boots.Springs.XP") + " XP Levels");
						imSprings.setLore(lore);
						springs.setItemMeta(imSprings);
						if(plugin.getConfig().getBoolean("Enchants.Boots.Springs.Enabled")) {
							inv.setItem(i, springs);
							i++;
						}
						player.openInventory(inv);
						return true;
					} else if(player.getItemInHand().getType().toString().contains("SWORD")) {
						// Vampire
						ItemStack vampire = nameItem(Material.GHAST_TEAR, ChatColor.RED + "Vampire I");
						ItemMeta imVampire = vampire.getItemMeta();
						List<String> lore = new ArrayList<String>();
						lore.add(ChatColor.GREEN + "2% chance of stealing 1/2 heart on hit");
						lore.add(ChatColor.RED + "Price: " + plugin.getConfig().getInt("Enchants.Swords.Vampire.XP") + " XP Levels");
						imVampire.setLore(lore);
						vampire.setItemMeta(imVampire);
						// The sword entries follow the same packing: if Vampire is disabled,
						// Freeze moves to slot 0.
						int i = 0;
						if(plugin.getConfig().getBoolean("Enchants.Swords.Vampire.Enabled")) {
							inv.setItem(i, vampire);
							i++;
						}
						// Freeze
						ItemStack freeze = nameItem(Material.ICE, ChatColor.RED + "Freeze I");
						ItemMeta imFreeze = freeze.getItemMeta();
						lore.clear();
						lore.add(ChatColor.GREEN + "2% chance of freezing a hit target for a short time");
						lore.add(ChatColor.RED + "Price: " + plugin.getConfig().getInt("Enchants.Swords.Freeze.XP") + " XP Levels");
						imFreeze.setLore(lore);
						freeze.setItemMeta(imFreeze);
						if(plugin.getConfig().getBoolean("Enchants.Swords.Freeze.Enabled")) {
							inv.setItem(i, freeze);
							i++;
						}
						player.openInventory(inv);
						return true;
					} else if(player.getItemInHand().getType().toString().contains("BOW")) {
						// Swap
						List<String> lore = new ArrayList<String>();
						int i = 0;
						ItemStack swap = nameItem(Material.ARROW, ChatColor.RED + "Swap I");
						ItemMeta imSwap = swap.getItemMeta();
						lore.add(ChatColor.GREEN + "5% chance of switching places with a target you hit with an arrow");
						lore.add(ChatColor.RED + "Price: " + plugin.getConfig().getInt("Enchants.Bows.Swap.XP") + " XP Levels");
						imSwap.setLore(lore);
						swap.setItemMeta(imSwap);
						if(plugin.getConfig().getBoolean("Enchants.Bows.Swap.Enabled")) {
							inv.setItem(i, swap);
							i++;
						}
						player.openInventory(inv);
						return true;
					} else {
						// Reached when the held material's name matches none of the category
						// names, for example a stick or a block.
						player.sendMessage(ChatColor.RED + "You must be holding an item that can have Custom Enchants! Any of these items should work:");
						player.sendMessage(ChatColor.GREEN + "All Helmets, Chestplates, Leggings, Boots, Bows, and Swords.");
						return true;
					}
				} else {
					player.sendMessage(ChatColor.RED + "You must be holding an item that can have Custom Enchants! Any of these items should work:");
					player.sendMessage(ChatColor.GREEN + "All Helmets, Chestplates, Leggings, Boots, Bows, and Swords.");
					return true;
				}
			}
			// The shop branch always returns, so this check only runs when the word was neither
			// buy nor shop.
			if(args[0].equalsIgnoreCase("version")) {
				if(!player.hasPermission("ce.version")) {
					player.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
					return true;
				}
				// The version text is fixed in the code and is not read from the plugin
				// description.
				player.sendMessage(ChatColor.GREEN + "You are using CustomEnchantGUI Version 0.0.5");
				player.sendMessage(ChatColor.BLUE + "This is an " + ChatColor.RED + "Alpha Version" + ChatColor.BLUE + "! Please report any bugs you find to Maplewood!");
				return true;
			}
		}
		 // Reached for an unknown single argument or for more than one argument.
		 return false;
	}
	
	/**
	 * Sets the display name on the given stack's meta and writes the meta back, then returns that
	 * same stack so callers can assign it directly.
	 */
	private ItemStack nameItem(ItemStack item, String name) {
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
	}
	
	/**
	 * Creates a new stack of one item of the material and names it through the overload above.
	 */
	private ItemStack nameItem(Material item, String name) {
		return nameItem(new ItemStack(item), name);
	}
}

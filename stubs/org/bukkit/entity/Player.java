// Stand-in for the Bukkit server API (org.bukkit.entity.Player): one player's state as this plug-in
// reads and changes it, with no world behind it.
package org.bukkit.entity;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends CommandSender {

	private final Set<String> permissions = new HashSet<String>();
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
	private int level;
	private GameMode gameMode = GameMode.SURVIVAL;
	private ItemStack itemInHand;
	private double maxHealth = 20;
	private Inventory openInventory;

	public Player(String name) {
		super(name);
	}

	public void addPermission(String permission) {
		permissions.add(permission);
	}

	/** Whether the permission was given to this player (no player here is op). */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}

	public double getMaxHealth() {
		return maxHealth;
	}

	public void setMaxHealth(double health) {
		maxHealth = health;
	}

	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		return true;
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return effects.values();
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	/** The inventory open at the top of the screen, or null. */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void closeInventory() {
		openInventory = null;
	}

	public boolean performCommand(String command) {
		return Bukkit.dispatchCommand(this, command);
	}
}

// Stand-in for the armour-event library (com.inkzzz.spigot.armorevent): fired when a player equips a piece of armour.
package com.inkzzz.spigot.armorevent;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class PlayerArmorEquipEvent extends Event {

	private final Player player;
	private final ItemStack itemStack;

	public PlayerArmorEquipEvent(Player player, ItemStack itemStack) {
		this.player = player;
		this.itemStack = itemStack;
	}

	public Player getPlayer() {
		return player;
	}

	public ItemStack getItemStack() {
		return itemStack;
	}
}

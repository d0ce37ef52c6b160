// Stand-in for the Bukkit server API (org.bukkit.inventory.Inventory): a titled chest of slots.
package org.bukkit.inventory;

public class Inventory {

	private final ItemStack[] contents;
	private final String name;

	public Inventory(int size, String name) {
		this.contents = new ItemStack[size];
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return contents.length;
	}

	public ItemStack getItem(int index) {
		return contents[index];
	}

	public void setItem(int index, ItemStack item) {
		contents[index] = item;
	}
}

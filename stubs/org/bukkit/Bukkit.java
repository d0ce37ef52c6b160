// Stand-in for the Bukkit server API (org.bukkit.Bukkit): static access to the one running Server.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public final class Bukkit {

	private static Server server;

	private Bukkit() {
	}

	public static void setServer(Server s) {
		server = s;
	}

	public static Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(size, title);
	}

	public static CommandSender getConsoleSender() {
		return server.getConsoleSender();
	}

	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		return server.dispatchCommand(sender, commandLine);
	}
}

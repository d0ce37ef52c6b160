// The host's part of one run, on the stand-in server (stubs/): loads the plug-in with its data folder at
// plugins/CustomEnchantGUI/, has a player buy an enchant for a helmet, then put the helmet on and take it off.
import java.io.File;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;

import com.inkzzz.spigot.armorevent.PlayerArmorEquipEvent;
import com.inkzzz.spigot.armorevent.PlayerArmorUnequipEvent;

public class Example {

	public static void main(String[] args) throws Exception {
		// The constructor makes this server the one that Bukkit's static methods use, so it has to
		// exist before any command is performed.
		Server server = new Server();
		// Reads plugin.yml from the classpath, builds its main class with plugins/<name> as the
		// data folder, then enables it; config.yml is copied only when absent, so edits survive
		// reruns.
		server.loadPlugin(new File("plugins"));
		PluginManager events = server.getPluginManager();

		Player player = new Player("Steve");
		player.setGameMode(GameMode.SURVIVAL);
		player.setLevel(30);
		player.setItemInHand(new ItemStack(Material.DIAMOND_HELMET));
		player.addPermission("ce.buy");
		player.addPermission("ce.version");

		// Each command goes through Server.dispatchCommand to the executor bound for ce, and a
		// false result sends the usage line to the player.
		player.performCommand("ce");
		player.performCommand("ce version");
		player.performCommand("ce buy");
		// Holds whatever inventory the commands above left open; the loop below needs it to be
		// non-null.
		Inventory shop = player.getOpenInventory();
		System.out.println("Shop \"" + shop.getName() + "\":");
		for (int i = 0; i < shop.getSize(); i++) {
			if (shop.getItem(i) != null) {
				System.out.println("  slot " + i + ": " + shop.getItem(i).getItemMeta().getDisplayName() + " " + shop.getItem(i).getItemMeta().getLore());
			}
		}

		// The event reads slot 0 of the open inventory when it is built, then goes to every
		// handler whose parameter type accepts it.
		events.callEvent(new InventoryClickEvent(player, 0));
		ItemStack helmet = player.getItemInHand();
		System.out.println("Helmet lore: " + helmet.getItemMeta().getLore());
		// Lists only those console lines whose first word plugin.yml does not declare.
		System.out.println("Commands the console ran: " + server.getServerCommands());

		events.callEvent(new PlayerArmorEquipEvent(player, helmet));
		System.out.println("Effects after putting the helmet on: " + player.getActivePotionEffects());
		events.callEvent(new PlayerArmorUnequipEvent(player, helmet));
		System.out.println("Effects after taking it off: " + player.getActivePotionEffects());
	}
}

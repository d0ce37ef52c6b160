/*
 * Enables the plug-in by copying the default config.yml into its data folder if none is there,
 * binding the ce command to a CE executor given this plug-in, and registering three event
 * listeners.
 */
package main.dartanman.ce;

import main.dartanman.ce.commands.CE;
import main.dartanman.ce.events.InvClick;
import main.dartanman.ce.events.OnEquip;
import main.dartanman.ce.events.OnUnequip;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public void onEnable() {
		saveDefaultConfig();
		// plugin.yml must declare ce, because getCommand gives null for an undeclared name.
		getCommand("ce").setExecutor(new CE(this));
		getServer().getPluginManager().registerEvents(new InvClick(this), this);
		getServer().getPluginManager().registerEvents(new OnEquip(), this);
		getServer().getPluginManager().registerEvents(new OnUnequip(), this);
	}
}

// Stand-in for the Bukkit server API: a plain host that loads the plug-in from plugin.yml, runs the
// commands that plugin.yml declares and hands events on. It is not a Minecraft server: the server's own
// commands (such as the console's "xp give") are printed and recorded, not run.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final CommandSender console = new CommandSender("CONSOLE");
	private final List<String> serverCommands = new ArrayList<String>();

	public Server() {
		Bukkit.setServer(this);
	}

	/** Loads and enables the plug-in whose plugin.yml is on the classpath; its data folder is pluginsFolder/name. */
	@SuppressWarnings("unchecked")
	public JavaPlugin loadPlugin(File pluginsFolder) throws Exception {
		Map<String, Object> description;
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
			description = (Map<String, Object>) new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> command : declared.entrySet()) {
			commands.put(command.getKey(), new PluginCommand((String) command.getValue().get("usage")));
		}
		plugin.onEnable();
		return plugin;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	/** The lines handed to the server's own commands, in order. */
	public List<String> getServerCommands() {
		return serverCommands;
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			System.out.println("[Server] " + sender.getName() + " issued server command: /" + commandLine);
			serverCommands.add(commandLine);
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}

// Stand-in for the Bukkit server API (org.bukkit.command.CommandSender): anyone who can send a command;
// the messages sent to it are printed and kept.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {

	private final String name;
	private final List<String> messages = new ArrayList<String>();

	public CommandSender(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Unlike Bukkit's, this also prints and keeps each message.
	 */
	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
		messages.add(message);
	}

	public List<String> getMessages() {
		return messages;
	}
}

// Stand-in for the Bukkit server API (org.bukkit.command.Command).
package org.bukkit.command;

/**
 * Bukkit's has names; empty here.
 */
public abstract class Command {
}

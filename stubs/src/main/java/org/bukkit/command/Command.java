package org.bukkit.command;

// Stand-in for Bukkit's Command: a command that plugin.yml declares, with its usage.
public class Command {
	public final String usage;

	public Command(String usage) {
		this.usage = usage;
	}
}

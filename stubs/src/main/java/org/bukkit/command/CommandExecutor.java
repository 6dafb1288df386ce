package org.bukkit.command;

// Stand-in for Bukkit's CommandExecutor: returns false to have the command's usage sent.
public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}

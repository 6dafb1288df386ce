package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

// Stand-in for Bukkit's JavaPlugin: the plug-in's main class, which the stand-in server creates and enables.
public class JavaPlugin {
	private Server server;

	public final void init(Server server) {
		this.server = server;
	}

	public void onEnable() {
	}

	public Server getServer() {
		return server;
	}

	public PluginCommand getCommand(String name) {
		return server.getPluginCommand(name);
	}
}

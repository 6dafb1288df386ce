package org.bukkit.command;

import org.bukkit.Server;

// Stand-in for Bukkit's CommandSender: as it is, the stand-in server's console, which prints what it is sent.
public class CommandSender {
	private final Server server;

	public CommandSender(Server server) {
		this.server = server;
	}

	public Server getServer() {
		return server;
	}

	public void sendMessage(String message) {
		server.out.println(message);
	}

	public void sendMessage(String[] messages) {
		for (String message : messages) {
			sendMessage(message);
		}
	}
}

package org.bukkit.entity;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

// Stand-in for Bukkit's Player: a player on the stand-in server; an operator holds every permission, others none.
public class Player extends CommandSender {
	private final String name;
	private final boolean operator;
	private String displayName;

	public Player(Server server, String name, boolean operator) {
		super(server);
		this.name = name;
		this.operator = operator;
		this.displayName = name;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public void setPlayerListName(String name) {
		getServer().out.println("tab list: " + name);
	}

	/**
	 * Non-operators hold no permission here, unlike Bukkit, where each permission's default can
	 * grant it.
	 */
	public boolean hasPermission(String permission) {
		return operator;
	}

	@Override
	public void sendMessage(String message) {
		getServer().out.println("[to " + name + "] " + message);
	}
}

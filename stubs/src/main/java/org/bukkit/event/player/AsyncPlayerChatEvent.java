package org.bukkit.event.player;

import org.bukkit.entity.Player;

// Stand-in for Bukkit's AsyncPlayerChatEvent: a player's chat line, printed in its format once the listeners have had it.
public class AsyncPlayerChatEvent {
	private final Player player;
	private String format = "<%s> %s";

	public AsyncPlayerChatEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}
}

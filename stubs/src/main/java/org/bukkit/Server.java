/*
 * The chat event runs on the thread that reads the lines, unlike Bukkit, which fires it
 * asynchronously for player chat.
 */
package org.bukkit;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

// Stand-in for Bukkit's Server and a Minecraft server: loads the plug-in that plugin.yml names,
// then takes console lines: "/<command> <args>" from the console, "<name> /<command> <args>"
// from player <name>, who joins on the first line naming them, and "<name> <text>" as chat.
public class Server {
	public final PrintStream out;
	private final List<String> operators;
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final CommandSender console = new CommandSender(this);
	private final PluginManager pluginManager = new PluginManager();

	public Server(PrintStream out, List<String> operators) throws ReflectiveOperationException {
		this.out = out;
		this.operators = operators;
		Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.get("commands");
		declared.forEach((name, command) -> commands.put(name, new PluginCommand(command.get("usage"))));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this);
		plugin.onEnable();
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Looks up the exact name among players who have typed a line, unlike Bukkit's getPlayer,
	 * which also matches a case-insensitive prefix of an online player's name.
	 */
	public Player getPlayer(String name) {
		return players.get(name);
	}

	public void line(String line) {
		if (line.startsWith("/")) {
			dispatch(console, line.substring(1));
			return;
		}
		String[] words = line.split(" ", 2);
		Player player = players.computeIfAbsent(words[0], name -> new Player(this, name, operators.contains(name)));
		String text = words.length > 1 ? words[1] : "";
		if (text.startsWith("/")) {
			dispatch(player, text.substring(1));
		} else {
			AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player);
			pluginManager.callEvent(chat);
			out.println(String.format(chat.getFormat(), player.getDisplayName(), text));
		}
	}

	private void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		PluginCommand command = commands.get(words[0]);
		if (!command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(command.usage.replace("<command>", words[0]));
		}
	}

	// The start: operators are named as arguments; lines come on standard input.
	public static void main(String[] operators) throws Exception {
		Server server = new Server(new PrintStream(System.out, true, "UTF-8"), Arrays.asList(operators));
		Scanner in = new Scanner(System.in, "UTF-8");
		while (in.hasNextLine()) {
			server.line(in.nextLine());
		}
	}
}

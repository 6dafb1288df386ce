/*
 * Answers the jobs command by sending a player a fixed list of six jobs with coloured names, plus
 * a hint to use setjob, while non-player senders get a refusal instead. The constructor registers
 * the handler as the command's executor, so creating it once during plugin enable wires it up.
 */
package com.qualario.villagejobs.commands;

import com.qualario.villagejobs.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class jobs implements CommandExecutor {

	private Main plugin;

	public jobs(Main plugin) {
		this.plugin = plugin;
		// Bukkit's getCommand returns null when the command is absent from the plugin descriptor,
		// which would make this call throw.
		this.plugin.getCommand("jobs").setExecutor(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("Only players may execute this command");
			// Returning true marks the command as handled, so Bukkit prints no usage text.
			return true;
		}
		Player player = (Player) sender;
		// The § codes are Minecraft formatting: §l makes the text bold and the next code sets its
		// colour, then §f turns the colon white and §r resets before the description.
		player.sendMessage(new String[] {
				"Here a list of jobs, You can only have 2 jobs from the list!",
				"§l§3[Police]§f:§r regulates and monitors villagers and can act as an investigator and law enforcement",
				"§l§c[Builder]§f:§r builds houses and some other works related to the building, also demolition",
				"§l§4[Miner]§f:§r searches for raw resources in the depths of the earth such as caves and provides them to the village",
				"§l§b[Farmer]§f:§r All types of agricultural crops are cultivated as well as animal husbandry and barns",
				"§l§7[Protector]§f:§r protects the village from the monsters and protect the mayor personally",
				"§l§2[Hunter]§f:§r collects all kinds of animal wealth and provides it to the village",
				"Use §l§a/setjob§f [job name]§r to set a job" });
		return true;
	}

}

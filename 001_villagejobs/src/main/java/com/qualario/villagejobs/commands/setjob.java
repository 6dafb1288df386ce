package com.qualario.villagejobs.commands;

import com.qualario.villagejobs.Main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class setjob implements CommandExecutor {

	private Main plugin;
	public List <String> villagejobs = new ArrayList<String>();
	public Map<Player, String> playersJob = new HashMap<Player, String>();
	public Map<String, String> jobsName = new HashMap<String, String>();

	public setjob(Main plugin) {
		this.plugin = plugin;
		this.plugin.getCommand("setjob").setExecutor(this);
		villagejobs.add("farmer");
		villagejobs.add("hunter");
		villagejobs.add("police");
		villagejobs.add("miner");
		villagejobs.add("builder");
		villagejobs.add("protector");

		jobsName.put("farmer", "§bFarmer§f");
		jobsName.put("hunter", "§2Hunter§f");
		jobsName.put("police", "§3Police§f");
		jobsName.put("miner", "§4Miner§f");
		jobsName.put("builder", "§cBuilder§f");
		jobsName.put("protector", "§7Protector§f");
	}
	
	public String getJobName(String job) {
	return jobsName.get(job) != null ? jobsName.get(job) : job;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("Only players may execute this command");
			return true;
		}
		Player player = (Player) sender;
		if (args.length == 0) {
			player.sendMessage("§cError§f please check if the job was from one of §a/jobs§f also to delete all roles you can put §cdelete");
			return false;
		}
		String job = args[0];
		System.out.print(job == "delete");
		if (job.contentEquals("delete")) {
			playersJob.put(player, null);
			player.sendMessage("§aSuccessfully§f to delete your roles ");
			player.setDisplayName(player.getName());
			player.setPlayerListName(player.getName());
		} else if (villagejobs.contains(job)) {
			if (playersJob.get(player) == null) {
				playersJob.put(player, getJobName(job));
			} else {
				String[] jobs = playersJob.get(player).split(", ");
				if (job.length() >= 2) {
					playersJob.put(player, getJobName(job) + ", " + getJobName(jobs[0]));
				} else {
					playersJob.put(player, getJobName(playersJob.get(player)) + ", " + getJobName(job));
				}
			}
			String newName =  "[" + playersJob.get(player) + "] " + player.getName();
			player.setDisplayName(newName);
			player.setPlayerListName(newName);
			player.sendMessage("§aSuccessfully§f changed your jobs to "+ newName);
		} else {
			player.sendMessage("§cError§f please check if the job was from one of §a/jobs§f also to delete all roles you can put §cdelete");
		}
		return false;
	}

	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e) {
		if (playersJob.get(e.getPlayer()) != "") {
			e.setFormat("[" + getJobName(playersJob.get(e.getPlayer())) + "] %s : %s");
		}
	}
}

/*
 * On enable, constructs each command handler with the plugin instance; the jobs handler binds
 * itself to its command.
 */
package com.qualario.villagejobs;

import com.qualario.villagejobs.commands.jobs;
import com.qualario.villagejobs.commands.setjob;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	@Override
	public void onEnable() {
		new jobs(this);
		new setjob(this);
	}
}

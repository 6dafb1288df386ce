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
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Handles /setjob and, as a listener, puts a player's jobs into the chat format. All state lives
 * in these maps, keyed by Player, and nothing here saves it.
 */
public class setjob implements CommandExecutor, Listener {
	 // Owning plugin
    private Main plugin;
    
    // List of the job name
    public List<String> villagejobs = new ArrayList<String>();
    
    //MaP players jobs
    public Map<Player, String> playersJob = new HashMap<Player, String>();
    
    
    //MaP players mayor
    public Map<Player, String> playersMayor = new HashMap<Player, String>();
    
    //MaP players Jobs Name
    public Map<String, String> jobsName = new HashMap<String, String>();
    
    
    // Setup
    public setjob(Main plugin){
    	//Get the main 
        this.plugin = plugin;
        
        //Set the executor
        plugin.getCommand("setjob").setExecutor(this);
        // Without this registration onPlayerChat never runs and chat keeps the plain format.
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
        
       // Add Jobs
        villagejobs.add("farmer");
        // Every key added here needs an entry in jobsName below, or the player sees the bare key.
        villagejobs.add("hunter");
        villagejobs.add("police");
        villagejobs.add("miner");
        villagejobs.add("builder");
        villagejobs.add("protector");
        
        //MaP Jobs Name with the real name
        jobsName.put("farmer", "§bFarmer§f");
        jobsName.put("hunter", "§2Hunter§f");
        jobsName.put("police", "§3Police§f");
        jobsName.put("miner", "§4Miner§f");
        jobsName.put("builder", "§cBuilder§f");
        jobsName.put("protector", "§7Protector§f");
    }
    
    
    // Get the real job name
    public String getJobName(String job){
    	// Keys that are not jobs come back unchanged, including names that are already formatted
    	// and null. So passing a stored value through again is harmless.
    	if (jobsName.get(job)!=null){
    		return jobsName.get(job);
    	}else{
    		//return input
    		return job;
    	}
    }
    
    // Get the player full name
    public String getPlayerName(Player player){
    	// The role comes before the jobs, e.g. "[§4Mayor§f][§bFarmer§f] alice". With neither, the
    	// result is " alice", with a leading space.
    	String prefix = "";
    	// Check if the player has a mayor role
    	if (playersMayor.get(player)!=null){
    		//Add the mayor role name
    		prefix +="[" + playersMayor.get(player)+ "]";
    	}
    	//Check if the player have job
    	if (playersJob.get(player)!=null){
    		//Add Job name
    		prefix +=  "[" + getJobName(playersJob.get(player))+ "]";
    	}
    	
    	// Separate the prefix from the player name
    	prefix += " ";
    	
    	//Return full name
		return prefix + player.getName();
    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
 
    	//Check the sender is player
 	   if(!(sender instanceof Player)){
 		  // Send message
 	      sender.sendMessage("Only players may execute this command");
 	     // finish the function
 	      return true;
 	   }
 		   
 	   
 	   // change the sender to player type
 	   Player player = (Player) sender;
 	   
 	   // Without arguments show the usage
 	   if (args.length == 0){
 		   // Returning false makes the server send the usage from plugin.yml.
 		   return false;
 	   }
 	   
 	   //Get the player second command of the command
 	   String job = args[0];
    		   
 	   // Check if the job is mayor
 	   	if (job.contentEquals("mayor")){
 	   //Check for permissions
	   if (player.hasPermission("setjob.mayor")){
		   //get the name of the player
 	   if (!(args.length>1) || sender.getServer().getPlayer(args[1])==null){
 		   //send error to the player
 		   player.sendMessage("§cError§f We couldn't found the player!");
	   }else{
		   // Mayor, mayor helper and judge share one slot per player, so a new role replaces the
		   // old one.
		   playersMayor.put( sender.getServer().getPlayer(args[1]),"§4Mayor§f");
		   player.sendMessage("§aSuccessfully§f to change " + args[1] + " to §4Mayor§f");
		   Player target = sender.getServer().getPlayer(args[1]);
		   // Both names are rebuilt from both maps, so the target keeps their jobs in them.
		   target.setDisplayName(getPlayerName(target));
          target.setPlayerListName(getPlayerName(target));

	   }
	   }else{
		   player.sendMessage("§cError§f You don't have the permissions!");
	   }
 	   }else if (job.contentEquals("mayorhelper")){
     	  //Check for permissions
           if (player.hasPermission("setjob.mayor")){
           // This is reached only with setjob.mayor, the same permission that mayor needs.
           if (!(args.length>1) || sender.getServer().getPlayer(args[1])==null){
        	   //send error to the player
        	   player.sendMessage("§cError§f We couldn't found the player!");
           }else{
        	   playersMayor.put( sender.getServer().getPlayer(args[1]),"§cMayor Helper§f");
        	   player.sendMessage("§aSuccessfully§f to change " + args[1] + " to §cMayor Helper§f");
        	   Player target = sender.getServer().getPlayer(args[1]);
		   		target.setDisplayName(getPlayerName(target));
               target.setPlayerListName(getPlayerName(target));
           }
           }else{
        	   player.sendMessage("§cError§f You don't have the permissions!");
           }
     	   }else if (job.contentEquals("judge")){
          	  //Check for permissions
                if (player.hasPermission("setjob.mayor")){
                // A missing name and a name getPlayer doesn't find give the same error.
                if (!(args.length>1) || sender.getServer().getPlayer(args[1])==null){
             	   //send error to the player
             	   player.sendMessage("§cError§f We couldn't found the player!");
                }else{
             	   playersMayor.put( sender.getServer().getPlayer(args[1]),"§5Judge§f");
             	   player.sendMessage("§aSuccessfully§f to change " + args[1] + " to §5Judge§f");
             	   Player target = sender.getServer().getPlayer(args[1]);
		   		target.setDisplayName(getPlayerName(target));
               target.setPlayerListName(getPlayerName(target));
                }
                }else{
             	   player.sendMessage("§cError§f You don't have the permissions!");
                } 
 	   }else if (job.contentEquals("delete")){
 		   // Storing null reads as "no job" for every get in this class. Only jobs are cleared. A
 		   // role stays in playersMayor and returns in the names the next time they are rebuilt.
 		   playersJob.put(player,null);
        	player.sendMessage("§aSuccessfully§f to delete your roles ");
      	   player.setDisplayName(player.getName());
             player.setPlayerListName(player.getName());
 	   }else if (villagejobs.contains(job)){
        	if (playersJob.get(player)==null){
        		// The first job is stored already formatted, e.g. "§bFarmer§f".
        		playersJob.put(player, getJobName(job));
        	}else{
        		
        		//Split the jobs into arrays
        		String[] jobs = playersJob.get(player).split(", ");
        		// Every name in villagejobs has at least two letters, so the new job goes first
        		// and only the newest earlier one is kept. Farmer, then miner, then police gives
        		// "§3Police§f, §4Miner§f". Picking farmer twice gives "§bFarmer§f, §bFarmer§f".
        		if (job.length()>=2){
        			playersJob.put( player,getJobName(job)+ ", " + getJobName(jobs[0]));
        		}else{
        		playersJob.put(player, getJobName(playersJob.get(player)) + ", " + getJobName(job));
        		}
         
        	}
        
        	 player.setDisplayName(getPlayerName(player));
             player.setPlayerListName(getPlayerName(player));
        	 player.sendMessage("§aSuccessfully§f changed your jobs to " + playersJob.get(player));
         }else{
        	 // Matching is exact and case-sensitive, so "Farmer" ends up here.
        	 player.sendMessage("§cError§f please check if the job was from one of §a/jobs§f also to delete all roles you can put §cdelete");
         } 
        // Every path past the argument check returns true, so the usage appears only for a bare
        // /setjob.
        return true;
    }

	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e) {
		// Only a player with a job gets a new format, so a role alone keeps the default. The
		// display name still fills the first %s, e.g. "[§bFarmer§f] [§bFarmer§f] alice : hello".
		if (playersJob.get(e.getPlayer()) != null) {
			e.setFormat("[" + getJobName(playersJob.get(e.getPlayer())) + "] %s : %s");
		}
	}
}

/*
 * Each test gets a fresh server whose only operator is "op", feeds it lines through its line
 * method, and compares the captured output, line by line. A player exists only from the first line
 * that names them, so tests have players chat first when a command must find them.
 */
package com.qualario.villagejobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Loads the plug-in through the stand-in server from plugin.yml, as the start does, types lines and reads what comes back.
class VillageJobsTest {
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private Server server;

	@BeforeEach
	void start() throws Exception {
		server = new Server(new PrintStream(printed, true, StandardCharsets.UTF_8), List.of("op"));
	}

	/**
	 * Clears the captured output first, so each call returns only what its own lines printed; a
	 * call that prints nothing still gives one empty string.
	 */
	private List<String> type(String... lines) {
		printed.reset();
		for (String line : lines) {
			server.line(line);
		}
		return List.of(printed.toString(StandardCharsets.UTF_8).split("\n"));
	}

	@Test
	void jobsListsTheSixJobsToPlayersOnly() {
		List<String> lines = type("alice /jobs");
		// The six job lines leave two more lines of the eight, which the loop below does not
		// match.
		assertEquals(8, lines.size());
		for (String job : new String[] {"Police", "Builder", "Miner", "Farmer", "Protector", "Hunter"}) {
			assertTrue(lines.stream().anyMatch(line -> line.startsWith("[to alice] §l") && line.contains("[" + job + "]")), job);
		}
		assertEquals(List.of("Only players may execute this command"), type("/jobs"));
	}

	@Test
	void setjobKeepsTwoJobs() {
		type("alice /setjob farmer");
		// Farmer was set before miner, yet the tab list shows Miner first, so the two kept jobs
		// are not listed in the order they were set.
		assertEquals(List.of("tab list: [§4Miner§f, §bFarmer§f] alice", "[to alice] §aSuccessfully§f changed your jobs to §4Miner§f, §bFarmer§f"),
				type("alice /setjob miner"));
		assertEquals(List.of("[to alice] §cError§f please check if the job was from one of §a/jobs§f also to delete all roles you can put §cdelete"),
				type("alice /setjob pilot"));
		assertEquals(List.of("[to alice] /setjob <job>|delete, or /setjob mayor|mayorhelper|judge <player>"), type("alice /setjob"));
		// From the console the command is refused, as /jobs is.
		assertEquals(List.of("Only players may execute this command"), type("/setjob farmer"));
	}

	@Test
	void deleteClearsTheJobs() {
		type("alice /setjob police");
		assertEquals(List.of("[to alice] §aSuccessfully§f to delete your roles ", "tab list: alice"), type("alice /setjob delete"));
		assertTrue(type("alice /setjob builder").contains("tab list: [§cBuilder§f] alice"));
	}

	@Test
	void operatorsGiveMayorRoles() {
		// Bob and carol chat so the server knows them; otherwise the lookup finds no player and
		// gives the not-found error, as for dave below.
		type("alice /setjob farmer", "bob hi", "carol hi");
		assertEquals(List.of("[to op] §aSuccessfully§f to change alice to §4Mayor§f", "tab list: [§4Mayor§f][§bFarmer§f] alice"),
				type("op /setjob mayor alice"));
		assertTrue(type("op /setjob mayorhelper bob").contains("tab list: [§cMayor Helper§f] bob"));
		assertTrue(type("op /setjob judge carol").contains("tab list: [§5Judge§f] carol"));
		assertEquals(List.of("[to bob] §cError§f You don't have the permissions!"), type("bob /setjob judge alice"));
		assertEquals(List.of("[to op] §cError§f We couldn't found the player!"), type("op /setjob mayor dave"));
		// With no player named, the reply is the same not-found error, not the usage line.
		assertEquals(List.of("[to op] §cError§f We couldn't found the player!"), type("op /setjob judge"));
	}

	@Test
	void chatCarriesTheJobs() {
		type("alice /setjob farmer");
		// With a job, chat takes the plug-in's format; bob, with none, and alice after delete keep
		// the stub's default "<name> text" format.
		assertEquals(List.of("[§bFarmer§f] [§bFarmer§f] alice : hello"), type("alice hello"));
		assertEquals(List.of("<bob> hello"), type("bob hello"));
		type("alice /setjob delete");
		assertEquals(List.of("<alice> hi"), type("alice hi"));
	}
}

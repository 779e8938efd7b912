/*
 * Tests the glowing mod end to end: one Game is booted for the whole class, and each test drives
 * it with text lines and checks what it printed. Standard error is captured during boot to check
 * the start log, and each run call captures standard output for its batch of lines. All tests
 * share one game and the GlowingManager singleton, so clear resets the manager and runs 60 ticks
 * before each test. Players that a test adds or removes are put back, so later tests see only
 * Steve, Alex and AVeryLongPlayerName.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.glowing.GlowingManager;
import com.example.glowing.GlowingManager.PlayerColor;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Game;

/** Drives the mod through the stand-in game, as the game joins it: fabric.mod.json, entrypoints, events, dispatcher. */
class SimpleGlowingTest {
	static Game game;
	static String startLog;

	@BeforeAll
	static void start() throws Exception {
		PrintStream err = System.err;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// System.err is swapped only while the game boots, and the finally block restores it even
		// if the boot throws.
		System.setErr(new PrintStream(buffer, true, StandardCharsets.UTF_8));
		try {
			game = new Game("Steve", "Alex", "AVeryLongPlayerName");
		} finally {
			System.setErr(err);
		}
		startLog = buffer.toString(StandardCharsets.UTF_8);
	}

	@BeforeEach
	void clear() {
		// Sixty ticks let any glowing effect left by the last test run out, because an unrenewed
		// effect lasts 60 ticks, as serverTickKeepsTheEffectWhileTheColourIsHeld shows.
		GlowingManager.getInstance().reset();
		run("tick 60");
	}

	/**
	 * Runs the lines in order and returns everything they printed, restoring System.out even if a
	 * line throws.
	 */
	static String run(String... lines) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
		try {
			for (String line : lines) {
				game.run(line);
			}
		} finally {
			System.setOut(out);
		}
		return buffer.toString(StandardCharsets.UTF_8);
	}

	static PlayerColor start(String name) {
		String said = run(name + " /glowing start");
		// (?s) lets .* cross the newlines of other printed lines, so only the word after the
		// activation text is kept, upper-cased and passed to valueOf.
		return PlayerColor.valueOf(said.replaceAll("(?s).*activated! Your color is: (\\w+).*", "$1").toUpperCase());
	}

	@Test
	void startLogsEachStep() {
		assertTrue(startLog.contains("Initializing Simple Glowing mod..."));
		assertTrue(startLog.contains("Commands registered"));
		assertTrue(startLog.contains("Use /glowing help for available commands"));
	}

	@Test
	void startGivesAColourAndKeepsItOnASecondStart() {
		String said = run("Steve /glowing start");
		// field_1724 is the client's own player, which Game sets to the first name that joined,
		// Steve.
		PlayerColor color = GlowingManager.getInstance().getPlayerColor(game.client.field_1724);
		assertTrue(said.contains("[Steve] \ud83c\udfa8 Your color is: " + color.getName()));
		assertTrue(said.contains("[Steve] \ud83c\udf1f Glowing activated! Your color is: " + color.getName()));
		assertEquals(color, start("Steve"));
		// Seven of the eight colours are left, so the second start took no further colour.
		assertTrue(run("/glowing status").contains("Available colors: 7"));
	}

	@Test
	void consoleIsRefusedStartAndStop() {
		for (String command : new String[] {"/glowing start", "/glowing stop"}) {
			String said = run(command);
			assertTrue(said.contains("[Server] \u274c This command can only be used by players!"));
			// The dispatcher's result comes back through game.run, and it is 0 for a refused
			// command.
			assertEquals(0, game.run(command));
		}
	}

	@Test
	void stopGivesTheColourBackToThePool() {
		start("Steve");
		assertTrue(run("Steve /glowing stop").contains("[Steve] \u274c Glowing deactivated!"));
		String status = run("/glowing status");
		assertTrue(status.contains("Players with colors: 0"));
		assertTrue(status.contains("Available colors: 8"));
	}

	@Test
	void statusNamesOnlinePlayersAndUnknownForOneWhoLeft() {
		PlayerColor steve = start("Steve"), alex = start("Alex");
		// Status is taken while Alex is offline, and Alex rejoins afterwards so later tests still
		// have Alex online.
		String status = run("leave Alex", "/glowing status", "join Alex");
		assertTrue(status.contains("Players with colors: 2"));
		assertTrue(status.contains("Available colors: 6"));
		assertTrue(status.contains("    Steve: " + steve.getName()));
		assertTrue(status.contains("    Unknown: " + alex.getName()));
	}

	@Test
	void poolRefillsForANinthPlayerAndResetLeavesExactlyEight() {
		// There are nine starts for eight colours: after P1 stops, 8 players hold colours and 8
		// are still available.
		for (int i = 1; i <= 9; i++) {
			run("join P" + i);
			start("P" + i);
		}
		run("P1 /glowing stop");
		String status = run("/glowing status");
		assertTrue(status.contains("Players with colors: 8"));
		assertTrue(status.contains("Available colors: 8"));
		assertTrue(run("/glowing reset").contains("All colors have been reset!"));
		status = run("/glowing status");
		// The nine extra players leave so they do not show up in later tests' status, tick or HUD
		// output.
		for (int i = 1; i <= 9; i++) {
			run("leave P" + i);
		}
		assertTrue(status.contains("Players with colors: 0"));
		assertTrue(status.contains("Available colors: 8"));
	}

	@Test
	void helpListsTheFiveSubcommands() {
		String help = run("/glowing help");
		for (String sub : new String[] {"start", "stop", "status", "reset", "help"}) {
			assertTrue(help.contains("[Server]   /glowing " + sub + " - "));
		}
	}

	@Test
	void serverTickKeepsTheEffectWhileTheColourIsHeld() {
		PlayerColor color = start("Steve");
		// After 3 ticks the effect still shows 60 ticks, so holding a colour renews it; the
		// outline is the team's colour.
		assertTrue(run("tick 3").contains("Steve effects: [glowing 60 ticks, amplifier 0, ambient false, particles false, icon true], outline " + color.getFormatting()));
		run("Steve /glowing stop");
		// Once stopped, the effect is no longer renewed: 60 minus 59 leaves 1 tick, and the next
		// tick removes it.
		assertTrue(run("tick 59").contains("Steve effects: [glowing 1 ticks"));
		assertTrue(run("tick 1").contains("Steve effects: []"));
	}

	@Test
	void hudListsColouredPlayersAndTheOwnColour() {
		assertEquals("", run("hud"));
		PlayerColor steve = start("Steve"), other = start("AVeryLongPlayerName");
		// The text starts at x 277, which is 150 left of the 427-wide scaled screen; names are cut
		// to 12 characters plus "...", and Alex, who has no colour, is not listed.
		assertEquals(String.format("draw 277, 10 #FFFFFF \ud83c\udf1f Simple Glowing%n"
			+ "draw 277, 24 #%06X \u25cf Steve%n"
			+ "draw 277, 36 #%06X \u25cf AVeryLongPla...%n"
			+ "draw 277, 53 #%06X Your color: %s%n",
			steve.getRgbColor(), other.getRgbColor(), steve.getRgbColor(), steve.getName()), run("hud"));
	}

	@Test
	void clientTickCountsColouredPlayersEveryHundredTicks() {
		// Brings world time to a multiple of 100; for example, time 160 gets 40 ticks and reaches
		// 200. The client event fires before time advances, so the tick at 300 is the one that
		// reports.
		run("tick " + (100 - game.client.field_1687.method_8510() % 100));
		assertFalse(run("tick 1").contains("Simple Glowing:"));
		start("Steve");
		assertFalse(run("tick 99").contains("Simple Glowing:"));
		assertTrue(run("tick 1").contains("Simple Glowing: 1 players with colors"));
	}

	@Test
	void glowColorIsWhiteWithoutAColour() {
		GlowingManager manager = GlowingManager.getInstance();
		// A player without a colour glows white.
		assertEquals(0xFFFFFF, manager.getGlowColor(game.client.field_1724));
		assertEquals(start("Steve").getRgbColor(), manager.getGlowColor(game.client.field_1724));
	}
}

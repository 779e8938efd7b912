package net.minecraft.server;

import net.minecraft.class_2995;
import net.minecraft.class_3324;

/** Stand-in for the game's server: it holds the player manager and the scoreboard. */
public class MinecraftServer {
	private final class_3324 playerManager = new class_3324();
	private final class_2995 scoreboard = new class_2995();

	public class_3324 method_3760() {
		return playerManager;
	}

	public class_2995 method_3845() {
		return scoreboard;
	}
}

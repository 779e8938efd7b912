package net.minecraft;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

/** Stand-in for the game's command manager. */
public class class_2170 {
	public static LiteralArgumentBuilder<class_2168> method_9247(String literal) {
		return LiteralArgumentBuilder.literal(literal);
	}

	/** Where commands are registered; the stand-in game is integrated (single-player). */
	public enum class_5364 {
		/**
		 * The game's enum also has ALL and DEDICATED.
		 */
		INTEGRATED
	}
}

/*
 * Builds the /glowing command tree with five literal subcommands, each routed to a static handler
 * that acts on the GlowingManager singleton and replies to the source. start and stop need a
 * player source: their lambdas reject other sources with a red message, and the handlers check
 * again. Each handler returns 1 when it acts and 0 when no player is found, which becomes the
 * command's result.
 */
package com.example;

import com.example.glowing.GlowingManager;
import com.mojang.brigadier.CommandDispatcher;

import java.util.Map;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7157;

public class SimpleGlowingCommands {
	
	/**
	 * Its parameters fit CommandRegistrationCallback, which SimpleGlowing registers with this
	 * method reference.
	 */
	public static void register(CommandDispatcher<class_2168> dispatcher, 
							   class_7157 registryAccess, 
							   class_2170.class_5364 environment) {
		
		// The root literal has no executes, so typing /glowing alone fails as incomplete and only
		// the subcommands run.
		dispatcher.register(
			class_2170.method_9247("glowing")
				.then(class_2170.method_9247("start")
					.executes(context -> {
						class_2168 source = context.getSource();
						// A null from method_44023 means the source is not a player, so there is
						// nobody to color.
						if (source.method_44023() == null) {
							source.method_45068(class_2561.method_43470("\u274c This command can only be used by players!").method_27692(class_124.field_1061));
							return 0;
						}
						return startGlowing(source);
					}))
				.then(class_2170.method_9247("stop")
					.executes(context -> {
						class_2168 source = context.getSource();
						if (source.method_44023() == null) {
							source.method_45068(class_2561.method_43470("\u274c This command can only be used by players!").method_27692(class_124.field_1061));
							return 0;
						}
						return stopGlowing(source);
					}))
				.then(class_2170.method_9247("status")
					.executes(context -> showStatus(context.getSource())))
				.then(class_2170.method_9247("reset")
					.executes(context -> resetGlowing(context.getSource())))
				.then(class_2170.method_9247("help")
					.executes(context -> showHelp(context.getSource())))
		);
	}
	
	private static int startGlowing(class_2168 source) {
		GlowingManager manager = GlowingManager.getInstance();
		class_3222 player = source.method_44023();
		
		if (player == null) {
			return 0;
		}
		
		// Assign a color to the player
		GlowingManager.PlayerColor color = manager.assignColor(player);
		
		// assignColor returns an existing color unchanged, so a second start reports the same
		// color; on a fresh assignment the player also gets assignColor's own message before this
		// one.
		source.method_45068(class_2561.method_43470("\ud83c\udf1f Glowing activated! Your color is: " + color.getName())
			.method_27692(color.getFormatting()));
		
		return 1;
	}
	
	private static int stopGlowing(class_2168 source) {
		GlowingManager manager = GlowingManager.getInstance();
		class_3222 player = source.method_44023();
		
		if (player == null) {
			return 0;
		}
		
		// Puts the color back into the pool; with no color this does nothing, yet the reply is
		// still sent. The tick handler then stops refreshing the 60-tick effect.
		manager.removePlayer(player);
		
		source.method_45068(class_2561.method_43470("\u274c Glowing deactivated!").method_27692(class_124.field_1061));
		
		return 1;
	}
	
	private static int showStatus(class_2168 source) {
		GlowingManager manager = GlowingManager.getInstance();
		
		source.method_45068(class_2561.method_43470("\ud83d\udcca Simple Glowing Status:").method_27692(class_124.field_1065));
		source.method_45068(class_2561.method_43470("  Players with colors: " + manager.getPlayerCount())
			.method_27692(class_124.field_1068));
		source.method_45068(class_2561.method_43470("  Available colors: " + manager.getAvailableColorCount())
			.method_27692(class_124.field_1068));
		
		// Show assigned colors
		Map<UUID, GlowingManager.PlayerColor> colors = manager.getAllPlayerColors();
		// getAllPlayerColors hands back a new HashMap, so this loop reads a snapshot and its order
		// is not fixed.
		if (!colors.isEmpty()) {
			source.method_45068(class_2561.method_43470("  Assigned colors:").method_27692(class_124.field_1054));
			for (Map.Entry<UUID, GlowingManager.PlayerColor> entry : colors.entrySet()) {
				String playerName = "Unknown";
				if (source.method_9211() != null) {
					// UUIDs that this lookup does not resolve, and all of them when method_9211 is
					// null, keep the name Unknown.
					class_3222 player = source.method_9211().method_3760().method_14602(entry.getKey());
					if (player != null) {
						playerName = player.method_5477().getString();
					}
				}
				source.method_45068(class_2561.method_43470("    " + playerName + ": " + entry.getValue().getName())
					.method_27692(entry.getValue().getFormatting()));
			}
		}
		
		return 1;
	}
	
	private static int resetGlowing(class_2168 source) {
		GlowingManager manager = GlowingManager.getInstance();
		
		// Clears every assignment and refills the pool with all eight colors; no player is
		// messaged, only the caller below.
		manager.reset();
		
		source.method_45068(class_2561.method_43470("\ud83d\udd04 All colors have been reset!").method_27692(class_124.field_1060));
		
		return 1;
	}
	
	/**
	 * Static text only; keep it in step with the literals registered above.
	 */
	private static int showHelp(class_2168 source) {
		source.method_45068(class_2561.method_43470("\ud83c\udf1f Simple Glowing - Available Commands:").method_27692(class_124.field_1065));
		source.method_45068(class_2561.method_43470("  /glowing start - Activate glowing for yourself").method_27692(class_124.field_1068));
		source.method_45068(class_2561.method_43470("  /glowing stop - Deactivate glowing for yourself").method_27692(class_124.field_1068));
		source.method_45068(class_2561.method_43470("  /glowing status - Show mod status").method_27692(class_124.field_1068));
		source.method_45068(class_2561.method_43470("  /glowing reset - Reset all colors").method_27692(class_124.field_1068));
		source.method_45068(class_2561.method_43470("  /glowing help - Show this help").method_27692(class_124.field_1068));
		return 1;
	}
}

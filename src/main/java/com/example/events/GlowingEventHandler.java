package com.example.events;

import com.example.glowing.GlowingManager;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class GlowingEventHandler {
	
	public static void registerEvents() {
		// Server tick event for continuous effect application
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			applyGlowingEffect(server);
		});
	}
	
	/**
	 * Applies the glowing effect, and the team that gives its color, to every player with an assigned
	 * color on each server tick
	 */
	private static void applyGlowingEffect(MinecraftServer server) {
		GlowingManager manager = GlowingManager.getInstance();
		
		for (class_3222 player : server.method_3760().method_14571()) {
			if (manager.shouldPlayerGlow(player)) {
				// Apply glowing effect that constantly appears
				class_1293 glowingEffect = new class_1293(
					class_1294.field_5912,
					60, // Duration in ticks (3 seconds) - keeps refreshing
					0,  // Amplifier (no change in effect strength)
					false, // Ambient
					false, // Show particles
					true   // Show icon
				);
				player.method_6092(glowingEffect);
				
				// The outline takes the color of the player's team, so keep them on the team of their color
				GlowingManager.PlayerColor color = manager.getPlayerColor(player);
				String teamName = "glowing_" + color.name();
				class_269 scoreboard = server.method_3845();
				class_268 team = scoreboard.method_1153(teamName);
				if (team == null) {
					team = scoreboard.method_1171(teamName);
					team.method_1141(color.getFormatting());
				}
				if (scoreboard.method_1164(player.method_5820()) != team) {
					scoreboard.method_1172(player.method_5820(), team);
				}
			}
		}
	}
}

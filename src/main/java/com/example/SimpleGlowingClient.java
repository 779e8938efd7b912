/*
 * Draws a top-right HUD list of the players that have a color in the GlowingManager singleton, and
 * prints how many colored players there are on some client ticks. Each frame runs
 * renderPlayerColorsHUD, which can return early, and then renderPlayerColorsList, which lays rows
 * out downward from a fixed start. The manager is only read here.
 */
package com.example;

import com.example.glowing.GlowingManager;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

@Environment(EnvType.CLIENT)
public class SimpleGlowingClient implements ClientModInitializer {
	
	@Override
	public void onInitializeClient() {
		// HUD rendering callback for showing player colors
		HudRenderCallback.EVENT.register((drawContext, tickCounter) -> {
			renderPlayerColorsHUD(drawContext, tickCounter);
		});
		
		// Periodically log the number of players with colors
		ClientTickEvents.END_CLIENT_TICK.register(this::onClientTick);
	}
	
	private void renderPlayerColorsHUD(class_332 drawContext, class_9779 tickCounter) {
		class_310 client = class_310.method_1551();
		
		// Skips the frame while either field is null, since the list walks field_1687's players
		// and the last row reads field_1724's color.
		if (client.field_1724 == null || client.field_1687 == null) {
			return;
		}
		
		GlowingManager manager = GlowingManager.getInstance();
		
		// Only show HUD if there are glowing players
		if (manager.getPlayerCount() == 0) {
			return;
		}
		
		renderPlayerColorsList(drawContext, client, manager);
	}
	
	private void renderPlayerColorsList(class_332 drawContext, class_310 client, GlowingManager manager) {
		// Position for the HUD (top-right corner)
		int startX = drawContext.method_51421() - 150;
		// Rows begin 10 below the top and step 12 apart; a width of 427 gives startX 427 - 150 =
		// 277.
		int startY = 10;
		int lineHeight = 12;
		
		// Draw title
		class_2561 title = class_2561.method_43470("\ud83c\udf1f Simple Glowing").method_27692(class_124.field_1065);
		drawContext.method_51439(client.field_1772, title, startX, startY, 0xFFFFFF, true);
		
		int currentY = startY + lineHeight + 2;
		
		// Draw player colors
		if (client.field_1687 != null) {
			// Players without a color get no row, and currentY advances only for drawn rows, so
			// the list has no gaps.
			for (class_1657 player : client.field_1687.method_18456()) {
				GlowingManager.PlayerColor playerColor = manager.getPlayerColor(player);
				if (playerColor != null) {
					// Player name with color
					String playerName = player.method_5477().getString();
					// A name over 12 characters keeps its first 12, so a 15-character name shows
					// 12 letters and three dots.
					if (playerName.length() > 12) {
						playerName = playerName.substring(0, 12) + "...";
					}
					
					class_2561 playerText = class_2561.method_43470("\u25cf " + playerName).method_27692(playerColor.getFormatting());
					drawContext.method_51439(client.field_1772, playerText, startX, currentY, playerColor.getRgbColor(), true);
					currentY += lineHeight;
				}
			}
		}
		
		// Draw local player's color if they have one
		if (client.field_1724 != null) {
			GlowingManager.PlayerColor localColor = manager.getPlayerColor(client.field_1724);
			if (localColor != null) {
				// A 5-unit gap sets the local row apart; with no player rows above, it lands at 10
				// + 12 + 2 + 5 = 29.
				currentY += 5;
				class_2561 localText = class_2561.method_43470("Your color: " + localColor.getName()).method_27692(localColor.getFormatting());
				drawContext.method_51439(client.field_1772, localText, startX, currentY, localColor.getRgbColor(), true);
			}
		}
	}
	
	private void onClientTick(class_310 client) {
		if (client.field_1724 != null && client.field_1687 != null) {
			// Runs only when method_8510 returns a multiple of 100, and prints nothing while no
			// player has a color.
			if (client.field_1687.method_8510() % 100 == 0) { // Every 5 seconds
				GlowingManager manager = GlowingManager.getInstance();
				
				// Debug: Log player count
				if (manager.getPlayerCount() > 0) {
					System.out.println("Simple Glowing: " + manager.getPlayerCount() + " players with colors");
				}
			}
		}
	}
}

package com.example.glowing;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * Lazily created singleton holding UUID-to-color assignments and a pool of unassigned colors.
 * The color map may be read from the render thread; the pool assumes single-threaded access.
 */
public class GlowingManager {
	private static GlowingManager instance;
	
	// Map to store player colors by UUID
	private final Map<UUID, PlayerColor> playerColors = new ConcurrentHashMap<>();
	
	// Available colors for assignment
	private final List<PlayerColor> availableColors = new ArrayList<>();
	
	// Color enum with Minecraft chat formatting colors
	public enum PlayerColor {
		RED("Red", class_124.field_1061, 0xFF0000),
		BLUE("Blue", class_124.field_1078, 0x0000FF),
		GREEN("Green", class_124.field_1060, 0x00FF00),
		YELLOW("Yellow", class_124.field_1054, 0xFFFF00),
		PURPLE("Purple", class_124.field_1076, 0xFF00FF),
		CYAN("Cyan", class_124.field_1075, 0x00FFFF),
		ORANGE("Orange", class_124.field_1065, 0xFF8000),
		/**
		 * Pink and Purple share the same formatting, so they differ only in RGB value.
		 */
		PINK("Pink", class_124.field_1076, 0xFF80FF);
		
		private final String name;
		private final class_124 formatting;
		private final int rgbColor;
		
		PlayerColor(String name, class_124 formatting, int rgbColor) {
			this.name = name;
			this.formatting = formatting;
			this.rgbColor = rgbColor;
		}
		
		public String getName() {
			return name;
		}
		
		public class_124 getFormatting() {
			return formatting;
		}
		
		public int getRgbColor() {
			return rgbColor;
		}
	}
	
	private GlowingManager() {
		// Initialize available colors
		availableColors.addAll(Arrays.asList(PlayerColor.values()));
	}
	
	public static GlowingManager getInstance() {
		if (instance == null) {
			instance = new GlowingManager();
		}
		return instance;
	}
	
	/**
	 * Assigns a color to a player if they don't already have one
	 */
	public PlayerColor assignColor(class_1657 player) {
		UUID playerId = player.method_5667();
		
		// If player already has a color, return it
		if (playerColors.containsKey(playerId)) {
			return playerColors.get(playerId);
		}
		
		// If no colors available, reset the list
		if (availableColors.isEmpty()) {
			availableColors.addAll(Arrays.asList(PlayerColor.values()));
		}
		
		// Randomly assign a color
		Collections.shuffle(availableColors);
		// Shuffle and take the first element, giving a uniformly random pick from the remaining
		// pool.
		PlayerColor color = availableColors.remove(0);
		playerColors.put(playerId, color);
		
		// Notify player of their color assignment
		if (player instanceof class_3222) {
			((class_3222) player).method_43496(
				class_2561.method_43470("\ud83c\udfa8 Your color is: " + color.getName())
					.method_27692(color.getFormatting())
			);
		}
		
		return color;
	}
	
	/**
	 * Gets the color assigned to a player
	 */
	public PlayerColor getPlayerColor(class_1657 player) {
		return playerColors.get(player.method_5667());
	}
	
	/**
	 * Gets the color assigned to a player by UUID
	 */
	public PlayerColor getPlayerColor(UUID playerId) {
		return playerColors.get(playerId);
	}
	
	/**
	 * Removes a player's color assignment
	 */
	public void removePlayer(class_1657 player) {
		UUID playerId = player.method_5667();
		PlayerColor color = playerColors.remove(playerId);
		if (color != null) {
			// Returns the color to the pool. After a refill a color can be in the pool and
			// assigned at once, so the pool may contain duplicates.
			availableColors.add(color);
		}
	}
	
	/**
	 * Gets all player color assignments
	 */
	public Map<UUID, PlayerColor> getAllPlayerColors() {
		// Returns a copy, so callers cannot change assignments through it.
		return new HashMap<>(playerColors);
	}
	
	/**
	 * Checks if a player should glow (has a color assigned)
	 */
	public boolean shouldPlayerGlow(class_1657 player) {
		return playerColors.containsKey(player.method_5667());
	}
	
	/**
	 * Gets the glowing color for a player
	 */
	public int getGlowColor(class_1657 player) {
		PlayerColor color = getPlayerColor(player);
		if (color != null) {
			return color.getRgbColor();
		}
		// Players without a color get white.
		return 0xFFFFFF; // Default white
	}
	
	/**
	 * Gets the number of players with assigned colors
	 */
	public int getPlayerCount() {
		return playerColors.size();
	}
	
	/**
	 * Gets the number of available colors remaining
	 */
	public int getAvailableColorCount() {
		return availableColors.size();
	}
	
	/**
	 * Resets all color assignments
	 */
	public void reset() {
		// Clears both collections before refilling, so the pool ends with exactly one of each
		// color.
		playerColors.clear();
		availableColors.clear();
		availableColors.addAll(Arrays.asList(PlayerColor.values()));
	}
}

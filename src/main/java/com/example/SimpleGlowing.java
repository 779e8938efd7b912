package com.example;

import com.example.events.GlowingEventHandler;
import com.example.glowing.GlowingManager;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Server and common entry point; creates shared state and wires the tick handler and the /glowing
 * command tree.
 */
public class SimpleGlowing implements ModInitializer {
	public static final String MOD_ID = "simple-glowing";
	
	// This logger is used to write text to the console and the log file.
	// It is considered best practice to use your mod id as the logger's name.
	// That way, it's clear which mod wrote info, warnings, and errors.
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Registration order matters only for startup: the manager singleton is created before the
	 * tick handler and commands can reach it.
	 */
	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Simple Glowing mod...");
		
		// Initialize the glowing manager
		GlowingManager.getInstance();
		LOGGER.info("Glowing Manager initialized");

		// Register event handlers
		GlowingEventHandler.registerEvents();
		LOGGER.info("Event handlers registered");

		// Register commands
		CommandRegistrationCallback.EVENT.register(SimpleGlowingCommands::register);
		LOGGER.info("Commands registered");

		// These messages only log text; nothing here reads their result or depends on them.
		LOGGER.info("Simple Glowing mod initialized successfully!");
		LOGGER.info("All players will glow with different colors!");
		LOGGER.info("Use /glowing help for available commands");
	}
}

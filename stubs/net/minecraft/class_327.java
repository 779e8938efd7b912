package net.minecraft;

/** Stand-in for the game's text renderer; the mod only hands it on. */
public class class_327 {
}

package net.minecraft;

/** Stand-in for the game's server scoreboard. */
public class class_2995 extends class_269 {
}

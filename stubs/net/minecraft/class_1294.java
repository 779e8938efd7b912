package net.minecraft;

/** Stand-in for the game's status effects, named by id. */
public class class_1294 {
	public static final String field_5912 = "glowing";
}

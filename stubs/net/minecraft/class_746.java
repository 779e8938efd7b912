package net.minecraft;

/** Stand-in for the game's client player. */
public class class_746 extends class_1657 {
	public class_746(String name) {
		super(name);
	}
}

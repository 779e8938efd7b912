package net.minecraft;

/** Stand-in for the game's team; a player on it glows in its colour. */
public class class_268 {
	/**
	 * The game's team starts with reset formatting, not white.
	 */
	public class_124 color = class_124.field_1068;

	public void method_1141(class_124 color) {
		this.color = color;
	}
}

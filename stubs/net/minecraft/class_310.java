package net.minecraft;

/** Stand-in for the game's client: its own player, its world and its text renderer. */
public class class_310 {
	private static final class_310 instance = new class_310();
	public class_746 field_1724;
	public class_638 field_1687;
	public class_327 field_1772;

	public static class_310 method_1551() {
		return instance;
	}
}

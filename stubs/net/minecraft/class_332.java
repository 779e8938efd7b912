package net.minecraft;

/** Stand-in for the game's draw context: prints each text it draws. */
public class class_332 {
	public int method_51421() {
		return 854 / 2; // default 854x480 window at GUI scale 2
	}

	public void method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
		System.out.printf("draw %d, %d #%06X %s%n", x, y, color, text.getString());
	}
}

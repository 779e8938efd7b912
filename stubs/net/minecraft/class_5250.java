package net.minecraft;

/** Stand-in for the game's mutable text: a string and its formatting. */
public class class_5250 implements class_2561 {
	private final String string;
	private class_124 formatting;

	class_5250(String string) {
		this.string = string;
	}

	public class_5250 method_27692(class_124 formatting) {
		this.formatting = formatting;
		return this;
	}

	@Override
	public String getString() {
		return string;
	}

	@Override
	public String toString() {
		return formatting == null ? string : string + " (" + formatting + ")";
	}
}

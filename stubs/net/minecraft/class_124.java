package net.minecraft;

/** Stand-in for the game's chat formatting colours: the ones the mod names, each with its colour name. */
public enum class_124 {
	field_1061("red"), field_1078("blue"), field_1060("green"), field_1054("yellow"),
	field_1076("light_purple"), field_1075("aqua"), field_1065("gold"), field_1068("white");

	private final String name;

	class_124(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		// The game's formatting gives its section-sign code here, not the name.
		return name;
	}
}

package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the game's server player: prints what it is sent and holds its status effects. */
public class class_3222 extends class_1657 {
	public final Map<String, class_1293> effects = new LinkedHashMap<>();

	public class_3222(String name) {
		super(name);
	}

	public void method_43496(class_2561 message) {
		System.out.println("[" + method_5477().getString() + "] " + message);
	}

	/** Adds the effect, or replaces one of the same kind that has fewer ticks left. */
	public boolean method_6092(class_1293 effect) {
		class_1293 old = effects.get(effect.effect);
		if (old != null && old.duration >= effect.duration) {
			return false;
		}
		effects.put(effect.effect, effect);
		return true;
	}
}

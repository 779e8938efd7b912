package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the game's scoreboard: teams by name, and the team each name is on. */
public class class_269 {
	private final Map<String, class_268> teams = new HashMap<>();
	private final Map<String, class_268> teamsByHolder = new HashMap<>();

	public class_268 method_1153(String name) {
		return teams.get(name);
	}

	/**
	 * A taken name is replaced here, whereas the game throws.
	 */
	public class_268 method_1171(String name) {
		class_268 team = new class_268();
		teams.put(name, team);
		return team;
	}

	/** Puts the name on the team, taking it off any other. */
	public boolean method_1172(String holder, class_268 team) {
		return teamsByHolder.put(holder, team) != team;
	}

	public class_268 method_1164(String holder) {
		return teamsByHolder.get(holder);
	}
}

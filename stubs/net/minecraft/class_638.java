package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's client world: its players and its time. */
public class class_638 {
	private final List<class_1657> players = new ArrayList<>();
	public long time;

	public List<class_1657> method_18456() {
		return players;
	}

	public long method_8510() {
		return time;
	}
}

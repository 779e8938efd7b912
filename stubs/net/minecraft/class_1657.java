package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** Stand-in for the game's player: a name and the offline UUID made from it. */
public class class_1657 {
	private final String name;

	public class_1657(String name) {
		this.name = name;
	}

	public UUID method_5667() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public class_2561 method_5477() {
		return class_2561.method_43470(name);
	}

	public String method_5820() {
		return name;
	}
}

package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for brigadier's literal builder: a node of the literal tree, with its command and children. */
public class LiteralArgumentBuilder<S> {
	public final Map<String, LiteralArgumentBuilder<S>> children = new HashMap<>();
	public final String literal;
	public Command<S> command;

	private LiteralArgumentBuilder(String literal) {
		this.literal = literal;
	}

	public static <S> LiteralArgumentBuilder<S> literal(String name) {
		return new LiteralArgumentBuilder<>(name);
	}

	public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) {
		// A same-named child is replaced here, whereas brigadier merges them.
		children.put(child.literal, child);
		return this;
	}

	public LiteralArgumentBuilder<S> executes(Command<S> command) {
		this.command = command;
		return this;
	}
}

package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

/** Stand-in for brigadier's dispatcher: walks the words of a command down the literal tree. */
public class CommandDispatcher<S> {
	private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

	public void register(LiteralArgumentBuilder<S> command) {
		root.then(command);
	}

	public int execute(String input, S source) {
		LiteralArgumentBuilder<S> node = root;
		for (String word : input.trim().split(" +")) {
			node = node.children.get(word);
			if (node == null) {
				// Brigadier throws a checked CommandSyntaxException here, but this stub throws
				// IllegalArgumentException.
				throw new IllegalArgumentException("Unknown command: " + input);
			}
		}
		if (node.command == null) {
			throw new IllegalArgumentException("Incomplete command: " + input);
		}
		return node.command.run(new CommandContext<>(source));
	}
}

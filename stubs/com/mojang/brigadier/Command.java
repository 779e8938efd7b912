package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;

/** Stand-in for brigadier's command. */
public interface Command<S> {
	int run(CommandContext<S> context);
}

package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.function.Predicate;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_268;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7157;
import net.minecraft.class_9779;
import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for the game and Fabric Loader: one JVM playing an integrated game. It starts the
 * entrypoints named in fabric.mod.json, puts the named players online (the first is the client's
 * own) and runs lines: "NAME /cmd", "/cmd" (console), "tick N" (then each player's effects and outline
 * colour, that of their team), "hud", "join NAME", "leave NAME".
 */
public class Game {
	public final MinecraftServer server = new MinecraftServer();
	public final class_310 client = class_310.method_1551();
	private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

	public Game(String... names) throws Exception {
		JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(Game.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8))
			.getAsJsonObject().getAsJsonObject("entrypoints");
		// Each entry is read as a plain class name and built with its no-argument constructor.
		// Fabric Loader also accepts entries written as objects with an adapter and a value, which
		// this stub cannot read.
		for (JsonElement name : entrypoints.getAsJsonArray("main")) {
			((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
		}
		for (JsonElement name : entrypoints.getAsJsonArray("client")) {
			((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
		}
		// The registration event fires once here, when the game is built; in the game it fires
		// each time a server builds its command manager.
		CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157() {}, class_2170.class_5364.INTEGRATED);
		client.field_1687 = new class_638();
		client.field_1772 = new class_327();
		for (String name : names) {
			run("join " + name);
		}
	}

	/** Runs one line; gives the command's result, or 1 for the other lines. */
	public int run(String line) {
		String[] words = line.trim().split(" +", 2);
		switch (words[0]) {
			case "join":
				server.method_3760().method_14571().add(new class_3222(words[1]));
				client.field_1687.method_18456().add(client.field_1724 == null ? (client.field_1724 = new class_746(words[1])) : new class_1657(words[1]));
				return 1;
			case "leave":
				server.method_3760().method_14571().removeIf(named(words[1]));
				client.field_1687.method_18456().removeIf(named(words[1]));
				return 1;
			case "hud":
				HudRenderCallback.EVENT.invoker().onHudRender(new class_332(), new class_9779() {});
				return 1;
			case "tick":
				for (int i = Integer.parseInt(words[1]); i > 0; i--) {
					for (class_3222 player : server.method_3760().method_14571()) {
						player.effects.values().removeIf(effect -> --effect.duration <= 0);
					}
					ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
					ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
					client.field_1687.time++;
				}
				for (class_3222 player : server.method_3760().method_14571()) {
					class_268 team = server.method_3845().method_1164(player.method_5820());
					System.out.println(player.method_5477().getString() + " effects: " + player.effects.values() + ", outline " + (team == null ? class_124.field_1068 : team.color));
				}
				return 1;
		}
		class_3222 player = null;
		if (!line.startsWith("/")) {
			player = server.method_3760().method_14571().stream().filter(named(words[0])).findFirst().orElse(null);
			if (player == null || words.length < 2) {
				System.out.println("No player " + words[0] + " online, or no command");
				return 0;
			}
			line = words[1];
		}
		return dispatcher.execute(line.replaceFirst("^/", ""), new class_2168(server, player));
	}

	private static Predicate<class_1657> named(String name) {
		return player -> player.method_5477().getString().equals(name);
	}

	public static void main(String[] args) throws Exception {
		Game game = new Game(args);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			try {
				if (!line.isBlank()) {
					game.run(line);
				}
			} catch (RuntimeException e) {
				System.out.println(e.getMessage());
			}
		}
	}
}

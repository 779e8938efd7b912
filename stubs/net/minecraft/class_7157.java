package net.minecraft;

/** Stand-in for the game's command registry access; the mod reads nothing from it. */
public interface class_7157 {
}

package net.minecraft;

/** Stand-in for the game's render tick counter; the mod reads nothing from it. */
public interface class_9779 {
}

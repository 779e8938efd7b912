package net.minecraft;

/** Stand-in for the game's status effect instance; the host counts its duration down each tick. */
public class class_1293 {
	public final String effect;
	public int duration;
	private final int amplifier;
	private final boolean ambient, showParticles, showIcon;

	public class_1293(String effect, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
		this.ambient = ambient;
		this.showParticles = showParticles;
		this.showIcon = showIcon;
	}

	@Override
	public String toString() {
		return effect + " " + duration + " ticks, amplifier " + amplifier + ", ambient " + ambient + ", particles " + showParticles + ", icon " + showIcon;
	}
}

// Stand-in for Bukkit's PotionEffect: an effect's type, length in ticks and amplifier.
package org.bukkit.potion;

public class PotionEffect {

	private final PotionEffectType type;
	private final int duration, amplifier;
	private final boolean ambient;

	public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
		this.ambient = ambient;
	}

	public String toString() {
		return type + " " + duration + " ticks, amplifier " + amplifier + (ambient ? ", ambient" : "");
	}
}

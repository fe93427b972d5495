// Stand-in for the Bukkit 1.8.8 host (not the real server): an effect with duration (ticks) and amplifier.
package org.bukkit.potion;

import java.util.Objects;

public class PotionEffect {
    private final PotionEffectType type;
    private final int duration, amplifier;

    /**
     * Unlike Bukkit, which rejects a null effect type, this constructor has no check.
     */
    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        this.type = type; this.duration = duration; this.amplifier = amplifier;
    }

    public PotionEffectType getType() { return type; }
    public int getDuration() { return duration; }
    public int getAmplifier() { return amplifier; }

    @Override
    public boolean equals(Object o) {
        return o instanceof PotionEffect e && e.type == type && e.duration == duration && e.amplifier == amplifier;
    }

    @Override
    public int hashCode() { return Objects.hash(type, duration, amplifier); }

    @Override
    public String toString() { return type.getName() + " " + duration + " " + amplifier; }
}

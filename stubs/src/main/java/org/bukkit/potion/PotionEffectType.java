// Stand-in for the Bukkit 1.8.8 host (not the real server): only the effect types the plug-in uses.
package org.bukkit.potion;

/**
 * Equality here is by identity; Bukkit's effect types compare by id.
 */
public class PotionEffectType {
    public static final PotionEffectType SLOW = new PotionEffectType(2, "SLOW");
    public static final PotionEffectType SLOW_DIGGING = new PotionEffectType(4, "SLOW_DIGGING");
    public static final PotionEffectType CONFUSION = new PotionEffectType(9, "CONFUSION");
    public static final PotionEffectType BLINDNESS = new PotionEffectType(15, "BLINDNESS");
    public static final PotionEffectType HUNGER = new PotionEffectType(17, "HUNGER");
    public static final PotionEffectType POISON = new PotionEffectType(19, "POISON");

    private final int id;
    private final String name;

    protected PotionEffectType(int id, String name) { this.id = id; this.name = name; }

    public String getName() { return name; }

    @Override
    public String toString() { return "PotionEffectType[" + id + ", " + name + "]"; }
}

// Stand-in for the Bukkit 1.8.8 host (not the real server): only the entity types the plug-in (and the stand-in) use.
package org.bukkit.entity;

public enum EntityType {
    DROPPED_ITEM(Item.class), ARROW(Arrow.class), SNOWBALL(Snowball.class), FIREBALL(Fireball.class),
    PRIMED_TNT(TNTPrimed.class), FALLING_BLOCK(FallingBlock.class), CREEPER(Creeper.class),
    SKELETON(Skeleton.class), GIANT(Giant.class), ZOMBIE(Zombie.class), GHAST(Ghast.class),
    PIG_ZOMBIE(PigZombie.class), BLAZE(Blaze.class), WITHER(Wither.class), WITCH(Witch.class),
    ENDERMITE(Endermite.class), COW(Cow.class), SQUID(Squid.class), LIGHTNING(LightningStrike.class),
    PLAYER(Player.class);

    private final Class<? extends Entity> clazz;

    EntityType(Class<? extends Entity> clazz) { this.clazz = clazz; }

    public Class<? extends Entity> getEntityClass() { return clazz; }
}

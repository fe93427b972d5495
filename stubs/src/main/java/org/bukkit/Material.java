// Stand-in for the Bukkit 1.8.8 host (not the real server): only the materials the plug-in (and the stand-in world) use.
package org.bukkit;

/**
 * Material.valueOf throws for any name not listed here, though Bukkit's enum defines many more.
 */
public enum Material {
    AIR, STONE, DIRT, COBBLESTONE, WOOD, BEDROCK, LAVA, LOG, LEAVES, GLASS, LAPIS_BLOCK, WOOL, GOLD_BLOCK,
    IRON_BLOCK, TNT, OBSIDIAN, DIAMOND_BLOCK, CLAY, PUMPKIN, IRON_FENCE, EMERALD_BLOCK, BEACON, STAINED_CLAY,
    COAL_BLOCK, WEB, BOW, STICK, BLAZE_ROD
}

// Stand-in for the Bukkit 1.8.8 host (not the real server): a block position of the world.
package org.bukkit.craftbukkit.v1_8_R3.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;

public class CraftBlock implements Block {
    private final CraftWorld world;
    private final int x, y, z;

    public CraftBlock(CraftWorld world, int x, int y, int z) { this.world = world; this.x = x; this.y = y; this.z = z; }

    public Material getType() { return world.getType(x, y, z); }
    /**
     * Unlike Bukkit's setType, no block physics run here and the change is always printed.
     */
    public void setType(Material type) { world.setType(x, y, z, type, true); }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    public CraftWorld getWorld() { return world; }
    public Location getLocation() { return new Location(world, x, y, z); }

    @Override
    public boolean equals(Object o) { return o instanceof CraftBlock b && b.world == world && b.x == x && b.y == y && b.z == z; }

    @Override
    public int hashCode() { return (x * 31 + y) * 31 + z; }

    @Override
    public String toString() { return "CraftBlock{" + x + "," + y + "," + z + "=" + getType() + "}"; }
}

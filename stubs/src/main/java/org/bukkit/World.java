// Stand-in for the Bukkit 1.8.8 host (not the real server): the world interface, only the members the plug-in uses.
package org.bukkit;

import java.util.List;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Item;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public interface World {
    String getName();
    Block getBlockAt(int x, int y, int z);
    Block getBlockAt(Location location);
    Entity spawnEntity(Location location, EntityType type);
    FallingBlock spawnFallingBlock(Location location, Material material, byte data);
    Item dropItem(Location location, ItemStack item);
    boolean createExplosion(Location loc, float power);
    boolean createExplosion(Location loc, float power, boolean setFire);
    LightningStrike strikeLightning(Location loc);
    boolean generateTree(Location location, TreeType type);
    long getTime();
    void setTime(long time);
    List<Player> getPlayers();
    List<Entity> getEntities();
}

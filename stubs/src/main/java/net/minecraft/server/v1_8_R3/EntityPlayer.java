// Stand-in for the Bukkit 1.8.8 host (not the real server): NMS v1_8_R3, the server-side player behind a CraftPlayer.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class EntityPlayer {
    public PlayerConnection playerConnection;
    private final CraftPlayer bukkitEntity;

    public EntityPlayer(CraftPlayer bukkitEntity) {
        this.bukkitEntity = bukkitEntity;
        // Made at construction here; the real server assigns playerConnection at login.
        this.playerConnection = new PlayerConnection(this);
    }

    public CraftPlayer getBukkitEntity() { return bukkitEntity; }
}

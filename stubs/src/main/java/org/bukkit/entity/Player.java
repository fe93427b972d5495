// Stand-in for the Bukkit 1.8.8 host (not the real server): a connected player.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.WeatherType;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender {
    String getDisplayName();
    void setDisplayName(String name);
    void kickPlayer(String message);
    void playSound(Location location, Sound sound, float volume, float pitch);
    void hidePlayer(Player player);
    void showPlayer(Player player);
    boolean canSee(Player player);
    boolean getAllowFlight();
    void setAllowFlight(boolean flight);
    boolean isFlying();
    void setFlying(boolean value);
    int getLevel();
    void setLevel(int level);
    float getExp();
    void setExp(float exp);
    WeatherType getPlayerWeather();
    void setPlayerWeather(WeatherType type);
}

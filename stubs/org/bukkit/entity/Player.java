// Bukkit stand-in: a player.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.Location;

public class Player {
    private final Location location;
    private final List<String> messages = new ArrayList<>();
    private boolean sneaking, online = true;
    private double health = 20;
    private int foodLevel = 20;

    public Player(Location location) { this.location = location; }

    public Location getLocation() { return location; }
    public boolean isOnline() { return online; }
    public void quit() { online = false; }
    public boolean isSneaking() { return sneaking; }
    public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }
    public double getHealth() { return health; }
    public int getFoodLevel() { return foodLevel; }
    public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
    public void sendMessage(String message) { messages.add(message); }
    public List<String> getMessages() { return messages; }

    public void setHealth(double health) {
        // Bukkit checks against the player's max health rather than a fixed 20.
        if (health < 0 || health > 20) throw new IllegalArgumentException();
        this.health = health;
    }
}

// Bukkit API stand-in
package org.bukkit.entity;

import org.bukkit.Location;

public class Damageable extends Entity {
    private double health = 20;

    public Damageable(Location location) {
        super(location);
    }

    public void damage(double amount) {
        // Health can go below zero and nothing dies, unlike Bukkit.
        health -= amount;
    }

    public double getHealth() {
        return health;
    }
}

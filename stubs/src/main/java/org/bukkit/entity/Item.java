// Bukkit API stand-in
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * Keeps no item stack, unlike Bukkit's Item.
 */
public class Item extends Entity {
    public Item(Location location) {
        super(location);
    }
}

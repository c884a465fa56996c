// Bukkit API stand-in
package org.bukkit.entity;

import java.util.List;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Player extends Damageable {
    private final List<String> permissions;
    private ItemStack hand;

    public Player(Location location, ItemStack hand, String... permissions) {
        super(location);
        this.hand = hand;
        this.permissions = List.of(permissions);
    }

    public boolean hasPermission(String name) {
        // Only the names given count; Bukkit also applies permission defaults and operator status.
        return permissions.contains(name);
    }

    /** The player is its own inventory. */
    public Player getInventory() {
        return this;
    }

    public Location getEyeLocation() {
        var at = getLocation();
        return new Location(at.world(), at.x(), at.y() + 1.62, at.z(), at.direction());
    }

    public ItemStack getItemInMainHand() {
        return hand;
    }

    public void setItemInMainHand(ItemStack item) {
        hand = item == null ? new ItemStack(Material.AIR, 0) : item;
    }
}

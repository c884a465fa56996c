// Bukkit API stand-in
package org.bukkit.entity;

import java.util.List;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.util.Vector;

/** Its box is 0.6 wide and 1.8 high, standing on its location. */
public class Entity {
    private Location location;
    private Vector velocity;

    public Entity(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }

    public Server getWorld() {
        return location.world();
    }

    /**
     * Any entity never given a velocity counts as on the ground.
     */
    public boolean isOnGround() {
        return velocity == null;
    }

    /** Every other entity whose box, grown by x, y and z, holds this one's location. */
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        var at = location;
        return getWorld().entities.stream().filter(e -> e != this
                && Math.abs(at.x() - e.location.x()) <= 0.3 + x && Math.abs(at.z() - e.location.z()) <= 0.3 + z
                && at.y() >= e.location.y() - y && at.y() <= e.location.y() + 1.8 + y).toList();
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }

    public void remove() {
        getWorld().entities.remove(this);
    }

    /** One tick: gravity, then the move, unless a block stops it on the ground. */
    public void move() {
        if (velocity == null) {
            return;
        }
        // No drag is applied, unlike Minecraft.
        var v = velocity = new Vector(velocity.x(), velocity.y() - 0.04, velocity.z());
        var next = new Location(getWorld(), location.x() + v.x(), location.y() + v.y(), location.z() + v.z(), location.direction());
        if (next.getBlock().getType() == Material.AIR) {
            location = next;
        } else {
            velocity = null;
        }
    }
}

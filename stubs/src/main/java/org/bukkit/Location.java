// Bukkit API stand-in
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public record Location(Server world, double x, double y, double z, Vector direction) {
    public Block getBlock() {
        return new Block(world, (int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /**
     * Returns the stored vector; Bukkit computes it from yaw and pitch.
     */
    public Vector getDirection() {
        return direction;
    }
}

// Bukkit API stand-in
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.Server;

public record Block(Server world, int x, int y, int z) {
    public Material getType() {
        return world.blocks.getOrDefault(this, Material.AIR);
    }

    public Block getRelative(BlockFace face) {
        return new Block(world, x + face.x, y + face.y, z + face.z);
    }

    /**
     * Only removes the block here, dropping no items, unlike Bukkit.
     */
    public boolean breakNaturally() {
        return world.blocks.remove(this) != null;
    }
}

// Bukkit API stand-in
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.EquipmentSlot;

/**
 * Carries no action, item or clicked block, unlike Bukkit's.
 */
public record PlayerInteractEvent(Player player, EquipmentSlot hand) {
    public Player getPlayer() {
        return player;
    }

    public EquipmentSlot getHand() {
        return hand;
    }
}

/*
 * Pairs a thrown item entity with the player who threw it, so the tick task can tell the thrower
 * apart from other players it touches.
 */
package seldelix.crepii.spigotmc.brickbat;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;

public class ThrowableItemStack {

    private Item entity;
    private Player thrower;
    private double damage;

    public ThrowableItemStack(Item itemEntity, Player thrower){
        this.entity = itemEntity;
        this.thrower = thrower;

    }

    public Item getItem(){
        return this.entity;
    }

    public Player getPlayer(){
        return this.thrower;
    }

    public double getDamage(){
        return this.damage;
    }

}

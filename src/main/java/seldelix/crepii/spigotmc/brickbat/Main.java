/*
 * Lets players with the brickbat.use permission throw a clay brick from their main hand as a
 * dropped item entity. Every server tick, each thrown brick shatters glass panes beside it and
 * damages a creature it touches. The interact handler spawns a one-brick item at the eyes, pushes
 * it along the look direction, records it with its thrower in throwItems and takes one brick from
 * the hand. The repeating task reads that same list, stops tracking bricks that have landed, and
 * on a hit damages the target, despawns the brick and untracks it.
 */
package seldelix.crepii.spigotmc.brickbat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Brickbat, a Bukkit main class
 */
public class Main extends JavaPlugin implements Listener {
    /**
     * Bricks in flight, each paired with its thrower. The event handler and the scheduled task
     * both run on the server thread, so they never touch the list at the same time.
     */
    List<ThrowableItemStack> throwItems = new ArrayList<ThrowableItemStack>();

    public void onEnable() {
        // Without this registration, throwItem would never receive interact events.
        this.getServer().getPluginManager().registerEvents(this, this);

        // A delay of 1 and a period of 1 start the check one tick after enabling and repeat it
        // every tick.
        getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){
            @Override
                public void run(){
                    for (int i = 0; i<throwItems.size(); i++){
                        ThrowableItemStack perThrowItem = throwItems.get(i);
                        Item item = perThrowItem.getItem();
                        // A landed brick stays in the world as an ordinary pickup, and only its
                        // tracking ends. The break ends the scan for this tick, so any later
                        // bricks are checked on the next tick.
                        if (item.isOnGround()){
                            throwItems.remove(perThrowItem);
                            break;
                        }else{
                            // These are the six face-adjacent neighbours of the block holding the
                            // item; diagonal neighbours are not checked.
                            Block blockUp = item.getLocation().getBlock().getRelative(BlockFace.UP);
                            Block blockDown = item.getLocation().getBlock().getRelative(BlockFace.DOWN);
                            Block blockNorth = item.getLocation().getBlock().getRelative(BlockFace.NORTH);
                            Block blockSouth = item.getLocation().getBlock().getRelative(BlockFace.SOUTH);
                            Block blockWest = item.getLocation().getBlock().getRelative(BlockFace.WEST);
                            Block blockEast = item.getLocation().getBlock().getRelative(BlockFace.EAST);
                            //item collides with thin glass will break it
                            if (blockUp.getType().equals(Material.THIN_GLASS) ||
                                    blockUp.getType().equals(Material.STAINED_GLASS_PANE)){
                                // The brick keeps flying after a pane breaks, so one throw can
                                // shatter several panes along its path.
                                blockUp.breakNaturally();
                            }
                            if (blockDown.getType().equals(Material.THIN_GLASS) ||
                                    blockDown.getType().equals(Material.STAINED_GLASS_PANE)){
                                blockDown.breakNaturally();
                            }
                            if (blockNorth.getType().equals(Material.THIN_GLASS) ||
                                    blockNorth.getType().equals(Material.STAINED_GLASS_PANE)){
                                blockNorth.breakNaturally();
                            }
                            if (blockSouth.getType().equals(Material.THIN_GLASS) ||
                                    blockSouth.getType().equals(Material.STAINED_GLASS_PANE)){
                                blockSouth.breakNaturally();
                            }
                            if (blockWest.getType().equals(Material.THIN_GLASS) ||
                                    blockWest.getType().equals(Material.STAINED_GLASS_PANE)){
                                blockWest.breakNaturally();
                            }
                            if (blockEast.getType().equals(Material.THIN_GLASS) ||
                                    blockEast.getType().equals(Material.STAINED_GLASS_PANE)){
                                blockEast.breakNaturally();
                            }
                            // The 0.1 half-extent box means a target must almost overlap the brick
                            // to count as hit.
                            List<Entity> entities = item.getNearbyEntities(0.1, 0.1, 0.1);
                            Iterator<Entity> iterator = entities.iterator();
                            while (iterator.hasNext()){
                                Entity entity = iterator.next();
                                // Only the first damageable entity found is hit. The return ends
                                // this run, so the remaining bricks wait for the next tick.
                                if (entity instanceof Damageable){
                                    if (!(entity instanceof Player)){
                                        ((Damageable) entity).damage(6);
                                        throwItems.remove(perThrowItem);
                                        item.remove();
                                        return;
                                    }else{
                                        Player player = (Player) entity;
                                        // The thrower is skipped because the brick spawns at their
                                        // eyes and would otherwise hit them at once. The loop then
                                        // goes on to the other nearby entities.
                                        if (!player.equals(perThrowItem.getPlayer())){
                                            ((Damageable) entity).damage(5);
                                            throwItems.remove(perThrowItem);
                                            item.remove();
                                            return;
                                        }

                                    }
                                }
                            }
                        }
                    }
                }}, 1, 1);
    }

    @EventHandler
    public void throwItem(PlayerInteractEvent event){
        Player player = event.getPlayer();
        EquipmentSlot slot = event.getHand();
        // The event can fire once per hand, so accepting only the main hand throws one brick per
        // click. Calling equals on the constant also ignores a null hand.
        if (EquipmentSlot.HAND.equals(slot)){
            if (player.hasPermission("brickbat.use") && player.getInventory().getItemInMainHand().getType().equals(Material.CLAY_BRICK)){
                ItemStack brick = player.getInventory().getItemInMainHand();
                // The copy keeps the held stack's data, and setting the amount to 1 throws a
                // single brick. For example, holding 5 throws 1 and leaves 4.
                ItemStack anotherBrick = new ItemStack(brick);
                anotherBrick.setAmount(1);
                Item entityItem = player.getWorld().dropItem(player.getEyeLocation(), anotherBrick);
                // The look direction is a unit vector, so the brick starts at about one block per
                // tick.
                entityItem.setVelocity(player.getLocation().getDirection());
                throwItems.add(new ThrowableItemStack(entityItem, player));
                // For the last brick, null is written back, which empties the main-hand slot
                // instead of leaving a zero-amount stack.
                if (brick.getAmount() <= 1){
                    brick = null;
                }else{
                    brick.setAmount(brick.getAmount()-1);
                }
                player.getInventory().setItemInMainHand(brick);
            }
        }
    }

}

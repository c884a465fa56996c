// Bukkit API stand-in; with it, a plain stand-in for a Minecraft server: it loads the plugin, is its one world and plays a scene.
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

/** Also the plugin manager and the scheduler. */
public class Server {
    public final Map<Block, Material> blocks = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final List<Runnable> tasks = new ArrayList<>();

    /** Creates and enables the class that plugin.yml's main: names. */
    public void loadPlugin() throws Exception {
        // plugin.yml is read as a properties file, so only plain "key: value" lines parse, unlike
        // Bukkit's YAML loader.
        var yml = new Properties();
        try (var in = getClass().getResourceAsStream("/plugin.yml")) {
            yml.load(in);
        }
        ((JavaPlugin) Class.forName(yml.getProperty("main")).getDeclaredConstructor().newInstance()).enable(this);
    }

    public Server getPluginManager() {
        return this;
    }

    public Server getScheduler() {
        return this;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public void callEvent(Object event) throws Exception {
        for (var listener : listeners) {
            for (var method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    /** The task runs every tick: its only caller asks for that. */
    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
        tasks.add(task);
        return tasks.size();
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            entities.forEach(Entity::move);
            tasks.forEach(Runnable::run);
        }
    }

    /**
     * The stack is ignored, so the item carries no material or amount, unlike Bukkit.
     */
    public Item dropItem(Location location, ItemStack item) {
        return spawn(new Item(location));
    }

    public <T extends Entity> T spawn(T entity) {
        entities.add(entity);
        return entity;
    }

    public static void main(String[] args) throws Exception {
        System.out.println(play());
    }

    /** Steve throws at a glass pane and a mob, alex at bob, and bob, without permission, cannot throw. */
    public static String play() throws Exception {
        var s = new Server();
        s.loadPlugin();
        s.blocks.put(new Block(s, 0, 65, 3), Material.THIN_GLASS);
        var south = new Vector(0, 0, 1);
        var mob = s.spawn(new Damageable(new Location(s, 0.5, 64, 6.5, south)));
        var steve = s.spawn(new Player(new Location(s, 0.5, 64, 0.5, south), new ItemStack(Material.CLAY_BRICK, 2), "brickbat.use"));
        var alex = s.spawn(new Player(new Location(s, 5.5, 64, 0.5, south), new ItemStack(Material.CLAY_BRICK, 1), "brickbat.use"));
        var bob = s.spawn(new Player(new Location(s, 5.5, 64, 4.5, south), new ItemStack(Material.CLAY_BRICK, 1)));
        for (var player : List.of(steve, alex, bob)) {
            s.callEvent(new PlayerInteractEvent(player, EquipmentSlot.HAND));
        }
        s.tick(20);
        return "glass: " + new Block(s, 0, 65, 3).getType() + ", mob: " + mob.getHealth() + ", bob: " + bob.getHealth()
                + ", bricks: steve " + steve.getItemInMainHand().getAmount() + ", alex " + alex.getItemInMainHand().getAmount()
                + ", bob " + bob.getItemInMainHand().getAmount();
    }
}

// Bukkit API stand-in
package org.bukkit.plugin.java;

import org.bukkit.Server;

public abstract class JavaPlugin {
    private Server server;

    public final Server getServer() {
        return server;
    }

    public void onEnable() {
    }

    /** Called by the server that loads the plugin. */
    public final void enable(Server server) {
        this.server = server;
        onEnable();
    }
}

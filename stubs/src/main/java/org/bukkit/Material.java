// Bukkit API stand-in
package org.bukkit;

public enum Material { AIR, THIN_GLASS, STAINED_GLASS_PANE, CLAY_BRICK }

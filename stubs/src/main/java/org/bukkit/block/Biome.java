// Stand-in for the Paper API (org.bukkit.block.Biome).
package org.bukkit.block;

public enum Biome {
    PLAINS
}

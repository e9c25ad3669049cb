// Stand-in for the Paper API (org.bukkit.block.Block): a block of one material at one position.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block {
    private final Location location;
    private final Material type;

    /** Made by the stand-in server for the block a player uses. */
    public Block(Location location, Material type) {
        this.location = location;
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public Location getLocation() {
        return location.clone();
    }

    public Biome getBiome() {
        return Biome.PLAINS;
    }
}

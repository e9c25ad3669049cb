// Stand-in for the Paper API (org.bukkit.block.BlockFace): the four horizontal faces, in yaw order.
package org.bukkit.block;

public enum BlockFace {
    SOUTH, WEST, NORTH, EAST
}

// Stand-in for the Paper API (org.bukkit.Sound): the sounds Main05 names.
package org.bukkit;

public enum Sound {
    BLOCK_AMETHYST_BLOCK_CHIME, BLOCK_AMETHYST_CLUSTER_HIT
}

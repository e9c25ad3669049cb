// Stand-in for Residence (com.bekvon.bukkit.residence.protection.ClaimedResidence).
package com.bekvon.bukkit.residence.protection;

public class ClaimedResidence {
    private final String name;
    private final String owner;
    private final long totalSize;
    private final double blockSellPrice;

    public ClaimedResidence(String name, String owner, long totalSize, double blockSellPrice) {
        this.name = name;
        this.owner = owner;
        this.totalSize = totalSize;
        this.blockSellPrice = blockSellPrice;
    }

    public String getName() {
        return name;
    }

    public String getOwner() {
        return owner;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public double getBlockSellPrice() {
        return blockSellPrice;
    }
}

// Stand-in for the Paper API (io.papermc.paper.event.block.TargetHitEvent): a projectile hit a target block.
package io.papermc.paper.event.block;

import org.bukkit.entity.Projectile;
import org.bukkit.event.Event;

public class TargetHitEvent extends Event {
    private final Projectile projectile;
    private final int signalStrength;

    public TargetHitEvent(Projectile projectile, int signalStrength) {
        this.projectile = projectile;
        this.signalStrength = signalStrength;
    }

    public Projectile getEntity() {
        return projectile;
    }

    public int getSignalStrength() {
        return signalStrength;
    }
}

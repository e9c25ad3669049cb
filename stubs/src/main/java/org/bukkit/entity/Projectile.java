// Stand-in for the Paper API (org.bukkit.entity.Projectile).
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.projectiles.ProjectileSource;

/**
 * An abstract class here; in Bukkit, Projectile is an interface.
 */
public abstract class Projectile extends Entity {
    private final ProjectileSource shooter;

    protected Projectile(Location location, ProjectileSource shooter) {
        super(location);
        this.shooter = shooter;
    }

    public ProjectileSource getShooter() {
        return shooter;
    }
}

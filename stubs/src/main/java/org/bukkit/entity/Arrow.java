// Stand-in for the Paper API (org.bukkit.entity.Arrow).
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.projectiles.ProjectileSource;

public class Arrow extends Projectile {
    public Arrow(Location location, ProjectileSource shooter) {
        super(location, shooter);
    }
}

// Stand-in for the Paper API (org.bukkit.entity.Entity): something at a location in a world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public abstract class Entity {
    private Location location;
    private boolean valid = true;

    protected Entity(Location location) {
        this.location = location.clone();
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    public double getX() {
        return location.getX();
    }

    public double getY() {
        return location.getY();
    }

    public double getZ() {
        return location.getZ();
    }

    public boolean teleport(Location location) {
        this.location = location.clone();
        // Always true here, and no teleport event is fired; on Paper a cancelled teleport returns
        // false.
        return true;
    }

    public void remove() {
        valid = false;
    }

    public boolean isValid() {
        return valid;
    }
}

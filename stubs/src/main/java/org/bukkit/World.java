// Stand-in for the Paper API (org.bukkit.World): a named world; particles and sounds are printed as a line.
package org.bukkit;

import java.util.function.Consumer;

public class World {
    private final String name;
    private final Consumer<String> out;

    /** Made by the stand-in server; out takes the printed lines. */
    public World(String name, Consumer<String> out) {
        this.name = name;
        this.out = out;
    }

    public String getName() {
        return name;
    }

    public void spawnParticle(Particle particle, Location location, int count) {
        out.accept("[" + name + "] particle " + particle + " x" + count + " at " + location);
    }

    public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra) {
        spawnParticle(particle, location, count);
    }

    public <T> void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra, T data) {
        out.accept("[" + name + "] particle " + particle + " x" + count + " at " + location + " (" + data + ")");
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        out.accept("[" + name + "] sound " + sound + " at " + location);
    }
}

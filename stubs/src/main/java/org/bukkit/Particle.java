// Stand-in for the Paper API (org.bukkit.Particle): the particles Main05 names.
package org.bukkit;

public enum Particle {
    CHERRY_LEAVES, CRIT, DUST, EFFECT, FLAME, HAPPY_VILLAGER;

    /** The data that DUST needs: a colour and a size. */
    public static class DustOptions {
        private final Color color;
        private final float size;

        public DustOptions(Color color, float size) {
            this.color = color;
            this.size = size;
        }

        @Override
        public String toString() {
            return color + " size " + size;
        }
    }
}

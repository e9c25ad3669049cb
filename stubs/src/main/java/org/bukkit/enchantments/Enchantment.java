// Stand-in for the Paper API (org.bukkit.enchantments.Enchantment): the enchantments Main05 names.
package org.bukkit.enchantments;

/**
 * A final class with fixed constants here; Bukkit's Enchantment is abstract.
 */
public final class Enchantment {
    public static final Enchantment LUCK_OF_THE_SEA = new Enchantment("LUCK_OF_THE_SEA");
    public static final Enchantment MENDING = new Enchantment("MENDING");
    public static final Enchantment POWER = new Enchantment("POWER");
    public static final Enchantment SOUL_SPEED = new Enchantment("SOUL_SPEED");

    private final String name;

    private Enchantment(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

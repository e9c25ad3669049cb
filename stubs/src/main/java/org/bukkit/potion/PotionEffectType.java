// Stand-in for the Paper API (org.bukkit.potion.PotionEffectType): the vanilla effect names, with
// constants for those Main05 names.
package org.bukkit.potion;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A final class with its own name table here; Bukkit's PotionEffectType is abstract and looks its
 * values up in a registry.
 */
public final class PotionEffectType {
    private static final Map<String, PotionEffectType> BY_NAME = new LinkedHashMap<>();

    static {
        for (String name : ("speed slowness haste mining_fatigue strength instant_health instant_damage jump_boost nausea "
                + "regeneration resistance fire_resistance water_breathing invisibility blindness night_vision hunger "
                + "weakness poison wither health_boost absorption saturation glowing levitation luck unluck slow_falling "
                + "conduit_power dolphins_grace bad_omen hero_of_the_village darkness trial_omen raid_omen wind_charged "
                + "weaving oozing infested").split(" ")) {
            BY_NAME.put(name, new PotionEffectType(name.toUpperCase(Locale.ROOT)));
        }
    }

    public static final PotionEffectType BLINDNESS = BY_NAME.get("blindness");
    public static final PotionEffectType HASTE = BY_NAME.get("haste");
    public static final PotionEffectType HUNGER = BY_NAME.get("hunger");
    public static final PotionEffectType INVISIBILITY = BY_NAME.get("invisibility");
    public static final PotionEffectType LUCK = BY_NAME.get("luck");
    public static final PotionEffectType NAUSEA = BY_NAME.get("nausea");
    public static final PotionEffectType NIGHT_VISION = BY_NAME.get("night_vision");
    public static final PotionEffectType SLOWNESS = BY_NAME.get("slowness");
    public static final PotionEffectType SPEED = BY_NAME.get("speed");

    private final String name;

    private PotionEffectType(String name) {
        this.name = name;
    }

    /** Looks the effect up by its key name, without regard to case; null when there is none. */
    @Deprecated
    public static PotionEffectType getByName(String name) {
        // A null name gives null here, while Bukkit's getByName rejects a null name with an
        // exception.
        return name == null ? null : BY_NAME.get(name.toLowerCase(Locale.ROOT));
    }

    @Override
    public String toString() {
        return name;
    }
}

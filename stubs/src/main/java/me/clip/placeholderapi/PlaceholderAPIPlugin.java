// Stand-in for PlaceholderAPI's plug-in (me.clip.placeholderapi.PlaceholderAPIPlugin): present to
// getPlugin("PlaceholderAPI") and holding the registered expansions by identifier, without regard to case.
package me.clip.placeholderapi;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.plugin.java.JavaPlugin;

public class PlaceholderAPIPlugin extends JavaPlugin {
    private static PlaceholderAPIPlugin instance;
    private final Map<String, PlaceholderExpansion> expansions = new LinkedHashMap<>();

    public PlaceholderAPIPlugin() {
        instance = this;
    }

    public static PlaceholderAPIPlugin getInstance() {
        return instance;
    }

    /** Registers an expansion; one already there under the same identifier is replaced. */
    public boolean register(PlaceholderExpansion expansion) {
        if (!expansion.canRegister()) {
            return false;
        }
        expansions.put(expansion.getIdentifier().toLowerCase(Locale.ROOT), expansion);
        getLogger().info("Successfully registered internal expansion: " + expansion.getIdentifier() + " ["
                + expansion.getVersion() + "]");
        return true;
    }

    public PlaceholderExpansion getExpansion(String identifier) {
        return expansions.get(identifier.toLowerCase(Locale.ROOT));
    }
}

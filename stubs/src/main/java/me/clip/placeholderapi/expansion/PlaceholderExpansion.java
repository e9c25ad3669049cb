// Stand-in for PlaceholderAPI (me.clip.placeholderapi.expansion.PlaceholderExpansion).
package me.clip.placeholderapi.expansion;

import me.clip.placeholderapi.PlaceholderAPIPlugin;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public abstract class PlaceholderExpansion {

    public abstract @NotNull String getIdentifier();

    public abstract @NotNull String getAuthor();

    public abstract @NotNull String getVersion();

    /**
     * Always true in this stub; PlaceholderAPI's own default also checks that any plug-in named by
     * getRequiredPlugin is loaded.
     */
    public boolean canRegister() {
        return true;
    }

    public boolean register() {
        return PlaceholderAPIPlugin.getInstance().register(this);
    }

    /** Hands an online player, or null, on to onPlaceholderRequest. */
    public String onRequest(OfflinePlayer player, @NotNull String params) {
        return onPlaceholderRequest(player instanceof Player online && online.isOnline() ? online : null, params);
    }

    public String onPlaceholderRequest(Player player, @NotNull String params) {
        return null;
    }
}

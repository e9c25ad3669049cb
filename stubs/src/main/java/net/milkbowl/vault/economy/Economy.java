// Stand-in for Vault (net.milkbowl.vault.economy.Economy): the one member Main05 calls.
package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

public interface Economy {
    double getBalance(OfflinePlayer player);
}

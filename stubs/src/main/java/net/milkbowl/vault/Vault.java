// Stand-in for Vault's plug-in (net.milkbowl.vault.Vault): present to getPlugin("Vault"); on enable it
// registers an economy provider that keeps balances in memory, by player name.
package net.milkbowl.vault;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.OfflinePlayer;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.java.JavaPlugin;

public class Vault extends JavaPlugin {
    private final MemoryEconomy economy = new MemoryEconomy();

    @Override
    public void onEnable() {
        getServer().getServicesManager().register(Economy.class, economy, this, ServicePriority.Normal);
    }

    public MemoryEconomy getEconomy() {
        return economy;
    }

    /** Balances in memory; the stand-in console adds to them with "eco give". */
    public static class MemoryEconomy implements Economy {
        private final Map<String, Double> balances = new HashMap<>();

        @Override
        public double getBalance(OfflinePlayer player) {
            return balances.getOrDefault(player.getName().toLowerCase(), 0.0);
        }

        public double deposit(String playerName, double amount) {
            return balances.merge(playerName.toLowerCase(), amount, Double::sum);
        }
    }
}

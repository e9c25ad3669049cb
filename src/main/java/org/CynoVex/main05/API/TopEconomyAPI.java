package org.CynoVex.main05.API;

import com.bekvon.bukkit.residence.Residence;
import com.bekvon.bukkit.residence.protection.ClaimedResidence;

import java.io.File;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import net.milkbowl.vault.economy.Economy;

import org.CynoVex.main05.Main05;
import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.jetbrains.annotations.NotNull;

/**
 * Placeholder expansion registered as "Main05-EconomyAPI". It serves total, time, top1 to top10
 * and top1_money to top10_money from a leaderboard that updateTopPlayers rebuilds.
 */
public class TopEconomyAPI extends PlaceholderExpansion {

    private final Main05 plugin;
    private final Economy economy; // Vault Economy (pokud je nainstalován)

    public TopEconomyAPI(Main05 plugin) {
        this.plugin = plugin;

        // Pokud je Vault dostupný, inicializujeme Economy. Pokud ne, zůstane null
        // a zůstatek z Vaultu se počítá jako 0.0.
        if (Bukkit.getServer().getPluginManager().getPlugin("Vault") != null) {
            RegisteredServiceProvider<Economy> registration = Bukkit.getServicesManager().getRegistration(Economy.class);
            // Economy stays null when Vault is missing or no provider is registered. Every balance
            // then counts as 0.0 instead of failing.
            economy = registration != null ? registration.getProvider() : null;
        } else {
            economy = null;
        }
    }

    @Override
    public boolean canRegister() {
        return true;
    }

    @NotNull
    @Override
    public String getIdentifier() {
        return "Main05-EconomyAPI";
    }

    @NotNull
    @Override
    public String getAuthor() {
        return "Example Developer";
    }

    @NotNull
    @Override
    public String getVersion() {
        return "1.0";
    }

    // Sem budeme zapisovat poslední čas, kdy se aktualizoval žebříček.
    private long lastUpdateTimestamp = 0;

    // Jednoduchý formátovač pro čas
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    // Desetinná tečka + tisícový oddělovač (Locale.US).
    private final NumberFormat currencyFormat = NumberFormat.getNumberInstance(Locale.US);

    @Override
    public String onPlaceholderRequest(Player p, @NotNull String identifier) {

        // Např. %Main05-EconomyAPI_total% → vrací zůstatek hráče + hodnotu jeho rezidencí
        if (identifier.equalsIgnoreCase("total")) {
            // A total needs an online player object. Requests without a player get "N/A".
            if (p == null) return "N/A";
            // Získáme zůstatek z Vault
            double coins = getVaultBalance(p);
            // Získáme součet všech rezidencí (dle statického odhadu/price)
            double resValue = getResidenceValue(p.getName());

            // Worked example: a balance of 1000 plus one residence of size 400 at the 0.05
            // fallback price gives 1000 + 20, shown as "1,020$".
            double total = coins + resValue;
            // Vrátíme formátovaně:
            return currencyFormat.format(total) + "$";
        }
        // Např. %Main05-EconomyAPI_time% → vrací čas poslední aktualizace
        if (identifier.equalsIgnoreCase("time")) {
            // Zero means updateTopPlayers has never run, so there is no time to show.
            if (lastUpdateTimestamp == 0) return "N/A"; // Nikdy nebylo aktualizováno
            return timeFormat.format(new Date(lastUpdateTimestamp));
        }

        // Pro top1, top2… top10 a jejich _money
        // 1) Pokud je to tvar topX
        // 2) Pokud je tvar topX_money
        for (int i = 1; i <= 10; i++) {
            // Ranks stop at 10 even though up to 15 entries are kept, so top11 and higher fall
            // through to "N/A". Matching ignores case.
            if (identifier.equalsIgnoreCase("top" + i)) {
                // Ověř, zda máme k dispozici i-tý hráč
                if (topPlayers.size() >= i) {
                    // Ranks are 1-based and the list is 0-based, so rank i is at index i - 1.
                    return topPlayers.get(i - 1).getName();
                } else {
                    return "N/A";
                }
            }
            if (identifier.equalsIgnoreCase("top" + i + "_money")) {
                if (topPlayers.size() >= i) {
                    // Součet peněz v měně z Vaultu + součet ceny rezidencí
                    return currencyFormat.format(topPlayers.get(i - 1).getTotalMoney()) + "$";
                } else {
                    return "N/A";
                }
            }
        }

        // Pokud identifikátor nesedí, vrátíme "N/A"
        return "N/A";
    }

    // ------------------------------------------------------------------
    // Získání zůstatku a hodnoty rezidencí
    // ------------------------------------------------------------------

    private double getVaultBalance(Player p) {
        if (economy == null) return 0.0;
        return economy.getBalance(p);
    }

    /**
     * Získá hodnotu rezidencí daného hráče pouze na základě fixní ceny za m² dané groupName
     * a pozice (velikosti).
     */
    private double getResidenceValue(String playerName) {
        // Seznam rezidencí daného hráče
        List<ClaimedResidence> playerResidences = new ArrayList<>();
        // Only residences in plugin.getTopResidences() are counted. A player's residences outside
        // that list add nothing to their value.
        for (ClaimedResidence res : plugin.getTopResidences()) {
            // Porovnání jména vlastníka bez ohledu na velikost písmen
            if (res.getOwner().equalsIgnoreCase(playerName)) {
                playerResidences.add(res);
            }
        }

        double totalValue = 0.0;

        // Pro každou rezidenci zjisti, kolik vychází podle fixní ceny v groups.yml
        for (ClaimedResidence res : playerResidences) {
            // Skupina je pevně "Default"
            String group = "Default";
            // The group is always "Default", and each call reads groups.yml from disk again, once
            // per residence.
            double buyCost = getBuyCostForGroup(group);  // Cena za 1 m² (pokud existuje)

            // Spočítat cenu pro danou rezidenci = buyCost * velikosti
            double resValue = buyCost * res.getTotalSize();
            totalValue += resValue;
        }

        return totalValue;
    }

    /**
     * Pomocná metoda, která vrátí statickou cenu za m² (Economy.BuyCost) z groups.yml,
     * nebo 0.05, pokud není nalezena.
     */
    private double getBuyCostForGroup(String groupName) {
        // Získej reference do Residence pluginu
        Residence resPlugin = Residence.getInstance();

        // Načti groups.yml z Residence složky (standardně je v "plugins/Residence/groups.yml")
        File groupsFile = new File(resPlugin.getDataFolder(), "groups.yml");
        // A missing file and a missing key both give the same 0.05 price.
        if (!groupsFile.exists()) {
            // Pokud nemáme soubor, vracíme fixní placeholder
            return 0.05;
        }

        // Načteme to jako YamlConfiguration
        FileConfiguration groupsConfig = YamlConfiguration.loadConfiguration(groupsFile);

        // Získej z cesty "Groups.<GROUP>.Economy.BuyCost"
        //    Pokud tam není nic, fallback hodnota 0.05
        return groupsConfig.getDouble("Groups." + groupName + ".Economy.BuyCost", 0.05);
    }

    /**
     * Snapshot of one player's name and combined wealth, fixed when updateTopPlayers runs.
     */
    private static class PlayerEntry {
        private final String name;
        private final double totalWealth;

        public PlayerEntry(String name, double totalWealth) {
            this.name = name;
            this.totalWealth = totalWealth;
        }

        public String getName() {
            return name;
        }

        /**
         * Součet peněz (Vault) + fixní cena rezidencí hráče (dle groups.yml).
         */
        public double getTotalMoney() {
            return totalWealth;
        }
    }

    // Čistý seznam TOP 15
    private final List<PlayerEntry> topPlayers = new ArrayList<>();

    // ------------------------------------------------------------------
    // Logika aktualizace žebříčku
    // ------------------------------------------------------------------
    public void updateTopPlayers() {
        // Vyčisti původní data
        topPlayers.clear();

        // Získat seznam všech známých hráčů (z Bukkit OfflinePlayers)
        List<String> allPlayerNames = getAllKnownPlayerNames();

        // Pro každého hráče zjisti součet (Vault + odhadovaná cena rezidencí)
        for (String playerName : allPlayerNames) {
            // The balance is looked up by name through an OfflinePlayer, so players who are not
            // online are ranked too.
            double vault = (economy != null) ? economy.getBalance(Bukkit.getOfflinePlayer(playerName)) : 0.0;
            double resValue = getResidenceValue(playerName);
            topPlayers.add(new PlayerEntry(playerName, vault + resValue));
        }

        // Seřaď sestupně podle total
        topPlayers.sort((a, b) -> Double.compare(b.getTotalMoney(), a.getTotalMoney()));

        // Omez na TOP 15
        if (topPlayers.size() > 15) {
            // Clearing the subList trims the backing list in place to the first 15 entries.
            topPlayers.subList(15, topPlayers.size()).clear();
        }

        // Nastav timestamp
        lastUpdateTimestamp = System.currentTimeMillis();
    }

    // ------------------------------------------------------------------
    // Pomocná metoda pro seznam jmen hráčů
    // ------------------------------------------------------------------
    public List<String> getAllKnownPlayerNames() {
        // Projdeme všechny OfflinePlayers, kteří už hráli nebo jsou online.
        List<String> playerNames = new ArrayList<>();
        for (OfflinePlayer op : Bukkit.getOfflinePlayers()) {
            // Players with a null name are skipped. Online players are accepted even if
            // hasPlayedBefore is still false, as it is on their first join.
            if (op.getName() != null && (op.hasPlayedBefore() || op.isOnline())) {
                playerNames.add(op.getName());
            }
        }
        return playerNames;
    }


}

/*
 * Answers PlaceholderAPI requests under the "Main05-ResidenceAPI" identifier, describing the
 * residence at a 1-based rank in the plugin's top-residence list, plus the time of the last
 * update. An identifier such as "top3_price" is split into the rank and an optional suffix, and
 * the suffix picks which field of that residence is returned. Prices multiply the residence's
 * total size by the BuyCost that Residence's groups.yml sets for the fixed group "Default". The
 * time placeholder shows N/A until updateTimestamp has been called at least once.
 */
package org.CynoVex.main05.API;

import com.bekvon.bukkit.residence.Residence;
import com.bekvon.bukkit.residence.protection.ClaimedResidence;

import java.io.File;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.CynoVex.main05.Main05;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

    public class TopResidenceAPI extends PlaceholderExpansion {

        private final Main05 plugin;

        public TopResidenceAPI(Main05 plugin) {
            this.plugin = plugin;
        }

        @Override
        public boolean canRegister() {
            return true;
        }

        @NotNull
        @Override
        public String getIdentifier() {
            return "Main05-ResidenceAPI";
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

        /**
         * Zero means updateTimestamp has never run, which the time placeholder reports as N/A.
         */
        private long lastUpdateTimestamp = 0;
        private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

        /**
         * This is the only place the timestamp is set, so the time placeholder reflects calls to
         * this method, not changes to the residence list itself.
         */
        public void updateTimestamp() {
            lastUpdateTimestamp = System.currentTimeMillis();
        }

        /**
         * Pomocná metoda, která vrátí statickou cenu za m² (Economy.BuyCost) z groups.yml,
         * nebo 0.05, pokud neexistuje.
         */
        private double getBuyCostForGroup(String groupName) {
            // Získej instanci Residence
            Residence resPlugin = Residence.getInstance();

            // Najdi soubor groups.yml (standard)
            File groupsFile = new File(resPlugin.getDataFolder(), "groups.yml");
            // Both a missing file and a missing key end at the same 0.05 fallback.
            if (!groupsFile.exists()) {
                // Pokud neexistuje, vrať 0.05
                return 0.05;
            }

            // Načti konfiguraci
            FileConfiguration groupsConfig = YamlConfiguration.loadConfiguration(groupsFile);

            // getDouble "Groups.<groupName>.Economy.BuyCost"
            //    (pokud nenastaveno, vrať 0.05)
            return groupsConfig.getDouble("Groups." + groupName + ".Economy.BuyCost", 0.05);
        }

        /**
         * US locale gives comma grouping and a dot decimal, so 1234.5 formats as "1,234.5".
         */
        private final NumberFormat currencyFormat = NumberFormat.getNumberInstance(Locale.US);

        @Override
        public String onPlaceholderRequest(Player p, String identifier) {
            // Zjištění stavu času
            if (identifier.equalsIgnoreCase("time")) {
                if (lastUpdateTimestamp == 0) {
                    return "N/A";
                }
                return timeFormat.format(new Date(lastUpdateTimestamp));
            }

            // Pro "topX..." s možností podtržítka na konci
            if (identifier.startsWith("top")) {
                try {
                    // Najdi první výskyt '_' od 3. znaku
                    int underscoreIndex = identifier.indexOf('_', 3);
                    int pos;
                    String suffix;

                    // Pokud tam žádné '_' nebylo, je to "topX" a suffix je prázdný,
                    // jinak je suffix vše za '_' (name, price, size...)
                    if (underscoreIndex == -1) {
                        // "top12" gives pos 11, while "top" alone or "topx" fails to parse and
                        // ends in the N/A catch below.
                        pos = Integer.parseInt(identifier.substring(3)) - 1;
                        suffix = "";
                    } else {
                        pos = Integer.parseInt(identifier.substring(3, underscoreIndex)) - 1;
                        suffix = identifier.substring(underscoreIndex + 1);
                    }

                    // "top0" yields pos -1 and, like a rank past the list end, gets this message
                    // rather than N/A.
                    if (pos < 0 || pos >= plugin.getTopResidences().size()) {
                        return "Index mimo rozsah";
                    }

                    ClaimedResidence res = plugin.getTopResidences().get(pos);
                    String groupName = "Default";
                    // This is read before the suffix is known, so groups.yml is loaded from disk
                    // for every top request, even those not using the price.
                    double buyCost = getBuyCostForGroup(groupName);


                    // Suffix matching is case-sensitive, so "top1_Price" falls to the default N/A.
                    return switch (suffix) {
                        case "" ->
                            // %topX% -> vrací jen název rezidence
                                res.getName();
                        case "name" ->
                            // %topX_name% -> owner
                                res.getOwner();
                        case "price" -> {
                            // %topX_price% -> fixní cena podle m²
                            double price = buyCost * res.getTotalSize();
                            yield currencyFormat.format(price) + "$";
                        }
                        case "size" ->
                            // %topX_size% -> velikost v m²
                                currencyFormat.format(res.getTotalSize()) + "m";
                        case "TPLoc" -> formatTPLoc(res);
                        case "main" -> formatAreaMain(res);
                        case "SellPriceMult" ->
                            // %topX_SellPriceMult% -> formátovaná násobička
                                String.format("%.2f$", res.getBlockSellPrice());
                        case "SellPrice" -> {
                            // %topX_SellPrice% -> prodejní cena za blok * velikost
                            double sellPrice = res.getBlockSellPrice() * res.getTotalSize();
                            yield currencyFormat.format(sellPrice) + "$";
                        }
                        default -> "N/A";
                    };
                } catch (NumberFormatException e) {
                    return "N/A";
                }
            }
            // Null tells PlaceholderAPI the identifier is not handled; because startsWith is
            // case-sensitive, "TOP1" also lands here while "TIME" is accepted above.
            return null;
        }

        // Pozice pro teleport zatím není dostupná
        private String formatTPLoc(ClaimedResidence res) {
            // Returns the same fixed text for every residence, ignoring its argument, as
            // formatAreaMain does too.
            return "N/A - Momentálně nepřístupné.";
            }

            // Rohy oblasti zatím nejsou dostupné
            private String formatAreaMain(ClaimedResidence res) {
            return "N/A - Momentálně nepřístupné.";

        }
    }

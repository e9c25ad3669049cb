/*
 * Acts as the plugin entry point: it loads and rewrites its configuration, wires the minigame
 * listeners and command executors, and registers PlaceholderAPI expansions when their dependency
 * plugins and worlds exist. It also schedules the repeating tasks. It holds state that other
 * classes read, namely the static instance, public score maps keyed by name and the cached top
 * residence list, along with helpers that rank entries in those maps. onEnable sets the instance
 * and writes the config before anything else is built. The API command repeats the expansion
 * registration on demand for operators.
 */
package org.CynoVex.main05;

import com.bekvon.bukkit.residence.Residence;
import com.bekvon.bukkit.residence.protection.ClaimedResidence;

import java.io.File;
import java.io.IOException;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.milkbowl.vault.economy.Economy;

import org.CynoVex.main05.API.LeaderBoardAPI;
import org.CynoVex.main05.API.TopEconomyAPI;
import org.CynoVex.main05.API.TopResidenceAPI;
import org.CynoVex.main05.Commands.Connection;
import org.CynoVex.main05.Commands.MPlaceholders;
import org.CynoVex.main05.Commands.Ni;
import org.CynoVex.main05.Commands.XAPI;
import org.CynoVex.main05.Essentials.LeaderBoardRegister;
import org.CynoVex.main05.MiniGames.Archery;
import org.CynoVex.main05.MiniGames.EsterEggs;
import org.CynoVex.main05.MiniGames.Fishing;
import org.CynoVex.main05.MiniGames.FishingX;
import org.CynoVex.main05.MiniGames.SpeedRun;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.jetbrains.annotations.NotNull;

public class Main05 extends JavaPlugin implements CommandExecutor {
    //! Main Class !//
    private static Main05 instance;

    /**
     * Returns the instance stored at the start of onEnable, so it is null before the plugin has
     * been enabled.
     */
    public static Main05 getInstance() {
        return instance;
    }

    //! Console Colors !//
    private static final String RESET = "\u001B[0m";
    /**
     * ANSI escape sequences that colour console output; RESET ends the colouring, which is why
     * each banner ends with it.
     */
    private static final String RED = "\u001B[31m";
    private static final String GREEN = "\u001B[32m";
    private static final String YELLOW = "\u001B[33m";
    private static final String BLUE = "\u001B[34m";

    //! Config !//
    private File ConfigFile;
    /**
     * Loaded lazily by Config() from config.yml in the data folder. It is a separate object from
     * the one getConfig returns, and saveConfig writes only this one.
     */
    private FileConfiguration Config;

    //! Manage, Fishing & FishingX !//
    private Manage manage;
    private Fishing fishing;

    private FishingX fishingX;
    /**
     * Stays null when PlaceholderAPI is absent or neither of the checked worlds is loaded at
     * enable; the API command can replace it later.
     */
    private LeaderBoardAPI leaderBoardAPI;

    //! TopEconomyAPI.class & TopResidenceAPI.class !//
    private TopResidenceAPI topResidenceAPI;
    /**
     * Created only when Residence, PlaceholderAPI and Vault are all present and one of the listed
     * worlds exists; otherwise getTopEconomyAPI returns null.
     */
    private TopEconomyAPI topEconomyAPI;

    //! PlVersion, PlBuild, PlAlpha, PlName, PlCreated, PlSupport !//

    public String PlVersion() {
        // Fixed identification strings. writeConfig copies them into the settings keys on each
        // enable, and Credits appends PlAlpha to its alpha line.
        return "1.0.0";
    }

    public String PlBuild() {
        return "B128";
    }

    public String PlAlpha() {
        return "A1200";
    }

    public String PlName() {
        return "Main05 / M05-HCMiniGames";
    }

    public String PlCreated() {
        return "1.21.6";
    }

    public String PlSupport() {
        return "1.21.7, 1.21.6, 1.21.5, 1.21.4";
    }

    //! !Vault API! !//
    private static Economy econ = null;

    //! XAPI.class !//
    private XAPI xapi;


    @Override
    public void onEnable() {
        //! Config Init !//
        instance = this;
        this.saveDefaultConfig();
        // Runs after saveDefaultConfig so the bundled file exists first; the settings keys are
        // then overwritten with the Pl method values on every start.
        writeConfig();

        //! Startup Banner !//
        LocalTime now = LocalTime.now();
        // Time of day only, in 24-hour form, for example 14:05:09.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm:ss");
        String formattedTime = now.format(formatter);

        getLogger().info(GREEN);
        getLogger().info(GREEN + "============================================");
        getLogger().info(GREEN + ";                [" + formattedTime + "]                ;");
        getLogger().info(GREEN + "Main05/HCMinigames 1.0 by Alex Example /*/");
        getLogger().info(GREEN + "Action: Enabling...");
        getLogger().info(GREEN + "Loaded config.yml");
        getLogger().info(GREEN + "Loaded locale **cs_CZ**");
        getLogger().info(GREEN + "Core: [org.example.main01]");
        getLogger().info(GREEN + "============================================" + RESET);
        getLogger().info(RESET);


        //! Register Classes !//
        LeaderBoardRegister leaderBoardRegister = new LeaderBoardRegister();
        // fishing and manage are kept in fields because each is registered below both as a
        // listener and as a command executor, using the same instance for both roles.
        fishing = new Fishing(this);
        fishingX = new FishingX();
        SpeedRun speedrun = new SpeedRun(this);
        Archery archery = new Archery(this);
        manage = new Manage(this);

        //! Register Events !//
        Bukkit.getPluginManager().registerEvents(leaderBoardRegister, this);
        Bukkit.getPluginManager().registerEvents(manage, this);
        Bukkit.getPluginManager().registerEvents(speedrun, this);
        Bukkit.getPluginManager().registerEvents(fishing, this);
        Bukkit.getPluginManager().registerEvents(fishingX, this);
        Bukkit.getPluginManager().registerEvents(archery, this);
        Bukkit.getPluginManager().registerEvents(new EsterEggs(this), this);

        //! Register commands !//
        getCommand("Credits").setExecutor(new Credits(this));
        getCommand("Ni").setExecutor(new Ni());
        getCommand("Manage").setExecutor(manage);
        getCommand("Connection").setExecutor(new Connection(this));
        getCommand("MPlaceholders").setExecutor(new MPlaceholders());
        getCommand("MReload").setExecutor(new MReload(this));
        // The API command is handled by this class's own onCommand.
        getCommand("API").setExecutor(this);
        getCommand("Fishing").setExecutor(fishing);

        //! Repeated Class/Func !//

        speedrun.RepeatedArrow();
        fishing.TimeX();


        //! Register PlaceHolder.API **LeaderBoardAPI** !//

        String name = "";
        // Needs both the plugin and a world named spawn or world. With PlaceholderAPI present but
        // neither world loaded, nothing is registered and no warning is logged.
        if (Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null) {
            if (Bukkit.getWorld("spawn") != null || Bukkit.getWorld("world") != null) {
                leaderBoardAPI = new LeaderBoardAPI(this);
                leaderBoardAPI.register();
                leaderBoardAPI.RepetedLeaderBoard();
            }
        } else {
            // This warning is scheduled separately from the one in the branch below, so a missing
            // PlaceholderAPI is reported by two repeating warnings.
            name = "PlaceholderAPI";
            placeHolderAPINotFound(name);
        }

        //! Register PlaceHolder.API **TopResidence & TopEconomyAPI** !//

        if (Bukkit.getPluginManager().getPlugin("Residence") != null && Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null && Bukkit.getPluginManager().getPlugin("Vault") != null) {
            if (Bukkit.getWorld("world") != null || Bukkit.getWorld("SurSpawn") != null || Bukkit.getWorld("spawn") != null) {
                topResidenceAPI = new TopResidenceAPI(this);
                topResidenceAPI.register();

                // 20L * 30 is 600 ticks, about 30 seconds at the normal 20 ticks per second, and
                // the first run comes after 20 ticks. Each run replaces the cached residence list.
                new BukkitRunnable() {
                    @Override
                    public void run() {
                        Main05.this.updateTopResidences();
                    }
                }.runTaskTimer(this, 20L, 20L * 30);

                topEconomyAPI = new TopEconomyAPI(this);
                topEconomyAPI.register();

                new BukkitRunnable() {
                    @Override
                    public void run() {
                        Main05.this.topEconomyAPI.updateTopPlayers();
                    }
                }.runTaskTimer(this, 20L, 20L * 30);

                // XAPI is created and bound only here, so the XAPI command gets no executor when
                // this branch does not run.
                xapi = new XAPI(this, topEconomyAPI, leaderBoardAPI);
                getCommand("XAPI").setExecutor(xapi);
            }
        } else {
            // Builds a space-separated list of the missing plugins; for example, with Residence
            // and Vault missing, name becomes Residence Vault.
            name = "";
            if (Bukkit.getPluginManager().getPlugin("Residence") == null) {
                name = "Residence ";
            }
            if (Bukkit.getPluginManager().getPlugin("PlaceholderAPI") == null) {
                name = name + "PlaceholderAPI ";
            }
            if (Bukkit.getPluginManager().getPlugin("Vault") == null) {
                name = name + "Vault";
            }
            placeHolderAPINotFound(name);
        }


        //! Register Repeated !//
        if (Bukkit.getWorld("spawn") != null) {
            new BukkitRunnable() {
                @Override
                public void run() {
                    fishingX.FishingXX();
                }
            }.runTaskTimer(this, 0L, 20L);

            new BukkitRunnable() {
                @Override
                public void run() {
                    speedrun.Repeated();
                }
            }.runTaskTimer(this, 0L, 15L);

            new BukkitRunnable() {
                @Override
                public void run() {
                    fishing.opakujFunkci();
                }
            }.runTaskTimer(this, 0L, 40L);

            new BukkitRunnable() {
                @Override
                public void run() {
                    fishing.Zlobr();
                }
            }.runTaskTimer(this, 60L, 6000L);
        }
    }

    //! API Command !//
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, String label, String @NotNull [] args) {
        // Matches the typed label case-insensitively; any other label returns false.
        if (label.equalsIgnoreCase("api")) {
            // Non-operators get true with no reply, so Bukkit shows them no usage message either.
            if (!sender.isOp()) return true;

            String name = "";
            // Each expansion needs PlaceholderAPI, as at enable.
            if (Bukkit.getWorld("spawn") != null && Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null) {
                leaderBoardAPI = new LeaderBoardAPI(this);
                leaderBoardAPI.register();
                name = name + "LeaderBoardAPI ";
            }

            if (Bukkit.getPluginManager().getPlugin("Residence") != null && Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null && Bukkit.getPluginManager().getPlugin("Vault") != null) {
                if (Bukkit.getWorld("world") != null || Bukkit.getWorld("SurSpawn") != null || Bukkit.getWorld("spawn") != null) {

                    topResidenceAPI = new TopResidenceAPI(this);
                    topResidenceAPI.register();

                    // No timers are scheduled here. The economy timer from onEnable reads the
                    // field on each run, so it then updates this new object.
                    topEconomyAPI = new TopEconomyAPI(this);
                    topEconomyAPI.register();
                    name = name + "TopResidenceAPI TopEconomyAPI";
                }
            }

            // name lists what was registered, for example LeaderBoardAPI TopResidenceAPI
            // TopEconomyAPI, and is empty when nothing was.
            getLogger().info("§4§l[!] §bPAPI Expansion §7- §aRegistrováno: " + name);
            sender.sendMessage("§4§l[!] §bPAPI Expansion §7- §aRegistrováno: " + name);
            return true;
        }
        return false;
    }

    //! If whe Have Vault !//
    public static Economy getEconomy() {
        return econ;
    }

    public TopEconomyAPI getTopEconomyAPI() {
        return topEconomyAPI;
    }

    public LeaderBoardAPI getLeaderBoardAPI() {
        return leaderBoardAPI;
    }

    //! Fishing Score !//
    public Map<String, Integer> FishingBodyScore = new HashMap<>();
    /**
     * Like the map above and every score map below, this one is public and mutable, keyed by name
     * and read through getTopPlayerNames and getRank.
     */
    public Map<String, Integer> FishingCoinsScore = new HashMap<>();
    public Map<String, Integer> FishingUlovenyRybyScore = new HashMap<>();
    public Map<String, Integer> FishingLuckScore = new HashMap<>();
    public Map<String, Integer> FishingLureScore = new HashMap<>();
    public Map<String, Integer> FishingTimeScore = new HashMap<>();
    public Map<String, Integer> FishingAFKScore = new HashMap<>();
    public Map<String, Integer> FishingRankScore = new HashMap<>();
    public Map<String, Integer> FishingRankPScore = new HashMap<>();

    //! SpeedRun Score !//
    public Map<String, Integer> SpeedRunScore = new HashMap<>();
    public Map<String, Integer> SpeedRunKMScore = new HashMap<>();
    public Map<String, Integer> SpeedRunMScore = new HashMap<>();

    //! Archery Score !//
    public Map<String, Integer> ArcheryCoinyScore = new HashMap<>();
    public Map<String, Integer> ArcheryHitScore = new HashMap<>();

    //! List for TopResidence !//
    private List<ClaimedResidence> topResidences = new ArrayList<>();

    /**
     * Returns the cached list itself. updateTopResidences replaces it rather than editing it, so a
     * caller keeps the snapshot it received.
     */
    public List<ClaimedResidence> getTopResidences() {
        return topResidences;
    }

    public void updateTopResidences() {
        List<ClaimedResidence> allRes = new ArrayList<>();
        Residence resPlugin = Residence.getInstance();

        for (String resName : resPlugin.getResidenceManager().getResidenceList()) {
            ClaimedResidence res = resPlugin.getResidenceManager().getByName(resName);
            if (res == null) continue;
            double blockPrice = res.getBlockSellPrice();
            // Math.toIntExact throws ArithmeticException when the size exceeds the int range,
            // which aborts the whole update and leaves the previous list in place.
            int totalSize = Math.toIntExact(res.getTotalSize());
            // Example: a sell price of 2.5 per block over 400 blocks gives 1000.0; residences
            // worth 0 or less are left out.
            double price = blockPrice * totalSize;

            if (price > 0) {
                allRes.add(res);
                // The timestamp is refreshed once per kept residence, and not at all when none
                // qualify.
                topResidenceAPI.updateTimestamp();
            }
        }

        // Negating the value sorts from the highest price down; here the long size is used
        // directly, without the int conversion.
        allRes.sort(Comparator.comparingDouble(r -> -1 * (r.getBlockSellPrice() * r.getTotalSize())));
        // Keeps at most 15 entries.
        topResidences = allRes.stream().limit(15).collect(Collectors.toList());
    }

    /**
     * Searches only the cached top list, so residences outside the top 15 are never returned;
     * owner names are compared case-insensitively.
     */
    public List<ClaimedResidence> getResidencesOf(Player player) {
        List<ClaimedResidence> result = new ArrayList<>();

        for (ClaimedResidence res : getTopResidences()) {
            if (res.getOwner().equalsIgnoreCase(player.getName())) {
                result.add(res);
            }
        }
        return result;
    }

    //! LeaderBoard Score !//
    public List<String> getTopPlayerNames(Map<String, Integer> map, int top) {
        // Sorts entries by score in descending order and returns up to top names; for example,
        // {a=5, b=9, c=7} with top 2 gives [b, c]. The comparator does not fix the order among
        // equal scores.
        return map.entrySet().stream()
                .sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .limit(top)
                .map(Map.Entry::getKey)
                .collect(Collectors.toList());
    }

    //! Rank Funkcion !//
    public String getRank(Map<String, Integer> map, String playerName) {
        // The rank is the 1-based position in the same descending order, so c is 2 in the example
        // above, and a name not in the map gives ---. Names are matched case-insensitively, unlike
        // a direct map lookup.
        List<Map.Entry<String, Integer>> sorted = map.entrySet()
                .stream()
                .sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .toList();

        for (int i = 0; i < sorted.size(); i++) {
            if (sorted.get(i).getKey().equalsIgnoreCase(playerName)) {
                return String.valueOf(i + 1);
            }
        }
        return "---";
    }

    //! !PlaceHolder API not found! !//
    public void placeHolderAPINotFound(String name) {
        // Starts a warning that runs immediately and then every 12000 ticks, about 10 minutes,
        // until the plugin is disabled. Each call adds another such task.
        new BukkitRunnable() {
            @Override
            public void run() {
                LocalTime now = LocalTime.now();
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm:ss");
                String formattedTime = now.format(formatter);

                getLogger().warning(RED);
                getLogger().warning(RED + "!!! ============================================ !!!");
                getLogger().warning(RED + "!!!                  [" + formattedTime + "]                  !!!");
                getLogger().warning(RED + "!!! Main05/HCMinigames 1.0 by Alex Example /*/  !!!");
                getLogger().warning(RED + "!!! " + name + " not found!  !!!");
                getLogger().warning(RED + "!!! ============================================ !!!");
                getLogger().warning(RESET);
            }
        }.runTaskTimer(this, 0L, 12000L);
    }

    //! Disable Plugin !//
    @Override
    public void onDisable() {
        getLogger().warning(RED);
        getLogger().warning(RED + "!!! ============================================  !!!");
        getLogger().warning(RED + "!!! Main05/HCMinigames 1.0 by Alex Example /*/   !!!");
        getLogger().warning(RED + "!!! Action: Disabling...                          !!!");
        getLogger().warning(RED + "!!! UnLoaded config.yml                           !!!");
        getLogger().warning(RED + "!!! UnLoaded locale **cs_CZ**                     !!!");
        getLogger().warning(RED + "!!! Core: [org.example.main01]                    !!!");
        getLogger().warning(RED + "!!! ============================================  !!!");
        getLogger().warning(RESET);
    }

    //! Config find or create !//
    private void createConfig() {
        // If the file is missing it is created empty, and loadConfiguration then yields an empty
        // configuration.
        ConfigFile = new File(getDataFolder(), "config.yml");

        if (!ConfigFile.exists()) {
            try {
                ConfigFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Config = YamlConfiguration.loadConfiguration(ConfigFile);
    }

    //! Get or Load Config !//
    public FileConfiguration Config() {
        // Loads on first use only; later calls return the same object, so changes made on disk
        // afterwards are not seen.
        if (Config == null) {
            createConfig();
        }
        return Config;
    }

    //! Save Config !//
    public void saveConfig() {
        // This method replaces JavaPlugin's saveConfig, so any saveConfig call on this plugin
        // writes the lazily loaded configuration, and it does nothing before Config() has run.
        if (Config == null || ConfigFile == null) {
            return;
        }

        try {
            Config().save(ConfigFile);
        } catch (IOException e) {
            getLogger().severe("Could not save config to " + ConfigFile);
            e.printStackTrace();
        }
    }

    //! Write Config !//
    public void writeConfig() {
        // Goes through Config() so the file is loaded first, then sets the six settings keys,
        // replacing any values already stored under them, and saves.
        FileConfiguration config = Config();

        config.set("settings.name", PlName());
        config.set("settings.supported", PlSupport());
        config.set("settings.created", PlCreated());
        config.set("settings.version", PlVersion());
        config.set("settings.build", PlBuild());
        config.set("settings.alpha", PlAlpha());

        saveConfig();
    }
}

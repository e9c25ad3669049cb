/*
 * Gives server operators a chest-menu tool for viewing and resetting minigame scoreboard data,
 * usable only while standing inside a fixed box of block coordinates. onCommand checks the area
 * and operator status, appends an entry to log.yml, then opens either the all-players admin menu
 * or a single-player menu for a named target. onInventoryClick recognises each menu by its title
 * and each button by its material together with its raw slot. Admin-menu buttons back up every
 * scoreboard entry to a timestamped YAML file, reset the scores and log the deletion, while
 * single-player buttons reset only one name. Two maps keyed by the admin's name carry the chosen
 * target from the command or an earlier click into later clicks and into the stats-title match,
 * and ItemBuilder assembles every displayed item.
 */
package org.CynoVex.main05;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.jetbrains.annotations.NotNull;

/**
 * One object serves as both command executor and click listener, and the two target maps live on
 * it, so a target chosen through onCommand is visible to onInventoryClick only when the same
 * instance handles both. Every menu is a 27-slot chest of three rows of nine, so a slot number is
 * row times nine plus column: slot 13 is row 1, column 4, the centre.
 */
public class Manage implements CommandExecutor, Listener {

    /**
     * Used only for its data folder, where log.yml, the error files and the backup folder are
     * placed, and for its logger when a save fails.
     */
    private final JavaPlugin plugin;

    // ANSI kódy (aby fungovaly v konzoli – ne v chatu Minecraftu!)
    private static final String RESET = "\u001B[0m";
    private static final String RED = "\u001B[31m";
    private static final String GREEN = "\u001B[32m";
    private static final String YELLOW = "\u001B[33m";
    private static final String BLUE = "\u001B[34m";

    /**
     * Accepts the plugin's main class but keeps it as a plain JavaPlugin, since only getDataFolder
     * and getLogger are called on it.
     */
    public Manage(Main05 plugin) {
        this.plugin = plugin;
    }

    /**
     * The two corners of the allowed box, built once when this object is created, with the world
     * looked up by the name "spawn" at that moment. isInsideArea orders each axis itself, so the
     * corners may be given in any order; together they span x and z from -70 to 70 and y from 220
     * to 250, inclusive on every side.
     */
    private final Location corner1 = new Location(Bukkit.getWorld("spawn"), 70, 220, -70);
    private final Location corner2 = new Location(Bukkit.getWorld("spawn"), -70, 250, 70);

    /**
     * Maps an admin's name to the player whose single-player menu that admin last opened; written
     * by onCommand and by the head click, read by clicks in that menu. Nothing in this class
     * removes entries, so each admin's value stays until the next choice overwrites it.
     */
    private final Map<String, String> openedTargetGUIs = new HashMap<>();
    /**
     * Maps an admin's name to the name shown in that admin's stats title; the click handler
     * rebuilds the expected title from this value, falling back to the admin's own name, to tell
     * the stats view apart from other inventories.
     */
    private final Map<String, String> openedTargetStats = new HashMap<>();

    /**
     * Runs the checks in a fixed order: player sender, then inside the box, then operator, so a
     * non-player gets only the player-only message and an operator outside the box gets the area
     * message. Every path returns true, so the server never prints the command's usage text.
     */
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {

        // The pattern binding gives a Player for the rest of the method; the console and command
        // blocks fall to the else branch.
        if (sender instanceof Player player) {

            // The location check comes before the operator check, so a non-operator standing
            // outside the box is told about the area, not about missing rights.
            if (!isInsideArea(player.getLocation(), corner1, corner2)) {
                player.sendMessage("§4§l[!] §cTento příkaz lze použít, na spawnu §a[70 220 -70 až -70 250 70]");
                return true;
            }

            if (!player.isOp()) {
                player.sendMessage("§4§l[!] §cNemáte přístup k příkazu, potřebujete §4§lOP§c§l!");
                return true;
            }

            // Sent to every operator who passes both checks, before logging and before the
            // argument is examined.
            player.sendMessage("§4§l[!] §cFunkce je momentálně v §6§lDevelopmentu. §r§cPři nalezení chyb prosím informovat, §a§lpluginautor §cDěkujeme..");

            // Two configurations are read from the same log.yml; the list comes from logConfig,
            // but the updated list is set on guiLogConfig and saved through it. Because both were
            // loaded from the same file, guiLogConfig still carries every other section, such as
            // the deletion logs, so saving it keeps them. If the file does not exist yet, both
            // load empty and the save creates it.
            File logFile = new File(plugin.getDataFolder(), "log.yml");
            YamlConfiguration logConfig = YamlConfiguration.loadConfiguration(logFile);
            FileConfiguration guiLogConfig = YamlConfiguration.loadConfiguration(logFile);
            // Human-readable timestamp with colons for the log line; the click handler takes a
            // separate colon-free stamp wherever the time goes into a file name.
            String time = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            String path = "GUI_Open_logs";

            // getStringList gives an empty list when the path is absent, so the first open creates
            // the GUI_Open_logs list with one line. Each open appends, and the list is never
            // trimmed.
            List<String> logs = logConfig.getStringList(path);

            // A line has the form: time, " - ", "Admin: ", the player's name, then the message
            // text.
            logs.add(time + " - " + "Admin: " + player.getName() + " otevřel Minigames GUI.");

            guiLogConfig.set(path, logs);

            // A failed save is reported in the server log with a short code and a stack trace, but
            // the menu still opens and that entry is not written anywhere.
            try {
                guiLogConfig.save(logFile);
            } catch (IOException e) {
                plugin.getLogger().severe("Chyba #X001");
                e.printStackTrace();
            }

            // Only args[0] is read; any further arguments are ignored. The open is already logged
            // at this point, even if the lookup below finds nobody.
            if (args.length > 0) {
                Player target = Bukkit.getPlayer(args[0]);
                // The target must be found by Bukkit.getPlayer and must pass hasPlayedBefore;
                // otherwise the sender sees the name exactly as typed in a not-found message and
                // no menu opens.
                if (target != null && target.hasPlayedBefore()) {
                    openedTargetGUIs.put(player.getName(), target.getName()); // 👈 ukládáme, kterého hráče chceš editovat
                    // Both maps are seeded here so that a later stats click and the stats title
                    // check both resolve to this target rather than to the admin.
                    openedTargetStats.put(player.getName(), target.getName());
                    openPlayerGUI(player, target);
                } else {
                    player.sendMessage(ChatColor.RED + "Hráč '" + args[0] + "' nebyl nalezen.");
                }
            } else {
                // With no argument the all-players menu opens; its buttons act on every entry of
                // the main scoreboard, not on one player.
                openAdminGUI(player);
            }

            return true;
        } else {
            // The '&' codes are translated to section-sign colour codes before sending, unlike the
            // other messages, which already contain section signs.
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4&l[!] &cTuhle funkci může použít jenom hráč!"));
            return true;
        }
    }

    /**
     * Builds the all-players menu. Its title must stay equal to the string compared in
     * onInventoryClick, and each button's material and slot must match a branch there: rod at 11,
     * boots at 13, bow at 15, nether star at 22, head at 26, debug stick at 8. Moving an item or
     * changing its material without changing the handler leaves a click on it cancelled with no
     * action. The head carries the viewing admin's own name, and clicking it opens that admin's
     * single-player menu.
     */
    public void openAdminGUI(Player player) {
        // ----------.ranges
        // 1. .range 0 - 8
        // 2. .range 9 - 17
        // 3. .range 18 - 26
        // 4. .range 27 - 35 <--- Neexistuje, uz neni nic
        Inventory gui = Bukkit.createInventory(null, 27, "§cAdmin Minigames GUI");
        // ----------Slot(s) for Minihry
        //Slot 11 - Fishing
        ItemStack Fishing = new ItemBuilder(Material.FISHING_ROD)
                .name("§eFishing")
                .lore(List.of("", "§cVyresetuje progress §e§lvšech hráčů§c v minihře Fishing."))
                .enchant(Enchantment.LUCK_OF_THE_SEA, 3)
                .build();
        //Slot 13 - Speedrun
        ItemStack SpeedRun = new ItemBuilder(Material.DIAMOND_BOOTS)
                .name("§eSpeedrun")
                .lore(List.of("", "§cVyresetuje progress §e§lvšech hráčů§c v minihře Speedrun."))
                .enchant(Enchantment.SOUL_SPEED, 3)
                .build();
        //Slot 15 - Archery
        ItemStack Archery = new ItemBuilder(Material.BOW)
                .name("§eArchery")
                .lore(List.of("", "§cVyresetuje progress §e§lvšech hráčů§c v minihře Lukostřelba."))
                .enchant(Enchantment.POWER, 5)
                .build();
        // ----------Slot(s) for info & utils
        //Slot 4 - Informace
        ItemStack Info = new ItemBuilder(Material.KNOWLEDGE_BOOK)
                .name("§e§lInformace")
                .lore(List.of("", "§cPři kliknutí na jakékoliv se vymaže kompletně", "§c všechno z dané minihry.", "§dProsím, použijte pouze kdy je to potřeba, uložení", "§d zálohy před vymazáním, zatím nefunguje!", "", "§9Po vymazání dat, je uložen do logu, jméno Admina,", " §9datum a čas, který vymazal data!"))
                .enchant(Enchantment.MENDING, 1)
                .build();
        //Slot 22 - All Stats
        ItemStack All = new ItemBuilder(Material.NETHER_STAR)
                .name("§c§lVšechny Statistiky")
                .lore(List.of("", "§cSmazání všech dat v minihrách.!!", "§dProsíme, buďte opatrní, nebo vymažete všechny statistiky,", "§d zálohy před vymazáním ještě nejsou k dispozici!"))
                .enchant(Enchantment.MENDING, 1)
                .build();
        //Slot 26 - Players Stats
        ItemStack PlayerHead = new ItemBuilder(Material.PLAYER_HEAD)
                .name("§e" + player.getName())
                .lore(List.of("", "§dTvoje minigames statistiky."))
                .enchant(Enchantment.MENDING, 1)
                .build();
        // ----------Slot(s) for others
        //Slot 18 - Players
        ItemStack Players = new ItemBuilder(Material.PLAYER_HEAD)
                .name("§e§lHráči")
                .lore(List.of("", "§dVýběr hráče, které chcete zobrazit.", "§cMomentálně není funkční..."))
                .enchant(Enchantment.MENDING, 1)
                .build();
        //Slot 8 - Credits
        ItemStack Credits = new ItemBuilder(Material.DEBUG_STICK)
                .name("§6§lCredits")
                .lore(List.of("", "§dVytvořil §7- §epluginautor"))
                .enchant(Enchantment.MENDING, 1)
                .build();
        // ----------Setting Items to GUI & Also Arrange
        //Info
        gui.setItem(4, Info);
        //Credits UTILS
        gui.setItem(8, Credits);
        //Player's Head UTILS
        gui.setItem(26, PlayerHead);
        //ArrangeX
        //1.Row
        gui.setItem(11, Fishing);
        // Slots 11, 13 and 15 sit in the middle row, two columns apart and centred on slot 13;
        // openPlayerGUI places its reset buttons in the same three slots.
        gui.setItem(13, SpeedRun);
        gui.setItem(15, Archery);
        //2.Row
        gui.setItem(18, Players);
        // Slot 22 is the centre of the bottom row, directly under the speedrun button.
        gui.setItem(22, All);
        // ----------Open GUI
        player.openInventory(gui);
    }

    /**
     * Shows one player's fishing catch counts, read from the target's own scoreboard, in slots 0
     * to 21, with the total in slot 26. Any of the 23 objectives it reads that does not exist yet
     * is first registered on that scoreboard with the dummy criterion, so merely opening the view
     * creates them. The title must match what onInventoryClick rebuilds from openedTargetStats, so
     * the caller sets that map to the same target before calling.
     */
    public void openStatsGUI(Player player, Player target) {
        // ----------.ranges
        // 1. .range 0 - 8
        // 2. .range 9 - 17
        // 3. .range 18 - 26
        // 4. .range 27 - 35 <--- Neexistuje, uz neni nic
        Inventory gui = Bukkit.createInventory(null, 27, "§dStatistiky §7- §b" + target.getName());
        // ----------Registering Objectives
        Scoreboard board = target.getScoreboard();
        // Each getObjective returns null when no objective of that name exists on this board; the
        // checks below replace such nulls so that every getScore further down has an object to
        // call.
        Objective objective1 = board.getObjective("Fishing-BOW");
        Objective objective2 = board.getObjective("Fishing-ENCHANTED_BOOK");
        Objective objective3 = board.getObjective("Fishing-FISHING_ROD");
        Objective objective4 = board.getObjective("Fishing-NAME_TAG");
        Objective objective5 = board.getObjective("Fishing-NAUTILUS_SHELL");
        Objective objective6 = board.getObjective("Fishing-SADDLE");
        Objective objective7 = board.getObjective("Fishing-COD");
        Objective objective8 = board.getObjective("Fishing-PUFFERFISH");
        Objective objective9 = board.getObjective("Fishing-SALMON");
        Objective objective10 = board.getObjective("Fishing-TROPICAL_FISH");
        Objective objective11 = board.getObjective("Fishing-BAMBOO");
        Objective objective12 = board.getObjective("Fishing-BONE");
        Objective objective13 = board.getObjective("Fishing-BOWL");
        Objective objective14 = board.getObjective("Fishing-INK_SAC");
        Objective objective15 = board.getObjective("Fishing-LEATHER");
        Objective objective16 = board.getObjective("Fishing-LEATHER_BOOTS");
        Objective objective17 = board.getObjective("Fishing-LILY_PAD");
        Objective objective18 = board.getObjective("Fishing-ROTTEN_FLESH");
        Objective objective19 = board.getObjective("Fishing-STICK");
        Objective objective20 = board.getObjective("Fishing-STRING");
        Objective objective21 = board.getObjective("Fishing-TRIPWIRE_HOOK");
        Objective objective22 = board.getObjective("Fishing-POTION");
        // Holds the total catch count shown on the paper item in slot 26.
        Objective objectiveX = board.getObjective("UlovenyRyby");
        // ----------Validation If Objectives is null
        if (objective1 == null) objective1 = board.registerNewObjective("Fishing-BOW", "dummy");
        if (objective2 == null) objective2 = board.registerNewObjective("Fishing-ENCHANTED_BOOK", "dummy");
        if (objective3 == null) objective3 = board.registerNewObjective("Fishing-FISHING_ROD", "dummy");
        if (objective4 == null) objective4 = board.registerNewObjective("Fishing-NAME_TAG", "dummy");
        if (objective5 == null) objective5 = board.registerNewObjective("Fishing-NAUTILUS_SHELL", "dummy");
        if (objective6 == null) objective6 = board.registerNewObjective("Fishing-SADDLE", "dummy");
        if (objective7 == null) objective7 = board.registerNewObjective("Fishing-COD", "dummy");
        if (objective8 == null) objective8 = board.registerNewObjective("Fishing-PUFFERFISH", "dummy");
        if (objective9 == null) objective9 = board.registerNewObjective("Fishing-SALMON", "dummy");
        if (objective10 == null) objective10 = board.registerNewObjective("Fishing-TROPICAL_FISH", "dummy");
        if (objective11 == null) objective11 = board.registerNewObjective("Fishing-BAMBOO", "dummy");
        if (objective12 == null) objective12 = board.registerNewObjective("Fishing-BONE", "dummy");
        if (objective13 == null) objective13 = board.registerNewObjective("Fishing-BOWL", "dummy");
        if (objective14 == null) objective14 = board.registerNewObjective("Fishing-INK_SAC", "dummy");
        if (objective15 == null) objective15 = board.registerNewObjective("Fishing-LEATHER", "dummy");
        if (objective16 == null) objective16 = board.registerNewObjective("Fishing-LEATHER_BOOTS", "dummy");
        if (objective17 == null) objective17 = board.registerNewObjective("Fishing-LILY_PAD", "dummy");
        if (objective18 == null) objective18 = board.registerNewObjective("Fishing-ROTTEN_FLESH", "dummy");
        if (objective19 == null) objective19 = board.registerNewObjective("Fishing-STICK", "dummy");
        if (objective20 == null) objective20 = board.registerNewObjective("Fishing-STRING", "dummy");
        if (objective21 == null) objective21 = board.registerNewObjective("Fishing-TRIPWIRE_HOOK", "dummy");
        if (objective22 == null) objective22 = board.registerNewObjective("Fishing-POTION", "dummy");
        if (objectiveX == null) objectiveX = board.registerNewObjective("UlovenyRyby", "dummy");
        // ----------Slot(s) Statistiky za FISHING
        //Rows 0 - 2
        ItemStack Bow = new ItemBuilder(Material.BOW)
                .name("§eBow")
                .lore(List.of("", "§dHodnota: 5", "§dMá chyceno: " + objective1.getScore(target.getName()).getScore()))
                .enchant(Enchantment.MENDING, 1)
                .build();
        // Each lore line joins a value label written as fixed text with the target's current score
        // in the matching objective, read under the target's name. The bow reads objective1 and
        // this book objective2, but the book goes in slot 0 and the bow in slot 1.
        ItemStack EnchantedBook = new ItemBuilder(Material.ENCHANTED_BOOK)
                .name("§eEnchanted Book")
                .lore(List.of("", "§dHodnota: 5", "§dMá chyceno: " + objective2.getScore(target.getName()).getScore()))
                .enchant(Enchantment.MENDING, 1)
                .build();
        ItemStack FishingRod = new ItemBuilder(Material.FISHING_ROD)
                .name("§eFishing Rod")
                .lore(List.of("", "§dHodnota: 5", "§dMá chyceno: " + objective3.getScore(target.getName()).getScore()))
                .enchant(Enchantment.MENDING, 1)
                .build();
        ItemStack NameTag = new ItemBuilder(Material.NAME_TAG)
                .name("§eName Tag")
                .lore(List.of("", "§dHodnota: 4", "§dMá chyceno: " + objective4.getScore(target.getName()).getScore()))
                .enchant(Enchantment.MENDING, 1)
                .build();
        ItemStack NautilusShell = new ItemBuilder(Material.NAUTILUS_SHELL)
                .name("§eNautilus Shell")
                .lore(List.of("", "§dHodnota: 4", "§dMá chyceno: " + objective5.getScore(target.getName()).getScore()))
                .enchant(Enchantment.MENDING, 1)
                .build();
        ItemStack Saddle = new ItemBuilder(Material.SADDLE)
                .name("§eSaddle")
                .lore(List.of("", "§dHodnota: 4", "§dMá chyceno: " + objective6.getScore(target.getName()).getScore()))
                .enchant(Enchantment.MENDING, 1)
                .build();
        ItemStack Cod = new ItemBuilder(Material.COD)
                .name("§eCod")
                .lore(List.of("", "§dHodnota: 1", "§dMá chyceno: " + objective7.getScore(target.getName()).getScore()))
                .enchant(Enchantment.MENDING, 1)
                .build();
        ItemStack Pufferfish = new ItemBuilder(Material.PUFFERFISH)
                .name("§ePufferfish")
                .lore(List.of("", "§dHodnota: 3", "§dMá chyceno: " + objective8.getScore(target.getName()).getScore()))
                .enchant(Enchantment.MENDING, 1)
                .build();
        ItemStack Salmon = new ItemBuilder(Material.SALMON)
                .name("§eSalmon")
                .lore(List.of("", "§dHodnota: 2", "§dMá chyceno: " + objective9.getScore(target.getName()).getScore()))
                .enchant(Enchantment.MENDING, 1)
                .build();
        ItemStack TropicalFish = new ItemBuilder(Material.TROPICAL_FISH)
                .name("§eTropical Fish")
                .lore(List.of("", "§dHodnota: 4", "§dMá chyceno: " + objective10.getScore(target.getName()).getScore()))
                .enchant(Enchantment.MENDING, 1)
                .build();
        ItemStack Bamboo = new ItemBuilder(Material.BAMBOO)
                .name("§eBamboo")
                .lore(List.of("", "§dHodnota: 1", "§dMá chyceno: " + objective11.getScore(target.getName()).getScore()))
                .enchant(Enchantment.MENDING, 1)
                .build();
        ItemStack Bone = new ItemBuilder(Material.BONE)
                .name("§eBone")
                .lore(List.of("", "§dHodnota: 2", "§dMá chyceno: " + objective12.getScore(target.getName()).getScore()))
                .enchant(Enchantment.MENDING, 1)
                .build();
        ItemStack Bowl = new ItemBuilder(Material.BOWL)
                .name("§eBowl")
                .lore(List.of("", "§dHodnota: 3", "§dMá chyceno: " + objective13.getScore(target.getName()).getScore()))
                .enchant(Enchantment.MENDING, 1)
                .build();
        ItemStack InkSac = new ItemBuilder(Material.INK_SAC)
                .name("§eInk Sac")
                .lore(List.of("", "§dHodnota: 3", "§dMá chyceno: " + objective14.getScore(target.getName()).getScore()))
                .enchant(Enchantment.MENDING, 1)
                .build();
        ItemStack Leather = new ItemBuilder(Material.LEATHER)
                .name("§eLeather")
                .lore(List.of("", "§dHodnota: 3", "§dMá chyceno: " + objective15.getScore(target.getName()).getScore()))
                .enchant(Enchantment.MENDING, 1)
                .build();
        ItemStack LeatherBoots = new ItemBuilder(Material.LEATHER_BOOTS)
                .name("§eLeather Boots")
                .lore(List.of("", "§dHodnota: 2", "§dMá chyceno: " + objective16.getScore(target.getName()).getScore()))
                .enchant(Enchantment.MENDING, 1)
                .build();
        ItemStack LilyPad = new ItemBuilder(Material.LILY_PAD)
                .name("§eLily Pad")
                .lore(List.of("", "§dHodnota: 2", "§dMá chyceno: " + objective17.getScore(target.getName()).getScore()))
                .enchant(Enchantment.MENDING, 1)
                .build();
        ItemStack RottenFlesh = new ItemBuilder(Material.ROTTEN_FLESH)
                .name("§eRotten Flesh")
                .lore(List.of("", "§dHodnota: 1", "§dMá chyceno: " + objective18.getScore(target.getName()).getScore()))
                .enchant(Enchantment.MENDING, 1)
                .build();
        ItemStack Stick = new ItemBuilder(Material.STICK)
                .name("§eStick")
                .lore(List.of("", "§dHodnota: 1", "§dMá chyceno: " + objective19.getScore(target.getName()).getScore()))
                .enchant(Enchantment.MENDING, 1)
                .build();
        ItemStack StringItem = new ItemBuilder(Material.STRING)
                .name("§eString")
                .lore(List.of("", "§dHodnota: 3", "§dMá chyceno: " + objective20.getScore(target.getName()).getScore()))
                .enchant(Enchantment.MENDING, 1)
                .build();
        ItemStack TripwireHook = new ItemBuilder(Material.TRIPWIRE_HOOK)
                .name("§eTripwire Hook")
                .lore(List.of("", "§dHodnota: 3", "§dMá chyceno: " + objective21.getScore(target.getName()).getScore()))
                .enchant(Enchantment.MENDING, 1)
                .build();
        // The name shown is fixed text; the count comes from Fishing-POTION, the last of the 22
        // per-item objectives.
        ItemStack WaterBottle = new ItemBuilder(Material.POTION)
                .name("§eWater Bottle")
                .lore(List.of("", "§dHodnota: 2", "§dMá chyceno: " + objective22.getScore(target.getName()).getScore()))
                .enchant(Enchantment.MENDING, 1)
                .build();
        //Row 2
        ItemStack All = new ItemBuilder(Material.PAPER)
                .name("§eCelekm Chyceno: ")
                .lore(List.of("", "§dMá celkem chyceno: " + objectiveX.getScore(target.getName()).getScore()))
                .enchant(Enchantment.MENDING, 1)
                .build();
        // ----------Setting FISHING Statistiky Items to GUI & Also Arrange
        //Slot 0
        gui.setItem(0, EnchantedBook);
        //Slot 1
        gui.setItem(1, Bow);
        //Slot 2
        gui.setItem(2, FishingRod);
        //Slot 3
        gui.setItem(3, NameTag);
        //Slot 4
        gui.setItem(4, NautilusShell);
        //Slot 5
        gui.setItem(5, Saddle);
        //Slot 6
        gui.setItem(6, Cod);
        //Slot 7
        gui.setItem(7, Pufferfish);
        //Slot 8
        gui.setItem(8, Salmon);
        //Row 1
        //Slot 9
        gui.setItem(9, TropicalFish);
        //Slot 10
        gui.setItem(10, Bamboo);
        //Slot 11
        gui.setItem(11, Bone);
        //Slot 12
        gui.setItem(12, Bowl);
        //Slot 13
        gui.setItem(13, InkSac);
        //Slot 14
        gui.setItem(14, Leather);
        //Slot 15
        gui.setItem(15, LeatherBoots);
        //Slot 16
        gui.setItem(16, LilyPad);
        //Slot 17
        gui.setItem(17, RottenFlesh);
        //Row 2
        //Slot 18
        gui.setItem(18, Stick);
        //Slot 19
        gui.setItem(19, StringItem);
        //Slot 20
        gui.setItem(20, TripwireHook);
        //Slot 21
        gui.setItem(21, WaterBottle);
        // ----------Better Gui
        //Slot 26
        gui.setItem(26, All);
        // ----------Open GUI
        player.openInventory(gui);
    }

    /**
     * Builds one player's menu with three per-game reset buttons, a summary book, a stats button
     * and a return button. The summary calls getObjective and uses each result directly, so Rank,
     * RankP, Coins, Body, Luck, Lure, UlovenyRyby, TimeFishing, Sprintkm, Sprintm, TopSpeedRunner,
     * TargetHit and TargetCoiny must already exist on the target's scoreboard for the menu to
     * build. Button slots must match the second branch of onInventoryClick: rod 11, boots 13, bow
     * 15, book 22, bedrock 26, debug stick 8.
     */
    public void openPlayerGUI(Player player, Player target){

        // The title starts with bold yellow codes and ends with " - GUI"; the click handler
        // recognises this menu only by that prefix and suffix, not by the name between them.
        Inventory gui = Bukkit.createInventory(null, 27, "§e§l" + target.getName() + " - GUI");

        // ----------Reading Objectives
        Scoreboard board = target.getScoreboard();
        // The Rank score is turned into a label by the chain below: 0 through 6 each pick a label,
        // and any other value, for example 7 or -1, keeps the initial label, the same one that 0
        // gives.
        int RankX = board.getObjective("Rank").getScore(target.getName()).getScore();
        String Rank = "Hráč";
        if(RankX == 0){
            Rank = "Hráč";
        } else if (RankX == 1) {
            Rank = "Začátečník";
        } else if (RankX == 2) {
            Rank = "Nováček";
        } else if (RankX == 3) {
            Rank = "Pokročilý";
        } else if (RankX == 4) {
            Rank = "Zkušený";
        } else if (RankX == 5) {
            Rank = "Mistr";
        } else if (RankX == 6) {
            Rank = "Legendární Rybář";
        }

        // Same materials and slots as the admin menu's reset buttons, so the handler tells the two
        // apart only by the menu title; here the lore names the target, and a click resets just
        // that name.
        ItemStack Fishing = new ItemBuilder(Material.FISHING_ROD)
                .name("§eFishing")
                .lore(List.of("", "§4§l!§cVyresetuje progress §e" + target.getName() + " §cv minihře Fishing.§4§l!"))
                .enchant(Enchantment.LUCK_OF_THE_SEA, 3)
                .build();
        //Slot 13 - Speedrun
        ItemStack SpeedRun = new ItemBuilder(Material.DIAMOND_BOOTS)
                .name("§bSpeedrun")
                .lore(List.of("", "§4§l!§cVyresetuje progress §e" + target.getName() + " §cv minihře Speedrun.§4§l!"))
                .enchant(Enchantment.SOUL_SPEED, 3)
                .build();
        //Slot 15 - Archery
        ItemStack Archery = new ItemBuilder(Material.BOW)
                .name("§eArchery")
                .lore(List.of("", "§4§l!§cVyresetuje progress §e" + target.getName() + " §cv minihře Lukostřelba.§4§l!"))
                .enchant(Enchantment.POWER, 5)
                .build();

        // Bedrock in slot 26 takes the admin back to the all-players menu; the admin menu keeps
        // its head in that same slot.
        ItemStack Back = new ItemBuilder(Material.BEDROCK)
                .name("§cAdmin GUI")
                .lore(List.of("", "§cVrátit na Admin GUI."))
                .enchant(Enchantment.MENDING, 1)
                .build();

        // Lore lines in order: fishing rank label with the RankP score as a percentage, coins and
        // points, luck and lure, catch total and fishing time, then sprint kilometres and metres
        // with the all-metres total, then archery hits and coins. Values are raw scores; only unit
        // text is appended, with no conversion.
        ItemStack InfoM = new ItemBuilder(Material.KNOWLEDGE_BOOK)
                .name("§e§lInformace - " + target.getName())
                .lore(List.of("", "§d§l------Fishing------", "§aRank / %: §b" + Rank + " / " + board.getObjective("RankP").getScore(target.getName()).getScore() + "% / 100%", "§aCoiny / Body: §b" + board.getObjective("Coins").getScore(target.getName()).getScore() + " / " + board.getObjective("Body").getScore(target.getName()).getScore(), "§aLuck / Lure: §b" + board.getObjective("Luck").getScore(target.getName()).getScore() + " / " + board.getObjective("Lure").getScore(target.getName()).getScore(), "§aUlovený Ryby: §b" + board.getObjective("UlovenyRyby").getScore(target.getName()).getScore(), "§aČas: §b" + board.getObjective("TimeFishing").getScore(target.getName()).getScore(), "", "§d§l------Speedrun------", "§aSprintKm / SprintM: §b" + board.getObjective("Sprintkm").getScore(target.getName()).getScore() + "km / " + board.getObjective("Sprintm").getScore(target.getName()).getScore() + "m",  "§aAll Meters: §b" + board.getObjective("TopSpeedRunner").getScore(target.getName()).getScore() + "m", "", "§d§l------Archery------", "§aBody / Coiny: §b" + board.getObjective("TargetHit").getScore(target.getName()).getScore() + " / " + board.getObjective("TargetCoiny").getScore(target.getName()).getScore() + "" , ""))
                .enchant(Enchantment.MENDING, 1)
                .build();

        ItemStack Credits = new ItemBuilder(Material.DEBUG_STICK)
                .name("§6§lCredits")
                .lore(List.of("", "§dVytvořil §7- §epluginautor"))
                .enchant(Enchantment.MENDING, 1)
                .build();

        // Clicking this book in slot 22 opens the stats view for the stored target, or for the
        // admin when that target cannot be found.
        ItemStack Statistiky = new ItemBuilder(Material.KNOWLEDGE_BOOK)
                .name("§e§lStatistiky")
                .lore(List.of("", "§dStatistiky pro §e" + target.getName()))
                .enchant(Enchantment.MENDING, 1)
                .build();

        // Slot 4 is the centre of the top row, above the three reset buttons in row 1.
        gui.setItem(4, InfoM);
        gui.setItem(8, Credits);

        gui.setItem(11, Fishing);
        gui.setItem(13, SpeedRun);
        gui.setItem(15, Archery);

        gui.setItem(22, Statistiky);
        gui.setItem(26, Back);
        // ----------Open GUI
        player.openInventory(gui);

    }

    /**
     * Handles clicks in every inventory but acts only for operators inside the box; all other
     * clicks return before anything is cancelled. The view title picks one of three branches, the
     * all-players menu, a single-player menu or the stats view, and inside each a button is
     * recognised by its material, a non-null item meta and its raw slot.
     */
    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {

        // The cast assumes that whoever clicks is a Player.
        Player player = (Player) event.getWhoClicked();

        if (!player.isOp()) {
            return;
        }

        // Read before the area check but tested for null only inside each branch, after the title
        // has matched.
        ItemStack clickedItem = event.getCurrentItem();

        if (!isInsideArea(player.getLocation(), corner1, corner2)) {
            return;
        }

        if (event.getView().getTitle().equals("§cAdmin Minigames GUI")) {

            // A null current item, such as a click outside the window, returns without cancelling;
            // a click on any item in this view, button or not, is cancelled before the branch
            // tests, so it stays cancelled even when no branch matches.
            if (clickedItem == null) return;

            event.setCancelled(true);

            // Backups and resets cover every entry on the main scoreboard. Log lines and error
            // file names use the clicking admin's name.
            String playerName = player.getName();

            // The backup folder, log file and error file are set up on every click in this menu,
            // including one that matches no button.
            File backupFolder = new File(plugin.getDataFolder(), "backup");

            // 📁 Cesta k log.yml
            File logFile = new File(plugin.getDataFolder(), "log.yml");
            File errorfile = new File(plugin.getDataFolder(), "error.yml");

            // 📁 Vytvoření složky backup/, pokud neexistuje!!!
            if (!backupFolder.exists()) {
                // File.mkdir creates only the last folder level, so the plugin's data folder must
                // already exist for backup/ to be created.
                backupFolder.mkdir();
            }

            // 📄 Načtení logu (pokud neexistuje, načte se prázdný)
            YamlConfiguration logConfig = YamlConfiguration.loadConfiguration(logFile);
            YamlConfiguration errorConfig = YamlConfiguration.loadConfiguration(errorfile);

            // 📅 Aktuální datum a čas
            String time = LocalDateTime.now()
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));

            // 📋 Cesta k logům
            String path = "DATA_Delete_logs";

            // The raw slot test matters: for a 27-slot chest, raw slots 0 to 26 are the chest and
            // 27 upward are the player's own inventory, so a fishing rod carried by the admin
            // triggers nothing when clicked. Type and slot together identify the button; the meta
            // check only confirms the item has meta.
            if (clickedItem.getType() == Material.FISHING_ROD && clickedItem.getItemMeta() != null && event.getRawSlot() == 11) {

                // Zjistíme scoreboard a přečteme všechna score

                // Získání hlavního scoreboardu Bukkitu (kde jsou všechny scores uložené)
                Scoreboard board = Bukkit.getScoreboardManager().getMainScoreboard();

                // Colon-free stamp for file names, taken separately from time. Two clicks within
                // the same second give the same backup name, and because the file is loaded rather
                // than created fresh, the second backup keeps the first one's keys and overwrites
                // any that repeat.
                String time2 = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date());

                // Vytvoříme nový YML soubor v backup/
                // 📄 Soubor zálohy v backup/
                File backupFile = new File(backupFolder, time2 + "_Fishing.yml");

                // Načtení nebo vytvoření backup YAML souboru (jako čistý YamlConfiguration)
                FileConfiguration backupConfig = YamlConfiguration.loadConfiguration(backupFile);

                // Pole s názvy objectives
                String[] objectiveNames = {
                        "Luck", "Lure", "Coins", "TopRyby", "UlovenyRyby", "Body", "TimeFishing", "Fishing-ENCHANTED_BOOK",
                        "Fishing-BOW",
                        "Fishing-FISHING_ROD",
                        "Fishing-NAME_TAG",
                        "Fishing-NAUTILUS_SHELL",
                        "Fishing-SADDLE",
                        "Fishing-COD",
                        "Fishing-PUFFERFISH",
                        "Fishing-SALMON",
                        "Fishing-TROPICAL_FISH",
                        "Fishing-BAMBOO",
                        "Fishing-BONE",
                        "Fishing-BOWL",
                        "Fishing-INK_SAC",
                        "Fishing-LEATHER",
                        "Fishing-LEATHER_BOOTS",
                        "Fishing-LILY_PAD",
                        "Fishing-ROTTEN_FLESH",
                        "Fishing-STICK",
                        "Fishing-STRING",
                        "Fishing-TRIPWIRE_HOOK",
                        "Fishing-POTION"
                };

                // Zálohujeme každý objective (pokud existuje)
                for (String entry : board.getEntries()) {
                    // Visits every entry on the main scoreboard, player names and other names
                    // alike, against all 29 fishing objective names, looking each objective up
                    // again per entry. An objective absent from the board is skipped rather than
                    // registered, unlike in the stats view.
                    for (String objName : objectiveNames) {
                        Objective obj = board.getObjective(objName);
                        // Only objectives that exist and hold a set score for this entry are
                        // written, under keys of the form "<name>.<objective>". An unset score
                        // leaves no key in the file.
                        if (obj != null && obj.getScore(entry).isScoreSet()) {
                            int score = obj.getScore(entry).getScore();
                            // The dot is the YAML path separator, so scores nest under one section
                            // per entry; an entry named PlayerOne with Coins 12 and Luck unset
                            // produces a PlayerOne section holding only Coins: 12.
                            backupConfig.set(entry + "." + objName, score);
                        }
                    }
                }

                // 📁 Uložení zálohy na disk
                try {
                    // The reset after this block runs whether or not the save succeeds and uses
                    // the same name array, so the backup and the reset cover the same objectives;
                    // a failure here is only reported in the server log.
                    backupConfig.save(backupFile);
                } catch (IOException e) {
                    plugin.getLogger().severe("Chyba při ukládání fishing zálohy!");
                    e.printStackTrace();
                }

                // Resetuje (smaže) score hráče, aby už nic nemělo

                // === Resetování všech známých score ===
                // Reset jen pokud hráč má score

                resetScoreForObjectives(board, objectiveNames);

                // Informuje hráče o resetu
                player.sendMessage("§aProgress reseted.");

                // 🧾 Přidání záznamu do logu
                List<String> logs = logConfig.getStringList(path);
                // Appended under DATA_Delete_logs in the same log.yml that onCommand fills under
                // GUI_Open_logs; the line is the time, " - ", the admin's name and which game's
                // data was deleted.
                logs.add(time + " - " + playerName + " smazal Fishing data.");
                logConfig.set(path, logs);

                // 💾 Uložení log.yml zpět na disk
                try {
                    // logConfig was loaded at the start of this click, so the save writes the file
                    // as it was then plus this one line.
                    logConfig.save(logFile);
                } catch (IOException e) {
                    plugin.getLogger().severe("Chyba při ukládání log.yml");
                    // On failure the deletion list is set into the loaded error.yml contents,
                    // which are then written to a new file named after the admin, leaving
                    // error.yml itself unchanged.
                    errorConfig.set(path, logs);
                    try {
                        // The file name uses the backup's colon-free stamp. If this save also
                        // fails, its stack trace is printed before that of log.yml.
                        errorConfig.save(new File(plugin.getDataFolder(), "error_" + playerName + "_" + time2 + ".yml"));
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    e.printStackTrace();
                }

            } else if (clickedItem.getType() == Material.DIAMOND_BOOTS && clickedItem.getItemMeta() != null && event.getRawSlot() == 13) {
                // Zjistíme scoreboard a přečteme všechna score

                // Získání hlavního scoreboardu Bukkitu (kde jsou všechny scores uložené)
                Scoreboard board = Bukkit.getScoreboardManager().getMainScoreboard();

                // Same backup, reset and log steps as the fishing branch, over the 8 speedrun
                // objectives and with a _SpeedRun suffix on the backup file.
                String time2 = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date());

                // Vytvoříme nový YML soubor v backup/
                // 📄 Soubor zálohy v backup/
                File backupFile = new File(backupFolder, time2 + "_SpeedRun.yml");

                // Načtení nebo vytvoření backup YAML souboru (jako čistý YamlConfiguration)
                FileConfiguration backupConfig = YamlConfiguration.loadConfiguration(backupFile);

                // Pole s názvy objectives
                String[] objectiveNames = {
                        "Sprint", "Sprint2", "Sprint3", "Sprintkm", "Sprintm", "Move", "AFK", "TopSpeedRunner"
                };

                // Zálohujeme každý objective (pokud existuje)
                for (String entry : board.getEntries()) {
                    // Same per-entry, per-name loop as the fishing branch; an entry with no set
                    // score in any of these objectives adds nothing to the file.
                    for (String objName : objectiveNames) {
                        Objective obj = board.getObjective(objName);
                        if (obj != null && obj.getScore(entry).isScoreSet()) {
                            int score = obj.getScore(entry).getScore();
                            backupConfig.set(entry + "." + objName, score);
                        }
                    }
                }

                // 📁 Uložení zálohy na disk
                try {
                    backupConfig.save(backupFile);
                } catch (IOException e) {
                    plugin.getLogger().severe("Chyba při ukládání speedrun zálohy!");
                    e.printStackTrace();
                }

                // Resetuje (smaže) score hráče, aby už nic nemělo

                // === Resetování všech známých score ===
                // Reset jen pokud hráč má score

                resetScoreForObjectives(board, objectiveNames);

                // Informuje hráče o resetu
                player.sendMessage("§aProgress reseted.");

                // 🧾 Přidání záznamu do logu
                List<String> logs = logConfig.getStringList(path);
                // Only the message text differs from the fishing branch's log line.
                logs.add(time + " - " + playerName + " smazal Speedrun data.");
                logConfig.set(path, logs);

                // 💾 Uložení log.yml zpět na disk
                try {
                    logConfig.save(logFile);
                } catch (IOException e) {
                    plugin.getLogger().severe("Chyba při ukládání log.yml");
                    errorConfig.set(path, logs);
                    try {
                        errorConfig.save(new File(plugin.getDataFolder(), "error_" + playerName + "_" + time2 + ".yml"));
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    e.printStackTrace();
                }

            } else if (clickedItem.getType() == Material.BOW && clickedItem.getItemMeta() != null && event.getRawSlot() == 15) {

                // Zjistíme scoreboard a přečteme všechna score

                // Získání hlavního scoreboardu Bukkitu (kde jsou všechny scores uložené)
                Scoreboard board = Bukkit.getScoreboardManager().getMainScoreboard();

                // The archery branch covers just the 2 objectives TargetHit and TargetCoiny,
                // backed up to a file ending in _Archery.
                String time2 = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date());

                // Vytvoříme nový YML soubor v backup/
                // 📄 Soubor zálohy v backup/
                File backupFile = new File(backupFolder, time2 + "_Archery.yml");

                // Načtení nebo vytvoření backup YAML souboru (jako čistý YamlConfiguration)
                FileConfiguration backupConfig = YamlConfiguration.loadConfiguration(backupFile);

                // Pole s názvy objectives
                String[] objectiveNames = {
                        "TargetHit", "TargetCoiny"
                };

                // Zálohujeme každý objective (pokud existuje)
                for (String entry : board.getEntries()) {
                    for (String objName : objectiveNames) {
                        Objective obj = board.getObjective(objName);
                        if (obj != null && obj.getScore(entry).isScoreSet()) {
                            int score = obj.getScore(entry).getScore();
                            backupConfig.set(entry + "." + objName, score);
                        }
                    }
                }

                // 📁 Uložení zálohy na disk
                try {
                    backupConfig.save(backupFile);
                } catch (IOException e) {
                    plugin.getLogger().severe("Chyba při ukládání archery zálohy!");
                    e.printStackTrace();
                }

                // Resetuje (smaže) score hráče, aby už nic nemělo

                // === Resetování všech známých score ===
                // Reset jen pokud hráč má score

                resetScoreForObjectives(board, objectiveNames);

                // Informuje hráče o resetu
                player.sendMessage("§aProgress reseted.");

                // 🧾 Přidání záznamu do logu
                List<String> logs = logConfig.getStringList(path);
                logs.add(time + " - " + playerName + " smazal Archery data.");
                logConfig.set(path, logs);

                // 💾 Uložení log.yml zpět na disk
                try {
                    logConfig.save(logFile);
                } catch (IOException e) {
                    plugin.getLogger().severe("Chyba při ukládání log.yml");
                    errorConfig.set(path, logs);
                    try {
                        errorConfig.save(new File(plugin.getDataFolder(), "error_" + playerName + "_" + time2 + ".yml"));
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    e.printStackTrace();
                }

            } else if (clickedItem.getType() == Material.NETHER_STAR && clickedItem.getItemMeta() != null && event.getRawSlot() == 22) {

                // Zjistíme scoreboard a přečteme všechna score

                // Získání hlavního scoreboardu Bukkitu (kde jsou všechny scores uložené)
                Scoreboard board = Bukkit.getScoreboardManager().getMainScoreboard();

                // The nether star backs up and resets all 39 names of the three games together,
                // into one file ending in _ALL, so a single click clears every game's scores for
                // every entry.
                String time2 = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date());

                // Vytvoříme nový YML soubor v backup/
                // 📄 Soubor zálohy v backup/
                File backupFile = new File(backupFolder, time2 + "_ALL.yml");

                // Načtení nebo vytvoření backup YAML souboru (jako čistý YamlConfiguration)
                FileConfiguration backupConfig = YamlConfiguration.loadConfiguration(backupFile);

                // Pole s názvy objectives
                String[] objectiveNames = {
                        "Luck", "Lure", "Coins", "TopRyby", "UlovenyRyby", "Body", "TimeFishing", "Fishing-ENCHANTED_BOOK",
                        "Fishing-BOW",
                        "Fishing-FISHING_ROD",
                        "Fishing-NAME_TAG",
                        "Fishing-NAUTILUS_SHELL",
                        "Fishing-SADDLE",
                        "Fishing-COD",
                        "Fishing-PUFFERFISH",
                        "Fishing-SALMON",
                        "Fishing-TROPICAL_FISH",
                        "Fishing-BAMBOO",
                        "Fishing-BONE",
                        "Fishing-BOWL",
                        "Fishing-INK_SAC",
                        "Fishing-LEATHER",
                        "Fishing-LEATHER_BOOTS",
                        "Fishing-LILY_PAD",
                        "Fishing-ROTTEN_FLESH",
                        "Fishing-STICK",
                        "Fishing-STRING",
                        "Fishing-TRIPWIRE_HOOK",
                        "Fishing-POTION",
                        //PRIDANI PRO SPEEDRUN
                        "Sprint", "Sprint2", "Sprint3", "Sprintkm", "Sprintm", "Move", "AFK", "TopSpeedRunner",
                        //PRIDANI PRO ARCHERY
                        "TargetHit", "TargetCoiny"
                };


                // Zálohujeme každý objective (pokud existuje)
                for (String entry : board.getEntries()) {
                    // With 39 names the inner loop makes 39 lookups per entry; a board with 100
                    // entries means 3900 getObjective calls in this loop on each click.
                    for (String objName : objectiveNames) {
                        Objective obj = board.getObjective(objName);
                        if (obj != null && obj.getScore(entry).isScoreSet()) {
                            int score = obj.getScore(entry).getScore();
                            backupConfig.set(entry + "." + objName, score);
                        }
                    }
                }

                // 📁 Uložení zálohy na disk
                try {
                    backupConfig.save(backupFile);
                } catch (IOException e) {
                    plugin.getLogger().severe("Chyba při ukládání archery zálohy!");
                    e.printStackTrace();
                }

                // Resetuje (smaže) score hráče, aby už nic nemělo

                // === Resetování všech známých score ===
                // Reset jen pokud hráč má score

                resetScoreForObjectives(board, objectiveNames);

                // Informuje hráče o resetu
                player.sendMessage("§aProgress reseted.");

                // 🧾 Přidání záznamu do logu
                List<String> logs = logConfig.getStringList(path);
                // The log records which button was used, not which entries or values were reset;
                // those are kept only in the backup file.
                logs.add(time + " - " + playerName + " smazal Všechny data.");
                logConfig.set(path, logs);

                // 💾 Uložení log.yml zpět na disk
                try {
                    logConfig.save(logFile);
                } catch (IOException e) {
                    plugin.getLogger().severe("Chyba při ukládání log.yml");
                    errorConfig.set(path, logs);
                    try {
                        errorConfig.save(new File(plugin.getDataFolder(), "error_" + playerName + "_" + time2 + ".yml"));
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    e.printStackTrace();
                }

            } else if (clickedItem.getType() == Material.PLAYER_HEAD && clickedItem.getItemMeta() != null && event.getRawSlot() == 26) {
                // The head in slot 26 shows the admin's own name, so the admin is stored as both
                // key and value and the single-player menu opens on the admin. openedTargetStats
                // is left as it was until the stats button sets it.
                openedTargetGUIs.put(player.getName(), player.getName());
                openPlayerGUI(player, player);
            } else if (clickedItem.getType() == Material.DEBUG_STICK && clickedItem.getItemMeta() != null && event.getRawSlot() == 8){
                // The debug stick only sends the credits line to chat.
                player.sendMessage("§dVytvořil §7- §epluginautor");
            }

        } else if (event.getView().getTitle().startsWith("§e§l") && event.getView().getTitle().endsWith(" - GUI")) {

            // Reached for any title that begins with the bold yellow prefix and ends with " -
            // GUI", which is how openPlayerGUI builds its titles; a null item returns before the
            // target lookup.
            if (clickedItem == null) return;

            // The target comes from the map filled by onCommand or the head click; if this admin
            // never chose one, the click is left uncancelled and only a message is sent.
            String targetName = openedTargetGUIs.get(player.getName());
            if (targetName == null) {
                player.sendMessage("§cCílový hráč nebyl nalezen.");
                return;
            }

            // The target need not be online: when Bukkit.getPlayer finds nobody, the stored name
            // is used as it stands, since scores are keyed by name.
            Player target = Bukkit.getPlayer(targetName);
            String name;

            if (target != null) {
                name = target.getName();
            } else {
                // Pokud je target offline, použije se jeho uložené jméno
                name = targetName;
            }

            // Cancelled only once a target name is known, so every click with an item past this
            // point stays inside the menu.
            event.setCancelled(true);

            // Resets act on the clicking admin's scoreboard, under the target's name, not on the
            // target's scoreboard that openPlayerGUI read from.
            Scoreboard board = player.getScoreboard();

            // Same 29 fishing names as the admin branch, but applied to one name through
            // scoreReset, with no backup file and no log line.
            if (clickedItem.getType() == Material.FISHING_ROD && clickedItem.getItemMeta() != null && event.getRawSlot() == 11) {

                // === Resetování všech známých score ===
                // Reset jen pokud hráč má score
                String[] objectiveNames = { "Luck", "Lure", "Coins", "TopRyby", "UlovenyRyby", "Body", "TimeFishing", "Fishing-ENCHANTED_BOOK",
                        "Fishing-BOW",
                        "Fishing-FISHING_ROD",
                        "Fishing-NAME_TAG",
                        "Fishing-NAUTILUS_SHELL",
                        "Fishing-SADDLE",
                        "Fishing-COD",
                        "Fishing-PUFFERFISH",
                        "Fishing-SALMON",
                        "Fishing-TROPICAL_FISH",
                        "Fishing-BAMBOO",
                        "Fishing-BONE",
                        "Fishing-BOWL",
                        "Fishing-INK_SAC",
                        "Fishing-LEATHER",
                        "Fishing-LEATHER_BOOTS",
                        "Fishing-LILY_PAD",
                        "Fishing-ROTTEN_FLESH",
                        "Fishing-STICK",
                        "Fishing-STRING",
                        "Fishing-TRIPWIRE_HOOK",
                        "Fishing-POTION"};

                // A name that has no objective on this board, or whose score for the target is
                // unset, is passed over inside scoreReset.
                for (String objName : objectiveNames) {
                    scoreReset(board, name, objName);
                }

                player.sendMessage("§aProgress reseted.");

            } else if (clickedItem.getType() == Material.DIAMOND_BOOTS && clickedItem.getItemMeta() != null && event.getRawSlot() == 13) {

                // The 8 speedrun names, the same list the admin branch uses.
                String[] objectiveNames = {
                        "Sprint", "Sprint2", "Sprint3", "Sprintkm", "Sprintm", "Move", "AFK", "TopSpeedRunner"
                };

                // === Resetování všech známých score ===
                // Reset jen pokud hráč má score

                for (String objName : objectiveNames) {
                    scoreReset(board, name, objName);
                }

                player.sendMessage("§aProgress reseted.");

            } else if (clickedItem.getType() == Material.BOW && clickedItem.getItemMeta() != null && event.getRawSlot() == 15) {

                // Pole s názvy objectives
                String[] objectiveNames = {
                        "TargetHit", "TargetCoiny"
                };

                // === Resetování všech známých score ===
                // Reset jen pokud hráč má score

                for (String objName : objectiveNames) {
                    scoreReset(board, name, objName);
                }

                // Informuje hráče o resetu
                player.sendMessage("§aProgress reseted.");

            } else if (clickedItem.getType() == Material.BEDROCK && clickedItem.getItemMeta() != null && event.getRawSlot() == 26) {
                // Returns to the all-players menu; both target maps keep their values.
                openAdminGUI(player);
            } else if (clickedItem.getType() == Material.DEBUG_STICK && clickedItem.getItemMeta() != null && event.getRawSlot() == 8){
                player.sendMessage("§dVytvořil §7- §epluginautor");
            } else if (clickedItem.getType() == Material.KNOWLEDGE_BOOK && clickedItem.getItemMeta() != null && event.getRawSlot() == 22) {
                        event.setCancelled(true);

                        // Read again rather than reusing the earlier lookup; the stored name is
                        // the same, but here a target that cannot be found makes the stats view
                        // fall back to the admin.
                        targetName = openedTargetGUIs.get(player.getName());
                        target = (targetName != null) ? Bukkit.getPlayer(targetName) : null;

                        // openStatsGUI reads from and registers objectives on the shown player's
                        // own scoreboard through a Player object, which is why the admin is shown
                        // instead when the target lookup returns null.
                        if (target != null) {
                            openedTargetStats.put(player.getName(), target.getName());
                            openStatsGUI(player, target);
                        } else {
                            // The stats map is set before opening, because the title built by
                            // openStatsGUI has to equal the one the third branch rebuilds from
                            // this map.
                            openedTargetStats.put(player.getName(), player.getName());
                            openStatsGUI(player, player);
                        }
            }

        } else if (event.getView().getTitle().equals("§dStatistiky §7- §b" + openedTargetStats.getOrDefault(player.getName(), player.getName()))) {

            // The stats view is read-only: every click on an item here is cancelled and no item
            // has an action.
            if (clickedItem == null) return;

            event.setCancelled(true);

        }

    }

    /**
     * Resets every entry of the board in the named objectives. Skips names with no objective on
     * this board and scores that are not set, so absent objectives raise no error.
     */
    private void resetScoreForObjectives(Scoreboard board, String[] objectiveNames) {
        // For each entry, each listed objective is looked up and the score is cleared only when
        // set; every entry loses its values in those objectives while the objectives themselves
        // stay registered.
        for (String playerName : board.getEntries()) {
            for (String objName : objectiveNames) {
                Objective obj = board.getObjective(objName);
                if (obj != null && obj.getScore(playerName).isScoreSet()) {
                    // After resetScore the score is no longer set, so a later isScoreSet check on
                    // it is false and a backup loop would write no key for it.
                    obj.getScore(playerName).resetScore();
                }
            }
        }
    }

    /**
     * Follows the same rule as resetScoreForObjectives, for one name in a single objective.
     */
    public void scoreReset(Scoreboard board, String name, String objectiveName) {
        // Does nothing when the objective is absent or the name has no set score in it; calling it
        // twice for the same name does nothing more, since the second call finds the score unset.
        Objective objective = board.getObjective(objectiveName);
        if (objective != null) {
            Score score = objective.getScore(name);
            if (score.isScoreSet()) {
                score.resetScore();
            }
        }
    }

    /**
     * Fluent helper for menu items: each setter changes one ItemMeta and returns the builder, and
     * build() writes that meta back onto the stack. Being static, it holds no reference to a
     * Manage instance.
     */
    public static class ItemBuilder {
        private final ItemStack item;
        /**
         * Taken once from the fresh stack in the constructor; name, lore, enchant and unbreakable
         * all change this object, and none of them reaches the stack until build(). A material
         * without item meta, such as AIR, gives null here, and the first setter would then fail.
         */
        private final ItemMeta meta;

        /**
         * new ItemStack(material) makes a stack of one item.
         */
        public ItemBuilder(Material material) {
            this.item = new ItemStack(material);
            this.meta = item.getItemMeta();
        }

        /**
         * The string is stored as given, so the section-sign colour codes in the menu names show
         * as colours.
         */
        public ItemBuilder name(String name) {
            meta.setDisplayName(name);
            return this;
        }

        /**
         * Replaces any earlier lore with the given list; a leading empty string, as the menus
         * pass, shows as a blank first lore row.
         */
        public ItemBuilder lore(List<String> lore) {
            meta.setLore(lore);
            return this;
        }

        /**
         * Reads its own fresh meta from the stack rather than using the held field, sets the
         * owning player from Bukkit.getOfflinePlayer and writes it to the stack at once; for any
         * material whose meta is not SkullMeta it changes nothing.
         */
        public ItemBuilder owner(String playerName) {
            if (item.getItemMeta() instanceof SkullMeta meta) {
                meta.setOwningPlayer(Bukkit.getOfflinePlayer(playerName));
                item.setItemMeta(meta);
            }
            return this;
        }

        public ItemBuilder enchant(Enchantment enchant, int level) {
            // The true argument lifts the level limit, so levels above the normal maximum are
            // kept, and enchantments that do not normally fit the item, such as Mending on paper
            // or a nether star, are still added; every menu item therefore shows the enchanted
            // glint.
            meta.addEnchant(enchant, level, true);
            return this;
        }

        public ItemBuilder unbreakable(boolean unbreakable) {
            meta.setUnbreakable(unbreakable);
            return this;
        }

        /**
         * Returns the same ItemStack on every call, so one builder yields one item; every menu
         * here creates a new builder per item.
         */
        public ItemStack build() {
            item.setItemMeta(meta);
            return item;
        }
    }

    /**
     * Tests whether a location's block lies in the box spanned by two corners, inclusive on all
     * faces. getBlockX floors, so x 70.9 counts as block 70 and passes, while x -70.5 counts as
     * block -71 and fails; with the spawn corners, y 250.0 passes and y 219.99, block 219, fails.
     */
    private boolean isInsideArea(Location loc, Location c1, Location c2) {
        // Min and max per axis make the corner order irrelevant: corner1 has x 70 and corner2 has
        // x -70, giving xMin -70 and xMax 70.
        int xMin = Math.min(c1.getBlockX(), c2.getBlockX());
        int xMax = Math.max(c1.getBlockX(), c2.getBlockX());

        int yMin = Math.min(c1.getBlockY(), c2.getBlockY());
        int yMax = Math.max(c1.getBlockY(), c2.getBlockY());

        int zMin = Math.min(c1.getBlockZ(), c2.getBlockZ());
        int zMax = Math.max(c1.getBlockZ(), c2.getBlockZ());

        return loc.getBlockX() >= xMin && loc.getBlockX() <= xMax &&
                loc.getBlockY() >= yMin && loc.getBlockY() <= yMax &&
                loc.getBlockZ() >= zMin && loc.getBlockZ() <= zMax;
    }

}

// The stand-in server (not a real Minecraft server): it loads worlds, the PlaceholderAPI, Vault and
// Residence stand-ins and every plug-in in plugins/*.jar (from its plugin.yml), then takes console
// lines, one step a line. Every line it prints names its receiver: [console], [<player>], [<world>],
// or the logger's [<plug-in>] / [Server].
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import java.util.logging.Level;

import com.bekvon.bukkit.residence.Residence;
import com.bekvon.bukkit.residence.protection.ClaimedResidence;
import io.papermc.paper.event.block.TargetHitEvent;
import me.clip.placeholderapi.PlaceholderAPI;
import me.clip.placeholderapi.PlaceholderAPIPlugin;
import net.milkbowl.vault.Vault;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.Statistic;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginLogger;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * Acts as the whole server for plug-ins: worlds, players, commands, services, the scheduler and
 * the main scoreboard live in its fields, and each console line given to execute either sends a
 * command or acts out a player step and fires the matching event. Unlike Paper, no tick loop runs:
 * time moves only on tick lines, and each tick adds play time to every online player and then runs
 * the scheduler once.
 */
public class StandInServer implements Server {
    private final File root;
    private final boolean echo;
    private final List<String> output = new ArrayList<>();
    private final PluginLogger logger = new PluginLogger("Server", this::print);
    private final PluginManager pluginManager = new PluginManager(logger);
    private final BukkitScheduler scheduler = new BukkitScheduler(logger);
    private final ServicesManager servicesManager = new ServicesManager();
    private final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    private final CommandSender console = new Console();

    /** root is the server folder (plugins/ lies in it); echo prints each line to standard output too. */
    public StandInServer(File root, boolean echo) {
        this.root = root;
        this.echo = echo;
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        List<String> worldNames = new ArrayList<>();
        Set<String> without = new HashSet<>();
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--without")) {
                without.add(args[++i]);
            } else {
                worldNames.add(args[i]);
            }
        }
        StandInServer server = new StandInServer(new File("."), true);
        server.start(worldNames, without);
        // listFiles gives no set order and no depend or softdepend entry is read, so plug-ins load
        // in whatever order the folder lists them, not in Paper's dependency order.
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.loadPlugin(new URLClassLoader(new URL[] {jar.toURI().toURL()}, StandInServer.class.getClassLoader()));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            server.execute(line);
        }
        server.stop();
    }

    /** Loads the worlds (or "world" when none is named) and the stand-in plug-ins not left out. */
    public void start(List<String> worldNames, Set<String> without) {
        for (String name : worldNames.isEmpty() ? List.of("world") : worldNames) {
            worlds.put(name, new World(name, this::print));
            logger.info("Preparing level \"" + name + "\"");
        }
        Map<String, Supplier<JavaPlugin>> standIns = new LinkedHashMap<>();
        standIns.put("PlaceholderAPI", PlaceholderAPIPlugin::new);
        standIns.put("Vault", Vault::new);
        standIns.put("Residence", Residence::new);
        for (Map.Entry<String, Supplier<JavaPlugin>> e : standIns.entrySet()) {
            if (!without.contains(e.getKey())) {
                JavaPlugin plugin = e.getValue().get();
                plugin.init(this, e.getKey(), new File(root, "plugins/" + e.getKey()), getClass().getClassLoader(), this::print);
                enable(plugin, "(stand-in)");
            }
        }
    }

    /** Loads and enables the plug-in whose plugin.yml the class loader holds. */
    public JavaPlugin loadPlugin(ClassLoader loader) throws Exception {
        YamlConfiguration description = new YamlConfiguration();
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            if (in == null) {
                throw new IllegalArgumentException("no plugin.yml");
            }
            description.loadFromString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        String name = description.getString("name");
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main"), true, loader)
                .getDeclaredConstructor().newInstance();
        plugin.init(this, name, new File(root, "plugins/" + name), loader, this::print);
        ConfigurationSection section = description.getConfigurationSection("commands");
        for (String label : section == null ? Set.<String>of() : section.getKeys(false)) {
            String usage = description.getString("commands." + label + ".usage");
            List<String> aliases = description.getStringList("commands." + label + ".aliases");
            PluginCommand command = new PluginCommand(usage == null ? "/" + label : usage, plugin);
            // A later plug-in overwrites a label or alias that is already taken, where Paper keeps
            // the first one and reaches the later one only as pluginname:label.
            commands.put(label.toLowerCase(Locale.ROOT), command);
            for (String alias : aliases) {
                commands.put(alias.toLowerCase(Locale.ROOT), command);
            }
        }
        // Each plug-in is enabled as soon as it is loaded, so its onEnable cannot find plug-ins
        // from later jars, where Paper loads every plug-in before it enables any.
        enable(plugin, "v" + description.getString("version"));
        return plugin;
    }

    private void enable(JavaPlugin plugin, String version) {
        pluginManager.addPlugin(plugin);
        logger.info("Enabling " + plugin.getName() + " " + version);
        try {
            plugin.onEnable();
        } catch (RuntimeException | LinkageError e) {
            logger.log(Level.SEVERE, "Error occurred while enabling " + plugin.getName(), e);
        }
    }

    /** Disables the plug-ins, last loaded first. */
    public void stop() {
        Plugin[] loaded = pluginManager.getPlugins();
        for (int i = loaded.length - 1; i >= 0; i--) {
            logger.info("Disabling " + loaded[i].getName());
            try {
                ((JavaPlugin) loaded[i]).onDisable();
            } catch (RuntimeException e) {
                logger.log(Level.SEVERE, "Error occurred while disabling " + loaded[i].getName(), e);
            }
        }
        logger.info("Stopping server");
    }

    /** Every line printed so far. */
    public List<String> output() {
        return output;
    }

    private void print(String line) {
        output.add(line);
        if (echo) {
            System.out.println(line);
        }
    }

    /** Runs one console line (see the README for the forms). */
    public void execute(String line) {
        String[] w = line.trim().split("\\s+");
        if (w[0].isEmpty() || w[0].startsWith("#")) {
            return;
        }
        try {
            // Only a leading slash sends a line to plug-in commands, where Paper's console also
            // runs a command typed without it.
            if (w[0].startsWith("/")) {
                dispatch(console, line.trim().substring(1));
                return;
            }
            Player p = w.length > 1 ? players.get(w[1].toLowerCase(Locale.ROOT)) : null;
            switch (w[0]) {
                case "as" -> dispatch(online(p, w[1]), line.trim().split("\\s+", 3)[2].substring(1));
                case "tab" -> tab(w[1].equalsIgnoreCase("console") ? console : online(p, w[1]),
                        line.stripLeading().split(" +", 3)[2].substring(1));
                case "join" -> join(w[1]);
                case "quit" -> {
                    online(p, w[1]).quit();
                    logger.info(p.getName() + " left the game");
                }
                case "rename" -> {
                    if (known(p, w[1]).isOnline()) {
                        throw new IllegalStateException("Player " + w[1] + " is online");
                    }
                    players.remove(w[1].toLowerCase(Locale.ROOT));
                    players.put(w[2].toLowerCase(Locale.ROOT), new Player(w[2], p));
                    print("[console] " + w[1] + " is now called " + w[2]);
                }
                case "op", "deop" -> {
                    known(p, w[1]).setOp(w[0].equals("op"));
                    logger.info("Made " + p.getName()
                            + (w[0].equals("op") ? " a server operator" : " no longer a server operator"));
                }
                case "tp" -> online(p, w[1]).teleport(new Location(world(w[2]), d(w[3]), d(w[4]), d(w[5])));
                case "move" -> move(online(p, w[1]), d(w[2]), d(w[3]), d(w[4]), w.length > 5 ? w[5] : "walk");
                case "gamemode" -> {
                    p = players.get(w[2].toLowerCase(Locale.ROOT));
                    online(p, w[2]).setGameMode(GameMode.valueOf(w[1].toUpperCase(Locale.ROOT)));
                }
                case "hold" -> online(p, w[1]).getInventory().setItemInMainHand(item(Arrays.copyOfRange(w, 2, w.length)));
                case "fish" -> {
                    Item caught = new Item(online(p, w[1]).getLocation(), item(w[2]));
                    print("[" + p.getName() + "] catches " + w[2]);
                    pluginManager.callEvent(new PlayerFishEvent(p, caught, PlayerFishEvent.State.CAUGHT_FISH));
                }
                case "target" -> pluginManager.callEvent(new TargetHitEvent(new Arrow(online(p, w[1]).getLocation(), p),
                        Integer.parseInt(w[2])));
                case "use" -> pluginManager.callEvent(new PlayerInteractEvent(online(p, w[1]), Action.RIGHT_CLICK_BLOCK,
                        new Block(new Location(p.getWorld(), d(w[3]), d(w[4]), d(w[5])), Material.valueOf(w[2]))));
                case "drop" -> {
                    Item drop = new Item(online(p, w[1]).getLocation(), item(w[2]));
                    pluginManager.callEvent(new PlayerDropItemEvent(p, drop));
                    print("[" + p.getName() + "] drops " + w[2] + (drop.isValid() ? "" : ", and the item is removed"));
                }
                case "click" -> click(online(p, w[1]), Integer.parseInt(w[2]));
                case "scoreboard" -> scoreboard(w);
                case "papi" -> {
                    need("PlaceholderAPI");
                    print("[console] " + PlaceholderAPI.setPlaceholders(getOfflinePlayer(w[2]), line.trim().split("\\s+", 4)[3]));
                }
                case "eco" -> print("[console] " + w[2] + " has " + ((Vault) need("Vault")).getEconomy().deposit(w[2], d(w[3])));
                case "res" -> {
                    ((Residence) need("Residence")).getResidenceManager()
                            .addResidence(new ClaimedResidence(w[3], w[2], Long.parseLong(w[4]), d(w[5])));
                    print("[console] residence " + w[3] + " of " + w[2] + " created");
                }
                case "tick" -> {
                    int n = w.length > 1 ? Integer.parseInt(w[1]) : 1;
                    for (int i = 0; i < n; i++) {
                        players.values().stream().filter(Player::isOnline)
                                .forEach(player -> player.incrementStatistic(Statistic.PLAY_ONE_MINUTE));
                        scheduler.tick();
                    }
                }
                case "stop" -> stop();
                default -> print("[console] Unknown console line: " + line);
            }
        } catch (IllegalStateException | IllegalArgumentException | IndexOutOfBoundsException e) {
            print("[console] " + e.getMessage() + " (" + line.trim() + ")");
        }
    }

    private static double d(String s) {
        return Double.parseDouble(s);
    }

    private Player online(Player p, String name) {
        if (p == null || !p.isOnline()) {
            throw new IllegalStateException("Player " + name + " is not online");
        }
        return p;
    }

    private Player known(Player p, String name) {
        if (p == null) {
            throw new IllegalStateException("Player " + name + " has never joined");
        }
        return p;
    }

    private World world(String name) {
        if (!worlds.containsKey(name)) {
            throw new IllegalStateException("No world " + name);
        }
        return worlds.get(name);
    }

    private Plugin need(String name) {
        if (pluginManager.getPlugin(name) == null) {
            throw new IllegalStateException(name + " is not loaded");
        }
        return pluginManager.getPlugin(name);
    }

    /** A material, optionally followed by ENCHANTMENT:level words. */
    private static ItemStack item(String... words) {
        ItemStack item = new ItemStack(Material.valueOf(words[0].toUpperCase(Locale.ROOT)));
        if (words.length > 1) {
            ItemMeta meta = item.getItemMeta();
            for (String word : Arrays.copyOfRange(words, 1, words.length)) {
                String[] parts = word.split(":");
                try {
                    Field field = Enchantment.class.getField(parts[0].toUpperCase(Locale.ROOT));
                    meta.addEnchant((Enchantment) field.get(null), parts.length > 1 ? Integer.parseInt(parts[1]) : 1, true);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("Unknown enchantment " + parts[0]);
                }
            }
            item.setItemMeta(meta);
        }
        return item;
    }

    private void dispatch(CommandSender sender, String commandLine) {
        String[] parts = commandLine.split(" ");
        String label = parts[0].toLowerCase(Locale.ROOT);
        PluginCommand command = commands.get(label);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        try {
            command.execute(sender, label, Arrays.copyOfRange(parts, 1, parts.length));
        } catch (RuntimeException e) {
            logger.log(Level.SEVERE, "Unhandled exception executing command '" + commandLine + "' in plugin "
                    + command.getPlugin().getName(), e);
            sender.sendMessage("An internal error occurred while attempting to perform this command");
        }
    }

    private void tab(CommandSender sender, String commandLine) {
        String[] parts = commandLine.split(" ", -1);
        PluginCommand command = commands.get(parts[0].toLowerCase(Locale.ROOT));
        List<String> completions = command == null ? List.of()
                : command.tabComplete(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
        sender.sendMessage("completions: " + completions);
    }

    private void join(String name) {
        Player p = players.get(name.toLowerCase(Locale.ROOT));
        if (p != null && p.isOnline()) {
            throw new IllegalStateException("Player " + name + " is already online");
        }
        boolean playedBefore = p != null;
        if (p == null) {
            World first = worlds.values().iterator().next();
            // A first join places the player at a fixed 0.5, 230, 0.5 in the first loaded world,
            // where Paper uses that world's spawn point.
            p = new Player(name, new Location(first, 0.5, 230, 0.5), 50000 + players.size(), this::print);
            players.put(name.toLowerCase(Locale.ROOT), p);
        }
        p.join(playedBefore);
        logger.info(name + " joined the game");
        pluginManager.callEvent(new PlayerJoinEvent(p));
    }

    /** Moves a player; sprinting or walking adds the distance in cm to objectives counting it. */
    private void move(Player p, double x, double y, double z, String mode) {
        Location from = p.getLocation();
        Location to = new Location(from.getWorld(), x, y, z);
        p.teleport(to);
        p.setFlying(mode.equals("fly"));
        p.setOnGround(!mode.equals("fly") && !mode.equals("air"));
        // Only walk and sprint steps add to the walk_one_cm and sprint_one_cm objectives, by the
        // straight distance of the step, where Paper also counts flying and other movement toward
        // their own criteria.
        if (mode.equals("sprint") || mode.equals("walk")) {
            String criteria = "minecraft.custom:minecraft." + mode + "_one_cm";
            int cm = (int) Math.round(from.distance(to) * 100);
            for (Objective objective : scoreboardManager.getMainScoreboard().getObjectives()) {
                if (criteria.equals(objective.getCriteria())) {
                    Score score = objective.getScore(p.getName());
                    score.setScore(score.getScore() + cm);
                }
            }
        }
        pluginManager.callEvent(new PlayerMoveEvent(p));
    }

    private void click(Player p, int slot) {
        if (p.getOpenInventory() == null) {
            throw new IllegalStateException(p.getName() + " has no inventory open");
        }
        InventoryClickEvent event = new InventoryClickEvent(p.getOpenInventory(), p, slot);
        pluginManager.callEvent(event);
        print("[" + p.getName() + "] clicks slot " + slot + (event.isCancelled() ? " (cancelled)" : ""));
    }

    private void scoreboard(String[] w) {
        Objective objective = scoreboardManager.getMainScoreboard().getObjective(w[4]);
        if (objective == null) {
            throw new IllegalArgumentException("Unknown objective " + w[4]);
        }
        Score score = objective.getScore(w[3]);
        if (w[2].equals("set")) {
            score.setScore(Integer.parseInt(w[5]));
        }
        print("[console] " + w[3] + " has " + score.getScore() + " [" + w[4] + "]");
    }

    @Override
    public String getName() {
        return "Paper stand-in";
    }

    @Override
    public String getVersion() {
        return "1.21-standin (MC: 1.21)";
    }

    @Override
    public String getMinecraftVersion() {
        return "1.21";
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return players.values().stream().filter(Player::isOnline).toList();
    }

    /**
     * Fixed, where Paper reads this from server.properties, as it does the port, the view and
     * simulation distances, the world type and the message of the day.
     */
    @Override
    public int getMaxPlayers() {
        return 20;
    }

    @Override
    public int getPort() {
        return 25565;
    }

    @Override
    public int getViewDistance() {
        return 10;
    }

    @Override
    public int getSimulationDistance() {
        return 10;
    }

    @Override
    public String getIp() {
        return "";
    }

    @Override
    public String getWorldType() {
        return "DEFAULT";
    }

    @Override
    public String getMotd() {
        return "A Minecraft Server";
    }

    @Override
    public double[] getTPS() {
        // Fixed at 20, since no tick timing is measured.
        return new double[] {20, 20, 20};
    }

    @Override
    public World getWorld(String name) {
        // Matches the name with its case, where Paper lower-cases it first.
        return worlds.get(name);
    }

    /** An online player by exact name, else the online player whose name starts with it, ignoring case. */
    @Override
    public Player getPlayer(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        Player found = null;
        for (Player p : getOnlinePlayers()) {
            String n = p.getName().toLowerCase(Locale.ROOT);
            if (n.equals(lower)) {
                return p;
            }
            if (n.startsWith(lower) && (found == null || n.length() < found.getName().length())) {
                found = p;
            }
        }
        return found;
    }

    @Override
    public OfflinePlayer getOfflinePlayer(String name) {
        Player known = players.get(name.toLowerCase(Locale.ROOT));
        // Returns the Player object even for someone offline, and for an unknown name a new,
        // unstored Player with no world, where Paper gives offline names a plain OfflinePlayer.
        return known != null ? known : new Player(name, new Location(null, 0, 0, 0), 0, this::print);
    }

    @Override
    public OfflinePlayer[] getOfflinePlayers() {
        return players.values().toArray(new OfflinePlayer[0]);
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase(Locale.ROOT));
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    @Override
    public ScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // owner is ignored, unlike Paper, whose inventory returns it from getHolder.
        return new Inventory(size, title);
    }

    /** The console: an operator named CONSOLE. */
    private final class Console implements CommandSender {
        @Override
        public void sendMessage(String message) {
            print("[console] " + message);
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }

        @Override
        public boolean isOp() {
            return true;
        }

        @Override
        public Server getServer() {
            return StandInServer.this;
        }
    }
}

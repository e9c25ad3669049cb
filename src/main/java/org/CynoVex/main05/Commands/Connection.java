/*
 * Implements an operator-only chat command that prints a report about one online player and the
 * server, and suggests the command's arguments as they are typed. The constructor loads a YAML
 * file that maps client protocol numbers to version labels, and the longer reports read it to show
 * a client version. onCommand branches on argument count: with two or more arguments the second
 * word chooses the short "ip" report or the full "all" report, whose statistics section and
 * operator-target flag are handled there; with zero or one argument it prints a medium report
 * about the named player or the sending player. Each path that finishes returns true, so Bukkit
 * never prints the command's usage text.
 */
package org.CynoVex.main05.Commands;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.CynoVex.main05.Main05;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class Connection implements CommandExecutor, TabCompleter {

    /**
     * Protocol-number-to-version lookup, keyed by the protocol number as a string (for example
     * "763"). It is loaded once in the constructor and nothing shown reloads it, so edits to the
     * file take effect only when a new instance is built.
     */
    private final FileConfiguration protocolList;

    public Connection(Main05 plugin) {

        // Create or open the config file
        File protocolListFile = new File(plugin.getDataFolder(), "protocolList.yml");
        // The bundled default is copied only when no file exists yet, so the replace flag of true
        // never overwrites a file an admin has already edited.
        if (!protocolListFile.exists()) {
            plugin.saveResource("protocolList.yml", true);
        }

        // Load the config
        protocolList = YamlConfiguration.loadConfiguration(protocolListFile);
    }

    /**
     * Bukkit.getPlayer searches online players only, so an offline or unknown name gives null, and
     * every caller checks for that before use.
     */
    private Player getPlayerByName(String playername) {
        return Bukkit.getPlayer(playername);
    }

    @Deprecated
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, String[] args) {
        // Non-operators get no reply at all; returning true rather than false keeps Bukkit from
        // sending them the usage message.
        if(!sender.isOp()) { return true; }
        if (args.length >= 2) {
            // Argument layout here is: args[0] is the target name, args[1] is the mode ("ip" or
            // "all", any case), and optional args[2] and args[3] carry "stats" and "--forceop".
            if(args[1].equalsIgnoreCase("ip")) {
                if (!sender.isOp()) {
                    sender.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
                    return true;
                }

                // The console sender is named "CONSOLE" but is not a Player, so a lookup by that
                // literal name could never succeed and is rejected with a hint instead.
                if (args[0].equals("CONSOLE")) {
                    sender.sendMessage(ChatColor.RED + "For use /connection. Please enter a playername...");
                    return true;
                }

                String playername = args[0];
                Player player = getPlayerByName(playername);

                if (player == null) {
                    sender.sendMessage(ChatColor.RED + "Player not found.");
                    return true;
                }

                // Sends Message
                sender.sendMessage(ChatColor.BLUE + "<<>----------------Player Info----------------<>>");
                // Each value is prefixed with "&b" and passed through
                // translateAlternateColorCodes, which turns that prefix into an aqua colour code
                // for the value that follows.
                sender.sendMessage(ChatColor.GREEN + "Name: " + ChatColor.translateAlternateColorCodes('&', "&b" + player.getName()));
                sender.sendMessage(ChatColor.GREEN + "UUID: " + ChatColor.translateAlternateColorCodes('&', "&b" + player.getUniqueId()));
                sender.sendMessage(ChatColor.GREEN + "Op: " + ChatColor.translateAlternateColorCodes('&', "&b" + player.isOp()));
                // The first part is the InetAddress alone, the part after "$$" is the full socket
                // address including the port. requireNonNull throws a NullPointerException if the
                // player has no address.
                sender.sendMessage(ChatColor.GREEN + "Connection: " + ChatColor.translateAlternateColorCodes('&', "&b" + Objects.requireNonNull(player.getAddress()).getAddress() + " &a$$&b " + Objects.requireNonNull(player.getAddress())));
                sender.sendMessage(ChatColor.GREEN + "Ping: " + ChatColor.translateAlternateColorCodes('&', "&b" + player.getPing() + "ms"));
                sender.sendMessage(ChatColor.GREEN + "Client: " + ChatColor.translateAlternateColorCodes('&', "&b" + player.getClientBrandName()));
                sender.sendMessage(ChatColor.GREEN + "View Distance: " + ChatColor.translateAlternateColorCodes('&', "&b" + player.getClientViewDistance()));
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cShort information about: " + player.getName()));
                return true;
            } else if(args[1].equalsIgnoreCase("all")){
                // Starts false and is set by the permission rules below, so the statistics block
                // is shown only when one of those branches turns it on.
                boolean sendShortSumup = false; // Whether the statistics section is appended to the full scan

                if (!sender.isOp()) {
                    sender.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
                    return true;
                }

                String playername = args[0];
                Player player = getPlayerByName(playername);

                if (player == null) {
                    sender.sendMessage(ChatColor.RED + "Player not found.");
                    return true;
                }

                // Three cases decide the full report. The player viewing itself, or the console,
                // can freely add "stats". Another operator as target needs "--forceop", either as
                // args[2] alone or as args[3] after "stats". A non-operator target is shown
                // without statistics even if "stats" is given.
                if(sender.getName().equals(player.getName()) || sender.getName().equals("CONSOLE")) {
                    if(args.length >= 3 && args[2].equalsIgnoreCase("stats")) {
                        sendShortSumup = true;
                    } else {
                        sendShortSumup = false;
                    }
                } else if(player.isOp()) {
                    if(!(args.length >= 3 && args[2].equalsIgnoreCase("stats"))) {
                        // equalsIgnoreCase lets "--forceOp" here and the lower-case "--forceop"
                        // offered by tab completion both match.
                        if(args.length >= 3 && args[2].equalsIgnoreCase("--forceOp")) {
                            sendShortSumup = false;
                        } else {
                            sender.sendMessage(ChatColor.RED + "For showing the connection of player: " + playername + ChatColor.RED + " with OP, use: " + ChatColor.YELLOW + "--forceop");
                            return true;
                        }
                    } else if(!(args.length >= 4 && args[3].equalsIgnoreCase("--forceop"))) {
                        sender.sendMessage(ChatColor.RED + "For showing the connection of player: " + playername + ChatColor.RED + " with OP, use: " + ChatColor.YELLOW + "--forceop");
                        return true;
                    } else {
                        sendShortSumup = true;
                    }

                } else {
                    sendShortSumup = false;
                }


                // If the YAML file has no entry for this protocol number, getString gives null and
                // the report prints "null" as the client version.
                String protocolVersion = String.valueOf(player.getProtocolVersion());
                String message = protocolList.getString(protocolVersion);

                // String.format uses the default locale and rounds to two decimals, so 12.3456
                // prints as "12.35", or "12,35" in locales with a comma decimal separator.
                String formattedLocation = String.format("X: %.2f, Y: %.2f, Z: %.2f", player.getX(), player.getY(), player.getZ());

                // JVM uptime in milliseconds, split into hours, minutes and seconds. Example:
                // 3,725,000 ms gives 3725 s, then 62 min and 1 h; the modulo steps leave 2 min and
                // 5 s, shown as "1h 2m 5s". Hours are not wrapped at 24.
                long uptimeMillis = ManagementFactory.getRuntimeMXBean().getUptime();
                long seconds = uptimeMillis / 1000;
                long minutes = seconds / 60;
                long hours = minutes / 60;
                seconds = seconds % 60;
                minutes = minutes % 60;

                // Sends Message
                if(sender.getName().equals("CONSOLE")){
                    //noinspection HardCodedStringLiteral
                    sender.sendMessage(ChatColor.BLUE + "<<>$----------------" + "CONSOLE" + "----------------$<>>");
                }

                sender.sendMessage(ChatColor.BLUE + "<<>----------------Player Info----------------<>>");
                sender.sendMessage(ChatColor.GREEN + "Player Name: " + ChatColor.WHITE + player.getName());
                sender.sendMessage(ChatColor.GREEN + "Player UUID: " + ChatColor.WHITE + player.getUniqueId());
                sender.sendMessage(ChatColor.GREEN + "Player Op: " + ChatColor.WHITE + player.isOp());
                sender.sendMessage(ChatColor.GREEN + "Player Allow Flight: " + ChatColor.WHITE + player.getAllowFlight() + ChatColor.GRAY + " // " + ChatColor.GREEN + "Is Flying: " + ChatColor.WHITE + player.isFlying());
                sender.sendMessage(ChatColor.GREEN + "Player Connection: " + ChatColor.WHITE + (player.getAddress() != null ? player.getAddress(): "N/A") + ChatColor.GREEN + " $$ " + ChatColor.WHITE + Objects.requireNonNull(player.getAddress()));
                sender.sendMessage(ChatColor.GREEN + "Player Ping: " + ChatColor.WHITE + player.getPing() + "ms");
                sender.sendMessage(ChatColor.GREEN + "Player Client: " + ChatColor.WHITE + player.getClientBrandName());
                sender.sendMessage(ChatColor.GREEN + "Player Protocol Version: " + ChatColor.WHITE + player.getProtocolVersion() + ChatColor.GRAY + " // " + ChatColor.GREEN + "Client Version: " + ChatColor.WHITE + message);
                sender.sendMessage(ChatColor.GREEN + "Player World: " + ChatColor.WHITE + player.getWorld().getName());
                sender.sendMessage(ChatColor.GREEN + "Player Location X: " + ChatColor.WHITE + formattedLocation);
                sender.sendMessage(ChatColor.GREEN + "Player Gamemode: " + ChatColor.WHITE + player.getGameMode());
                sender.sendMessage(ChatColor.GREEN + "Player Level: " + ChatColor.WHITE + player.getLevel() + ChatColor.GRAY + " // " + ChatColor.GREEN + "Player Exp: " + ChatColor.WHITE + player.getExp());
                sender.sendMessage(ChatColor.GREEN + "Player Total Experience: " + ChatColor.WHITE + player.getTotalExperience());
                sender.sendMessage(ChatColor.GREEN + "Player Health: " + ChatColor.WHITE + player.getHealth() + ChatColor.GRAY + " // " + ChatColor.GREEN + "Max Health: " + ChatColor.WHITE + player.getMaxHealth());
                sender.sendMessage(ChatColor.GREEN + "Player Hunger Level: " + ChatColor.WHITE + player.getFoodLevel() + ChatColor.GRAY + " // " + ChatColor.GREEN + "Saturation: " + ChatColor.WHITE + player.getSaturation());
                // The chestplate slot can be empty, so the null check is evaluated first to keep
                // getType from being called on null.
                sender.sendMessage(ChatColor.GREEN + "Player Elytra Equipped: " + ChatColor.WHITE + (player.getInventory().getChestplate() != null && player.getInventory().getChestplate().getType() == Material.ELYTRA));
                sender.sendMessage(ChatColor.GREEN + "Player View Distance: " + ChatColor.WHITE + player.getClientViewDistance());
                sender.sendMessage(ChatColor.GREEN + "Player Biome: " + ChatColor.WHITE + player.getLocation().getBlock().getBiome());
                sender.sendMessage(ChatColor.GREEN + "Player Facing Direction: " + ChatColor.WHITE + player.getFacing());
                sender.sendMessage(ChatColor.BLUE + "<<>----------------Server Info----------------<>>");
                sender.sendMessage(ChatColor.GREEN + "Server Name: " + ChatColor.WHITE + player.getServer().getName());
                sender.sendMessage(ChatColor.GREEN + "Server Version: " + ChatColor.YELLOW + player.getServer().getMinecraftVersion() + ChatColor.GRAY + " - " + ChatColor.WHITE + "(" + player.getServer().getVersion() + ")");
                sender.sendMessage(ChatColor.GREEN + "Server Online Players: " + ChatColor.WHITE + player.getServer().getOnlinePlayers().size() + ChatColor.GRAY + " // " + ChatColor.GREEN + "Max Players: " + ChatColor.WHITE + player.getServer().getMaxPlayers());
                sender.sendMessage(ChatColor.GREEN + "Server IP: " + ChatColor.WHITE + player.getServer().getIp());
                sender.sendMessage(ChatColor.GREEN + "Server Port: " + ChatColor.WHITE + player.getServer().getPort());
                // Only the first element of the TPS array is shown.
                sender.sendMessage(ChatColor.GREEN + "Server TPS: " + ChatColor.WHITE + player.getServer().getTPS()[0] + ChatColor.YELLOW + " TPS");
                // Dividing by 1048576 (1024 × 1024) converts bytes to mebibytes. The first figure
                // is the heap currently reserved by the JVM and the second is the part of it in
                // use (total minus free), both with integer truncation.
                sender.sendMessage(ChatColor.GREEN + "Server RAM: " + ChatColor.WHITE + Runtime.getRuntime().totalMemory() / 1048576 + ChatColor.RED + "mb" + ChatColor.GRAY + "//" + ChatColor.WHITE + (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1048576 + ChatColor.RED + "mb " + ChatColor.GREEN + ":Used RAM");
                sender.sendMessage(ChatColor.GREEN + "Server View Distance: " + ChatColor.WHITE + player.getServer().getViewDistance() + " " + ChatColor.GREEN + "Simulation Distance: " + ChatColor.WHITE + player.getServer().getSimulationDistance());
                sender.sendMessage(ChatColor.GREEN + "Server World Type: " + ChatColor.WHITE + player.getServer().getWorldType());
                sender.sendMessage(ChatColor.GREEN + "Server Uptime: " + ChatColor.WHITE + hours + ChatColor.GREEN + "h "+ ChatColor.WHITE + minutes + ChatColor.GREEN + "m " + ChatColor.WHITE + seconds + ChatColor.GREEN + "s");
                // Joins the names of all online players with ", "; the target always appears in
                // this list because it was found as an online player.
                sender.sendMessage(ChatColor.GREEN + "Server Players: " + ChatColor.WHITE + player.getServer().getOnlinePlayers().stream().map(Player::getName).collect(Collectors.joining(", ")));
                sender.sendMessage(ChatColor.GREEN + "Server MOTD:");
                sender.sendMessage(player.getServer().getMotd());

                // Statistics are read from the target player's own counters. PLAY_ONE_MINUTE is
                // printed as the raw count, in game ticks, with no conversion to hours.
                if(sendShortSumup) {
                    sender.sendMessage(ChatColor.BLUE + "<<>----------------Statistics-----------------<>>");
                    sender.sendMessage(ChatColor.YELLOW + "Game Quit: " + ChatColor.WHITE + player.getStatistic(Statistic.LEAVE_GAME));
                    sender.sendMessage(ChatColor.YELLOW + "Deaths: " + ChatColor.WHITE + player.getStatistic(Statistic.DEATHS));
                    sender.sendMessage(ChatColor.YELLOW + "Time Played: " + ChatColor.WHITE + player.getStatistic(Statistic.PLAY_ONE_MINUTE));
                }

                // Every case that gets this far returns true, here or at the end of the method.
                if (sender.getName().equals("CONSOLE") || sender.getName().equals(player.getName()) || !player.isOp()) {
                    return true;
                }

            } else {
                // Any second word other than "ip" or "all" ends here.
                sender.sendMessage(ChatColor.RED + "Invalid arguments.");
                return true;
            }
        } else {
            // From this point args has zero or one element. With no argument a player sender
            // reports on itself, but the console has no self to report on and is told to give a
            // name.
            if (args.length == 0 && sender.getName().equalsIgnoreCase("CONSOLE")) {
                sender.sendMessage(ChatColor.RED + "For use /connection. Please enter a playername...");
                return true;
            }
            if (args.length == 1) {
                if(args[0].equals("CONSOLE")) {
                    sender.sendMessage(ChatColor.RED + "For use /connection. Please enter a playername...");
                    return true;
                }
            }

            Player player = null;
            if (sender instanceof Player) {
                player = (Player) sender;
            }

            if (args.length == 1) {
                String playername = args[0];
                Player target = getPlayerByName(playername);

                if (target == null) {
                    // The typed name is echoed in italics so the sender can spot a misspelling.
                    sender.sendMessage(ChatColor.RED + "Player " + ChatColor.ITALIC + playername + ChatColor.RED + " not found.");
                    return true;
                }

                player = target;
            }
            assert player != null;
            // Same version lookup as in the full report: a missing key prints "null".
            String protocolVersion = String.valueOf(player.getProtocolVersion());
            String message = protocolList.getString(protocolVersion);

            String formattedLocation = String.format("X: %.2f, Y: %.2f, Z: %.2f", player.getX(), player.getY(), player.getZ());
            // Sends Message
            sender.sendMessage(ChatColor.BLUE + "<<>----------------Player Info----------------<>>");
            sender.sendMessage(ChatColor.GREEN + "Player Name: " + ChatColor.WHITE + player.getName());
            sender.sendMessage(ChatColor.GREEN + "Player UUID: " + ChatColor.WHITE + player.getUniqueId());
            // Address parts match the short report: bare InetAddress, then "$$", then the socket
            // address with the port. A null address throws from requireNonNull.
            sender.sendMessage(ChatColor.GREEN + "Player Connection: " + ChatColor.WHITE + Objects.requireNonNull(player.getAddress()).getAddress() + ChatColor.GREEN + " $$ " + ChatColor.WHITE + Objects.requireNonNull(player.getAddress()));
            sender.sendMessage(ChatColor.GREEN + "Player Op: " + ChatColor.WHITE + player.isOp());
            sender.sendMessage(ChatColor.GREEN + "Player Ping: " + ChatColor.WHITE + player.getPing() + "ms");
            sender.sendMessage(ChatColor.GREEN + "Player Client: " + ChatColor.WHITE + player.getClientBrandName());
            sender.sendMessage(ChatColor.GREEN + "Player Protocol Version: " + ChatColor.WHITE + player.getProtocolVersion() + ChatColor.GRAY + " // " + ChatColor.GREEN + "Client Version: " + ChatColor.WHITE + message);
            sender.sendMessage(ChatColor.GREEN + "Player World: " + ChatColor.WHITE + player.getWorld().getName());
            sender.sendMessage(ChatColor.GREEN + "Player Location X: " + ChatColor.WHITE + formattedLocation);
            sender.sendMessage(ChatColor.GREEN + "Player Gamemode: " + ChatColor.WHITE + player.getGameMode());
            sender.sendMessage(ChatColor.GREEN + "Player Exp: " + ChatColor.WHITE + player.getExp());
            sender.sendMessage(ChatColor.GREEN + "Player Level: " + ChatColor.WHITE + player.getLevel());
            sender.sendMessage(ChatColor.GREEN + "Player Total Experience: " + ChatColor.WHITE + player.getTotalExperience());
            sender.sendMessage(ChatColor.GREEN + "Player Health: " + ChatColor.WHITE + player.getHealth() + ChatColor.GRAY + " // " + ChatColor.GREEN + "Max Health: " + ChatColor.WHITE + player.getMaxHealth());
            sender.sendMessage(ChatColor.GREEN + "Player Hunger Level: " + player.getFoodLevel() + ChatColor.GRAY + " // " + ChatColor.GREEN + "Saturation: " + ChatColor.WHITE + player.getSaturation());
            sender.sendMessage(ChatColor.GREEN + "Player View Distance: " + ChatColor.WHITE + player.getClientViewDistance());
            // This server section is a subset of the one in the full report: it has no RAM, uptime
            // or player-list lines.
            sender.sendMessage(ChatColor.BLUE + "<<>----------------Server Info----------------<>>");
            sender.sendMessage(ChatColor.GREEN + "Server Name: " + ChatColor.WHITE + player.getServer().getName());
            sender.sendMessage(ChatColor.GREEN + "Server Version: " + ChatColor.YELLOW + player.getServer().getMinecraftVersion() + ChatColor.GRAY + " - " + ChatColor.WHITE + "(" + player.getServer().getVersion() + ")");
            sender.sendMessage(ChatColor.GREEN + "Server Online Players: " + ChatColor.WHITE + player.getServer().getOnlinePlayers().size() + ChatColor.GRAY + " // " + ChatColor.GREEN + "Max Players: " + ChatColor.WHITE + player.getServer().getMaxPlayers());
            sender.sendMessage(ChatColor.GREEN + "Server IP: " + ChatColor.WHITE + player.getServer().getIp());
            sender.sendMessage(ChatColor.GREEN + "Server Port: " + ChatColor.WHITE + player.getServer().getPort());
            sender.sendMessage(ChatColor.GREEN + "Server TPS: " + ChatColor.WHITE + player.getServer().getTPS()[0] + ChatColor.YELLOW + " TPS");
            sender.sendMessage(ChatColor.GREEN + "Server View Distance: " + ChatColor.WHITE + player.getServer().getViewDistance() + " " + ChatColor.GREEN + "Simulation Distance: " + ChatColor.WHITE + player.getServer().getSimulationDistance());
            sender.sendMessage(ChatColor.GREEN + "Server World Type: " + ChatColor.WHITE + player.getServer().getWorldType());
            sender.sendMessage(ChatColor.GREEN + "Server MOTD:");
            sender.sendMessage(player.getServer().getMotd());
        }
        return true;
    }

    @Override
    public List<String> onTabComplete(@NotNull CommandSender sender, @NotNull Command command, @NotNull String alias, String[] args) {
        List<String> completions = new ArrayList<>();

        if (args.length == 1) {
            // Position one offers every online player's name, the same set getPlayerByName can
            // resolve.
            for (Player player : Bukkit.getOnlinePlayers()) {
                completions.add(player.getName());
            }
        } else if (args.length == 2) {
            // Position two offers exactly the two modes onCommand accepts.
            completions.add("all");
            completions.add("ip");
        } else if (args.length == 3 && args[1].equalsIgnoreCase("all")) {
            completions.add("stats");
            completions.add("--forceop");
        } else if (args.length == 4 && args[1].equalsIgnoreCase("all") && args[2].equalsIgnoreCase("stats")) {
            completions.add("--forceop");
        }

        return completions;
    }

}

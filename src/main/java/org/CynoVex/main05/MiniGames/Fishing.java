package org.CynoVex.main05.MiniGames;

import java.util.HashMap;
import java.util.Map;

import org.CynoVex.main05.API.LeaderBoardAPI;
import org.CynoVex.main05.Main05;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.jetbrains.annotations.NotNull;

/**
 * The fishing mini-game: catches, fishing time, rank and AFK mark, all kept as scores on the
 * player's scoreboard, and the "fishing" command that shows them to the player.
 */
public class Fishing implements Listener, CommandExecutor {

    private final Main05 plugin;

    //! Hodnota of each catch, the same values Manage.openStatsGUI shows !//
    private static final Map<Material, Integer> HODNOTA = Map.ofEntries(
            Map.entry(Material.BOW, 5), Map.entry(Material.ENCHANTED_BOOK, 5), Map.entry(Material.FISHING_ROD, 5),
            Map.entry(Material.NAME_TAG, 4), Map.entry(Material.NAUTILUS_SHELL, 4), Map.entry(Material.SADDLE, 4),
            Map.entry(Material.COD, 1), Map.entry(Material.PUFFERFISH, 3), Map.entry(Material.SALMON, 2),
            Map.entry(Material.TROPICAL_FISH, 4), Map.entry(Material.BAMBOO, 1), Map.entry(Material.BONE, 2),
            Map.entry(Material.BOWL, 3), Map.entry(Material.INK_SAC, 3), Map.entry(Material.LEATHER, 3),
            Map.entry(Material.LEATHER_BOOTS, 2), Map.entry(Material.LILY_PAD, 2), Map.entry(Material.ROTTEN_FLESH, 1),
            Map.entry(Material.STICK, 1), Map.entry(Material.STRING, 3), Map.entry(Material.TRIPWIRE_HOOK, 3),
            Map.entry(Material.POTION, 2));

    //! Ranks 0 - 6: the points each one starts at, and its title !//
    private static final int[] RANK_BODY = {0, 50, 150, 400, 1000, 2500, 5000};
    private static final String[] RANKS = {"Hráč", "Začátečník", "Nováček", "Pokročilý", "Zkušený", "Mistr", "Legendární Rybář"};

    /**
     * The block ("world x y z") each player stood on at the previous Zlobr call, keyed by player name.
     */
    private final Map<String, String> lastBlock = new HashMap<>();

    public Fishing(Main05 plugin) {
        this.plugin = plugin;
    }

    //! Catch !//
    @EventHandler
    public void onPlayerFish(PlayerFishEvent event) {
        if (event.getState() != PlayerFishEvent.State.CAUGHT_FISH || !(event.getCaught() instanceof Item caught)) return;

        Material material = caught.getItemStack().getType();
        // Only the 22 materials with a Hodnota count; any other catch scores nothing.
        Integer hodnota = HODNOTA.get(material);
        if (hodnota == null) return;

        Player player = event.getPlayer();
        Scoreboard board = player.getScoreboard();
        addScore(board, "Fishing-" + material.name(), player.getName(), 1);
        addScore(board, "UlovenyRyby", player.getName(), 1);
        addScore(board, "Body", player.getName(), hodnota);
        addScore(board, "Coins", player.getName(), hodnota);
    }

    //! Time spent fishing: one second for every 20 ticks with a fishing rod in the main hand !//
    public void TimeX() {
        new BukkitRunnable() {
            @Override
            public void run() {
                for (Player player : Bukkit.getOnlinePlayers()) {
                    if (player.getInventory().getItemInMainHand().getType() == Material.FISHING_ROD) {
                        addScore(player.getScoreboard(), "TimeFishing", player.getName(), 1);
                    }
                }
            }
        }.runTaskTimer(plugin, 20L, 20L);
    }

    //! Rank and RankP from Body !//
    public void opakujFunkci() {
        for (Player player : Bukkit.getOnlinePlayers()) {
            Scoreboard board = player.getScoreboard();
            int body = getObjective(board, "Body").getScore(player.getName()).getScore();

            int rank = 0;
            while (rank < 6 && body >= RANK_BODY[rank + 1]) {
                rank++;
            }
            // Progress from the start of this rank to the start of the next, e.g. 100 points at rank
            // 1 (50) to rank 2 (150) gives 50%.
            int rankP = rank == 6 ? 100 : (body - RANK_BODY[rank]) * 100 / (RANK_BODY[rank + 1] - RANK_BODY[rank]);

            getObjective(board, "Rank").getScore(player.getName()).setScore(rank);
            getObjective(board, "RankP").getScore(player.getName()).setScore(rankP);
        }
    }

    //! AFK: 1 for a player on the same block as at the previous call, else 0 !//
    public void Zlobr() {
        for (Player player : Bukkit.getOnlinePlayers()) {
            Location loc = player.getLocation();
            String block = loc.getWorld().getName() + " " + loc.getBlockX() + " " + loc.getBlockY() + " " + loc.getBlockZ();
            boolean afk = block.equals(lastBlock.put(player.getName(), block));
            getObjective(player.getScoreboard(), "AFKFishing").getScore(player.getName()).setScore(afk ? 1 : 0);
        }
    }

    //! Fishing Command !//
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if (!(sender instanceof Player player)) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4&l[!] &cTuhle funkci může použít jenom hráč!"));
            return true;
        }

        Scoreboard board = player.getScoreboard();
        String name = player.getName();
        int rank = getObjective(board, "Rank").getScore(name).getScore();

        player.sendMessage("§d§l------Fishing------");
        player.sendMessage("§aRank / %: §b" + (rank >= 0 && rank <= 6 ? RANKS[rank] : RANKS[0]) + " / " + getObjective(board, "RankP").getScore(name).getScore() + "% / 100%");
        player.sendMessage("§aBody: §b" + getObjective(board, "Body").getScore(name).getScore());
        player.sendMessage("§aCoiny: §b" + getObjective(board, "Coins").getScore(name).getScore());
        player.sendMessage("§aUlovený Ryby: §b" + getObjective(board, "UlovenyRyby").getScore(name).getScore());
        player.sendMessage("§aČas: §b" + LeaderBoardAPI.formatTime(getObjective(board, "TimeFishing").getScore(name).getScore()));
        return true;
    }

    /**
     * A missing objective is registered as dummy first, as SpeedRun.onPlayerMoveEvent does.
     */
    private Objective getObjective(Scoreboard board, String name) {
        Objective objective = board.getObjective(name);
        if (objective == null) objective = board.registerNewObjective(name, "dummy");
        return objective;
    }

    private void addScore(Scoreboard board, String objectiveName, String entry, int amount) {
        Objective objective = getObjective(board, objectiveName);
        objective.getScore(entry).setScore(objective.getScore(entry).getScore() + amount);
    }
}

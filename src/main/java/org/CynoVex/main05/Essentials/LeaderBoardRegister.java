/*
 * Makes sure a player's scoreboard has every objective the plugin's games read, once a world named
 * "spawn" is loaded. On each join it first registers the listed names as "dummy" objectives, which
 * change only when plugin code sets them. It then gives the sprint and walk objectives
 * server-tracked statistic criteria. Only missing names are registered, so existing objectives and
 * their scores stay as they are.
 */
package org.CynoVex.main05.Essentials;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class LeaderBoardRegister implements Listener {

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        // getWorld returns null when no world of that name is loaded, and then nothing is
        // registered for this join.
        if (Bukkit.getWorld("spawn") == null) return;

        Player player = event.getPlayer();
        // Objectives are added to whatever scoreboard the player holds at join time.
        Scoreboard board = player.getScoreboard();

       List<String> objectiveNames = List.of(
                "Luck", "Lure", "Coins", "TopRyby", "UlovenyRyby", "Body", "TimeFishing", "Rank", "RankP",
                "Fishing-ENCHANTED_BOOK", "Fishing-BOW", "Fishing-FISHING_ROD", "Fishing-NAME_TAG", "Fishing-NAUTILUS_SHELL",
                "Fishing-SADDLE", "Fishing-COD", "Fishing-PUFFERFISH", "Fishing-SALMON", "Fishing-TROPICAL_FISH",
                "Fishing-BAMBOO", "Fishing-BONE", "Fishing-BOWL", "Fishing-INK_SAC", "Fishing-LEATHER", "Fishing-LEATHER_BOOTS",
                "Fishing-LILY_PAD", "Fishing-ROTTEN_FLESH", "Fishing-STICK", "Fishing-STRING", "Fishing-TRIPWIRE_HOOK",
                "Fishing-POTION", "Sprintkm", "Sprintm", "AFK", "TopSpeedRunner", "TargetHit", "TargetCoiny",
                "Particle", "AFKFishing"

        );
        // Registering a name that is already on the board throws an IllegalArgumentException in
        // Bukkit. Checking first means repeat joins only fill gaps.
        for (String name : objectiveNames) {
            if (board.getObjective(name) == null) {
                board.registerNewObjective(name, "dummy");
            }
        }
        // "Sprintkm", "Sprintm", "AFK" and "TopSpeedRunner" are also in the list above, so on this
        // path they already exist here. The checks below therefore only create "Sprint",
        // "Sprint2", "Sprint3" and "Move".
        Objective sprint1 = board.getObjective("Sprint");
        Objective sprint2 = board.getObjective("Sprint2");
        Objective sprint3 = board.getObjective("Sprint3");
        Objective sprint4 = board.getObjective("Sprintkm");
        Objective sprint5 = board.getObjective("Sprintm");
        Objective move = board.getObjective("Move");
        Objective afk = board.getObjective("AFK");
        Objective topscore = board.getObjective("TopSpeedRunner");

        // The "minecraft.custom:minecraft.sprint_one_cm" criterion is updated by the server from
        // the player's sprint statistic, counted in centimetres.
        if (sprint1 == null) {
            sprint1 = board.registerNewObjective("Sprint", "minecraft.custom:minecraft.sprint_one_cm");
        }
        if (sprint2 == null) {
            sprint2 = board.registerNewObjective("Sprint2", "minecraft.custom:minecraft.sprint_one_cm");
        }
        if (sprint3 == null) {
            sprint3 = board.registerNewObjective("Sprint3", "minecraft.custom:minecraft.sprint_one_cm");
        }
        if (sprint4 == null) {
            sprint4 = board.registerNewObjective("Sprintkm", "minecraft.custom:minecraft.sprint_one_cm");
        }
        if (sprint5 == null) {
            sprint5 = board.registerNewObjective("Sprintm", "minecraft.custom:minecraft.sprint_one_cm");
        }
        // The "minecraft.custom:minecraft.walk_one_cm" criterion counts centimetres walked, kept
        // by the server like the sprint ones.
        if (move == null) {
            move = board.registerNewObjective("Move", "minecraft.custom:minecraft.walk_one_cm");
        }
        if (afk == null) {
            afk = board.registerNewObjective("AFK", "dummy");
        }
        if (topscore == null) {
            topscore = board.registerNewObjective("TopSpeedRunner", "dummy");
        }
    }
}

package org.CynoVex.main05.MiniGames;

import io.papermc.paper.event.block.TargetHitEvent;

import org.CynoVex.main05.Main05;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

/**
 * The archery mini-game: each target-block hit by a player's arrow counts one hit, and the hit's
 * signal strength (1 - 15) as coins, on that player's scoreboard.
 */
public class Archery implements Listener {

    private final Main05 plugin;

    public Archery(Main05 plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onTargetHit(TargetHitEvent event) {
        if (!(event.getEntity() instanceof Arrow arrow) || !(arrow.getShooter() instanceof Player player)) return;

        Scoreboard board = player.getScoreboard();
        Objective hit = board.getObjective("TargetHit");
        Objective coiny = board.getObjective("TargetCoiny");
        if (hit == null) hit = board.registerNewObjective("TargetHit", "dummy");
        if (coiny == null) coiny = board.registerNewObjective("TargetCoiny", "dummy");

        hit.getScore(player.getName()).setScore(hit.getScore(player.getName()).getScore() + 1);
        coiny.getScore(player.getName()).setScore(coiny.getScore(player.getName()).getScore() + event.getSignalStrength());
    }
}

/*
 * Shows a particle above a player's head chosen by their "Particle" score. A score of 1 gives
 * happy villager, 2 cherry leaves, 3 crit, 4 effect, and 5 or more flame. Zero or below shows
 * nothing. FishingXX applies this to every online player per call, and the move handler applies it
 * to the moving player on each move event. Both look up the "Particle" objective on the player's
 * own scoreboard, which LeaderBoardRegister registers on join, and use the returned objective
 * directly.
 */
package org.CynoVex.main05.MiniGames;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class FishingX implements Listener {
    /**
     * Each call spawns at most one particle per online player, so how dense the trail is depends
     * on how often the caller runs it.
     */
    public void FishingXX() {
        for (Player target : Bukkit.getOnlinePlayers()) {
            Scoreboard sb = target.getScoreboard();
            Objective objective = sb.getObjective("Particle");
            // The score entry is the player's name, so a name change starts from a different
            // entry.
            Score score = objective.getScore(target.getName());

            // An entry never set reads as 0, so players without a chosen effect are skipped.
            if (score.getScore() <= 0) continue;
            Location loc = target.getLocation();

            if (score.getScore() == 1) {
                Particle particle = Particle.HAPPY_VILLAGER;
                // The location is cloned so that adding 2.2 blocks of height leaves the player's
                // own Location object unchanged.
                Location particleLocation = loc.clone().add(0, 2.2, 0);
                loc.getWorld().spawnParticle(particle, particleLocation, 1);
            } else if (score.getScore() == 2) {
                Particle particle = Particle.CHERRY_LEAVES;
                Location particleLocation = loc.clone().add(0, 2.2, 0);
                loc.getWorld().spawnParticle(particle, particleLocation, 1);

            } else if (score.getScore() == 3) {
                Particle particle = Particle.CRIT;
                Location particleLocation = loc.clone().add(0, 2.2, 0);
                loc.getWorld().spawnParticle(particle, particleLocation, 1);

            } else if (score.getScore() ==4) {
                Particle particle = Particle.EFFECT;
                Location particleLocation = loc.clone().add(0, 2.2, 0);
                loc.getWorld().spawnParticle(particle, particleLocation, 1);

            } else if (score.getScore() >= 5) {
                Particle particle = Particle.FLAME;
                Location particleLocation = loc.clone().add(0, 2.2, 0);
                loc.getWorld().spawnParticle(particle, particleLocation, 1);
            }
        }
    }
    @EventHandler
    public void onPlayerMoveEvent(PlayerMoveEvent event){
        Player target = event.getPlayer();
        Scoreboard sb = target.getScoreboard();
        Objective objective = sb.getObjective("Particle");
        Score score = objective.getScore(target.getName());

        // Zero and negative scores end here before any location is read.
        if (score.getScore() <= 0) return;
        Location loc = event.getPlayer().getLocation();

        if (score.getScore() == 1) {
            Particle particle = Particle.HAPPY_VILLAGER;
            // Count 1 spawns a single particle 2.2 blocks above the feet, just over the head.
            Location particleLocation = loc.clone().add(0, 2.2, 0);
            loc.getWorld().spawnParticle(particle, particleLocation, 1);
        } else if (score.getScore() == 2) {
            Particle particle = Particle.CHERRY_LEAVES;
            Location particleLocation = loc.clone().add(0, 2.2, 0);
            loc.getWorld().spawnParticle(particle, particleLocation, 1);

        } else if (score.getScore() == 3) {
            Particle particle = Particle.CRIT;
            Location particleLocation = loc.clone().add(0, 2.2, 0);
            loc.getWorld().spawnParticle(particle, particleLocation, 1);

        } else if (score.getScore() == 4) {
            Particle particle = Particle.EFFECT;
            Location particleLocation = loc.clone().add(0, 2.2, 0);
            loc.getWorld().spawnParticle(particle, particleLocation, 1);

        } else if (score.getScore() >= 5) {
            Particle particle = Particle.FLAME;
            Location particleLocation = loc.clone().add(0, 2.2, 0);
            loc.getWorld().spawnParticle(particle, particleLocation, 1);
        }
    }
}

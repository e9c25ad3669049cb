package org.CynoVex.main05;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.scoreboard.Scoreboard;
import org.junit.jupiter.api.Test;

class LeaderBoardRegisterTest extends ServerTest {

    @Test
    void joiningPlayerGetsEveryObjectiveLookedUp() throws Exception {
        start();
        run("join Steve");
        Scoreboard board = Bukkit.getScoreboardManager().getMainScoreboard();
        for (String name : new String[] {"Luck", "Lure", "Coins", "UlovenyRyby", "Body", "TimeFishing", "Rank", "RankP",
                "Fishing-COD", "Fishing-POTION", "Sprint", "Sprint2", "Sprint3", "Sprintkm", "Sprintm", "Move", "AFK",
                "TopSpeedRunner", "TargetHit", "TargetCoiny", "Particle", "AFKFishing"}) {
            assertNotNull(board.getObjective(name), name);
        }
        assertEquals("minecraft.custom:minecraft.sprint_one_cm", board.getObjective("Sprint2").getCriteria());
        assertEquals("minecraft.custom:minecraft.walk_one_cm", board.getObjective("Move").getCriteria());
        assertEquals("dummy", board.getObjective("Sprintm").getCriteria());
    }

    @Test
    void nothingWithoutTheSpawnWorld() throws Exception {
        start("world");
        run("join Steve");
        assertTrue(Bukkit.getScoreboardManager().getMainScoreboard().getObjectives().isEmpty());
    }
}

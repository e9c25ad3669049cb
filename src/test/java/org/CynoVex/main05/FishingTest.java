package org.CynoVex.main05;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FishingTest extends ServerTest {

    @BeforeEach
    void setUp() throws Exception {
        start();
        run("join Steve");
    }

    @Test
    void catchesTimeRankAndAfk() {
        run("fish Steve COD", "fish Steve BOW", "hold Steve FISHING_ROD", "tick 60");
        assertEquals(1, score("Steve", "Fishing-COD"));
        assertEquals(1, score("Steve", "Fishing-BOW"));
        assertEquals(2, score("Steve", "UlovenyRyby"));
        assertEquals(6, score("Steve", "Body"));
        assertEquals(6, score("Steve", "Coins"));
        assertEquals(3, score("Steve", "TimeFishing"));
        assertEquals(0, score("Steve", "Rank"));
        assertEquals(12, score("Steve", "RankP"));
        assertEquals(0, score("Steve", "AFKFishing"));
        run("tick 6000");
        assertEquals(1, score("Steve", "AFKFishing"));
    }

    @Test
    void fishingCommandShowsOwnStatistics() {
        run("fish Steve NAUTILUS_SHELL", "scoreboard players set Steve TimeFishing 3725", "tick 1");
        assertSaid(run("as Steve /fishing"), "[Steve] §aRank / %: §bHráč / 8% / 100%", "[Steve] §aBody: §b4",
                "[Steve] §aCoiny: §b4", "[Steve] §aUlovený Ryby: §b1", "[Steve] §aČas: §b1h 2m 5s");
        assertSaid(run("/fishing"), "[console] §4§l[!] §cTuhle funkci může použít jenom hráč!");
    }

    @Test
    void otherCatchesScoreNothing() {
        run("fish Steve PAPER");
        assertEquals(0, score("Steve", "UlovenyRyby"));
        assertEquals(0, score("Steve", "Body"));
    }

    @Test
    void rankFollowsThePoints() {
        run("scoreboard players set Steve Body 149", "tick 1");
        assertEquals(1, score("Steve", "Rank"));
        assertEquals(99, score("Steve", "RankP"));
        run("scoreboard players set Steve Body 5000", "tick 40");
        assertEquals(6, score("Steve", "Rank"));
        assertEquals(100, score("Steve", "RankP"));
    }

    @Test
    void movingBetweenChecksIsNotAfk() {
        run("tick 60", "move Steve 3 230 0.5 walk", "tick 6000");
        assertEquals(0, score("Steve", "AFKFishing"));
    }

    @Test
    void noTimeWithoutARod() {
        run("hold Steve STICK", "tick 40");
        assertEquals(0, score("Steve", "TimeFishing"));
    }
}

package org.CynoVex.main05;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LeaderBoardAPITest extends ServerTest {

    @BeforeEach
    void setUp() throws Exception {
        start();
        run("join Steve", "join Alex");
    }

    @Test
    void slotMeAndNameFormsRefreshedEvery60Ticks() {
        run("fish Steve BOW", "fish Alex COD", "target Alex 9", "scoreboard players set Steve TopSpeedRunner 1200",
                "scoreboard players set Steve Sprintkm 1", "tick 1");
        assertEquals("Steve 5 Alex 1 ---", papi("Alex", "%Main05_Fishing_1_name% %Main05_Fishing_1_score% "
                + "%Main05_Fishing_2_name% %Main05_Fishing_2_Coins_score% %Main05_Fishing_3_name%"));
        assertEquals("2 1 1 5", papi("Alex", "%Main05_Fishing_me% %Main05_Fishing_me_Body_score% %Main05_Fishing_Steve% "
                + "%Main05_Fishing_Steve_Coins_score%"));
        assertEquals("Steve 1 1200 1", papi("Alex", "%Main05_SpeedRun_1_name% %Main05_SpeedRun_Steve% "
                + "%Main05_SpeedRun_Steve_TotalMeters_score% %Main05_SpeedRun_1_km_score%"));
        assertEquals("Alex 9 1 1 ---", papi("Alex", "%Main05_Archery_1_name% %Main05_Archery_me_Coiny_score% "
                + "%Main05_Archery_Alex_Hit_score% %Main05_Archery_me% %Main05_Archery_Steve%"));

        run("fish Alex BOW", "fish Alex BOW", "tick 59");
        assertEquals("Steve", papi("Alex", "%Main05_Fishing_1_name%"));
        run("tick 1");
        assertEquals("Alex", papi("Alex", "%Main05_Fishing_1_name%"));
    }

    @Test
    void playerBelowTheTopSlotsKeepsScoreAndRank() {
        for (int i = 1; i <= 15; i++) {
            run("scoreboard players set P" + i + " Body " + (100 - i));
        }
        run("scoreboard players set Alex Body 5", "tick 1");
        assertEquals("5 16 P15", papi("Alex", "%Main05_Fishing_me_Body_score% %Main05_Fishing_me% %Main05_Fishing_15_name%"));
    }

    @Test
    void timeForm() {
        run("scoreboard players set Steve TimeFishing 90061", "scoreboard players set Alex TimeFishing 45", "tick 1");
        assertEquals("1d 1h 1m 1s 45s", papi("Steve", "%Main05_Fishing_me_TIME_score% %Main05_Fishing_Alex_TIME_score%"));
    }

    @Test
    void rankTitlesAndRankZ() {
        run("scoreboard players set Steve Body 200", "scoreboard players set Alex Body 9000", "tick 61");
        assertEquals("Nováček|Nováček [20% / 100%] Pokročilý|Legendární Rybář - ~100%~|Legendární Rybář",
                papi("Steve", "%Main05_Fishing_me_Rank_score%|%Main05_Fishing_me_RankZ_score%|"
                        + "%Main05_Fishing_1_RankZ_score%|%Main05_Fishing_Alex_Rank_score%"));
    }

    @Test
    void afkMarkAndUnknownNames() {
        run("fish Steve COD", "tick 60", "tick 6001");
        assertEquals(" &c|| &bAFK&r|AFK|---|N/A - Chybný název", papi("Steve",
                "%Main05_Fishing_1_AFK_score%|%Main05_Fishing_me_AFK_score%|%Main05_Fishing_Nobody%|%Main05_Golf_1%"));
    }
}

package org.CynoVex.main05;

import java.util.List;

import org.junit.jupiter.api.Test;

class MPlaceholdersTest extends ServerTest {

    @Test
    void listsThePlaceholdersOfEachTopic() throws Exception {
        start();
        assertSaid(run("/mplaceholders"), "[console] §b /mplaceholder Archery");
        List<String> archery = run("/mplaceholder Archery");
        assertSaid(archery, "[console] §b%Main05_Archery_me_Coiny_score%", "[console] §b%Main05_Archery_me_Hit_score%");
        assertNotSaid(archery, "SpeedRun");
        List<String> all = run("/mplaceholders all");
        assertSaid(all, "[console] §b%Main05-EconomyAPI_top<1-10>_money%", "[console] §b%Main05-ResidenceAPI_time%",
                "[console] §b%Main05_Archery_me_Hit_score%", "[console] §b%Main05_Fishing_me_AFK_score%");
        assertNotSaid(all, "SpeedRun_me_Hit");
        assertNotSaid(all, "Main05_EconomyAPI");
    }
}

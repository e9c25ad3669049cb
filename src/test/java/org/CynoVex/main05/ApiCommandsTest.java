package org.CynoVex.main05;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ApiCommandsTest extends ServerTest {

    @BeforeEach
    void setUp() throws Exception {
        start();
        run("join Steve", "op Steve", "join Alex");
    }

    @Test
    void apiRegistersTheExpansionsAgain() {
        assertSaid(run("as Steve /api"), "[PlaceholderAPI] INFO Successfully registered internal expansion: Main05 [1.0]",
                "[Steve] §4§l[!] §bPAPI Expansion §7- §aRegistrováno: LeaderBoardAPI TopResidenceAPI TopEconomyAPI");
        assertEquals(0, run("as Alex /api").size());
    }

    @Test
    void xapiRefreshesAtOnce() {
        run("as Steve /api", "eco give Alex 70", "fish Steve SALMON");
        assertEquals("N/A 0", papi("Steve", "%Main05-EconomyAPI_top1% %Main05_Fishing_me_Body_score%"));
        assertSaid(run("as Steve /xapi"),
                "[Steve] §4§l[!] §bPAPI Expansion §7- §aAktualizováno: TopEconomyAPI LeaderBoardAPI");
        assertEquals("Alex 2", papi("Steve", "%Main05-EconomyAPI_top1% %Main05_Fishing_me_Body_score%"));
        assertEquals(0, run("as Alex /xapi").size());
    }
}

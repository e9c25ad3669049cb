package org.CynoVex.main05;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EconomyAPITest extends ServerTest {

    @BeforeEach
    void setUp() throws Exception {
        start();
        run("join Steve", "join Alex", "eco give Steve 1000", "eco give Alex 50", "res create Steve home 400 0.5");
    }

    @Test
    void totalTimeAndTopRefreshedEvery30Seconds() {
        assertEquals("N/A N/A", papi("Steve", "%Main05-EconomyAPI_time% %Main05-EconomyAPI_top1%"));
        run("tick 20");
        assertEquals("1,020$|Steve|1,020$|Alex|50$|N/A|N/A", papi("Steve", "%Main05-EconomyAPI_total%|"
                + "%Main05-EconomyAPI_top1%|%Main05-EconomyAPI_top1_money%|%Main05-EconomyAPI_top2%|"
                + "%Main05-EconomyAPI_top2_money%|%Main05-EconomyAPI_top3%|%Main05-EconomyAPI_top3_money%"));
        assertTrue(papi("Steve", "%Main05-EconomyAPI_time%").matches("\\d\\d:\\d\\d:\\d\\d"));

        run("eco give Alex 5000", "tick 599");
        assertEquals("Steve", papi("Steve", "%Main05-EconomyAPI_top1%"));
        run("tick 1");
        assertEquals("Alex 5,050$", papi("Steve", "%Main05-EconomyAPI_top1% %Main05-EconomyAPI_top1_money%"));
    }

    @Test
    void totalNeedsAnOnlinePlayerAndReadsGroupsPrice() throws Exception {
        Files.createDirectories(dir.resolve("plugins/Residence"));
        Files.writeString(dir.resolve("plugins/Residence/groups.yml"), "Groups:\n  Default:\n    Economy:\n      BuyCost: 0.1\n");
        run("tick 20", "quit Alex");
        assertEquals("1,040$ N/A", papi("Steve", "%Main05-EconomyAPI_total% %Main05-EconomyAPI_bogus%"));
        assertEquals("N/A", papi("Alex", "%Main05-EconomyAPI_total%"));
    }
}

package org.CynoVex.main05;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ArcheryTest extends ServerTest {

    @Test
    void hitsCountAndSignalGivesCoins() throws Exception {
        start();
        run("join Steve", "target Steve 7", "target Steve 15");
        assertEquals(2, score("Steve", "TargetHit"));
        assertEquals(22, score("Steve", "TargetCoiny"));
    }
}

package org.CynoVex.main05;

import org.junit.jupiter.api.Test;

class FishingXTest extends ServerTest {

    @Test
    void particleAboveThePlayerByParticleScore() throws Exception {
        start();
        assertNotSaid(run("join Steve", "tick 40"), "exception");
        run("scoreboard players set Steve Particle 2");
        assertSaid(run("tick 20"), "[spawn] particle CHERRY_LEAVES x1 at spawn 0.50 232.20 0.50");
        assertSaid(run("move Steve 5.5 230 0.5 walk"), "[spawn] particle CHERRY_LEAVES x1 at spawn 5.50 232.20 0.50");
        run("scoreboard players set Steve Particle 7");
        assertSaid(run("tick 20"), "[spawn] particle FLAME x1 at spawn 5.50 232.20 0.50");
    }
}

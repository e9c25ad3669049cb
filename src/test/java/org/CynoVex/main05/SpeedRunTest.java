/*
 * Exercises the running area at spawn, which Steve enters at 0 224 -40 before each test. Distance
 * is counted into the objectives Sprint3, Sprintm and Sprintkm, with TopSpeedRunner holding km ×
 * 1000 + m. Sprint2 measures exhaustion and chooses the effects, while AFK counts idle ticks.
 * Particles and paper drops only react inside the area, and flying or creative mode is undone
 * there.
 */
package org.CynoVex.main05;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SpeedRunTest extends ServerTest {

    @BeforeEach
    void setUp() throws Exception {
        start();
        run("join Steve", "tp Steve spawn 0 224 -40");
    }

    @Test
    void sprintInTheAreaCountsMetres() {
        // Going from z -40 to -30 is 10 blocks, which puts 10 in Sprintm and leaves Sprint3 at 0.
        // TopSpeedRunner is then 0 × 1000 + 10.
        List<String> out = run("move Steve 0 224 -30 sprint");
        assertEquals(10, score("Steve", "Sprintm"));
        assertEquals(0, score("Steve", "Sprint3"));
        assertEquals(10, score("Steve", "TopSpeedRunner"));
        assertSaid(out, "[Steve] effect SPEED amplifier 0 for 20 ticks",
                "[Steve] (action bar) §6§lVýdrž: §r§a■■■■■■■■■■ §c§l| §6§lUběhl jsi: §r§e0km 10m");
        assertSaid(run("tick 20"), "[spawn] particle HAPPY_VILLAGER x15 at spawn 2.00 223.00 -47.75",
                "[spawn] particle DUST x15 at spawn 4.50 223.00 -46.00 (Color[255,0,0] size 0.75)");
        // Inside the area a dropped paper is removed, and flames appear at Steve's position.
        assertSaid(run("drop Steve PAPER"), "[Steve] drops PAPER, and the item is removed",
                "[spawn] particle FLAME x3 at spawn 0.00 224.00 -30.00");
    }

    @Test
    void outsideTheAreaNothingCounts() {
        // At z -10 and 0 Steve is outside the area. The sprint adds nothing, the drop line lacks
        // the removal note, and no action bar is sent.
        List<String> out = run("tp Steve spawn 0 224 -10", "move Steve 0 224 0 sprint", "drop Steve PAPER", "tick 20");
        assertEquals(0, score("Steve", "Sprintm"));
        assertSaid(out, "[Steve] drops PAPER");
        assertNotSaid(out, "action bar");
    }

    @Test
    void centimetresToMetresToKilometres() {
        // Sprint3 1250 gives up 1000 for 10 metres and keeps 250. Sprintm then goes from 995 to
        // 1005, passes 1000, and moves one kilometre into Sprintkm (9 to 10), leaving 5.
        run("scoreboard players set Steve Sprintm 995", "scoreboard players set Steve Sprint3 1250",
                "scoreboard players set Steve Sprintkm 9");
        List<String> out = run("move Steve 0 224 -40 walk");
        assertEquals(10, score("Steve", "Sprintkm"));
        assertEquals(5, score("Steve", "Sprintm"));
        assertEquals(250, score("Steve", "Sprint3"));
        // 10 km and 5 m give 10 × 1000 + 5 = 10005; at 10 km the speed amplifier rises to 1.
        assertEquals(10005, score("Steve", "TopSpeedRunner"));
        assertSaid(out, "[Steve] effect SPEED amplifier 1 for 20 ticks", "[Steve] (action bar) §e§lZkušený §c§l| "
                + "§6§lVýdrž: §r§a■■■■■■■■■■ §c§l| §6§lUběhl jsi: §r§e10km 5m");
    }

    @Test
    void exhaustionBands() {
        // With Sprint2 at 36000 the bar shows 3 of 10 marks, and a short slowness is added to the
        // speed. At 50600 speed is dropped and heavy slowness, nausea, blindness and hunger are
        // given.
        List<String> tired = run("scoreboard players set Steve Sprint2 36000", "move Steve 0 224 -40 walk");
        assertSaid(tired, "[Steve] effect SPEED amplifier 0 for 20 ticks", "[Steve] effect SLOWNESS amplifier 0 for 25 ticks",
                "[Steve] (action bar) §6§lVýdrž: §r§6■■■_______ §c§l| §6§lUběhl jsi: §r§e0km 0m");
        List<String> spent = run("scoreboard players set Steve Sprint2 50600", "move Steve 0 224 -40 walk");
        assertSaid(spent, "[Steve] effect SLOWNESS amplifier 6 for 80 ticks", "[Steve] effect NAUSEA amplifier 50 for 80 ticks",
                "[Steve] effect BLINDNESS amplifier 2 for 80 ticks", "[Steve] effect HUNGER amplifier 10 for 80 ticks");
        assertNotSaid(spent, "SPEED");
    }

    @Test
    void idleDecayOfSprint2() {
        // AFK reaches 9 by tick 135 with Sprint2 untouched, and tick 136 takes 3000 off it. Moving
        // resets AFK to 0.
        run("scoreboard players set Steve Sprint2 9000", "tick 135");
        assertEquals(9, score("Steve", "AFK"));
        assertEquals(9000, score("Steve", "Sprint2"));
        run("tick 1");
        assertEquals(6000, score("Steve", "Sprint2"));
        run("move Steve 0 224 -35 sprint", "tick 15");
        assertEquals(0, score("Steve", "AFK"));
    }

    @Test
    void flyingAndCreativeAreStopped() {
        // Flying in the area is switched off, and a player in creative is put back into survival
        // on the next move.
        run("move Steve 0 225 -40 fly");
        assertFalse(Bukkit.getPlayer("Steve").isFlying());
        run("gamemode creative Steve", "move Steve 0 224 -40 walk");
        assertEquals(GameMode.SURVIVAL, Bukkit.getPlayer("Steve").getGameMode());
    }
}

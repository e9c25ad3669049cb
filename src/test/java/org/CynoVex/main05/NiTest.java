/*
 * Checks the /ni command with Steve and Alex joined before each test. The first test covers
 * effects given to oneself or to another player, removal with clear, an offline target, the
 * console as sender, and tab completion. The second test runs four malformed lines together and
 * checks that none of them gives or removes an effect.
 */
package org.CynoVex.main05;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class NiTest extends ServerTest {

    @BeforeEach
    void setUp() throws Exception {
        start();
        run("join Steve", "join Alex");
    }

    @Test
    void givesAndClearsEffects() {
        // Every effect given by /ni lasts 2147483647 ticks, which is Integer.MAX_VALUE.
        assertSaid(run("as Steve /ni"), "[Steve] effect NIGHT_VISION amplifier 255 for 2147483647 ticks", "[Steve] §aMáš night vision.");
        assertSaid(run("as Steve /ni Alex luck"), "[Alex] effect LUCK amplifier 4 for 2147483647 ticks", "[Steve] §aMá §bAlex §aLuck.");
        // With an explicit level the amplifier is that number (2 gives amplifier 2), while luck
        // and haste without one come out at 4 and 3.
        assertSaid(run("as Steve /ni Alex speed 2"), "[Alex] effect SPEED amplifier 2 for 2147483647 ticks", "[Steve] §aMá §bAlex §aSPEED");
        assertSaid(run("as Steve /ni Alex clear speed"), "[Alex] effect SPEED removed", "[Steve] §aOdebrán §bAlex §aSPEED");
        assertSaid(run("as Steve /ni clear night_vision"), "[Steve] effect NIGHT_VISION removed");
        assertSaid(run("as Steve /ni Bob"), "[Steve] Hráč 'Bob' není online.");
        assertSaid(run("/ni Alex haste"), "[Alex] effect HASTE amplifier 3 for 2147483647 ticks", "[console] §aMá §bAlex §aHaste.");
        // The trailing space makes an empty third argument, so completion offers clear, some
        // effects and a placeholder entry instead of player names.
        assertSaid(run("tab Steve /ni Alex "), "[Steve] completions: [clear, Luck, Invisibility, Haste, <Another_Effect>]");
    }

    @Test
    void clearAndUnknownEffectBranches() {
        List<String> out = run("as Steve /ni clear", "as Steve /ni Alex clear bogus", "as Steve /ni Alex bogus 3",
                "as Steve /ni clear <Another_Effect>");
        assertSaid(out, "[Steve] §eZadejte název effektu", "[Steve] §cNeplatný effekt: bogus");
        // None of the four lines may reach an effect change, and the completion placeholder must
        // never be echoed back.
        assertNotSaid(out, "effect ");
        assertNotSaid(out, "Another");
    }
}

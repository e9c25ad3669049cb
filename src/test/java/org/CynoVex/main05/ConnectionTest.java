package org.CynoVex.main05;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ConnectionTest extends ServerTest {

    @BeforeEach
    void setUp() throws Exception {
        start();
        run("join Steve", "op Steve", "join Alex", "op Alex", "join Bob");
    }

    @Test
    void showsPlayerAndServerInfo() {
        assertSaid(run("as Steve /connection"), "[Steve] §aPlayer Name: §fSteve",
                "[Steve] §aPlayer Protocol Version: §f767§7 // §aClient Version: §f1.21 / 1.21.1");
        assertSaid(run("/connection Bob ip"), "[console] §aName: §bBob", "[console] §cShort information about: Bob");
        assertSaid(run("/connection Steve all stats"), "[console] §9<<>$----------------CONSOLE----------------$<>>",
                "[console] §aPlayer World: §fspawn", "[console] §eGame Quit: §f0");
        assertSaid(run("/connection"), "[console] §cFor use /connection. Please enter a playername...");
        assertSaid(run("/connection Nobody"), "[console] §cPlayer §oNobody§c not found.");
        assertSaid(run("tab Steve /connection Bob all "), "[Steve] completions: [stats, --forceop]");
        assertNotSaid(run("as Bob /connection Steve"), "[Bob]");
    }

    @Test
    void anotherOperatorNeedsForceop() {
        List<String> refused = run("as Steve /connection Alex all", "as Steve /connection Alex all stats");
        assertSaid(refused, "[Steve] §cFor showing the connection of player: Alex§c with OP, use: §e--forceop");
        assertNotSaid(refused, "Player Name");

        assertSaid(run("as Steve /connection Alex all --forceop"), "[Steve] §aPlayer Name: §fAlex");
        List<String> forced = run("as Steve /connection Alex all stats --forceop");
        assertSaid(forced, "[Steve] §aPlayer Name: §fAlex", "[Steve] §9<<>----------------Statistics-----------------<>>");

        List<String> self = run("as Steve /connection Steve all stats");
        assertSaid(self, "[Steve] §9<<>----------------Statistics-----------------<>>");
        assertSaid(run("as Steve /connection Bob all"), "[Steve] §aPlayer Name: §fBob");
    }
}

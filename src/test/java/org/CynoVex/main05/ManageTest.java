package org.CynoVex.main05;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ManageTest extends ServerTest {

    @BeforeEach
    void setUp() throws Exception {
        start();
        run("join Alex", "quit Alex", "join Alex", "join Steve", "op Steve");
    }

    private YamlConfiguration log() {
        return YamlConfiguration.loadConfiguration(data("log.yml").toFile());
    }

    private File backup(String game) {
        File[] files = data("backup").toFile().listFiles((d, name) -> name.endsWith("_" + game + ".yml"));
        assertEquals(1, files.length, game);
        return files[0];
    }

    @Test
    void adminGuiButtons() {
        run("fish Steve COD", "fish Alex COD", "target Steve 4", "tp Steve spawn 0 224 -40", "move Steve 0 224 -30 sprint",
                "tp Steve spawn 0.5 230 0.5");
        assertSaid(run("as Steve /manage"), "[Steve] opens inventory §cAdmin Minigames GUI");
        assertSaid(run("click Steve 11"), "[Steve] §aProgress reseted.", "[Steve] clicks slot 11 (cancelled)");
        assertEquals(1, YamlConfiguration.loadConfiguration(backup("Fishing")).getInt("Steve.Fishing-COD"));
        assertEquals(1, YamlConfiguration.loadConfiguration(backup("Fishing")).getInt("Alex.Fishing-COD"));
        assertFalse(Bukkit.getScoreboardManager().getMainScoreboard().getObjective("Body").getScore("Steve").isScoreSet());
        assertEquals(0, score("Alex", "Fishing-COD"));

        run("click Steve 13", "click Steve 15");
        assertEquals(10, YamlConfiguration.loadConfiguration(backup("SpeedRun")).getInt("Steve.Sprintm"));
        assertEquals(4, YamlConfiguration.loadConfiguration(backup("Archery")).getInt("Steve.TargetCoiny"));
        assertEquals(0, score("Steve", "TargetCoiny"));
        run("target Steve 2", "click Steve 22");
        assertEquals(2, YamlConfiguration.loadConfiguration(backup("ALL")).getInt("Steve.TargetCoiny"));

        List<String> deletes = log().getStringList("DATA_Delete_logs");
        assertEquals(4, deletes.size());
        assertTrue(deletes.get(0).endsWith(" - Steve smazal Fishing data."), deletes.get(0));
        assertTrue(deletes.get(3).endsWith(" - Steve smazal Všechny data."), deletes.get(3));
        assertTrue(log().getStringList("GUI_Open_logs").get(0).endsWith(" - Admin: Steve otevřel Minigames GUI."));

        assertSaid(run("click Steve 8"), "[Steve] §dVytvořil §7- §epluginautor");
        assertSaid(run("click Steve 26"), "[Steve] opens inventory §e§lSteve - GUI");
    }

    @Test
    void playerGuiResetsStatsAndBack() {
        run("fish Alex COD", "target Alex 3");
        assertSaid(run("as Steve /manage Alex"), "[Steve] opens inventory §e§lAlex - GUI");
        List<String> stats = run("click Steve 22");
        assertSaid(stats, "[Steve] opens inventory §dStatistiky §7- §bAlex",
                "[Steve]   slot 6: COD '§eCod' [, §dHodnota: 1, §dMá chyceno: 1] {MENDING=1}");

        run("as Steve /manage Alex", "click Steve 15");
        assertEquals(0, score("Alex", "TargetCoiny"));
        assertEquals(1, score("Alex", "Fishing-COD"));
        run("fish Steve COD", "quit Alex", "click Steve 11");
        assertEquals(0, score("Alex", "Fishing-COD"));
        assertEquals(1, score("Steve", "Fishing-COD"));
        assertSaid(run("click Steve 26"), "[Steve] opens inventory §cAdmin Minigames GUI");
        assertEquals(2, log().getStringList("GUI_Open_logs").size());
    }

    @Test
    void refusals() {
        assertSaid(run("/manage"), "[console] §4§l[!] §cTuhle funkci může použít jenom hráč!");
        assertSaid(run("as Alex /manage"), "[Alex] §4§l[!] §cNemáte přístup k příkazu, potřebujete §4§lOP§c§l!");
        assertSaid(run("join Bob", "as Steve /manage Bob", "as Steve /manage Nobody"),
                "[Steve] §cHráč 'Bob' nebyl nalezen.", "[Steve] §cHráč 'Nobody' nebyl nalezen.");
        assertEquals(2, log().getStringList("GUI_Open_logs").size());

        List<String> outside = run("tp Steve spawn -70.4 230 0", "as Steve /manage");
        assertSaid(outside, "[Steve] §4§l[!] §cTento příkaz lze použít, na spawnu §a[70 220 -70 až -70 250 70]");
        assertNotSaid(outside, "opens inventory");
    }
}

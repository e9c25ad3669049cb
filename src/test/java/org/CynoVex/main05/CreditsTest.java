package org.CynoVex.main05;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CreditsTest extends ServerTest {

    @BeforeEach
    void setUp() throws Exception {
        start();
    }

    @Test
    void showsLabelsAndValuesFromConfig() {
        assertSaid(run("/credits"), "[console] §6§l------ Main05 ------", "[console] §aNázev: §bMain05 / M05-HCMiniGames",
                "[console] §aAlpha: §b§7A1200");
        assertSaid(run("/credits custom"), "[console] §6§l------ Credits ------", "[console] §eAuthor: §fAlex Example");
        assertSaid(run("tab console /credits c"), "[console] completions: [custom]");
    }

    @Test
    void anyOtherArgumentShowsTheUsage() {
        List<String> out = run("/credits Custom");
        assertSaid(out, "[console] /credits [custom]");
        assertNotSaid(out, "Autor");
    }

    @Test
    void reloadShowsAnEditedValue() throws Exception {
        run("join Steve", "/credits");
        java.nio.file.Path config = data("config.yml");
        java.nio.file.Files.writeString(config, java.nio.file.Files.readString(config).replace("Alex Example", "Nový Autor"));
        assertSaid(run("/credits"), "[console] §aAutor: §bAlex Example");

        assertNotSaid(run("as Steve /mreload"), "[Steve]");
        assertSaid(run("/mreload", "/credits"), "[console] §4§l[!] §aConfig.yml byl znovu načten.", "[console] §aAutor: §bNový Autor");
    }
}

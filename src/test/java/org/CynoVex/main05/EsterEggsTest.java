package org.CynoVex.main05;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class EsterEggsTest extends ServerTest {

    @Test
    void noteBlockIsRecordedOncePerPlayer() throws Exception {
        start();
        run("join Steve");
        assertSaid(run("use Steve NOTE_BLOCK 1 2 3"), "[Steve] §aNašel jsi Easter Egg! 1 / 10");
        File file = data("esterEggs/Steve_" + Bukkit.getPlayer("Steve").getUniqueId() + ".yml").toFile();
        assertTrue(YamlConfiguration.loadConfiguration(file).getBoolean("eggs.1_2_3"));

        assertSaid(run("use Steve NOTE_BLOCK 1 2 3"), "[Steve] §cTento Easter Egg už jsi našel.");
        run("quit Steve", "rename Steve Stefan", "join Stefan");
        assertSaid(run("use Stefan NOTE_BLOCK 1 2 3"), "[Stefan] §cTento Easter Egg už jsi našel.");
        assertSaid(run("use Stefan NOTE_BLOCK -4 70 9"), "[Stefan] §aNašel jsi Easter Egg! 2 / 10");
        assertNotSaid(run("use Stefan BEDROCK 5 5 5"), "Easter");
    }
}

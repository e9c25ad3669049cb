/*
 * Starts the plugin, runs one tick and stops the server. It checks the enable, banner and disable
 * log lines, that no SEVERE or not-found line appears, and the settings and credits written to
 * config.yml next to protocolList.yml. The second test starts without Vault and Residence, then
 * again without PlaceholderAPI, and checks the warning naming each missing plug-in.
 */
package org.CynoVex.main05;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class StartStopTest extends ServerTest {

    @Test
    void enablesWritesSettingsAndDisables() throws Exception {
        start();
        List<String> out = run("tick 1", "stop");
        assertSaid(out, "[Server] INFO Enabling Main05 v1.0.0",
                "[Main05] INFO \u001B[32mMain05/HCMinigames 1.0 by Alex Example /*/",
                "[Main05] WARNING \u001B[31m!!! Action: Disabling...                          !!!");
        assertNotSaid(out, "not found");
        assertNotSaid(out, "SEVERE");

        YamlConfiguration config = YamlConfiguration.loadConfiguration(data("config.yml").toFile());
        assertEquals("1.0.0", config.getString("settings.version"));
        assertEquals("B128", config.getString("settings.build"));
        assertEquals("Alex Example", config.getString("credits.PlAuthor"));
        assertTrue(data("protocolList.yml").toFile().isFile());
    }

    @Test
    void warnsOfEachMissingPlugin() throws Exception {
        // Both missing plug-ins are named in one warning line, Residence first, though the options
        // list Vault first.
        start("spawn", "world", "--without", "Vault", "--without", "Residence");
        assertSaid(run("tick 1"), "[Main05] WARNING \u001B[31m!!! Residence Vault not found!  !!!");

        // A second start builds a new server in the same temporary folder and resets the output
        // mark, so only the new server's lines are read.
        start("spawn", "world", "--without", "PlaceholderAPI");
        List<String> out = run("tick 1");
        assertSaid(out, "[Main05] WARNING \u001B[31m!!! PlaceholderAPI not found!  !!!",
                "[Main05] WARNING \u001B[31m!!! PlaceholderAPI  not found!  !!!");
        // PlaceholderAPI appears in two warning lines, one with a doubled space, but never run
        // together with itself.
        assertNotSaid(out, "PlaceholderAPIPlaceholderAPI");
    }
}

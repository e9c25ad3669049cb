package org.CynoVex.main05;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.scoreboard.Objective;
import org.junit.jupiter.api.io.TempDir;
import standin.StandInServer;

/**
 * Runs Main05 on the stand-in server, as the server loads it from plugin.yml, in a fresh server
 * folder, and drives it with console lines.
 */
abstract class ServerTest {
    @TempDir
    Path dir;
    StandInServer server;
    private int seen;

    /** Worlds to load and "--without <plug-in>" options; no worlds means spawn and world. */
    void start(String... options) throws Exception {
        List<String> worlds = new ArrayList<>();
        Set<String> without = new HashSet<>();
        for (int i = 0; i < options.length; i++) {
            if (options[i].equals("--without")) {
                without.add(options[++i]);
            } else {
                worlds.add(options[i]);
            }
        }
        server = new StandInServer(dir.toFile(), false);
        server.start(worlds.isEmpty() ? List.of("spawn", "world") : worlds, without);
        server.loadPlugin(getClass().getClassLoader());
        seen = 0;
    }

    /** Runs the console lines and returns what was printed while they ran. */
    List<String> run(String... lines) {
        for (String line : lines) {
            server.execute(line);
        }
        List<String> out = new ArrayList<>(server.output().subList(seen, server.output().size()));
        seen = server.output().size();
        return out;
    }

    /** The answer of "papi parse" for that player. */
    String papi(String player, String text) {
        List<String> out = run("papi parse " + player + " " + text);
        return out.get(out.size() - 1).substring("[console] ".length());
    }

    static int score(String entry, String objective) {
        Objective o = Bukkit.getScoreboardManager().getMainScoreboard().getObjective(objective);
        return o == null ? Integer.MIN_VALUE : o.getScore(entry).getScore();
    }

    static void assertSaid(List<String> out, String... lines) {
        for (String line : lines) {
            assertTrue(out.contains(line), () -> "missing line: " + line + "\nin:\n" + String.join("\n", out));
        }
    }

    static void assertNotSaid(List<String> out, String part) {
        assertTrue(out.stream().noneMatch(l -> l.contains(part)), () -> "unexpected: " + part + "\nin:\n" + String.join("\n", out));
    }

    Path data(String file) {
        return dir.resolve("plugins/Main05").resolve(file);
    }
}

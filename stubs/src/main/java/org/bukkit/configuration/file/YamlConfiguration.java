// Stand-in for the Paper API (org.bukkit.configuration.file.YamlConfiguration), reading and writing through snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    /** A missing or unreadable file gives an empty configuration, as on the real server. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.isFile()) {
            try {
                config.loadFromString(Files.readString(file.toPath(), StandardCharsets.UTF_8));
            } catch (IOException | RuntimeException e) {
                System.err.println("Cannot load " + file + ": " + e);
            }
        }
        return config;
    }

    @Override
    public void loadFromString(String contents) {
        map.clear();
        // Bad YAML throws snakeyaml's unchecked exception here, and a top level that is not a
        // mapping is ignored, where Paper throws InvalidConfigurationException for both.
        Object root = new Yaml().load(contents);
        if (root instanceof Map<?, ?> values) {
            for (Map.Entry<?, ?> e : values.entrySet()) {
                set(String.valueOf(e.getKey()), e.getValue());
            }
        }
    }

    @Override
    public String saveToString() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return map.isEmpty() ? "" : new Yaml(options).dump(toMap());
    }
}

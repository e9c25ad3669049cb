// Stand-in for the Paper API (org.bukkit.plugin.PluginLogger): prints "[Name] LEVEL message" lines.
package org.bukkit.plugin;

import java.util.function.Consumer;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class PluginLogger extends Logger {

    public PluginLogger(String name, Consumer<String> out) {
        super(name, null);
        setUseParentHandlers(false);
        addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                out.accept("[" + name + "] " + record.getLevel() + " " + record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }
}

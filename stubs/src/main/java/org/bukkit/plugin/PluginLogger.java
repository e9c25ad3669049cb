// Stand-in for the Paper API (org.bukkit.plugin.PluginLogger): prints "[Name] LEVEL message" lines, with
// the stack trace of a logged Throwable on the lines after.
package org.bukkit.plugin;

import java.io.PrintWriter;
import java.io.StringWriter;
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
                String line = "[" + name + "] " + record.getLevel() + " " + record.getMessage();
                if (record.getThrown() != null) {
                    StringWriter trace = new StringWriter();
                    record.getThrown().printStackTrace(new PrintWriter(trace));
                    line = line + "\n" + trace;
                }
                out.accept(line);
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

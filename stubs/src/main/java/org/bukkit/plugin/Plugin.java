// Stand-in for the Paper API (org.bukkit.plugin.Plugin): a plug-in also executes and completes its own commands.
package org.bukkit.plugin;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.TabCompleter;

public interface Plugin extends CommandExecutor, TabCompleter {
    String getName();
}

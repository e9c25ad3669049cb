// Stand-in for the Paper API (org.bukkit.command.Command): a command with its usage text.
package org.bukkit.command;

import java.util.List;

public abstract class Command {
    private final String usageMessage;

    protected Command(String usageMessage) {
        this.usageMessage = usageMessage;
    }

    public String getUsage() {
        return usageMessage;
    }

    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

    public abstract List<String> tabComplete(CommandSender sender, String alias, String[] args);
}

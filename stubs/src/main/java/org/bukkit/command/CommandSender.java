// Stand-in for the Paper API (org.bukkit.command.CommandSender).
package org.bukkit.command;

import org.bukkit.Server;

public interface CommandSender {
    void sendMessage(String message);

    String getName();

    boolean isOp();

    Server getServer();
}

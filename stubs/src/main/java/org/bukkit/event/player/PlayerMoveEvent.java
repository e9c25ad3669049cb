// Stand-in for the Paper API (org.bukkit.event.player.PlayerMoveEvent): the player has already moved.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerMoveEvent extends PlayerEvent {
    public PlayerMoveEvent(Player player) {
        super(player);
    }
}

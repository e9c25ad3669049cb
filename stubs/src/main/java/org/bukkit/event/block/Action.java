// Stand-in for the Paper API (org.bukkit.event.block.Action): the action Main05 names.
package org.bukkit.event.block;

public enum Action {
    RIGHT_CLICK_BLOCK
}

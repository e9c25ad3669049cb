// Stand-in for the Paper API (org.bukkit.entity.HumanEntity): inventory, open view and game mode.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public abstract class HumanEntity extends Entity {
    private final PlayerInventory inventory = new PlayerInventory();
    private InventoryView openView;
    private GameMode gameMode = GameMode.SURVIVAL;

    protected HumanEntity(Location location) {
        super(location);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public InventoryView openInventory(Inventory inventory) {
        openView = new InventoryView(inventory);
        return openView;
    }

    /** The view opened last, or null while none is open. */
    public InventoryView getOpenInventory() {
        return openView;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode mode) {
        gameMode = mode;
    }
}

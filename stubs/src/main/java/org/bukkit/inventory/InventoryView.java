// Stand-in for the Paper API (org.bukkit.inventory.InventoryView): an open inventory and its title.
package org.bukkit.inventory;

public class InventoryView {
    private final Inventory top;

    public InventoryView(Inventory top) {
        this.top = top;
    }

    public Inventory getTopInventory() {
        return top;
    }

    @Deprecated
    public String getTitle() {
        return top.title();
    }
}

// Stand-in for the Paper API (org.bukkit.inventory.Inventory): numbered slots of items; the title is
// the one given to Bukkit.createInventory.
package org.bukkit.inventory;

public class Inventory {
    private final ItemStack[] contents;
    private final String title;

    /** Made by the stand-in server for Bukkit.createInventory. */
    public Inventory(int size, String title) {
        this.contents = new ItemStack[size];
        this.title = title;
    }

    public int getSize() {
        return contents.length;
    }

    public void setItem(int index, ItemStack item) {
        contents[index] = item;
    }

    public ItemStack getItem(int index) {
        return contents[index];
    }

    /** The title the view of this inventory shows. */
    public String title() {
        return title;
    }
}

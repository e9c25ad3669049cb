// Stand-in for the Paper API (org.bukkit.inventory.PlayerInventory): the main hand and the chestplate.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
    private ItemStack mainHand = new ItemStack(Material.AIR);
    private ItemStack chestplate;

    public ItemStack getItemInMainHand() {
        return mainHand;
    }

    public void setItemInMainHand(ItemStack item) {
        mainHand = item == null ? new ItemStack(Material.AIR) : item;
    }

    public ItemStack getChestplate() {
        return chestplate;
    }
}

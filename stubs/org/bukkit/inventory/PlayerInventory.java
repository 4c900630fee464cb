package org.bukkit.inventory;

import org.bukkit.Material;

// 替身：代替 Bukkit API 的玩家背包，只有主手与副手；数量为 0 的物品离开手中
public class PlayerInventory {
    /**
     * Bukkit's PlayerInventory is an interface; this is a plain class.
     */
    private ItemStack itemInMainHand = new ItemStack(Material.AIR, 0);
    private ItemStack itemInOffHand = new ItemStack(Material.AIR, 0);

    public ItemStack getItemInMainHand() {
        return itemInMainHand;
    }

    public void setItemInMainHand(ItemStack item) {
        itemInMainHand = held(item);
    }

    public ItemStack getItemInOffHand() {
        return itemInOffHand;
    }

    public void setItemInOffHand(ItemStack item) {
        itemInOffHand = held(item);
    }

    private static ItemStack held(ItemStack item) {
        return item == null || item.getAmount() <= 0 ? new ItemStack(Material.AIR, 0) : item;
    }
}

package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

// 替身：代替 Bukkit API 的物品堆，getItemMeta 给出副本，setItemMeta 写回
public class ItemStack {
    private final Material type;
    private int amount;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public ItemMeta getItemMeta() {
        return meta.clone();
    }

    /**
     * Bukkit returns boolean and accepts null to clear meta; here null throws.
     */
    public void setItemMeta(ItemMeta meta) {
        this.meta = meta.clone();
    }
}

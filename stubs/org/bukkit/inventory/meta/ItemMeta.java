package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

// 替身：代替 Bukkit API 的物品信息，只有 lore（没有时为 null）
public class ItemMeta {
    /**
     * Bukkit's ItemMeta is an interface; here it is a class.
     */
    private List<String> lore;

    public boolean hasLore() {
        return lore != null && !lore.isEmpty();
    }

    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public ItemMeta clone() {
        ItemMeta meta = new ItemMeta();
        meta.setLore(lore);
        return meta;
    }
}

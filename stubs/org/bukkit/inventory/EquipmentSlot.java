package org.bukkit.inventory;

// 替身：代替 Bukkit API 的装备栏位，只有两只手
public enum EquipmentSlot {
    HAND, OFF_HAND
}

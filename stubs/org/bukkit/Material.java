package org.bukkit;

// 替身：代替 Bukkit API 的物品种类（只列几种）
public enum Material {
    /**
     * Only these five exist, while Bukkit's Material lists every item and block.
     */
    AIR, PAPER, DIAMOND, STONE, STICK
}

package org.bukkit.event.block;

// 替身：代替 Bukkit API 的点击动作
public enum Action {
    RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK, LEFT_CLICK_AIR, LEFT_CLICK_BLOCK
}

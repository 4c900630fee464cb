package org.bukkit.event;

// 替身：代替 Bukkit API 的监听器
public interface Listener {
}

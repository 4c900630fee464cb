package org.bukkit.event.player;

import org.bukkit.entity.Player;

// 替身：代替 Bukkit API 的玩家离开事件
public class PlayerQuitEvent extends PlayerEvent {
    /**
     * Bukkit's constructor also takes the quit message, which is not kept here.
     */
    public PlayerQuitEvent(Player player) {
        super(player);
    }
}

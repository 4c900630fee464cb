package org.bukkit.event.player;

import org.bukkit.entity.Player;

// 替身：代替 Bukkit API 的玩家进入事件
public class PlayerJoinEvent extends PlayerEvent {
    /**
     * Bukkit's constructor also takes the join message, which is not kept here.
     */
    public PlayerJoinEvent(Player player) {
        super(player);
    }
}

package org.bukkit.event.player;

import org.bukkit.entity.Player;

// 替身：代替 Bukkit API 的玩家事件
public abstract class PlayerEvent {
    /**
     * Unlike Bukkit's, this PlayerEvent does not extend Event.
     */
    private final Player player;

    protected PlayerEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}

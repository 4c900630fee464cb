package org.bukkit;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

// 替身：代替 Minecraft 服务器的 Bukkit API（在线玩家、命令、事件），状态由 Console 填写
public final class Bukkit {
    static final Map<String, Player> players = new LinkedHashMap<>();
    static final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    static PluginManager pluginManager = new PluginManager();

    public static PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    /**
     * Exact lookup only; the real Bukkit.getPlayer also matches names by case-insensitive prefix.
     */
    public static Player getPlayer(String name) {
        return players.get(name);
    }
}

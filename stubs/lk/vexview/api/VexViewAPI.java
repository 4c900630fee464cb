package lk.vexview.api;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import lk.vexview.gui.VexGui;
import lk.vexview.tag.components.VexImageTag;

import org.bukkit.entity.Player;

// 替身：代替 VexView 的接口：记下每个玩家打开的界面和头顶图片，并打印出来
public class VexViewAPI {
    private static final Map<UUID, VexGui> guis = new ConcurrentHashMap<>();
    private static final Map<UUID, Map<String, VexImageTag>> tags = new ConcurrentHashMap<>();

    public static void openGui(Player player, VexGui gui) {
        guis.put(player.getUniqueId(), gui);
        System.out.println("[VexView] " + player.getName() + " opens " + gui);
    }

    public static VexGui getOpenGui(Player player) {
        return guis.get(player.getUniqueId());
    }

    public static void addPlayerTag(Player player, VexImageTag tag) {
        getPlayerTags(player).put(tag.getId(), tag);
        System.out.println("[VexView] over " + player.getName() + "'s head: " + tag);
    }

    public static void removePlayerTag(Player player, String id) {
        getPlayerTags(player).remove(id);
        System.out.println("[VexView] tag " + id + " removed from " + player.getName());
    }

    public static Map<String, VexImageTag> getPlayerTags(Player player) {
        return tags.computeIfAbsent(player.getUniqueId(), uuid -> new ConcurrentHashMap<>());
    }
}

package github.saukiya.sxattribute;

import github.saukiya.sxattribute.data.attribute.SXAttributeData;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.entity.Player;

// 替身：代替 SX-Attribute 插件与它的接口：从 lore 读属性，按插件记下实体的属性，算出玩家属性
public class SXAttribute {
    private static final SXAttribute api = new SXAttribute();
    private static final Pattern STAT = Pattern.compile("(.+?)\\s*[:：]\\s*([-+]?\\d+(\\.\\d+)?)");
    private final Map<UUID, Map<Class<?>, SXAttributeData>> apiData = new ConcurrentHashMap<>();
    private final Map<UUID, SXAttributeData> stats = new ConcurrentHashMap<>();

    public static SXAttribute getApi() {
        return api;
    }

    // 每行 "属性名: 数值"，去掉颜色代码；其它行跳过
    public SXAttributeData getLoreData(Object entity, Object type, List<String> lore) {
        SXAttributeData data = new SXAttributeData();
        for (String line : lore) {
            Matcher matcher = STAT.matcher(line.replaceAll("§.", "").trim());
            if (matcher.matches()) {
                data.getValues().merge(matcher.group(1), Double.parseDouble(matcher.group(2)), Double::sum);
            }
        }
        return data;
    }

    public void setEntityAPIData(Class<?> plugin, UUID uuid, SXAttributeData data) {
        apiData.computeIfAbsent(uuid, key -> new ConcurrentHashMap<>()).put(plugin, data);
    }

    public void removeEntityAPIData(Class<?> plugin, UUID uuid) {
        Map<Class<?>, SXAttributeData> all = apiData.get(uuid);
        if (all != null) {
            all.remove(plugin);
        }
    }

    // 各插件数据之和，没有时为 null
    public SXAttributeData getAPIStats(UUID uuid) {
        Map<Class<?>, SXAttributeData> all = apiData.get(uuid);
        if (all == null || all.isEmpty()) {
            return null;
        }
        SXAttributeData sum = new SXAttributeData();
        all.values().forEach(sum::add);
        return sum;
    }

    public void updateStats(Player player) {
        SXAttributeData data = getAPIStats(player.getUniqueId());
        if (data == null) {
            stats.remove(player.getUniqueId());
        } else {
            stats.put(player.getUniqueId(), data);
        }
        System.out.println("[SX] " + player.getName() + ": " + (data == null ? "no stats" : data));
    }

    public SXAttributeData getStats(Player player) {
        return stats.get(player.getUniqueId());
    }
}

/*
 * Builds the skin table from the config list data.pr, one PrIma per map entry keyed by its name.
 * Name lookups are answered from the copy Reload stores.
 */
package city.lind.jx.service.impl;

import city.lind.jx.Jx;
import city.lind.jx.bean.PrIma;
import city.lind.jx.reload.Reload;
import city.lind.jx.service.PrImaService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrImaServiceImpl implements PrImaService {
    @Override
    public Map<String, PrIma> findAll() {
        Map<String, PrIma> prImaMap = new HashMap<>();
        List<Map<?, ?>> mapList = Jx.jx.getConfig().getMapList("data.pr");
        for (Map<?, ?> map : mapList) {
            PrIma prIma = new PrIma();

            prIma.setName((String) map.get("name"));
            prIma.setPhoto((String) map.get("photo"));
            prIma.setGif((Boolean) map.get("gif"));
            prIma.setX(number(map, "x"));
            prIma.setY(number(map, "y"));
            prIma.setZ(number(map, "z"));
            prIma.setW((Integer) map.get("w"));
            prIma.setH((Integer) map.get("h"));
            prIma.setAx(number(map, "ax"));
            prIma.setAy(number(map, "ay"));
            prIma.setAz(number(map, "az"));
            prIma.setNature((List<String>) map.get("nature"));

            // A later entry with the same name replaces the earlier one.
            prImaMap.put((String) map.get("name"), prIma);
        }

        return prImaMap;
    }

    //坐标与角度可写整数，省略时为 0
    private static double number(Map<?, ?> map, String key) {
        Object value = map.get(key);
        // Any numeric type is widened to double, so x: 2 reads as 2.0; a missing or non-numeric
        // value reads as 0.
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    @Override
    public PrIma findName(String name) {
        // This reads Reload.prImaMap rather than the config, so it sees skins only as of the last
        // reload.
        return Reload.prImaMap.get(name);
    }
}

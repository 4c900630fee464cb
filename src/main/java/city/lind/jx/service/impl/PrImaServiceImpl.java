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
            prIma.setX((Double) map.get("x"));
            prIma.setY((Double) map.get("y"));
            prIma.setZ((Double) map.get("z"));
            prIma.setW((Integer) map.get("w"));
            prIma.setH((Integer) map.get("h"));
            prIma.setAx((Double) map.get("ax"));
            prIma.setAy((Double) map.get("ay"));
            prIma.setAz((Double) map.get("az"));
            prIma.setNature((List<String>) map.get("nature"));

            prImaMap.put((String) map.get("name"), prIma);
        }

        return prImaMap;
    }

    @Override
    public PrIma findName(String name) {
        PrIma prIma = Reload.prImaMap.get(name);
        return prIma;
    }
}

package city.lind.jx.service;

import city.lind.jx.bean.PrIma;

import java.util.Map;

/**
 * Read access to skin definitions, keyed by skin name.
 */
public interface PrImaService {
    /**
     * 查询所有皮肤
     *
     * @return 皮肤名与皮肤的映射
     */
    Map<String, PrIma> findAll();

    /**
     * 通过名字查询指定皮肤
     *
     * @param name 皮肤名
     * @return 对应皮肤，不存在时为null
     */
    PrIma findName(String name);

}

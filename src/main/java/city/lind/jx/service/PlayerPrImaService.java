package city.lind.jx.service;

import city.lind.jx.bean.PlayerPrIma;

import org.bukkit.entity.Player;

/**
 * Skins owned per player. The shown implementation stores them in data.yml under player.<name>.
 */
public interface PlayerPrImaService {
    /**
     * 给指定玩家头像
     *
     * @param player 玩家
     * @param name 皮肤名
     * @return 是否成功
     */
    boolean add(Player player,String name);

    /**
     * 删除指定玩家头像
     *
     * @param player 玩家
     * @param img 皮肤名
     * @return 是否成功
     */
    boolean del(Player player,String img);


    /**
     * 查询指定玩家皮肤
     * @param player 玩家
     * @return 玩家拥有的皮肤
     */
    PlayerPrIma findAll(Player player);
}

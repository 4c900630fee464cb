/*
 * Keeps each player's owned skin names as a string list under player.<name> in data.yml. The file
 * is reread on every call and rewritten after each change.
 */
package city.lind.jx.service.impl;

import city.lind.jx.Jx;
import city.lind.jx.bean.PlayerPrIma;
import city.lind.jx.service.PlayerPrImaService;

import java.io.File;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class PlayerPrImaServiceImpl implements PlayerPrImaService {
    File file = new File(Jx.jx.getDataFolder(), "data.yml");

    /*
    给指定玩家头像
     */
    @Override
    public boolean add(Player player, String name) {
        YamlConfiguration data = YamlConfiguration.loadConfiguration(file);
        // findAll loads the file again, so the list edited here matches disk at the time of the
        // call; a player with no entry gets an empty list.
        PlayerPrIma playerPrIma = findAll(player);
        List<String> stringList = playerPrIma.getIma();
        try {
            // Names are appended with no duplicate check. A null list or a failing save lands in
            // the catch and returns false.
            stringList.add(name);
            data.set("player." + player.getName(), stringList);
            data.save(file);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /*
    删除指定玩家头像
     */
    @Override
    public boolean del(Player player, String name) {
        YamlConfiguration data = YamlConfiguration.loadConfiguration(file);
        PlayerPrIma playerPrIma = findAll(player);
        List<String> stringList = playerPrIma.getIma();
        try {
            // List.remove(Object) drops only the first match and leaves the list unchanged when
            // the name is absent; the list is still saved and true is returned.
            stringList.remove(name);
            data.set("player." + player.getName(), stringList);
            data.save(file);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /*
    查询指定玩家皮肤
     */
    @Override
    public PlayerPrIma findAll(Player player) {
        YamlConfiguration data = YamlConfiguration.loadConfiguration(file);
        PlayerPrIma playerPrImas = new PlayerPrIma();
        try {
            playerPrImas.setName(player.getName());
            playerPrImas.setIma(data.getStringList("player." + player.getName()));
            return playerPrImas;
        } catch (Exception e) {
            playerPrImas.setName(player.getName());
            playerPrImas.setIma(null);
            return playerPrImas;
        }

    }
}

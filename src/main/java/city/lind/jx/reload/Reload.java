/*
 * Rebuilds the plugin's in-memory state from disk each time a Reload is constructed. It refreshes
 * the config, empties the shared static maps and makes sure data.yml and the module folder exist.
 * It then loads each module file named in the config list yml into moduleMap, keyed first by file
 * name and then by top-level key. Skins come from PrImaService, the cooldown and lore settings go
 * into param, and every player already online is marked as wearing no skin. Other classes read and
 * write these public static maps directly.
 */
package city.lind.jx.reload;

import city.lind.jx.Jx;
import city.lind.jx.bean.Module;
import city.lind.jx.bean.PrIma;
import city.lind.jx.service.PrImaService;
import city.lind.jx.service.impl.PrImaServiceImpl;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Reload {

    /**
     * Field initialisers run before the constructor body, so this service is ready when findAll is
     * called below.
     */
    PrImaService prImaService = new PrImaServiceImpl();
    //模组
    public static HashMap<String, HashMap<String, Module>> moduleMap = new HashMap<>();
    //皮肤
    public static Map<String, PrIma> prImaMap = new HashMap<>();
    //玩家使用皮肤
    public static Map<String, Boolean> playerImaUser = new HashMap<>();
    //触发器
    public static Map<String, Long> trigger = new HashMap<>();
    //参数
    public static Map<String, Object> param = new HashMap<>();

    /**
     * The default config is copied first and reloaded second, so on a first run getConfig reads
     * the file that was just written.
     */
    public Reload() {
        /*
        创建默认配置文件
         */
        Jx.jx.saveDefaultConfig();
        /*
        重新加载
         */
        Jx.jx.reloadConfig();
        /*
        清空Map
         */
        moduleMap.clear();
        prImaMap.clear();
        playerImaUser.clear();
        trigger.clear();
        param.clear();

        //data数据文件初始化
        File file = new File(Jx.jx.getDataFolder(), "data.yml");
        if (!file.exists()) {
            Jx.jx.saveResource("data.yml", false);
        }
        /*
        准备拜访模组文件
         */
        File allfile = new File(Jx.jx.getDataFolder(), "module");
        if (!allfile.exists()) {
            allfile.mkdirs();
        }
        /*
        获取配置文件中所有模块
         */
        List<String> fileNames = Jx.jx.getConfig().getStringList("yml");
        //遍历所有模块并加载
        for (String fileName : fileNames) {
            //加载单个yml
            File modulefile = new File(Jx.jx.getDataFolder(), "module/" + fileName + ".yml");
            if (!modulefile.exists()) {
                Jx.jx.saveResource("module/" + fileName + ".yml", false);
            }
            HashMap<String, Module> modules = new HashMap<>();
            YamlConfiguration data = YamlConfiguration.loadConfiguration(modulefile);
            // The empty path names the root section, and getKeys(false) yields only its top-level
            // keys, each of which becomes one module. Missing numeric fields read as 0 and missing
            // strings as null.
            Set<String> son = data.getConfigurationSection("").getKeys(false);

            //对模块进行添加
            for (String key : son) {
                Module module = new Module();
                String name = "";
                String url_a = "";
                String url_b = "";
                int x = 0;//左上角坐标x
                int y = 0;//左上角坐标y
                int w = 0;//总图宽度
                int h = 0;//总图高度
                int slotleft = 0;//物品栏分割左边距
                int slottop = 0;//物品栏分割上边距
                name = data.getString(key + ".name");
                url_a = data.getString(key + ".url_a");
                url_b = data.getString(key + ".url_b");
                y = data.getInt(key + ".y");
                x = data.getInt(key + ".x");
                w = data.getInt(key + ".w");
                h = data.getInt(key + ".h");
                slotleft = data.getInt(key + ".slotleft");
                slottop = data.getInt(key + ".slottop");
                module.setName(name);
                module.setUrl_a(url_a);
                module.setUrl_b(url_b);
                module.setX(x);
                module.setY(y);
                module.setW(w);
                module.setH(h);
                module.setSlot_left(slotleft);
                module.setSlot_top(slottop);

                modules.put(key, module);
            }


            // If the same file name appears twice in the yml list, the later load replaces the
            // earlier module map.
            moduleMap.put(fileName, modules);
        }
        /*
        程序启动时读取皮肤
         */
        prImaMap = prImaService.findAll();
        /*
        存放到参数
         */
        param.put("冷却时间", Jx.jx.getConfig().getInt("time"));
        System.out.println(Jx.jx.getConfig().getString("lore"));
        param.put("lore", Jx.jx.getConfig().getString("lore"));
        /*
        将所有在线玩家加入map，状态为未装备皮肤
         */
        for (Player p : Bukkit.getOnlinePlayers()) {
            // The maps were cleared above, so without this pass a player who was online during a
            // reload would have no entry until something adds one.
            playerImaUser.put(p.getName(), false);
        }

    }

}

/*
 * Runs the plugin end to end through the stub Console, one behaviour per test, and checks what
 * players see (chat, held items, the open GUI, head tags) and what gets stored (data.yml, Reload's
 * maps, SX stats). Before each test, a fresh temporary data folder receives the bundled config.yml
 * with the cooldown shortened to TIME. Only then does the Console enable the plugin, so the plugin
 * reads that copy. Tests act by typing console lines through run, which ends by waiting on an
 * empty task in Jx.executorService before any assertion runs. join and equip build the usual
 * starting states on top of run.
 */
package city.lind.jx;

import city.lind.jx.reload.Reload;
import city.lind.jx.service.impl.PlayerPrImaServiceImpl;

import github.saukiya.sxattribute.SXAttribute;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import lk.vexview.api.VexViewAPI;
import lk.vexview.gui.VexGui;
import lk.vexview.tag.components.VexImageTag;

import org.bukkit.Bukkit;
import org.bukkit.Console;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

// 每个功能一个测试，经由控制台替身像服务器那样加载插件
class JxTest {
    // 测试用的冷却时间（毫秒）
    static final int TIME = 300;
    /**
     * JUnit gives each test a new empty folder, so data.yml and the config written by enable never
     * carry over from one test to the next.
     */
    @TempDir
    File dir;
    Console console;

    /**
     * Builds the starting state of every test. If the resource ever stops containing exactly
     * "time: 5000", replace leaves the text unchanged, and both the TIME check and the tests that
     * sleep TIME + 50 ms would fail. The file has to exist before new Console(dir), because that
     * constructor calls onEnable, and the Console constructor also clears the server's players and
     * commands left by the previous test.
     */
    @BeforeEach
    void enable() throws Exception {
        String config = new String(Files.readAllBytes(Paths.get(getClass().getResource("/config.yml").toURI())),
                StandardCharsets.UTF_8);
        Files.write(new File(dir, "config.yml").toPath(),
                config.replace("time: 5000", "time: " + TIME).getBytes(StandardCharsets.UTF_8));
        console = new Console(dir);
    }

    /**
     * Lines run in order on the calling thread. The empty task is queued after whatever those
     * lines submitted, and get() blocks until it has run. Calling run() with no lines only does
     * this wait.
     */
    void run(String... lines) throws Exception {
        for (String line : lines) {
            console.run(line);
        }
        // 等插件线程池做完装备与卸载
        Jx.executorService.submit(() -> { }).get();
    }

    // 进入游戏并收集皮肤
    Player join(String name, String... skins) throws Exception {
        run("join " + name);
        for (String skin : skins) {
            // For each skin, one PAPER is held, tagged with /jx set and right-clicked. Collecting
            // uses up one item (2 become 1 in rightClickCollectsSkin), so each single PAPER is
            // gone before the next skin is tagged on a fresh one.
            run("hold " + name + " PAPER", name + " /jx set " + skin, "right " + name);
        }
        return Bukkit.getPlayer(name);
    }

    /**
     * Leaves the player with only cat collected and equipped through the GUI's first use button,
     * and with the cooldown running. Tests that press another button afterwards sleep TIME + 50 ms
     * first. The tag map is checked under the player's name.
     */
    Player equip(String name) throws Exception {
        Player player = join(name, "cat");
        run(name + " /jx gui", "click " + name + " usebutton0");
        assertNotNull(VexViewAPI.getPlayerTags(player).get(name));
        return player;
    }

    /**
     * Reads data.yml from disk on every call, so it shows only what the plugin has written there
     * under the key player.<name>.
     */
    List<String> owned(String name) {
        return YamlConfiguration.loadConfiguration(new File(dir, "data.yml")).getStringList("player." + name);
    }

    /**
     * Returns the latest chat message; a player with no messages makes get(-1) throw.
     */
    static String last(Player player) {
        return player.getMessages().get(player.getMessages().size() - 1);
    }

    /**
     * Both checks also hold for a player who never equipped anything: getPlayerTags creates an
     * empty map on first use, and getStats stays null until updateStats finds SX data.
     */
    static void assertBare(Player player) {
        assertTrue(VexViewAPI.getPlayerTags(player).isEmpty());
        assertNull(SXAttribute.getApi().getStats(player));
    }

    @Test
    void enableWritesFilesAndLoadsConfig() {
        // enable wrote only config.yml, so data.yml and module/storegui.yml must have been created
        // by the plugin itself.
        for (String file : new String[]{"config.yml", "data.yml", "module/storegui.yml"}) {
            assertTrue(new File(dir, file).isFile(), file);
        }
        // This equals TIME rather than 5000 only because enable rewrote the file.
        assertEquals(TIME, Reload.param.get("冷却时间"));
        assertEquals("§6头像皮肤", Reload.param.get("lore"));
        assertTrue(Reload.prImaMap.get("dragon").isGif());
        assertEquals(Arrays.asList("攻击力: 10", "生命值: 20"), Reload.prImaMap.get("cat").getNature());
        assertEquals("jx/use.png", Reload.moduleMap.get("storegui").get("usebutton").getUrl_a());
    }

    @Test
    void setTagsHeldItem() throws Exception {
        Player steve = join("Steve");
        // The tag goes on the whole held stack of 2 as lore: the lore line first, then the skin
        // name.
        run("hold Steve PAPER 2", "Steve /jx set cat");
        assertEquals(Arrays.asList("§6头像皮肤", "cat"), steve.getInventory().getItemInMainHand().getItemMeta().getLore());

        // A fresh untagged PAPER given an unknown name stays without lore, so a failed set changes
        // nothing on the item.
        run("hold Steve PAPER", "Steve /jx set nope");
        assertEquals("§4名称输入有误！", last(steve));
        assertNull(steve.getInventory().getItemInMainHand().getItemMeta().getLore());
        run("hold Steve AIR", "Steve /jx set cat");
        assertEquals("§4请手持物品！", last(steve));
        // 控制台没有手，不出错
        run("/jx set cat");
    }

    @Test
    void rightClickCollectsSkin() throws Exception {
        Player steve = join("Steve");
        // Collecting takes one of the 2 tagged PAPER, leaves 1 in the hand, and saves cat.
        run("hold Steve PAPER 2", "Steve /jx set cat", "right Steve");
        assertEquals(Collections.singletonList("cat"), owned("Steve"));
        assertEquals(1, steve.getInventory().getItemInMainHand().getAmount());
        assertEquals("cat §6添加成功！", last(steve));

        // An untagged PAPER adds nothing to the saved list.
        run("hold Steve PAPER", "right Steve");
        assertEquals(Collections.singletonList("cat"), owned("Steve"));

        // 副手拿皮肤物品，主手的物品不受影响
        run("hold Steve PAPER 2", "Steve /jx set dragon", "swap Steve", "hold Steve DIAMOND", "right Steve off");
        assertEquals(Arrays.asList("cat", "dragon"), owned("Steve"));
        assertEquals(Material.DIAMOND, steve.getInventory().getItemInMainHand().getType());
        assertEquals(1, steve.getInventory().getItemInOffHand().getAmount());
    }

    @Test
    void guiListsOwnedSkins() throws Exception {
        Player steve = join("Steve", "cat", "dragon");
        // 配置中已没有的皮肤不显示
        new PlayerPrImaServiceImpl().add(steve, "gone");
        run("Steve /jx gui");
        VexGui gui = VexViewAPI.getOpenGui(steve);
        // Owned order is cat, dragon, gone. dragon shows as goods1, and use buttons exist for 0
        // and 1 only, so gone gets no entry.
        assertEquals("jx/dragon.gif", gui.getButton("goods1").getUrl());
        assertTrue(gui.getButton("goods1").getHover().getLines().contains("§6攻击力: 25"));
        assertNotNull(gui.getButton("usebutton1"));
        assertNull(gui.getButton("usebutton2"));
        assertNotNull(gui.getButton("loopbutton"));
    }

    @Test
    void useButtonEquipsWithCooldown() throws Exception {
        Player steve = join("Steve", "cat", "dragon");
        // usebutton0 is cat, the first owned skin; its nature line "攻击力: 10" becomes the stat
        // 10.0.
        run("Steve /jx gui", "click Steve usebutton0");
        VexImageTag tag = VexViewAPI.getPlayerTags(steve).get("Steve");
        assertEquals("jx/cat.png", tag.getUrl());
        assertFalse(tag.isGif());
        assertEquals(10.0, SXAttribute.getApi().getStats(steve).getValues().get("攻击力"));
        assertEquals("§b装备完成", last(steve));

        // Within TIME of the equip the press is refused, and cat's tag stays.
        run("click Steve usebutton1");
        assertTrue(last(steve).startsWith("§6冷却未完成"));
        assertEquals("jx/cat.png", VexViewAPI.getPlayerTags(steve).get("Steve").getUrl());

        // Sleeping TIME + 50 ms lets the cooldown run out, with a margin for timing.
        Thread.sleep(TIME + 50);
        run("click Steve usebutton1");
        assertTrue(VexViewAPI.getPlayerTags(steve).get("Steve").isGif());
        assertEquals(25.0, SXAttribute.getApi().getStats(steve).getValues().get("攻击力"));
        // cat's 生命值 is gone, so equipping dragon replaced the SX data instead of adding to it.
        assertNull(SXAttribute.getApi().getStats(steve).getValues().get("生命值"));
    }

    @Test
    void unloadButtonRemovesSkin() throws Exception {
        Player steve = equip("Steve");
        // Waits out the cooldown started by equip before pressing loopbutton.
        Thread.sleep(TIME + 50);
        run("click Steve loopbutton");
        assertBare(steve);
        assertEquals("§b正在卸载···", last(steve));
    }

    @Test
    void reloadUnloadsEveryoneAndReadsConfig() throws Exception {
        Player steve = equip("Steve");
        Player alex = equip("Alex");
        File config = new File(dir, "config.yml");
        // Rewrites the saved config while both players wear skins: new lore text, y 2.2 written as
        // the integer 2, and every line "      ax: 0.0" removed.
        Files.write(config.toPath(), new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8)
                .replace("§6头像皮肤", "皮肤").replace("y: 2.2", "y: 2").replace("      ax: 0.0\n", "")
                .getBytes(StandardCharsets.UTF_8));
        // One reload issued by Steve must also unload Alex's skin.
        run("Steve /jx reload");
        assertBare(steve);
        assertBare(alex);
        assertEquals("§6重载完成", last(steve));
        assertEquals("皮肤", Reload.param.get("lore"));
        // 整数与省略的坐标、角度
        assertEquals(2.0, Reload.prImaMap.get("cat").getY());
        assertEquals(0.0, Reload.prImaMap.get("dragon").getAx());
        // 控制台也能重载
        run("/jx reload");
    }

    @Test
    void quitUnloadsSkin() throws Exception {
        Player steve = equip("Steve");
        // quit fires the quit event and then drops Steve from the online players.
        run("quit Steve");
        assertBare(steve);
    }

    @Test
    void disableUnloadsSkins() throws Exception {
        Player steve = equip("Steve");
        // stop calls onDisable directly with no player leaving, so the unload has to come from
        // disabling.
        console.stop();
        run();
        assertBare(steve);
    }

    @Test
    void delRemovesOwnedSkin() throws Exception {
        Player steve = join("Steve", "cat", "dragon");
        // Calls the service directly, bypassing commands: del returns true for an owned skin, and
        // the change reaches data.yml.
        assertTrue(new PlayerPrImaServiceImpl().del(steve, "cat"));
        assertEquals(Collections.singletonList("dragon"), owned("Steve"));
    }
}

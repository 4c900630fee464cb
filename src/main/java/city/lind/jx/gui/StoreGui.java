/*
 * VexView window listing the imas a player owns, each with a preview and an equip button, plus one
 * button that unloads the current ima. The constructor reads the "storegui" module map. From it
 * come the unload button and a scrolling list built by scrolling(). Each row takes its layout from
 * the "viewcase", "goods" and "usebutton" modules, offset 28 pixels per row. Both button actions
 * share one cooldown through Reload.trigger, which holds each player's last action time in
 * milliseconds. Reload.playerImaUser decides whether equipping must unload first.
 */
package city.lind.jx.gui;

import city.lind.jx.bean.Module;
import city.lind.jx.bean.PrIma;
import city.lind.jx.reload.Reload;
import city.lind.jx.service.PlayerPrImaService;
import city.lind.jx.service.PrImaService;
import city.lind.jx.service.impl.ImaUseServiceImp;
import city.lind.jx.service.impl.PlayerPrImaServiceImpl;
import city.lind.jx.service.impl.PrImaServiceImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lk.vexview.gui.VexGui;
import lk.vexview.gui.components.VexButton;
import lk.vexview.gui.components.VexHoverText;
import lk.vexview.gui.components.VexScrollingList;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class StoreGui extends VexGui {
    PlayerPrImaService playerPrImaService = new PlayerPrImaServiceImpl();
    PrImaService prImaService = new PrImaServiceImpl();
    public StoreGui(String url, int x, int y, int w, int h, Player viewer) {
        super(url, x, y, w, h);
        Map<String, Module> modules = Reload.moduleMap.get("storegui");
        Module module = modules.get("loopbutton");
        addComponent(new VexButton("loopbutton",
                module.getName(),
                module.getUrl_a(),
                module.getUrl_b(),
                module.getX(),
                module.getY(),
                module.getW(),
                module.getH(),
                player -> {
                    // A click within the "冷却时间" milliseconds of the last action is refused. With a
                    // 5000 ms cooldown and 1200 ms elapsed, integer division reports
                    // (5000-1200)/1000 = 3 seconds.
                    if (Reload.trigger.get(player.getName())!=null&&((((new Date().getTime())-(Reload.trigger.get(player.getName())))<=(int)Reload.param.get("冷却时间")))){
                        long remaining = ((int)Reload.param.get("冷却时间")-((new Date().getTime())-(Reload.trigger.get(player.getName()))))/1000;
                        player.sendMessage(ChatColor.GOLD+"冷却未完成，剩余时间："+ChatColor.DARK_RED+remaining+ChatColor.GOLD+"秒");
                    }else {
                        // The timestamp is stored before unloading, so repeated clicks within the
                        // window are refused.
                        Reload.trigger.put(player.getName(),new Date().getTime());
                        new ImaUseServiceImp().unload(player);
                        player.sendMessage(ChatColor.AQUA+"正在卸载···");
                    }
                }
                ));
    addComponent(scrolling(viewer,modules));
    }

    VexScrollingList scrolling(Player viewer,Map<String,Module> modules){
        // Names of the imas the viewer owns; a null list yields an empty scroll area.
        List<String> playerPrImaList = playerPrImaService.findAll(viewer).getIma();
        Module module = modules.get("storeview");
        // Content height is 28 per entry once there are 5 or more entries, otherwise the module
        // height. Seven entries give 196.
        VexScrollingList vsl =new VexScrollingList(module.getX(),module.getY(),module.getW(),module.getH(),playerPrImaList!=null&&playerPrImaList.size()>=5?playerPrImaList.size()*28:module.getH());
        int c = 0;
        if (playerPrImaList==null) return vsl;
        for (String i : playerPrImaList) {
            PrIma prIma = prImaService.findName(i);
            //配置中已删除的皮肤不显示
            if (prIma==null) continue;
            // Each row is offset by c*28. c rises only for shown rows, so skipped entries leave no
            // gap, and the c suffix keeps component ids unique.
            module = modules.get("viewcase");
            vsl.addComponent(new VexButton("viewcase"+c,
                    module.getName(),
                    module.getUrl_a(),
                    module.getUrl_b(),
                    module.getX(),
                    module.getY()+(c*28),
                    module.getW(),
                    module.getH()));
            // Hover text is a decorated title line holding the name, then a heading line, then one
            // gold line per getNature entry.
            List<String> lore = new ArrayList<>();
            lore.add(""+ChatColor.AQUA+ChatColor.STRIKETHROUGH+ChatColor.BOLD+"一"+
                    ChatColor.LIGHT_PURPLE+ChatColor.STRIKETHROUGH+ChatColor.BOLD+"一"+
                    ChatColor.GREEN+ChatColor.STRIKETHROUGH+ChatColor.BOLD+"一"+
                    ChatColor.GOLD+ChatColor.BOLD+"『"+
                    ChatColor.WHITE+ChatColor.BOLD + i+
                    ChatColor.GOLD+ChatColor.BOLD+"』"+
                    ChatColor.GREEN+ChatColor.STRIKETHROUGH+ChatColor.BOLD+"一"+
                    ChatColor.LIGHT_PURPLE+ChatColor.STRIKETHROUGH+ChatColor.BOLD+"一"+
                    ChatColor.AQUA+ChatColor.STRIKETHROUGH+ChatColor.BOLD+"一");
            lore.add(ChatColor.AQUA+"基础属性：");
            for (String u : prIma.getNature()) {
                lore.add(ChatColor.GOLD+u);
            }
            module = modules.get("goods");
            // The ima's photo serves as both button images, so the preview looks the same on
            // hover.
            vsl.addComponent(new VexButton("goods"+c,
                    module.getName(),
                    prIma.getPhoto(),
                    prIma.getPhoto(),
                    module.getX(),
                    module.getY()+(c*28),
                    module.getW(),
                    module.getH(),
                    new VexHoverText(lore)));
            module = modules.get("usebutton");
            vsl.addComponent(new VexButton("usebutton"+c,
                    module.getName(),
                    module.getUrl_a(),
                    module.getUrl_b(),
                    module.getX(),
                    module.getY()+(c*28),
                    module.getW(),
                    module.getH(),
                    player -> {
                    System.out.println(Thread.currentThread().getStackTrace()[1].getLineNumber());
                    // Same cooldown check and shared trigger map as the unload button, so
                    // equipping and unloading throttle each other.
                    if (Reload.trigger.get(player.getName())!=null&&((new Date().getTime())-Reload.trigger.get(player.getName()))<=(int)Reload.param.get("冷却时间")){
                        System.out.println(Thread.currentThread().getStackTrace()[1].getLineNumber());
                        long remaining = ((int)Reload.param.get("冷却时间")-((new Date().getTime())-(Reload.trigger.get(player.getName()))))/1000;
                        System.out.println(Thread.currentThread().getStackTrace()[1].getLineNumber());
                        player.sendMessage(ChatColor.GOLD+"冷却未完成，剩余时间："+ChatColor.DARK_RED+remaining+ChatColor.GOLD+"秒");
                    }else {
                        System.out.println(Thread.currentThread().getStackTrace()[1].getLineNumber());
                        Reload.trigger.put(player.getName(),new Date().getTime());
                        System.out.println(Thread.currentThread().getStackTrace()[1].getLineNumber());
                        // A player not flagged as using an ima is equipped directly; otherwise the
                        // current one is unloaded first.
                        if (!Reload.playerImaUser.get(player.getName())) {
                            new ImaUseServiceImp().equip(player, prIma);

                        } else {
                            new ImaUseServiceImp().unload(player);
                            new ImaUseServiceImp().equip(player, prIma);
                        }
                    }
                }));
            c++;
        }
        return vsl;
    }
}

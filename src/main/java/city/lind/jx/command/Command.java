/*
 * Executor for the "jx" command, with three subcommands. "gui" opens StoreGui, sized from the
 * "storegui" module map. "reload" unloads every player currently using an ima, then rebuilds
 * Reload. "set <name>" tags the held item so Event.use can later redeem it. The "set" step appends
 * the configured "lore" marker line and then the name, after checking the name with
 * PrImaService.findName.
 */
package city.lind.jx.command;

import city.lind.jx.bean.Module;
import city.lind.jx.gui.StoreGui;
import city.lind.jx.reload.Reload;
import city.lind.jx.service.PrImaService;
import city.lind.jx.service.impl.ImaUseServiceImp;
import city.lind.jx.service.impl.PrImaServiceImpl;

import java.util.ArrayList;
import java.util.List;

import lk.vexview.api.VexViewAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Command implements CommandExecutor {
    PrImaService prImaService = new PrImaServiceImpl();
    @Override
    public boolean onCommand(CommandSender sender, org.bukkit.command.Command command, String label, String[] args) {
        // Console senders get a null player, so "gui" and "set" do nothing for them; "reload"
        // works from any sender.
        Player player = sender instanceof Player ? (Player) sender : null;
        if (args.length == 1) {
            if (args[0].equals("gui") && player != null) {
                // The "gui" entry of the "storegui" modules supplies the background image URL and
                // the window position and size.
                Module module = Reload.moduleMap.get("storegui").get("gui");
                VexViewAPI.openGui(player,new StoreGui(module.getUrl_a(),module.getX(),module.getY(),module.getW(),module.getH(),player));
                    return true;
            }
            if (args[0].equals("reload")){
                sender.sendMessage(ChatColor.GOLD+"正在重载中···");
                // Same per-player cleanup as plugin shutdown, so no player stays equipped while
                // the configuration is rebuilt.
                for (Player p : Bukkit.getOnlinePlayers()) {
                    try{
                    Reload.trigger.remove(p.getName());
                    if (Reload.playerImaUser.get(p.getName())){
                        Reload.playerImaUser.put(p.getName(),false);
                        new ImaUseServiceImp().unload(p);
                    }
                    }catch(Exception e){}
                }
                new Reload();
                sender.sendMessage(ChatColor.GOLD+"重载完成");
            }
        }
        if (args.length==2){
            if (args[0].equals("set") && player != null){
                if (!player.getInventory().getItemInMainHand().getType().equals(Material.AIR)){
                    // A non-null result means the name matches a configured entry; unknown names
                    // only produce the error message.
                    if (prImaService.findName(args[1])!=null) {
                        ItemStack itemStack = player.getInventory().getItemInMainHand();
                        ItemMeta itemMeta = itemStack.getItemMeta();
                        List<String> lore = itemMeta.getLore();
                        // getLore returns null for items without lore, so a fresh list is started.
                        if (lore==null){
                            lore = new ArrayList<>();
                        }
                        // Event.use requires both lines. For example, "/jx set X" on a plain item
                        // yields lore [marker, "X"].
                        lore.add((String) Reload.param.get("lore"));
                        String name = args[1];
                        if (name.indexOf('&') != -1) {
                            name.replace('&', '§');
                        }
                        lore.add(name);
                        itemMeta.setLore(lore);
                        itemStack.setItemMeta(itemMeta);
                        // The meta was edited on a copy, so it is set back on the stack and the
                        // stack is put back in the main hand.
                        player.getInventory().setItemInMainHand(itemStack);
                        player.sendMessage(ChatColor.GOLD + "设置成功");
                    }else {
                        player.sendMessage(ChatColor.DARK_RED + "名称输入有误！");
                    }
                }else {
                    player.sendMessage(ChatColor.DARK_RED + "请手持物品！");
                }
            }
        }
        return false;
    }
}

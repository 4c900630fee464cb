/*
 * Listener that keeps the per-player flags in Reload in step and turns tagged items into owned
 * imas. Joining sets the player's "using" flag to false. Quitting clears their cooldown and
 * unloads the ima if the flag is set. Right-clicking an item whose lore holds the "lore" marker
 * adds every configured ima named in that lore to the player, consuming one item per match.
 */
package city.lind.jx.event;

import city.lind.jx.reload.Reload;
import city.lind.jx.service.PlayerPrImaService;
import city.lind.jx.service.impl.ImaUseServiceImp;
import city.lind.jx.service.impl.PlayerPrImaServiceImpl;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class Event implements Listener {
    PlayerPrImaService playerPrImaService = new PlayerPrImaServiceImpl();
    @EventHandler
    public void initialize(PlayerJoinEvent event){
        // Seeding false here lets later get() calls in leave and StoreGui unbox a real value.
        Reload.playerImaUser.put(event.getPlayer().getName(),false);
    }

    @EventHandler
    public void leave(PlayerQuitEvent event){
        Reload.trigger.remove(event.getPlayer().getName());
        if (Reload.playerImaUser.get(event.getPlayer().getName())){
            Reload.playerImaUser.put(event.getPlayer().getName(),false);
            new ImaUseServiceImp().unload(event.getPlayer());
        }
    }

    @EventHandler
    public void use(PlayerInteractEvent event){
        if (event.getAction().equals(Action.RIGHT_CLICK_AIR)||event.getAction().equals(Action.RIGHT_CLICK_BLOCK)){
            ItemStack itemStack = event.getItem();
            // The item must be non-air, carry lore, and include the marker line written by the
            // "set" command.
            if (itemStack!=null&&!itemStack.getType().equals(Material.AIR)&&itemStack.getItemMeta().hasLore()&&itemStack.getItemMeta().getLore().contains(Reload.param.get("lore"))){
                // Every key of prImaMap found in the lore is added and costs one item. Lore naming
                // two keys on a stack of 3 leaves 1.
                for (String i : Reload.prImaMap.keySet()) {
                    if (itemStack.getItemMeta().getLore().contains(i)){
                        playerPrImaService.add(event.getPlayer(),i);
                        itemStack.setAmount(itemStack.getAmount()-1);
                        // The reduced stack is written back to whichever hand triggered the event.
                        if (EquipmentSlot.OFF_HAND.equals(event.getHand())) {
                            event.getPlayer().getInventory().setItemInOffHand(itemStack);
                        } else {
                            event.getPlayer().getInventory().setItemInMainHand(itemStack);
                        }
                        // & is turned into § so colour codes in the name render in chat.
                        event.getPlayer().sendMessage(i.replace('&','§')+" "+ChatColor.GOLD+"添加成功！");
                    }
                }
            }
        }
    }
}

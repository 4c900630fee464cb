/*
 * Applies and removes a player's skin on Jx.executorService rather than on the calling thread.
 * equip marks the player as wearing a skin in Reload.playerImaUser, attaches a VexView image tag
 * and adds the skin's attribute lore through SXAttribute, and unload reverses all three. Both
 * methods use the player's name as the tag id and Jx.class as the attribute key, which is how
 * unload finds what equip attached.
 */
package city.lind.jx.service.impl;

import city.lind.jx.Jx;
import city.lind.jx.bean.PrIma;
import city.lind.jx.reload.Reload;

import github.saukiya.sxattribute.SXAttribute;
import github.saukiya.sxattribute.data.attribute.SXAttributeData;

import java.util.concurrent.CompletableFuture;

import lk.vexview.api.VexViewAPI;
import lk.vexview.tag.TagDirection;
import lk.vexview.tag.components.VexGifImageTag;
import lk.vexview.tag.components.VexImageTag;

import org.bukkit.entity.Player;

public class ImaUseServiceImp {


    /**
     * 装备皮肤
     */
    public void equip(Player player, PrIma prIma) {
        CompletableFuture.runAsync(() -> {
            //将玩家加入map,状态改为已装备皮肤
            Reload.playerImaUser.put(player.getName(), true);
            //歪头显示皮肤
            TagDirection td = new TagDirection((float) prIma.getAx(), (float) prIma.getAy(), (float) prIma.getAz(), false, false);
            // Only the tag class differs between the two branches; position, size, angle and id
            // come from the same skin fields.
            if (prIma.isGif()) {
                //动图
                VexGifImageTag gif = new VexGifImageTag(player.getName(),
                        prIma.getX(),
                        prIma.getY(),
                        prIma.getZ(),
                        prIma.getPhoto(),
                        10,
                        10,
                        prIma.getW(),
                        prIma.getH(), td);
                VexViewAPI.addPlayerTag(player, gif);
            } else {
                //普通图片
                VexImageTag vit = new VexImageTag(player.getName(),
                        prIma.getX(),
                        prIma.getY(),
                        prIma.getZ(),
                        prIma.getPhoto(),
                        10,
                        10,
                        prIma.getW(),
                        prIma.getH(), td);
                VexViewAPI.addPlayerTag(player, vit);
            }

            //SXAttribute
            SXAttributeData sxAttributeData = SXAttribute.getApi().getLoreData(null, null, prIma.getNature());
            // If the player already has attribute data from the API, the skin's attributes are
            // added to it; otherwise the skin's data is stored alone.
            SXAttributeData sx = SXAttribute.getApi().getAPIStats(player.getUniqueId());
            if (sx != null) {
                sx.add(sxAttributeData);
                SXAttribute.getApi().setEntityAPIData(Jx.class, player.getUniqueId(), sx);
            } else {
                SXAttribute.getApi().setEntityAPIData(Jx.class, player.getUniqueId(), sxAttributeData);
            }
            SXAttribute.getApi().updateStats(player);
            player.sendMessage("§b装备完成");
        }, Jx.executorService);

    }

    /**
     * 卸载皮肤
     */
    public void unload(Player player) {
        CompletableFuture.runAsync(() -> {
            Reload.playerImaUser.put(player.getName(), false);
            VexViewAPI.removePlayerTag(player, player.getName());
            //移除SXAttribute
            SXAttribute.getApi().removeEntityAPIData(Jx.class, player.getUniqueId());
            SXAttribute.getApi().updateStats(player);
        }, Jx.executorService);
    }
}

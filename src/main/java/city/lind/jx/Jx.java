/*
 * Bukkit plugin entry point that wires the plugin together and tears per-player state down on
 * shutdown. onEnable publishes the instance in a static field, builds a Reload, then registers the
 * "jx" command executor and the event listener. Those handlers work through Reload's static maps.
 * onDisable walks every online player, clears their cooldown entry, and unloads anyone flagged as
 * using an ima.
 */
package city.lind.jx;

import city.lind.jx.command.Command;
import city.lind.jx.event.Event;
import city.lind.jx.reload.Reload;
import city.lind.jx.service.impl.ImaUseServiceImp;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class Jx extends JavaPlugin {
    public static Jx jx;
    /**
     * Thread pool with 1 core and 5 maximum threads, idle threads kept for 1 second, and a queue
     * of 3. With 5 tasks running and 3 queued, a ninth submission is rejected with
     * RejectedExecutionException.
     */
    public static ExecutorService executorService = new ThreadPoolExecutor(1,5,1,
            TimeUnit.SECONDS,new ArrayBlockingQueue<>(3),
            Executors.defaultThreadFactory(),
            new ThreadPoolExecutor.AbortPolicy());
    @Override
    public void onEnable() {
        // Plugin startup logic
        jx=this;
        new Reload();
        Bukkit.getPluginCommand("jx").setExecutor(new Command());
        Bukkit.getPluginManager().registerEvents(new Event(),this);
    }

    @Override
    public void onDisable() {
        // Plugin shutdown logic
        for (Player p : Bukkit.getOnlinePlayers()) {
            // The catch keeps one player's failure from stopping cleanup of the rest. This
            // includes unboxing a missing playerImaUser entry.
            try {
                Reload.trigger.remove(p.getName());
                if (Reload.playerImaUser.get(p.getName())){
                    Reload.playerImaUser.put(p.getName(),false);
                                    new ImaUseServiceImp().unload(p);
                }
            }catch(Exception e){}
    }
}
}

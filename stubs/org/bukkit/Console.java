package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import lk.vexview.api.VexViewAPI;
import lk.vexview.gui.VexGui;
import lk.vexview.gui.components.VexButton;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

// 替身：代替 Minecraft 服务器，按 plugin.yml 加载并启用插件，再从标准输入读入玩家的动作
public class Console {
    private static final String HINT = "commands: join NAME | quit NAME | hold NAME MATERIAL [AMOUNT] | hand NAME"
            + " | swap NAME | right NAME [off] | click NAME ID | NAME /jx ARGS... | /jx ARGS... | stop";
    private final JavaPlugin plugin;

    // dataFolder 为 null 时用 plugins/<插件名>
    public Console(File dataFolder) throws ReflectiveOperationException {
        Bukkit.players.clear();
        Bukkit.commands.clear();
        Bukkit.pluginManager = new PluginManager();
        Map<String, Object> yml = new Yaml().load(Console.class.getClassLoader().getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.setDataFolder(dataFolder != null ? dataFolder : new File("plugins", (String) yml.get("name")));
        for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
            Bukkit.commands.put((String) name, new PluginCommand());
        }
        // A Bukkit server calls onLoad before onEnable; this stub calls only onEnable.
        plugin.onEnable();
    }

    public void run(String line) throws ReflectiveOperationException {
        String[] words = line.trim().split("\\s+");
        if (words[0].equals("join") && words.length == 2) {
            Player player = new Player(words[1]);
            Bukkit.players.put(player.getName(), player);
            Bukkit.pluginManager.callEvent(new PlayerJoinEvent(player));
            return;
        }
        // 以 / 开头的是服务器控制台发出的命令
        boolean console = words[0].startsWith("/");
        // The console sender here is a lambda that only prints; in Bukkit the console is a full
        // CommandSender with a name and permissions.
        CommandSender sender = console ? message -> System.out.println("[console] " + message) : Bukkit.getPlayer(words[0]);
        String label = console ? words[0].substring(1) : words.length > 1 && words[1].startsWith("/") ? words[1].substring(1) : null;
        if (sender != null && Bukkit.getPluginCommand(label) != null) {
            Bukkit.getPluginCommand(label).execute(sender, label, Arrays.copyOfRange(words, console ? 1 : 2, words.length));
            return;
        }
        Player player = words.length > 1 ? Bukkit.getPlayer(words[1]) : null;
        ItemStack item = player == null ? null : player.getInventory().getItemInMainHand();
        if (player == null) {
            System.out.println(words.length > 1 ? words[1] + " is not online (join first); " + HINT : HINT);
        } else if (words[0].equals("quit")) {
            Bukkit.pluginManager.callEvent(new PlayerQuitEvent(player));
            Bukkit.players.remove(player.getName());
        } else if (words[0].equals("hold") && words.length > 2) {
            int amount = words.length > 3 ? Integer.parseInt(words[3]) : 1;
            player.getInventory().setItemInMainHand(new ItemStack(Material.valueOf(words[2].toUpperCase()), amount));
        } else if (words[0].equals("hand")) {
            System.out.println("[hand] " + player.getName() + ": " + item.getType() + " x" + item.getAmount()
                    + " lore=" + item.getItemMeta().getLore());
        } else if (words[0].equals("swap")) {
            player.getInventory().setItemInMainHand(player.getInventory().getItemInOffHand());
            player.getInventory().setItemInOffHand(item);
        } else if (words[0].equals("right")) {
            boolean off = words.length > 2 && words[2].equals("off");
            ItemStack held = off ? player.getInventory().getItemInOffHand() : item;
            // Only right clicks in the air are sent, never with a block; Bukkit also fires this
            // event for block clicks and left clicks.
            Bukkit.pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR,
                    held.getType() == Material.AIR ? null : held, off ? EquipmentSlot.OFF_HAND : EquipmentSlot.HAND));
        } else if (words[0].equals("click") && words.length > 2) {
            VexGui gui = VexViewAPI.getOpenGui(player);
            VexButton button = gui == null ? null : gui.getButton(words[2]);
            if (button == null) {
                System.out.println("no button " + words[2] + " on " + player.getName() + "'s screen");
            } else {
                button.click(player);
            }
        } else {
            System.out.println(HINT);
        }
    }

    public void stop() {
        plugin.onDisable();
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        Console console = new Console(args.length > 0 ? new File(args[0]) : null);
        System.out.println("server started; " + HINT);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            try {
                if (!line.trim().isEmpty()) {
                    console.run(line);
                }
            } catch (Exception e) {
                // 与服务器一样，插件出错时记下并继续
                (e instanceof InvocationTargetException ? e.getCause() : e).printStackTrace(System.out);
            }
        }
        console.stop();
        // 等插件线程池里的卸载做完；池中线程不会自行结束
        Thread.sleep(500);
        System.exit(0);
    }
}

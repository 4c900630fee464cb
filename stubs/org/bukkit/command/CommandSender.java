package org.bukkit.command;

// 替身：代替 Bukkit API 的命令发送者
public interface CommandSender {
    /**
     * Bukkit's CommandSender has many more methods. With only this one, a lambda can be a sender
     * here.
     */
    void sendMessage(String message);
}

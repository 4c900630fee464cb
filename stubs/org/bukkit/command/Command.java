package org.bukkit.command;

// 替身：代替 Bukkit API 的命令
public class Command {
}

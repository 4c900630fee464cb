package org.bukkit;

// 替身：代替 Bukkit API 的颜色代码，toString 为 § 加代码
public enum ChatColor {
    /**
     * Only these eight codes exist here; Bukkit's ChatColor has more, such as BLACK and RESET.
     */
    GOLD('6'), DARK_RED('4'), AQUA('b'), LIGHT_PURPLE('d'), GREEN('a'), WHITE('f'), STRIKETHROUGH('m'), BOLD('l');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "§" + code;
    }
}

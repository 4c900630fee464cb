package lk.vexview.gui.components;

import java.util.function.Consumer;

import org.bukkit.entity.Player;

// 替身：代替 VexView 的按钮，点击时把点击的玩家交给按钮的函数
public class VexButton {
    private final String id;
    private final String name;
    private final String url;
    private final String url2;
    private final int x;
    private final int y;
    private final int w;
    private final int h;
    private final Consumer<Player> function;
    private final VexHoverText hover;

    private VexButton(String id, String name, String url, String url2, int x, int y, int w, int h,
                      Consumer<Player> function, VexHoverText hover) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.url2 = url2;
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        this.function = function;
        this.hover = hover;
    }

    public VexButton(String id, String name, String url, String url2, int x, int y, int w, int h) {
        this(id, name, url, url2, x, y, w, h, null, null);
    }

    public VexButton(String id, String name, String url, String url2, int x, int y, int w, int h,
                     Consumer<Player> function) {
        this(id, name, url, url2, x, y, w, h, function, null);
    }

    public VexButton(String id, String name, String url, String url2, int x, int y, int w, int h,
                     VexHoverText hover) {
        this(id, name, url, url2, x, y, w, h, null, hover);
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public VexHoverText getHover() {
        return hover;
    }

    public void click(Player player) {
        if (function != null) {
            function.accept(player);
        }
    }

    @Override
    public String toString() {
        return "button " + id + " '" + name + "' " + url + " | " + url2 + " (" + x + "," + y + " " + w + "x" + h + ")"
                + (function != null ? " [click]" : "") + (hover != null ? " hover " + hover.getLines() : "");
    }
}

package lk.vexview.gui.components;

import java.util.List;

// 替身：代替 VexView 的悬停文字
public class VexHoverText {
    private final List<String> lines;

    public VexHoverText(List<String> lines) {
        this.lines = lines;
    }

    public List<String> getLines() {
        return lines;
    }
}

package lk.vexview.gui.components;

import lk.vexview.gui.VexGui;

// 替身：代替 VexView 的滚动列表，height 为可滚动的总高度
public class VexScrollingList extends VexGui {
    public VexScrollingList(int x, int y, int w, int h, int height) {
        super("scrolling list, height " + height, x, y, w, h);
    }
}

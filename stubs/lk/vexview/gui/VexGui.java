package lk.vexview.gui;

import java.util.ArrayList;
import java.util.List;

import lk.vexview.gui.components.VexButton;

// 替身：代替 VexView 的界面（客户端界面不在此绘制，只记下组件）
public class VexGui {
    private final String url;
    private final int x;
    private final int y;
    private final int w;
    private final int h;
    private final List<Object> components = new ArrayList<>();

    public VexGui(String url, int x, int y, int w, int h) {
        this.url = url;
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    public void addComponent(Object component) {
        components.add(component);
    }

    // 按 id 找按钮，包括滚动列表中的
    public VexButton getButton(String id) {
        for (Object component : components) {
            if (component instanceof VexButton && ((VexButton) component).getId().equals(id)) {
                return (VexButton) component;
            }
            VexButton button = component instanceof VexGui ? ((VexGui) component).getButton(id) : null;
            if (button != null) {
                return button;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("gui " + url + " (" + x + "," + y + " " + w + "x" + h + ")");
        for (Object component : components) {
            text.append("\n  ").append(component.toString().replace("\n", "\n  "));
        }
        return text.toString();
    }
}

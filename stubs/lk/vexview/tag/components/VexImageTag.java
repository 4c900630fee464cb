package lk.vexview.tag.components;

import lk.vexview.tag.TagDirection;

// 替身：代替 VexView 的头顶静态图片（客户端不在此绘制，只记下）
public class VexImageTag {
    private final String id;
    private final double x;
    private final double y;
    private final double z;
    private final String url;
    private final int w;
    private final int h;
    private final TagDirection direction;

    public VexImageTag(String id, double x, double y, double z, String url, int imageW, int imageH, int w, int h,
                       TagDirection direction) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.z = z;
        this.url = url;
        this.w = w;
        this.h = h;
        this.direction = direction;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public boolean isGif() {
        return false;
    }

    @Override
    public String toString() {
        return "tag " + id + " " + (isGif() ? "gif " : "still ") + url + " at " + x + "," + y + "," + z
                + " " + w + "x" + h + " " + direction;
    }
}

package lk.vexview.tag.components;

import lk.vexview.tag.TagDirection;

// 替身：代替 VexView 的头顶动图
public class VexGifImageTag extends VexImageTag {
    public VexGifImageTag(String id, double x, double y, double z, String url, int imageW, int imageH, int w, int h,
                          TagDirection direction) {
        super(id, x, y, z, url, imageW, imageH, w, h, direction);
    }

    @Override
    public boolean isGif() {
        return true;
    }
}

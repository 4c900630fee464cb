package lk.vexview.tag;

// 替身：代替 VexView 的头顶图片朝向（三轴角度与两个开关）
public class TagDirection {
    private final float x;
    private final float y;
    private final float z;

    public TagDirection(float x, float y, float z, boolean option1, boolean option2) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public String toString() {
        return "angle " + x + "," + y + "," + z;
    }
}

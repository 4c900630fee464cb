/*
 * Lombok @Data generates getters, setters, equals, hashCode and toString for these nine plain
 * fields.
 */
package city.lind.jx.bean;

import lombok.Data;

@Data
public class Module {
    private String name;
    private String url_a;
    private String url_b;
    private int x;
    private int y;
    private int w;
    private int h;
    private int slot_left;
    private int slot_top;
}

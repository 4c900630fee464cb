/*
 * Lombok @Data generates accessors, equals, hashCode and toString for twelve fields; the boolean
 * gif gets isGif rather than getGif.
 */
package city.lind.jx.bean;

import java.util.List;

import lombok.Data;

@Data
public class PrIma {
    private String name;
    private String photo;
    private boolean gif;
    private double x;
    private double y;
    private double z;
    private int w;
    private int h;
    private double ax;
    private double ay;
    private double az;
    private List<String> nature;
}

/*
 * Lombok @Data bean pairing a name with its ima string list.
 */
package city.lind.jx.bean;

import java.util.List;

import lombok.Data;

@Data
public class PlayerPrIma {
    private String name;
    private List<String> ima;
}

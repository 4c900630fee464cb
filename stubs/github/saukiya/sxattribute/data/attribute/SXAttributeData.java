package github.saukiya.sxattribute.data.attribute;

import java.util.LinkedHashMap;
import java.util.Map;

// 替身：代替 SX-Attribute 的属性数据：属性名与数值
public class SXAttributeData {
    private final Map<String, Double> values = new LinkedHashMap<>();

    public void add(SXAttributeData other) {
        other.values.forEach((name, value) -> values.merge(name, value, Double::sum));
    }

    public Map<String, Double> getValues() {
        return values;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}

// Stand-in for the host (Minecraft): a type's base attribute values.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public final class AttributeSupplier {
    /**
     * Keyed by plain attribute names, where Minecraft keys attribute holders.
     */
    private final Map<String, Double> values;

    private AttributeSupplier(Map<String, Double> values) {
        this.values = Map.copyOf(values);
    }

    public double getValue(String attribute) {
        Double value = values.get(attribute);
        if (value == null) {
            throw new IllegalArgumentException("Can't find attribute " + attribute);
        }
        return value;
    }

    public static final class Builder {
        private final Map<String, Double> values = new HashMap<>();

        public Builder add(String attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public AttributeSupplier build() {
            return new AttributeSupplier(values);
        }
    }
}

/*
 * Immutable settings: the four references are fixed at construction, and the maps are stored as
 * given rather than copied, so later changes to them show through.
 */
package unnamed;

import java.util.Map;

/**
 * How objects are written as JSON: encoders for objects and for plain values by class, the
 * fallback encoder for other classes and whether null values are left out.
 */
public final class EncoderConfig {
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final Object fallbackEncoder;
    public final boolean ignoreNullValues;

    public EncoderConfig(Map objectEncoders, Map valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }
}

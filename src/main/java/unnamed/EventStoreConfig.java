/*
 * Immutable value object holding five limits for an event store, with value equality, a matching
 * hash and a readable toString. DEFAULT supplies the standard values, and the constructor accepts
 * any values without checking them.
 */
package unnamed;

public final class EventStoreConfig {
    /**
     * 10485760 bytes is 10 MiB, 81920 is 80 KiB, and 604800000 is seven days when counted in
     * milliseconds.
     */
    public static final EventStoreConfig DEFAULT = new EventStoreConfig(10485760L, 200, 10000, 604800000L, 81920);
    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

    public EventStoreConfig(long maxStorageSizeInBytes, int loadBatchSize, int criticalSectionEnterTimeoutMs,
            long eventCleanUpAge, int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    /**
     * Two configs are equal only when all five fields match; hashCode mixes the same five fields,
     * so equal objects hash alike.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EventStoreConfig) {
            EventStoreConfig other = (EventStoreConfig) o;
            if (maxStorageSizeInBytes == other.maxStorageSizeInBytes && loadBatchSize == other.loadBatchSize
                    && criticalSectionEnterTimeoutMs == other.criticalSectionEnterTimeoutMs
                    && eventCleanUpAge == other.eventCleanUpAge
                    && maxBlobByteSizePerRow == other.maxBlobByteSizePerRow) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each field is XORed into a running value that is then multiplied by 1000003; the starting
     * constant 0xf4243 is 1000003 itself. Longs are first folded to an int by XORing their high
     * and low 32 bits, so 10485760, whose high half is zero, folds to itself.
     */
    @Override
    public final int hashCode() {
        long size = this.maxStorageSizeInBytes;
        int h = ((((int) (size ^ size >>> 32) ^ 0xf4243) * 1000003 ^ loadBatchSize) * 1000003
                ^ criticalSectionEnterTimeoutMs) * 1000003;
        long age = this.eventCleanUpAge;
        return maxBlobByteSizePerRow ^ (h ^ (int) (age >>> 32 ^ age)) * 1000003;
    }

    /**
     * The last field and the closing brace go through CodeHelpers.appendIntAndString, whose result
     * is returned.
     */
    @Override
    public final String toString() {
        return CodeHelpers.appendIntAndString(new StringBuilder("EventStoreConfig{maxStorageSizeInBytes=")
                .append(maxStorageSizeInBytes).append(", loadBatchSize=").append(loadBatchSize)
                .append(", criticalSectionEnterTimeoutMs=").append(criticalSectionEnterTimeoutMs)
                .append(", eventCleanUpAge=").append(eventCleanUpAge).append(", maxBlobByteSizePerRow="),
                maxBlobByteSizePerRow, "}");
    }
}

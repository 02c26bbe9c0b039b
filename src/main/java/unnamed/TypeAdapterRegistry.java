/*
 * Builds, when the class loads, one shared EncoderConfig mapping seven record classes to their
 * encoder singletons, passing Clamp.defaultEncoder and 16 alongside.
 */
package unnamed;

import java.util.HashMap;

public abstract class TypeAdapterRegistry {
    public static final EncoderConfig registry;

    static {
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        ValueEncoder defaultEncoder = Clamp.defaultEncoder;
        hashMap.put(TypeAdapterRegistry.class, RegistryEncoder.INSTANCE);
        // Each class is removed from the second map right after going into the first, so no class
        // sits in both; the second map stays empty here.
        hashMap2.remove(TypeAdapterRegistry.class);
        hashMap.put(BatchRecord.class, BatchRecordEncoder.INSTANCE);
        hashMap2.remove(BatchRecord.class);
        hashMap.put(RequestRecord.class, RequestRecordEncoder.INSTANCE);
        hashMap2.remove(RequestRecord.class);
        hashMap.put(EventRecord.class, EventRecordEncoder.INSTANCE);
        hashMap2.remove(EventRecord.class);
        hashMap.put(TimedEntry.class, TimedEntryEncoder.INSTANCE);
        hashMap2.remove(TimedEntry.class);
        hashMap.put(ClientRecord.class, ClientRecordEncoder.INSTANCE);
        hashMap2.remove(ClientRecord.class);
        hashMap.put(NetworkRecord.class, NetworkRecordEncoder.INSTANCE);
        hashMap2.remove(NetworkRecord.class);
        // Both maps are copied into new HashMaps, so the local maps are not what the registry
        // holds.
        registry = new EncoderConfig(new HashMap(hashMap), new HashMap(hashMap2), defaultEncoder, 16);
    }
}

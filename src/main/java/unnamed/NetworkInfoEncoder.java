/*
 * Writes a connection record's networkType and mobileSubtype under two named field keys, through
 * one shared stateless encoder.
 */
package unnamed;

import java.io.IOException;

public final class NetworkInfoEncoder implements FieldsEncoder {
    public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();
    public static final FieldKey networkTypeKey = FieldKey.named("networkType");
    public static final FieldKey mobileSubtypeKey = FieldKey.named("mobileSubtype");

    /**
     * obj must be a ConnectionInfoImpl and obj2 a ValueWriter, or the casts throw
     * ClassCastException.
     */
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ((ValueWriter) obj2).add(networkTypeKey, ((ConnectionInfoImpl) ((ConnectionInfo) obj)).networkType);
        ((ValueWriter) obj2).add(mobileSubtypeKey, ((ConnectionInfoImpl) ((ConnectionInfo) obj)).mobileSubtype);
    }
}

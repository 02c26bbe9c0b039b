/*
 * Passes its UUID mask, scan settings and settings set unchanged to ScanRequest, adding no
 * behaviour.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.UUID;

public final class UuidScanRequest extends ScanRequest {
    public UuidScanRequest(UUID serviceUuidMask, ScanSettings scanSettings, LinkedHashSet appScanSettings) {
        super(serviceUuidMask, scanSettings, appScanSettings);
    }
}

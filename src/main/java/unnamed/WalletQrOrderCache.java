/*
 * One process-wide map with no instances; the private constructor blocks construction.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * The gateway order requests in flight, by wallet user (PendingQrOrder values). Shared by all
 * loaders, so it is read and changed under its own lock.
 */
public final class WalletQrOrderCache {
    /**
     * Raw and unsynchronized, so every reader and writer must hold the lock named above.
     */
    public static final LinkedHashMap orders = new LinkedHashMap();

    private WalletQrOrderCache() {
    }
}

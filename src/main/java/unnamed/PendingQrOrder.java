/*
 * Keeps the amount together with its FutureTask, so a caller can cancel or wait on the pending
 * order and tell which amount it was for.
 */
package unnamed;

import java.util.concurrent.FutureTask;

/**
 * A gateway order request in flight (WalletQrLoader): the amount in paise it was started with and
 * the task creating the order.
 */
public final class PendingQrOrder {
    public final long requestId;
    public final FutureTask task;

    public PendingQrOrder(long requestId, FutureTask task) {
        this.requestId = requestId;
        this.task = task;
    }
}

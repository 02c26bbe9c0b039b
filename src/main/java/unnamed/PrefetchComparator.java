/*
 * Raw Comparator whose ordering is fixed by kind at construction. compare casts both arguments to
 * the record type for that kind, so sorting a list of another type throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

import talrotor.recharge.notifications.BellWorker;

/**
 * Comparators of BellWorker's wallet-load reconciliation, chosen by kind: 4 orders matching
 * credit transactions (TransactionRecord) oldest first by their parsed createdAt, so the earliest
 * credit settles a request; 5 orders queued requests (PendingLoadRequest) oldest first, the order
 * in which they are reconciled; 6 orders them newest first, so the capped queue keeps the latest.
 * Kind 25 orders a Pay Anyone chat's payments (PaymentItem) oldest first.
 */
public final class PrefetchComparator implements Comparator {
    public final int kind;
    public final BellWorker worker;

    public PrefetchComparator(int kind) {
        this(kind, null);
    }

    public PrefetchComparator(int kind, BellWorker worker) {
        this.kind = kind;
        this.worker = worker;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 4:
                // createdAt is a string that is parsed on every comparison. Long.compare avoids
                // the overflow that subtracting two millisecond values could give.
                return Long.compare(BellWorker.parseTimestamp(((TransactionRecord) a).createdAt),
                        BellWorker.parseTimestamp(((TransactionRecord) b).createdAt));
            case 5:
                return Long.compare(((PendingLoadRequest) a).createdAt, ((PendingLoadRequest) b).createdAt);
            case 25:
                return Long.compare(((PaymentItem) a).createdAtMillis, ((PaymentItem) b).createdAtMillis);
            default:
                // Any kind not listed above, including 6, sorts PendingLoadRequest newest first by
                // swapping the arguments.
                return Long.compare(((PendingLoadRequest) b).createdAt, ((PendingLoadRequest) a).createdAt);
        }
    }
}

/*
 * Orders wallet entries by time for sorting; the kind chosen at construction fixes both the order
 * and the element type, and an element of the wrong type throws ClassCastException.
 */
package unnamed;

import talrotor.recharge.WalletActivity;

import java.util.Comparator;

/**
 * Time orders of the wallet screen.
 * <ul>
 * <li>0: queued load requests (PendingGroup), oldest first, so the dedupe keeps the earliest of a
 * group.</li>
 * <li>2 and 4: queued load requests, newest first (the list that is kept and saved).</li>
 * <li>3 (with the activity): wallet records (TransactionRecord), newest date first; on the same
 * date the record with the more authoritative id (WalletActivity.scoreReference) first, so it is
 * the copy that survives the dedupe.</li>
 * </ul>
 */
public final class TimestampComparator implements Comparator {
    public final int kind;
    public final WalletActivity activity;

    public TimestampComparator(int kind) {
        this.kind = kind;
        this.activity = null;
    }

    public TimestampComparator(WalletActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 0:
                // Ascending createdAt: 100 sorts before 200, so the first of a group after sorting
                // is the earliest.
                return Long.compare(((PendingGroup) a).createdAt, ((PendingGroup) b).createdAt);
            case 3: {
                TransactionRecord first = (TransactionRecord) a;
                TransactionRecord second = (TransactionRecord) b;
                // The arguments are swapped so a later parsed date sorts first; a nonzero result
                // decides without looking at the ids.
                int byDate = Long.compare(DateParser.parseDate(second.date), DateParser.parseDate(first.date));
                if (byDate != 0) {
                    return byDate;
                }
                // Swapped again, so the higher score sorts first: scores 5 for a and 2 for b give
                // Integer.compare(2, 5) = -1, which puts a ahead.
                return Integer.compare(WalletActivity.scoreReference(second.txnId), WalletActivity.scoreReference(first.txnId));
            }
            default:
                return Long.compare(((PendingGroup) b).createdAt, ((PendingGroup) a).createdAt);
        }
    }
}

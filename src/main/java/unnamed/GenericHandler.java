/*
 * The new entry is fixed at construction, and each pair is checked against its txnId.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders the older wallet history entries before a new entry goes in front (kind 7, built from
 * that new entry): newest first by time; an older copy of the same transaction id sorts after the
 * others.
 */
public final class GenericHandler implements Comparator {
    public final int kind;
    public final Object reference;

    public GenericHandler(int kind, Object reference) {
        this.kind = kind;
        this.reference = reference;
    }

    @Override
    public final int compare(Object a, Object b) {
        WalletTxn newEntry = (WalletTxn) this.reference;
        WalletTxn first = (WalletTxn) a;
        WalletTxn second = (WalletTxn) b;
        boolean firstSame = first.txnId.equals(newEntry.txnId);
        boolean secondSame = second.txnId.equals(newEntry.txnId);
        // Example: with new entry id "T1", comparing an old "T1" with "T2" returns 1, placing the
        // old copy last. Every entry being sorted needs a non-null txnId.
        if (firstSame != secondSame) {
            return firstSame ? 1 : -1;
        }
        // Otherwise the order is descending createdAt: the swapped arguments make the larger time
        // sort first.
        return Long.compare(second.createdAt, first.createdAt);
    }
}

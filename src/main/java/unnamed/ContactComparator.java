/*
 * Compares two DirectoryContact objects in descending time order, with a name tiebreak for kind 21
 * only.
 */
package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders of the pay-anyone contact lists (DirectoryContact), by kind: 21 the full list, most
 * recent interaction first, then by name; 22 and 23 the recent-payments row, most recently paid
 * first.
 */
public final class ContactComparator implements Comparator {
    public final int kind;

    public ContactComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        DirectoryContact first = (DirectoryContact) a;
        DirectoryContact second = (DirectoryContact) b;
        switch (this.kind) {
            case 21: {
                // The arguments are swapped so later times sort first. Kotlin compareValues ranks
                // null below any value, so contacts with no interaction time go to the end.
                int byTime = ComparisonsKt.compareValues(second.lastInteractionAt, first.lastInteractionAt);
                return byTime != 0 ? byTime : first.name.compareToIgnoreCase(second.name);
            }
            default:
                // Kinds 22 and 23, and any other kind, land here; contacts paid at the same time
                // get no further order.
                return ComparisonsKt.compareValues(second.lastPaidAt, first.lastPaidAt);
        }
    }
}

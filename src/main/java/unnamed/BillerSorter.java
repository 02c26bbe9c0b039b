/*
 * Supplies the app's list orderings through one Comparator class, picked by an integer kind.
 * Orders are built by chaining: each instance first asks its previous comparator and applies its
 * own rule only on a tie. For example, chaining kind 0, then 1, then 2 sorts by sequence, then by
 * id score, then by id. The kind 14 rule reads the saved billers screen through owner, whose
 * starredIds decide the first key.
 */
package unnamed;

import talrotor.recharge.AllHistoryActivity;
import talrotor.recharge.SavedBillersActivity;

import java.util.Comparator;
import java.util.Map;

/**
 * List orders, chosen by kind. Most kinds are a "then by" step: they keep the order of the
 * comparator they are given and only decide its ties (a tie left at 0 keeps the input order,
 * since sortedWith is stable).
 * <ul>
 * <li>0, 1, 2: history rows (UiHistoryItem) after the display order: the later sequence first,
 * then the more authoritative transaction id first (AllHistoryActivity.idScore), then by id.</li>
 * <li>3, 4: merged wallet records (TransactionRecord) after their sort key: the later date
 * first, then the more authoritative id first.</li>
 * <li>5: translation entries (Map.Entry) with the longer key first, so a longer template is
 * tried before a shorter one it contains.</li>
 * <li>6: group names (String) after their key, alphabetically ignoring case.</li>
 * <li>8, 9: chat records (TransactionRecord) after their key: the earlier time first, then by
 * id.</li>
 * <li>12, 13: recharge plans (MobilePlan) after their key: the lower amount first, then by
 * title.</li>
 * <li>14: saved billers (BillerEntry): starred ones first, then by name ignoring case.</li>
 * </ul>
 */
public final class BillerSorter implements Comparator {
    public final int kind;
    public final Comparator previous;
    public final Object owner;

    /**
     * A Comparator argument becomes the previous step; anything else is kept as owner, such as the
     * SavedBillersActivity that kind 14 needs.
     */
    public BillerSorter(int kind, Object arg) {
        this.kind = kind;
        if (arg instanceof Comparator) {
            this.previous = (Comparator) arg;
            this.owner = null;
        } else {
            this.previous = null;
            this.owner = arg;
        }
    }

    public BillerSorter(Comparator previous, Object owner, int kind) {
        this.kind = kind;
        this.previous = previous;
        this.owner = owner;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Without a previous comparator the kind's rule is the primary order; otherwise any
        // non-zero earlier result is final.
        if (this.previous != null) {
            int first = this.previous.compare(a, b);
            if (first != 0) {
                return first;
            }
        }
        switch (this.kind) {
            case 0:
                // The arguments are swapped so the larger value comes first: sequences 5 and 3
                // give Long.compare(3, 5) = -1, which places 5 ahead.
                return Long.compare(((UiHistoryItem) b).sortSequence, ((UiHistoryItem) a).sortSequence);
            case 1:
                return Integer.compare(AllHistoryActivity.idScore(((UiHistoryItem) b).txnId),
                        AllHistoryActivity.idScore(((UiHistoryItem) a).txnId));
            case 2:
                return ((UiHistoryItem) a).txnId.compareTo(((UiHistoryItem) b).txnId);
            case 3:
                return Long.compare(AllHistoryActivity.parseTimestamp(((TransactionRecord) b).date),
                        AllHistoryActivity.parseTimestamp(((TransactionRecord) a).date));
            case 4:
                return Integer.compare(AllHistoryActivity.idScore(((TransactionRecord) b).txnId),
                        AllHistoryActivity.idScore(((TransactionRecord) a).txnId));
            case 5:
                // The swapped lengths put the longer key first: keys "abc" and "ab" give
                // Integer.compare(2, 3) = -1, so "abc" is tried first.
                return Integer.compare(((String) ((Map.Entry) b).getKey()).length(),
                        ((String) ((Map.Entry) a).getKey()).length());
            case 6:
                return String.CASE_INSENSITIVE_ORDER.compare((String) a, (String) b);
            case 8:
                return Long.compare(recordTime((TransactionRecord) a), recordTime((TransactionRecord) b));
            case 9:
                return ((TransactionRecord) a).txnId.compareTo(((TransactionRecord) b).txnId);
            case 12:
                return Long.compare(((MobilePlan) a).amountPaise, ((MobilePlan) b).amountPaise);
            case 13:
                return String.CASE_INSENSITIVE_ORDER.compare(((MobilePlan) a).title, ((MobilePlan) b).title);
            // Every kind not matched above lands here and is treated as saved billers, so owner
            // must be a SavedBillersActivity and both items must be BillerEntry, or the casts
            // throw ClassCastException.
            default: {
                SavedBillersActivity activity = (SavedBillersActivity) this.owner;
                BillerEntry first = (BillerEntry) a;
                BillerEntry second = (BillerEntry) b;
                boolean firstStarred = activity.starredIds.contains(first.key);
                boolean secondStarred = activity.starredIds.contains(second.key);
                // Stars decide first: a starred a against an unstarred b returns -1, so a leads;
                // only entries that are both starred or both unstarred are ordered by name.
                if (firstStarred != secondStarred) {
                    return firstStarred ? -1 : 1;
                }
                return String.CASE_INSENSITIVE_ORDER.compare(first.displayName, second.displayName);
            }
        }
    }

    /** A chat record's time: its timestamp, or its date text parsed when there is none. */
    private static long recordTime(TransactionRecord record) {
        // A timestamp of 0 or below counts as missing, and the date text is parsed instead.
        return record.timestamp > 0L ? record.timestamp : DateParser.parseDate(record.date);
    }
}

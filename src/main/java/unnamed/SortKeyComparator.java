/*
 * Implements one raw Comparator whose kind, fixed at construction, picks the key and the
 * direction. owner is read only by kinds 30 and 31, as their primary comparator. Every key goes
 * through Kotlin's compareValues, which puts null before any non-null value. Descending orders
 * come from passing b before a, not from negating the result.
 */
package unnamed;

import java.util.Comparator;
import java.util.Locale;

import kotlin.comparisons.ComparisonsKt;
import talrotor.recharge.AllHistoryActivity;
import talrotor.recharge.FastagProviderActivity;

/**
 * The sort orders of the app's lists, one per kind (compareBy / compareByDescending on one key):
 * 1 history rows newest first (AllHistoryActivity.effectiveTime), 2 merged history records newest
 * first, 7 bill reminders by due time, 10 provider state groups with the catch-all "Other ..."
 * groups last, 11 and 28 providers by name ignoring case, 12 FASTag issuers by priority, 15 wallet
 * transactions newest first, 16 search routes by score, 17 recent activity newest first, 19 and 20
 * notifications newest first, 24 chat transactions oldest first, 27 plans by category, 29 wallet
 * history newest first. Kinds 30 and 31 order by the comparator they are given first and break its
 * ties by amount (30) or note (31).
 */
public final class SortKeyComparator implements Comparator {
    /**
     * Chooses the branch in compare. A kind without its own case falls to the natural order of the
     * two objects, which must then be Comparable.
     */
    public final int kind;
    /**
     * Primary comparator for kinds 30 and 31. The one-argument constructor leaves it null, so
     * those kinds need the two-argument constructor.
     */
    public final Object owner;

    public SortKeyComparator(int kind) {
        this(kind, null);
    }

    public SortKeyComparator(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 1:
                return ComparisonsKt.compareValues(AllHistoryActivity.effectiveTime((UiHistoryItem) b),
                        AllHistoryActivity.effectiveTime((UiHistoryItem) a));
            case 2:
                return ComparisonsKt.compareValues(AllHistoryActivity.parseTimestamp(((TransactionRecord) b).date),
                        AllHistoryActivity.parseTimestamp(((TransactionRecord) a).date));
            case 7:
                return ComparisonsKt.compareValues(((BillReminder) a).dueAt, ((BillReminder) b).dueAt);
            case 10:
                // These keys are booleans, and false sorts before true, so names starting with
                // "Other " go after all the others. Two names on the same side give 0, e.g.
                // "Kerala" against "Assam", which leaves their relative order to the caller's
                // sort.
                return ComparisonsKt.compareValues(((String) a).startsWith("Other "), ((String) b).startsWith("Other "));
            case 11:
            case 28:
                // Lowercasing with Locale.US keeps the comparison independent of the device
                // locale, e.g. "airtel" and "Airtel" compare equal.
                return ComparisonsKt.compareValues(((ProviderInfo) a).name.toLowerCase(Locale.US),
                        ((ProviderInfo) b).name.toLowerCase(Locale.US));
            case 12:
                // b comes before a, so an issuer with a higher priority value is listed first.
                return ComparisonsKt.compareValues(FastagProviderActivity.getIssuerPriority(((ProviderInfo) b).name),
                        FastagProviderActivity.getIssuerPriority(((ProviderInfo) a).name));
            case 15:
                return ComparisonsKt.compareValues(((WalletTxn) b).createdAt, ((WalletTxn) a).createdAt);
            case 16:
                // Descending on Pair2.first, which must be Comparable, so a higher score comes
                // first.
                return ComparisonsKt.compareValues((Comparable) ((Pair2) b).first, (Comparable) ((Pair2) a).first);
            case 17:
                return ComparisonsKt.compareValues(((TransactionItem) b).time, ((TransactionItem) a).time);
            case 19:
            case 20:
                return ComparisonsKt.compareValues(((NotificationItem) b).timestamp, ((NotificationItem) a).timestamp);
            case 24:
                // Unlike kinds 2 and 29, a comes before b here, so the oldest record is first.
                return ComparisonsKt.compareValues(((TransactionRecord) a).timestamp, ((TransactionRecord) b).timestamp);
            case 27:
                return ComparisonsKt.compareValues(((MobilePlan) a).category, ((MobilePlan) b).category);
            case 29:
                return ComparisonsKt.compareValues(DateParser.parseDate(((TransactionRecord) b).date),
                        DateParser.parseDate(((TransactionRecord) a).date));
            case 30: {
                // The owner's result decides. Only a tie (0) falls through to the amount, compared
                // ascending.
                int first = ((Comparator) this.owner).compare(a, b);
                return first != 0 ? first
                        : ComparisonsKt.compareValues(((PaymentItem) a).amountPaise, ((PaymentItem) b).amountPaise);
            }
            case 31: {
                int first = ((Comparator) this.owner).compare(a, b);
                return first != 0 ? first : ComparisonsKt.compareValues(((PaymentItem) a).note, ((PaymentItem) b).note);
            }
            default:
                // Natural ascending order. A ClassCastException is thrown if the elements are not
                // Comparable.
                return ComparisonsKt.compareValues((Comparable) a, (Comparable) b);
        }
    }
}

/*
 * Mutable holder of one contact's display details plus the latest interaction time, last payment
 * time and last paid amount. It gives value equality, hashing and a readable toString over all
 * eight fields.
 */
package unnamed;

/**
 * Mutable per-contact accumulator.
 */
public final class ContactAccumulator {
    public String name;
    public String walletId;
    public String mobile;
    public String upiId;
    public String profileImageUrl;
    public long lastInteractionAt;
    public long lastPaidAt;
    public long lastPaidAmountPaise;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ContactAccumulator)) return false;
        ContactAccumulator that = (ContactAccumulator) o;
        // Compares every field. The five Strings are dereferenced on this object, so equals throws
        // NullPointerException if any of them is null here. A null field on the other object just
        // compares unequal.
        return name.equals(that.name)
                && walletId.equals(that.walletId)
                && mobile.equals(that.mobile)
                && upiId.equals(that.upiId)
                && profileImageUrl.equals(that.profileImageUrl)
                && lastInteractionAt == that.lastInteractionAt
                && lastPaidAt == that.lastPaidAt
                && lastPaidAmountPaise == that.lastPaidAmountPaise;
    }

    @Override
    public int hashCode() {
        // Folds the same eight fields as equals, in the same order, with the usual 31 multiplier,
        // so equal objects hash equally. A null String field throws here as well.
        int result = name.hashCode();
        result = 31 * result + walletId.hashCode();
        result = 31 * result + mobile.hashCode();
        result = 31 * result + upiId.hashCode();
        result = 31 * result + profileImageUrl.hashCode();
        result = 31 * result + Long.hashCode(lastInteractionAt);
        result = 31 * result + Long.hashCode(lastPaidAt);
        result = 31 * result + Long.hashCode(lastPaidAmountPaise);
        return result;
    }

    @Override
    public String toString() {
        // Prints every field, with null ones shown as "null".
        return "ContactAccumulator("
                + "name=" + name
                + ", walletId=" + walletId
                + ", mobile=" + mobile
                + ", upiId=" + upiId
                + ", profileImageUrl=" + profileImageUrl
                + ", lastInteractionAt=" + lastInteractionAt
                + ", lastPaidAt=" + lastPaidAt
                + ", lastPaidAmountPaise=" + lastPaidAmountPaise
                + ")";
    }
}

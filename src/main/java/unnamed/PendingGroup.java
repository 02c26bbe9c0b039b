/*
 * A value class: its fields are set once, compared field by field and hashed the same way, so
 * equal requests collapse in sets and map keys. equals and hashCode call methods on all three
 * String fields, so none of them may be null. referenceTime copies createdAt and takes no part in
 * equality, the hash or toString.
 */
package unnamed;

/**
 * A wallet load request the user queued locally (wallet_pending_requests, pending_load_requests):
 * the request id, the amount in paise, the payment method, the remark and the creation time in
 * milliseconds. Two requests are equal when all five values are.
 */
public final class PendingGroup {
    public final String requestId;
    public final long amountPaise;
    public final String paymentMethod;
    public final String remark;
    public final long createdAt;
    /** The creation time as the wallet's credit matcher reads it (WalletUiTask). */
    public final long referenceTime;

    public PendingGroup(String requestId, long amountPaise, String paymentMethod, String remark, long createdAt) {
        this.requestId = requestId;
        this.amountPaise = amountPaise;
        this.paymentMethod = paymentMethod;
        this.remark = remark;
        this.createdAt = createdAt;
        this.referenceTime = createdAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null argument fails this instanceof check and gives false.
        if (!(other instanceof PendingGroup)) {
            return false;
        }
        PendingGroup group = (PendingGroup) other;
        // The String fields are compared with equals, not ==, so equal texts from different
        // sources still match.
        return this.requestId.equals(group.requestId) && this.amountPaise == group.amountPaise
                && this.paymentMethod.equals(group.paymentMethod) && this.remark.equals(group.remark)
                && this.createdAt == group.createdAt;
    }

    @Override
    public final int hashCode() {
        int result = this.requestId.hashCode();
        // Long.hashCode folds the two halves of the long, (int)(v ^ (v >>> 32)), so 5000 paise
        // contributes 5000.
        result = result * 31 + Long.hashCode(this.amountPaise);
        result = result * 31 + this.paymentMethod.hashCode();
        result = result * 31 + this.remark.hashCode();
        return result * 31 + Long.hashCode(this.createdAt);
    }

    @Override
    public final String toString() {
        // referenceTime is left out because it always equals createdAt.
        return "PendingGroup(requestId=" + this.requestId + ", amountPaise=" + this.amountPaise + ", paymentMethod="
                + this.paymentMethod + ", remark=" + this.remark + ", createdAt=" + this.createdAt + ")";
    }
}

/*
 * Has the same five fields and the same equality and hashing as PendingGroup, but without the
 * referenceTime copy. It has no toString, so it prints with Object's default text. All String
 * fields must be non-null, because equals and hashCode call methods on them.
 */
package unnamed;

/**
 * A wallet-load request queued on this device (wallet_pending_requests.pending_load_requests):
 * request id, amount in paise, payment method, remark and creation time (epoch ms). Two requests
 * are equal when all five fields are, so BellWorker can tell whether reconciliation changed the
 * queue.
 */
public final class PendingLoadRequest {
    public final String requestId;
    public final long amountPaise;
    public final String paymentMethod;
    public final String remark;
    public final long createdAt;

    public PendingLoadRequest(String requestId, long amountPaise, String paymentMethod, String remark, long createdAt) {
        this.requestId = requestId;
        this.amountPaise = amountPaise;
        this.paymentMethod = paymentMethod;
        this.remark = remark;
        this.createdAt = createdAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingLoadRequest)) {
            return false;
        }
        PendingLoadRequest request = (PendingLoadRequest) other;
        // A null requestId, method or remark on this side throws NullPointerException here instead
        // of returning false.
        return requestId.equals(request.requestId) && amountPaise == request.amountPaise
                && paymentMethod.equals(request.paymentMethod) && remark.equals(request.remark)
                && createdAt == request.createdAt;
    }

    @Override
    public final int hashCode() {
        int hash = requestId.hashCode();
        // Long.hashCode is (int)(v ^ (v >>> 32)), so an amount of 10000 paise adds 10000 before
        // the next multiply.
        hash = hash * 31 + Long.hashCode(amountPaise);
        hash = hash * 31 + paymentMethod.hashCode();
        hash = hash * 31 + remark.hashCode();
        return hash * 31 + Long.hashCode(createdAt);
    }
}

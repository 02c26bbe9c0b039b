/*
 * Holds the result of creating a payment order: its id, amount, QR payload and mode, expiry,
 * status, and whether the wallet was credited. It defines field-by-field toString, equals and
 * hashCode. orderId and qrPayload must be non-null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CreateResult {
    public final String orderId;
    public final double amount;
    public final String qrPayload;
    public final String qrMode;
    public final String expiresAt;
    public final String status;
    public final boolean walletCredited;

    public CreateResult(String orderId, double amount, String qrPayload, String qrMode, String expiresAt, String status, boolean walletCredited) {
        this.walletCredited = walletCredited;
        // getClass() on null throws NullPointerException, so a missing orderId or qrPayload fails
        // here at construction.
        orderId.getClass();
        qrPayload.getClass();
        this.orderId = orderId;
        this.amount = amount;
        this.qrPayload = qrPayload;
        this.qrMode = qrMode;
        this.expiresAt = expiresAt;
        this.status = status;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CreateResult(orderId=");
        sb.append(this.orderId);
        sb.append(", amount=");
        sb.append(this.amount);
        CodeHelpers.appendFourStrings(sb, ", qrPayload=", this.qrPayload, ", qrMode=", this.qrMode);
        CodeHelpers.appendFourStrings(sb, ", expiresAt=", this.expiresAt, ", status=", this.status);
        sb.append(", walletCredited=");
        sb.append(this.walletCredited);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        int result = this.orderId.hashCode() * 31;
        // Fields are folded in declaration order with multiplier 31, starting from orderId's hash
        // and amount's Double.hashCode. The boolean is added last, so the hash agrees with equals.
        int mixed = CodeHelpers.hashStringCombine(CodeHelpers.hashStringCombine(CodeHelpers.hashStringCombine(CodeHelpers.hashStringCombine((Double.hashCode(this.amount) + result) * 31, 31, this.qrPayload), 31, this.qrMode), 31, this.expiresAt), 31, this.status);
        return Boolean.hashCode(this.walletCredited) + mixed;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof CreateResult) {
            CreateResult that = (CreateResult) other;
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching
            // Double.hashCode.
            return Intrinsics.areEqual(this.orderId, that.orderId) && Double.compare(this.amount, that.amount) == 0 && Intrinsics.areEqual(this.qrPayload, that.qrPayload) && Intrinsics.areEqual(this.qrMode, that.qrMode) && Intrinsics.areEqual(this.expiresAt, that.expiresAt) && Intrinsics.areEqual(this.status, that.status) && this.walletCredited == that.walletCredited;
        }
        return false;
    }
}

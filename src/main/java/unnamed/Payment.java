/*
 * Value object for one payment record, with equals, hashCode and toString built field by field in
 * declaration order. amountPaise is a long; every other field is a String used directly. A null
 * field in the receiver therefore makes equals and hashCode throw NullPointerException.
 */
package unnamed;

public final class Payment {
    public final String orderId;
    public final String status;
    public final long amountPaise;
    public final String bankCode;
    public final String bankName;
    public final String last4;
    public final String cardholder;
    public final String providerTxnId;
    public final String operatorRef;
    public final String refundStatus;
    public final String message;

    public Payment(String orderId, String status, long amountPaise, String bankCode,
                   String bankName, String last4, String cardholder,
                   String providerTxnId, String operatorRef,
                   String refundStatus, String message) {
        this.orderId        = orderId;
        this.status         = status;
        this.amountPaise    = amountPaise;
        this.bankCode       = bankCode;
        this.bankName       = bankName;
        this.last4          = last4;
        this.cardholder     = cardholder;
        this.providerTxnId  = providerTxnId;
        this.operatorRef    = operatorRef;
        this.refundStatus   = refundStatus;
        this.message        = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Payment)) return false;
        Payment other = (Payment) obj;
        // A null field in other only makes the comparison false, because it is the argument of
        // equals.
        return orderId.equals(other.orderId)
                && status.equals(other.status)
                && amountPaise == other.amountPaise
                && bankCode.equals(other.bankCode)
                && bankName.equals(other.bankName)
                && last4.equals(other.last4)
                && cardholder.equals(other.cardholder)
                && providerTxnId.equals(other.providerTxnId)
                && operatorRef.equals(other.operatorRef)
                && refundStatus.equals(other.refundStatus)
                && message.equals(other.message);
    }

    @Override
    public final int hashCode() {
        // The hash starts as (orderId.hashCode() * 31 + status.hashCode()) * 31. Each nested
        // helper then adds the next field's hash and multiplies by 31, working outward from
        // amountPaise through refundStatus.
        int hash = CodeHelpers.hashStringCombine(orderId.hashCode() * 31, 31, status);
        int combined = CodeHelpers.hashStringCombine(
                CodeHelpers.hashStringCombine(
                        CodeHelpers.hashStringCombine(
                                CodeHelpers.hashStringCombine(
                                        CodeHelpers.hashStringCombine(
                                                CodeHelpers.hashStringCombine(
                                                        CodeHelpers.hashStringCombine(
                                                                CodeHelpers.hashLongCombine(amountPaise, hash, 31),
                                                                31, bankCode),
                                                        31, bankName),
                                                31, last4),
                                        31, cardholder),
                                31, providerTxnId),
                        31, operatorRef),
                31, refundStatus);
        // message is added last, with no final multiply.
        return message.hashCode() + combined;
    }


    @Override
    public final String toString() {

        // The output reads like Payment(orderId=A1, status=PAID, amountPaise=500, bankCode=...,
        // message=ok), with the fields in declaration order.
        StringBuilder sb = CodeHelpers.buildFiveStrings("Payment(orderId=", orderId, ", status=", status, ", amountPaise=");

        sb.append(amountPaise);
        sb.append(", bankCode=");
        sb.append(bankCode);
        CodeHelpers.appendFourStrings(sb,", bankName=", bankName,", last4=", last4);
        CodeHelpers.appendFourStrings(sb,", cardholder=", cardholder,", providerTxnId=", providerTxnId);
        CodeHelpers.appendFourStrings(sb,", operatorRef=", operatorRef,", refundStatus=", refundStatus);
        return sb.append(", message=").append(message).append(")").toString();
    }

}

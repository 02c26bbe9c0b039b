/*
 * Immutable value holding one recharge or bill-payment answer from the server. The constructor
 * stores twelve values and derives four alias fields from them. The static helpers build a copy
 * with only the status replaced, so a poll that timed out can be reported as still pending or
 * still processing. An instance is never changed; every status change produces a new object.
 */
package unnamed;

/**
 * The answer of app_recharge_submit.php / app_recharge_status.php as RechargeUtil reads it: the
 * ok/success flags, the server message, the order id, the service, the upper-cased recharge and
 * payment status, and the operator/provider references. Readers name some fields differently:
 * account is the operator code, referenceNumber and operatorTxnId the operator reference, code the
 * response code.
 */
public final class RechargeResult {
    /**
     * ok and success are stored as given, and neither is derived from the other here.
     */
    public final boolean ok;
    public final boolean success;
    public final String message;
    public final String orderId;
    public final String service;
    public final String status;
    public final String paymentStatus;
    public final String operatorRef;
    public final String operatorCode;
    public final String providerTxnId;
    public final String responseCode;
    public final String receiptUrl;
    public final String account;
    public final String referenceNumber;
    public final String operatorTxnId;
    public final String code;

    public RechargeResult(boolean ok, boolean success, String message, String orderId, String service, String status,
                          String paymentStatus, String operatorRef, String operatorCode, String providerTxnId,
                          String responseCode, String receiptUrl) {
        this.ok = ok;
        this.success = success;
        this.message = message;
        this.orderId = orderId;
        this.service = service;
        this.status = status;
        this.paymentStatus = paymentStatus;
        this.operatorRef = operatorRef;
        this.operatorCode = operatorCode;
        this.providerTxnId = providerTxnId;
        this.responseCode = responseCode;
        this.receiptUrl = receiptUrl;
        // The four alias fields copy references passed in. So account always equals operatorCode,
        // referenceNumber and operatorTxnId both equal operatorRef, and code equals responseCode.
        // No constructor sets them separately.
        this.account = operatorCode;
        this.referenceNumber = operatorRef;
        this.operatorTxnId = operatorRef;
        this.code = responseCode;
    }

    /** The same result with the status set to the given value. */
    public static RechargeResult withStatus(RechargeResult result, String status) {
        // Goes through the public constructor, so the aliases are derived again from the copied
        // operatorCode, operatorRef and responseCode and stay in step. Only status differs from
        // the input. A null result throws NullPointerException on the first field read.
        return new RechargeResult(result.ok, result.success, result.message, result.orderId, result.service, status,
                result.paymentStatus, result.operatorRef, result.operatorCode, result.providerTxnId,
                result.responseCode, result.receiptUrl);
    }

    /** The last polled result of a recharge that did not settle in time: status PENDING. */
    public static RechargeResult asPending(RechargeResult result) {
        return withStatus(result, "PENDING");
    }

    /** The last polled result of a bill payment that did not settle in time: status PROCESSING. */
    public static RechargeResult markProcessing(RechargeResult result) {
        return withStatus(result, "PROCESSING");
    }

    @Override
    public final String toString() {
        // Lists the twelve constructor values only; the alias fields would repeat operatorCode,
        // operatorRef and responseCode.
        return "RechargeResult(ok=" + ok + ", success=" + success + ", message=" + message + ", orderId=" + orderId
                + ", service=" + service + ", status=" + status + ", paymentStatus=" + paymentStatus
                + ", operatorRef=" + operatorRef + ", operatorCode=" + operatorCode + ", providerTxnId="
                + providerTxnId + ", responseCode=" + responseCode + ", receiptUrl=" + receiptUrl + ")";
    }
}

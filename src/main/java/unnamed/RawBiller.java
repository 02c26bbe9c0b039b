/*
 * Immutable record of one stored service payment. The constructor copies its twenty-one values
 * into final fields without checks or defaults, so keeping texts non-null is the job of the code
 * that builds it.
 */
package unnamed;

/**
 * One service payment kept on the device by BillFetcher (mobile recharges, utility, FASTag and
 * credit-card bills): the local reference shown on the receipt, when it was made (epoch millis),
 * the service and its title, the account paid, the amount in paise, the status and the backend's
 * order id, the provider (operator) and circle, the plan, and what the backend reported about it.
 * Texts are never null ("" when unknown).
 */
public final class RawBiller {
    public final String localRef;
    /**
     * Epoch milliseconds, so showing a date needs a time zone applied at display time.
     */
    public final long dateMillis;
    public final String serviceType;
    public final String title;
    public final String account;
    /**
     * A whole number of paise, for example 12345 for ₹123.45; divide by 100 for rupees.
     */
    public final long amountPaise;
    /**
     * Free text as stored; this class does not restrict it to a fixed set of values.
     */
    public final String status;
    public final String backendOrderId;
    public final String operatorName;
    public final String operatorCode;
    public final String circleName;
    public final String circleCode;
    public final String planTitle;
    public final String operatorRef;
    public final String customerName;
    public final String billNumber;
    public final String dueDate;
    public final String statusMessage;
    public final String providerTxnId;
    public final String responseCode;
    /**
     * Catch-all text whose format is set by whoever writes it, not here.
     */
    public final String extra;

    /**
     * Parameter order matches field order. With twenty-one mostly String arguments, a swap
     * compiles silently, so callers must keep this exact order.
     */
    public RawBiller(String localRef, long dateMillis, String serviceType, String title, String account, long amountPaise,
                     String status, String backendOrderId, String operatorName, String operatorCode, String circleName,
                     String circleCode, String planTitle, String operatorRef, String customerName, String billNumber,
                     String dueDate, String statusMessage, String providerTxnId, String responseCode, String extra) {
        this.localRef = localRef;
        this.dateMillis = dateMillis;
        this.serviceType = serviceType;
        this.title = title;
        this.account = account;
        this.amountPaise = amountPaise;
        this.status = status;
        this.backendOrderId = backendOrderId;
        this.operatorName = operatorName;
        this.operatorCode = operatorCode;
        this.circleName = circleName;
        this.circleCode = circleCode;
        this.planTitle = planTitle;
        this.operatorRef = operatorRef;
        this.customerName = customerName;
        this.billNumber = billNumber;
        this.dueDate = dueDate;
        this.statusMessage = statusMessage;
        this.providerTxnId = providerTxnId;
        this.responseCode = responseCode;
        this.extra = extra;
    }
}

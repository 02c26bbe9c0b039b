/*
 * Holds one fetched card bill as immutable values, handed from the bill fetch to the payment.
 */
package unnamed;

/**
 * A fetched credit-card bill (Clamp.resolveCardPayment): the token the payment is made with, the
 * card's bank and last 4 digits, the masked registered mobile, the cardholder, the due date and the
 * minimum and total due in paise.
 */
public final class CardBillInfo {
    /**
     * Sent back when paying, so the payment refers to this particular fetched bill.
     */
    public final String fetchToken;
    public final String bankCode;
    public final String bankName;
    public final String last4;
    public final String mobileMask;
    public final String cardholder;
    public final String dueDate;
    /**
     * Paise are hundredths of a rupee, so 125050 means ₹1,250.50; whole-number longs keep the
     * amounts free of rounding.
     */
    public final long minimumPaise;
    public final long totalPaise;

    public CardBillInfo(String fetchToken, String bankCode, String bankName, String last4, String mobileMask,
                        String cardholder, String dueDate, long minimumPaise, long totalPaise) {
        this.fetchToken = fetchToken;
        this.bankCode = bankCode;
        this.bankName = bankName;
        this.last4 = last4;
        this.mobileMask = mobileMask;
        this.cardholder = cardholder;
        this.dueDate = dueDate;
        this.minimumPaise = minimumPaise;
        this.totalPaise = totalPaise;
    }
}

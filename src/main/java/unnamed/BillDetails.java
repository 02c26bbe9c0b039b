/*
 * An immutable value object. Every field, the amount included, is kept as text and never parsed
 * here.
 */
package unnamed;

/**
 * A fetched bill (RechargeApi.fetchBill): customer, amount in rupees as the provider wrote it, bill
 * number, due date and status text; each "" when the provider left it out.
 */
public final class BillDetails {
    public final String customer;
    /**
     * This amount is in rupees, unlike the paise amounts stored by BillFetcher, so it must be
     * converted before the two are mixed.
     */
    public final String amount;
    public final String billNumber;
    public final String dueDate;
    public final String statusText;

    public BillDetails(String customer, String amount, String billNumber, String dueDate, String statusText) {
        this.customer = customer;
        this.amount = amount;
        this.billNumber = billNumber;
        this.dueDate = dueDate;
        this.statusText = statusText;
    }
}

/*
 * An immutable home-screen activity row. The amount is already formatted text, so ordering uses
 * time and never the amount.
 */
package unnamed;

/**
 * One row of the home screen's recent activity: when it happened (epoch ms, the sort key), a
 * title, a " • "-joined subtitle and the formatted rupee amount.
 */
public final class TransactionItem {
    public final long time;
    public final String title;
    public final String subtitle;
    public final String amount;

    public TransactionItem(long time, String title, String subtitle, String amount) {
        this.time = time;
        this.title = title;
        this.subtitle = subtitle;
        this.amount = amount;
    }
}

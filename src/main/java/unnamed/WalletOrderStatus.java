/*
 * Holds one order status answer as four public final fields, set once by the constructor and never
 * changed; toString prints all four, so logs show a missing balance as amount=null.
 */
package unnamed;

/**
 * The answer of a gateway order status check (wallet_gateway.php action "status"): the order id,
 * the lower-cased status ("pending", "success", "expired", ...), whether the wallet was credited
 * (confirmed) and the new wallet balance in rupees, null when the server sent none.
 */
public final class WalletOrderStatus {
    public final String orderId;
    public final String status;
    public final boolean confirmed;
    /**
     * Boxed rather than a primitive so that "no balance sent" stays distinct from a balance of
     * zero.
     */
    public final Double amount;

    public WalletOrderStatus(String orderId, String status, boolean confirmed, Double amount) {
        this.orderId = orderId;
        this.status = status;
        this.confirmed = confirmed;
        this.amount = amount;
    }

    @Override
    public final String toString() {
        return "WalletOrderStatus(orderId=" + orderId + ", status=" + status + ", confirmed=" + confirmed + ", amount=" + amount + ")";
    }
}

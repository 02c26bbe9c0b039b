package unnamed;

/**
 * Type of PaySecurelyActivity.pendingPayment, a field the pay screen declares but neither sets
 * nor reads; the payment in flight is tracked by paymentInFlight and the processing dialog.
 */
public final class PendingPayment {
}

/*
 * Enumerates the two supported payment methods, WALLET and UPI.
 */
package unnamed;

public enum PaymentType {
    WALLET, UPI
}

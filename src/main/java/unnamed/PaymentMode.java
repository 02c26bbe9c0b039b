/*
 * Two constants that carry no data; code tells them apart by identity.
 */
package unnamed;

/**
 * What the pay-anyone screen and its chat send to: a wallet (by wallet id or mobile number) or a
 * UPI id.
 */
public enum PaymentMode {
    WALLET,
    UPI
}

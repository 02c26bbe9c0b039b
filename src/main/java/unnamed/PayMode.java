package unnamed;

/**
 * How the pay-anyone chat pays its recipient: to the wallet (wallet id and mobile shown) or to the
 * UPI id. It decides the "extra_mode" passed on to the pay screen.
 */
public enum PayMode {
    WALLET,
    UPI
}

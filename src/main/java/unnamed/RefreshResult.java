/*
 * Immutable holder of one token; the constructor stores whatever it gets, null included, without
 * checks.
 */
package unnamed;

/**
 * A credit-card bill verified again (Clamp.verifyBill): the new source token the payment is retried
 * with.
 */
public final class RefreshResult {
    public final String sourceToken;

    public RefreshResult(String sourceToken) {
        this.sourceToken = sourceToken;
    }
}

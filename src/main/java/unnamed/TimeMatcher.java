/*
 * Gives either a time test or a time sort key for one WalletTxn, both built from the absolute gap
 * between its createdAt and timeMillis.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Time lambdas over a stored WalletTxn for the wallet receipt lookup in the history list
 * (ClickDispatcher). Kind 0 keeps transactions created inside the window around timeMillis;
 * kind 1 gives the distance from timeMillis as the sort key, so the closest one is the minimum.
 */
public final class TimeMatcher implements Function1 {
    /**
     * The code states no window size. Two hours is the window WalletActivity uses when it matches
     * one payment across the backend and the local store.
     */
    public static final long WINDOW_MILLIS = 7200000L;

    public final int kind;
    public final long timeMillis;

    public TimeMatcher(int kind, long timeMillis) {
        this.kind = kind;
        this.timeMillis = timeMillis;
    }

    @Override
    public final Object invoke(Object value) {
        WalletTxn txn = (WalletTxn) value;
        long distance = Math.abs(txn.createdAt - this.timeMillis);
        // Any kind but 0 takes the default branch. Example: a createdAt 5,400,000 ms from
        // timeMillis gives true for kind 0 and 5,400,000L for the others.
        switch (this.kind) {
            case 0:
                return distance <= WINDOW_MILLIS;
            default:
                return distance;
        }
    }
}

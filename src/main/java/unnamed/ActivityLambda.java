/*
 * Maps a stored wallet transaction to a sort key built from the score of its id.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import talrotor.recharge.AllHistoryActivity;

/**
 * Sort keys for the history screen's stored wallet transactions (kind 1: the tie-break of a row's
 * best match): the id that looks most like a real transaction reference (AllHistoryActivity.idScore)
 * sorts first.
 */
public final class ActivityLambda implements Function1 {
    public final AllHistoryActivity activity;
    public final int kind;

    public ActivityLambda(AllHistoryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        WalletTxn txn = (WalletTxn) value;
        // Negating puts the highest score first under an ascending sort: scores 7 and 3 give keys
        // -7 and -3, so the row scored 7 comes first.
        return -(long) AllHistoryActivity.idScore(txn.txnId);
    }
}

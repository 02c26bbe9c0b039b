/*
 * Used as a predicate over stored transactions, returning a Boolean for each.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * First stage of matching a wallet history row to a stored wallet transaction: keeps the stored
 * transactions that go the same way as the row (a DEBIT for an outgoing row, anything else for an
 * incoming one).
 */
public final class DirectionFilter implements Function1 {
    public final boolean outgoing;
    public final UiHistoryItem row;

    public DirectionFilter(boolean outgoing, UiHistoryItem row) {
        this.outgoing = outgoing;
        this.row = row;
    }

    @Override
    public final Object invoke(Object value) {
        WalletTxn txn = (WalletTxn) value;
        // For example, type "debit" with outgoing true gives true, and type "CREDIT" with outgoing
        // true gives false; the row field is stored but not read.
        return txn.type.equalsIgnoreCase("DEBIT") == this.outgoing;
    }
}

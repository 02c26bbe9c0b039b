/*
 * Wraps the history response's list of HistoryTransaction entries, stored as given without a copy.
 */
package unnamed;

import java.util.List;

/** The wallet history as wallet_hub.php?action=history gives it (WalletHubClient.load). */
public final class TransactionHistory {
    public final List<HistoryTransaction> transactions;

    public TransactionHistory(List<HistoryTransaction> transactions) {
        this.transactions = transactions;
    }
}

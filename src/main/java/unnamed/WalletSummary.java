/*
 * Groups one summary answer into immutable references. The constructor takes the profile once and
 * stores it under both names.
 */
package unnamed;

import java.util.List;

/**
 * wallet_hub.php?action=summary, as WalletHubClient.fetchWalletHub returns it. profile and details
 * are the same profile (the screens read it under either name).
 */
public final class WalletSummary {
    public final ProfileInfo profile;
    public final ProfileInfo details;
    public final List<StatusRecord> requests;
    public final List<TransactionRecord> transactions;

    public WalletSummary(ProfileInfo profile, List<StatusRecord> requests, List<TransactionRecord> transactions) {
        this.profile = profile;
        // Same object as profile, not a copy, so a change through either field shows through the
        // other.
        this.details = profile;
        this.requests = requests;
        this.transactions = transactions;
    }
}

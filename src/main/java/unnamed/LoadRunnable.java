package unnamed;

import talrotor.recharge.AllHistoryActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result.Failure;
import kotlin.collections.EmptyList;

/**
 * The background half of AllHistoryActivity.loadHistory (kind 0): fetches the wallet history
 * (wallet_hub.php?action=summary), merges it with the locally stored wallet transactions through
 * buildRows and hands the result, the service payments read before and the fade flag to
 * HistoryLoadTask on the main thread. A failed fetch is passed on as the Failure, with the local
 * wallet rows alone.
 */
public final class LoadRunnable implements Runnable {
    public final AllHistoryActivity activity;
    public final List serviceEntries;
    public final boolean fadeIn;
    public final int kind;

    public LoadRunnable(AllHistoryActivity activity, List serviceEntries, boolean fadeIn, int kind) {
        this.activity = activity;
        this.serviceEntries = serviceEntries;
        this.fadeIn = fadeIn;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AllHistoryActivity activity = this.activity;
        Object fetched;
        try {
            fetched = WalletHubClient.INSTANCE.fetchWalletHub(activity);
        } catch (Throwable th) {
            fetched = new Failure(th);
        }
        List backend = fetched instanceof Failure ? EmptyList.INSTANCE : ((WalletSummary) fetched).transactions;
        ArrayList walletEntries = activity.buildRows(backend);
        HistoryLoadTask task = new HistoryLoadTask(activity, fetched, walletEntries, this.serviceEntries, this.fadeIn);
        activity.runOnUiThread(() -> {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                task.invoke();
            }
        });
    }
}

/*
 * Each back press undoes at most one thing, so an open panel and an active search take two presses
 * before the screen closes.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import talrotor.recharge.MainActivity;

/**
 * Back on the home screen (kind 8): first closes the wallet panel, then ends an active search;
 * otherwise it steps aside and the system back closes the screen.
 */
public final class BackCallback extends OnBackPressedCallback {
    public final int kind;
    public final MainActivity activity;

    public BackCallback(int kind, MainActivity activity) {
        super(true);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        MainActivity activity = this.activity;
        if (activity.walletPanelOpen) {
            activity.closeWalletPanel();
            return;
        }
        if (activity.searchActive) {
            activity.clearSearchFocus();
            return;
        }
        // The callback is switched off before re-dispatching, or the dispatcher would call it
        // again and loop. It is switched back on so the next press is handled here first.
        setEnabled(false);
        activity.getOnBackPressedDispatcher().onBackPressed();
        setEnabled(true);
    }
}

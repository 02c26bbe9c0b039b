/*
 * Forwards a tap on the PIN sheet's check-balance button to the screen's listener, passing the
 * sheet's balance updater along as the argument so the fetched balance comes back to the sheet.
 */
package unnamed;

import android.view.View;

/**
 * The "Check balance" button of the wallet PIN sheet (kind 4): hands the screen's check-balance
 * listener the sheet's balance updater, so the balance it fetches is shown in the sheet.
 */
public final class BillerClickListener implements View.OnClickListener {
    public final BalanceViews views;
    public final OtpListener onCheckBalance;
    public final OtpListener balanceUpdater;
    public final int kind;

    public BillerClickListener(BalanceViews views, OtpListener onCheckBalance, OtpListener balanceUpdater, int kind) {
        this.views = views;
        this.onCheckBalance = onCheckBalance;
        this.balanceUpdater = balanceUpdater;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.onCheckBalance.onOtpComplete(this.balanceUpdater);
    }
}

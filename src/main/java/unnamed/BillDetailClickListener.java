/*
 * Handles clicks on the bill-detail screen according to the action code given at construction.
 * Code 0 closes the activity. Any other code checks the payable amount, then opens a wallet
 * payment dialog showing the wallet id, the formatted balance and the amount to pay.
 */
package unnamed;

import talrotor.recharge.ServiceBillDetailActivity;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class BillDetailClickListener implements View.OnClickListener {

    public final ServiceBillDetailActivity activity;

    public final int action;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.finish();
                return;
            default:
                ServiceBillDetailActivity billActivity = this.activity;
                long amount = billActivity.getPayableAmount();
                // The bounds are 100 times the rupee figures in the warning, so the amount is in
                // hundredths of a rupee. For example, 999 is rejected, while 1000 (₹10) and
                // 1000000 (₹10,000) pass.
                if (amount < 1000 || amount > 1000000) {
                    RechargeApi.showWarningSnackbar(billActivity, "Enter an amount between \u20b910 and \u20b910,000.", 60);
                    return;
                }
                WalletPrefs accountPrefs = billActivity.walletPrefs;
                if (accountPrefs == null) {
                    // walletPrefs must be initialized before this click. If it is not, an
                    // uninitialized-property exception is thrown and the throw below is never
                    // reached.
                    Intrinsics.throwUninitializedPropertyAccessException("walletPrefs");
                    throw null;
                }
                String account = accountPrefs.getOrCreateWalletId();
                WalletPrefs walletPrefs = billActivity.walletPrefs;
                if (walletPrefs != null) {
                    ViewDragCallback.createWalletDialog(billActivity, account, ServiceBillDetailActivity.formatAmount(walletPrefs.getBalance()), "Pay: " + ServiceBillDetailActivity.formatAmount(amount), new ActivityAction(12, billActivity), new AmountAction(billActivity, amount, 2));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("walletPrefs");
                    throw null;
                }
        }
    }

    public BillDetailClickListener(ServiceBillDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}

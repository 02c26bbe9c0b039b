/*
 * Runs one of three WalletActivity operations, chosen by kind, when invoked as a Kotlin Function0,
 * and always returns Unit.
 */
package unnamed;

import talrotor.recharge.WalletActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The wallet top-up sheet's actions on WalletActivity, by kind: 0 checks the pending payment's
 * status (the sheet's check-status button), 1 cancels the pending payment (confirmed cancel): the
 * stored gateway order is dropped, polling stops and the sheet goes back to amount entry, 2 runs
 * when the sheet is dismissed: polling stops and the activity lets go of the sheet.
 */
public final class Callback implements Function0 {
    public final WalletActivity activity;
    public final int kind;

    public Callback(WalletActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        WalletActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.checkPaymentStatus();
                break;
            case 1: {
                // The stored order is removed under the key from currentIdentifier(), so only the
                // current identity's pending order is dropped; polling then stops before the
                // in-memory fields are reset.
                activity.getSharedPreferences("wallet_pending_gateway", 0).edit().remove(activity.currentIdentifier()).apply();
                activity.stopPolling();
                activity.pendingOrder = "";
                activity.paymentInFlight = false;
                RechargeSheet sheet = activity.topUpSheet;
                // topUpSheet is null once the sheet has been dismissed, so the reset is applied
                // only while a sheet is still held.
                if (sheet != null) {
                    sheet.showMessage(null);
                }
                break;
            }
            // Kind 2 and any other value land here; once topUpSheet is cleared, a later kind 1
            // call skips the sheet reset.
            default:
                activity.stopPolling();
                activity.topUpSheet = null;
                break;
        }
        return Unit.INSTANCE;
    }
}

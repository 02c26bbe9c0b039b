/*
 * Main-thread action that applies one order-creation result to the wallet's top-up sheet. Before
 * anything changes, the result is checked against the activity's request counter and its current
 * sheet. The result is either a kotlin Result Failure or a CreateResult. On success it hands off
 * either to onPaymentConfirmed, or to showPaymentQr followed by startPolling.
 */
package unnamed;

import android.graphics.Bitmap;

import talrotor.recharge.WalletActivity;

import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * Shows the outcome of a gateway order request on the top-up sheet. The request no longer counts
 * as in flight once its own result arrives; a result for a replaced sheet or an older request
 * changes nothing else. A credited order confirms the payment at once; a new order with a QR
 * becomes the pending order, its QR is shown and status polling starts; otherwise the sheet goes
 * back to amount entry with the error.
 */
public final class QrOrderResultRunnable implements Action {
    public final WalletActivity activity;
    public final RechargeSheet sheet;
    public final int token;
    public final Object result;
    public final Bitmap bitmap;

    public QrOrderResultRunnable(WalletActivity activity, RechargeSheet sheet, int token, Object result, Bitmap bitmap) {
        this.activity = activity;
        this.sheet = sheet;
        this.token = token;
        this.result = result;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke() {
        show();
        return Unit.INSTANCE;
    }

    final void show() {
        WalletActivity activity = this.activity;
        // The token is compared first, so a stale result returns before paymentInFlight is touched
        // and cannot clear the flag of a newer request.
        if (this.token != activity.requestSeq) {
            return;
        }
        activity.paymentInFlight = false;
        RechargeSheet sheet = this.sheet;
        // The sheet and lifecycle checks come after the flag reset. A result for the current
        // request therefore frees the flag even when the sheet was closed or the activity is
        // finishing.
        if (activity.topUpSheet != sheet || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (this.result instanceof Failure) {
            String message = ((Failure) this.result).exception.getMessage();
            // The match ignores case (third argument true), so "Session Expired" also opens login;
            // the message is still shown on the sheet afterwards.
            if (message != null && StringsKt.contains(message, "session expired", true)) {
                activity.openLogin();
            }
            sheet.showMessage(message == null ? "Unable to create the payment QR. Please retry." : message);
            return;
        }
        CreateResult order = (CreateResult) this.result;
        // pendingAmount is set before confirmation runs; pendingOrder is not changed on this path.
        if (order.walletCredited) {
            activity.pendingAmount = order.amount;
            activity.onPaymentConfirmed(order.amount, null);
            return;
        }
        // A null bitmap means no QR could be built for the order. The order is then not remembered
        // and no polling starts.
        if (this.bitmap == null) {
            sheet.showMessage("Gateway did not return a valid payment QR.");
            return;
        }
        // These are stored before the QR is shown, so a later restore, which compares against
        // pendingOrder, can match this order.
        activity.pendingOrder = order.orderId;
        activity.pendingAmount = order.amount;
        // Rupees become paise with rounding: 99.99 * 100 is 9998.999... in double, which
        // Math.round turns into 9999 rather than 9998. A missing expiry is shown as "".
        sheet.showPaymentQr(this.bitmap, Math.round(order.amount * 100.0d), order.orderId,
                order.expiresAt == null ? "" : order.expiresAt);
        activity.startPolling(order.orderId);
    }
}

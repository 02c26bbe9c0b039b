/*
 * Two-stage task. run builds the QR bitmap off the main thread and posts a copy of itself, made
 * with the second constructor, to the main thread. There, invoke checks that the sheet and order
 * are still current before showing the QR. Both stages share the saved JSON, the sheet and kind;
 * qrPayload is used only by run, and bitmap only by invoke.
 */
package unnamed;

import talrotor.recharge.WalletActivity;

import android.graphics.Bitmap;

import org.json.JSONObject;

import kotlin.Result.Failure;
import kotlin.Unit;

/**
 * Reopens an add-money order saved in wallet_pending_gateway ({order, amount, qr, expires}; amount
 * in rupees). The QR bitmap is built from the saved payload on this background thread; on the
 * main thread, while the same sheet and order are still shown, the sheet shows that QR and
 * polling resumes. A payload that gives no bitmap drops the saved order and returns the sheet to
 * amount entry. The main-thread step is also posted on its own (the second constructor, invoke) by
 * ActionTask's restore branch, which builds the bitmap itself.
 */
public final class QrRestoreTask implements Runnable, Action {
    public final WalletActivity activity;
    public final String qrPayload;
    public final RechargeSheet sheet;
    public final JSONObject saved;
    public final int kind;
    /** The QR already built, for the main-thread step; null in the background form. */
    public final Bitmap bitmap;

    public QrRestoreTask(WalletActivity activity, String qrPayload, RechargeSheet sheet, JSONObject saved, int kind) {
        this.activity = activity;
        this.qrPayload = qrPayload;
        this.sheet = sheet;
        this.saved = saved;
        this.kind = kind;
        this.bitmap = null;
    }

    /** The main-thread step alone, with the QR bitmap built on the background thread (null when none). */
    public QrRestoreTask(WalletActivity activity, RechargeSheet sheet, Bitmap bitmap, JSONObject saved, int kind) {
        this.activity = activity;
        this.qrPayload = null;
        this.sheet = sheet;
        this.saved = saved;
        this.kind = kind;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        WalletActivity activity = this.activity;
        RechargeSheet sheet = this.sheet;
        JSONObject saved = this.saved;
        Object built;
        try {
            // Any throwable is wrapped as a Failure and then mapped to a null bitmap. run
            // therefore always posts the main-thread step, and a build error ends as the no-QR
            // message rather than an exception on the worker thread.
            built = WalletActivity.buildQrBitmap(this.qrPayload);
        } catch (Throwable th) {
            built = new Failure(th);
        }
        Bitmap bitmap = built instanceof Failure ? null : (Bitmap) built;
        // A new instance carries the bitmap, because the fields are final and this instance's
        // bitmap stays null.
        activity.postToUi(new QrRestoreTask(activity, sheet, bitmap, saved, this.kind));
    }

    /** On the main thread: shows the restored QR on the sheet and resumes polling. */
    @Override
    public final Object invoke() {
        WalletActivity activity = this.activity;
        RechargeSheet sheet = this.sheet;
        JSONObject saved = this.saved;
        String orderId = saved.optString("order");
        Bitmap bitmap = this.bitmap;
        // If the sheet was closed or replaced, or another order is now pending, the restore is
        // dropped without touching prefs or polling.
        if (activity.topUpSheet != sheet || !orderId.equals(activity.pendingOrder)) {
            return Unit.INSTANCE;
        }
        if (bitmap == null) {
            // The saved entry is keyed by currentIdentifier, so only this account's record is
            // removed; apply writes it out asynchronously.
            activity.getSharedPreferences("wallet_pending_gateway", 0).edit().remove(activity.currentIdentifier()).apply();
            // Once pendingOrder is cleared, a later restore of this order fails the equality check
            // above.
            activity.pendingOrder = "";
            sheet.showMessage("Gateway did not return a valid payment QR.");
            return Unit.INSTANCE;
        }
        // Rupees back to paise: 250.5 gives 25050, and a missing amount gives 0.
        long amountPaise = Math.round(saved.optDouble("amount", 0.0) * 100.0);
        // A missing "expires" key gives "", which is the same text a fresh order with no expiry
        // shows.
        sheet.showPaymentQr(bitmap, amountPaise, orderId, saved.optString("expires"));
        activity.startPolling(orderId);
        return Unit.INSTANCE;
    }
}

/*
 * Gets a gateway order for an order id, turns its QR payload into a bitmap and posts the outcome
 * to the activity. Loaders asking for the same order id at the same time share one FutureTask kept
 * in WalletQrOrderCache.orders, and access to that map is synchronized on the map itself. The
 * first caller creates the task and starts it on a thread named wallet-qr-order, and later callers
 * block on the same get. The raw result and a possibly null bitmap go with token and callback to
 * QrOrderResultRunnable through postToUi.
 */
package unnamed;

import talrotor.recharge.WalletActivity;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.concurrent.FutureTask;
import kotlin.text.StringsKt;
import kotlin.Result.Failure;

public final class WalletQrLoader implements Runnable {
    public final WalletActivity activity;
    public final RechargeSheet callback;
    public final String orderId;
    public final long requestId;
    public final int token;

    public WalletQrLoader(WalletActivity activity, String orderId, long requestId, RechargeSheet callback, int token) {
        this.activity = activity;
        this.orderId = orderId;
        this.requestId = requestId;
        this.callback = callback;
        this.token = token;
    }

    @Override
    public final void run() {
        WalletActivity activity = this.activity;
        String orderId = this.orderId;
        long requestId = this.requestId;
        RechargeSheet callback = this.callback;
        int token = this.token;
        LinkedHashMap orders = WalletQrOrderCache.orders;
        Context applicationContext = activity.getApplicationContext();
        LinkedHashMap cache = WalletQrOrderCache.orders;
        PendingQrOrder pending;
        // Reuse a running order request for the same order id, otherwise start one.
        synchronized (cache) {
            // An existing entry is reused even when its requestId differs from this call's.
            pending = (PendingQrOrder) cache.get(orderId);
            if (pending == null) {
                FutureTask task = new FutureTask<>(new CreateGatewayOrderTask(applicationContext, requestId, orderId));
                pending = new PendingQrOrder(requestId, task);
                cache.put(orderId, pending);
                new Thread(task, "wallet-qr-order").start();
            }
        }
        Object result;
        try {
            Object value = pending.task.get();
            // The task yields a Result whose value is either a CreateResult or a Failure. The
            // catch wraps interruption and execution errors in Failure too, so both paths give the
            // same shape.
            result = ((Result) value).value;
        } catch (Exception e) {
            result = new Failure(e);
        } finally {
            // Forget the finished request so a later call starts a new one.
            synchronized (cache) {
                // The entry is removed only if it is still this one and done, so an entry another
                // caller has put in its place stays.
                if (cache.get(orderId) == pending && pending.task.isDone()) {
                    cache.remove(orderId);
                }
            }
        }
        Bitmap bitmap = null;
        // A Failure gives no CreateResult and so no bitmap, but the raw result still goes to the
        // UI runnable.
        CreateResult createResult = (CreateResult) (result instanceof Failure ? null : result);
        if (createResult != null) {
            String qrPayload = createResult.qrPayload;
            if (qrPayload != null) {
                // A payload of only whitespace counts as none and leaves bitmap null.
                if (StringsKt.isBlank(qrPayload)) {
                    qrPayload = null;
                }
                if (qrPayload != null) {
                    Object qrBitmap;
                    try {
                        // Any Throwable from buildQrBitmap is caught and leaves bitmap null
                        // instead of ending run.
                        qrBitmap = WalletActivity.buildQrBitmap(qrPayload);
                    } catch (Throwable th) {
                        qrBitmap = new Failure(th);
                    }
                    if (!(qrBitmap instanceof Failure)) {
                        bitmap = (Bitmap) qrBitmap;
                    }
                }
            }
        }
        activity.postToUi(new QrOrderResultRunnable(activity, callback, token, result, bitmap));
    }
}

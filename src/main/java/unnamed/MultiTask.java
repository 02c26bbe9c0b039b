/*
 * Packs four objects and an integer code into one Action, whose invoke runs one of four unrelated
 * jobs. Code 0 toggles an offer's visibility on the home slider. Code 1 applies a payment-status
 * result to the top-up sheet, and code 2 shows a payment QR and starts polling. Any other code
 * moves a WorkManager job to the foreground. The meaning of target, state, payload and context
 * depends on taskType, and each case casts them, so mismatched types throw ClassCastException. The
 * first three cases return Unit; the default returns null.
 */
package unnamed;

import talrotor.recharge.OfferActivity;
import talrotor.recharge.R;
import talrotor.recharge.WalletActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.PowerManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.work.ForegroundInfo;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.WakeLocks;

import com.google.android.material.button.MaterialButton;

import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.Result.Failure;

public final class MultiTask implements Action {
    /**
     * 0 is the offer toggle, 1 is the payment-status result, 2 is QR display, and any other value
     * is the foreground move.
     */
    public final int taskType;
    /**
     * target is an OfferActivity for code 0, a WalletActivity for codes 1 and 2, or a
     * ForegroundWorkUpdater otherwise. The other three fields vary in the same way; see the casts
     * in invoke.
     */
    public final Object target;
    public final Object state;
    public final Object payload;
    public final Object context;

    public MultiTask(Object target, Object state, Object payload, Object context, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.state = state;
        this.payload = payload;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.taskType) {
            case 0:
                OfferActivity offerActivity = (OfferActivity) this.target;
                OfferItem offerItem = (OfferItem) this.state;
                TextView textView = (TextView) this.payload;
                MaterialButton materialButton = (MaterialButton) this.context;
                WalletTransactionStore offerPrefs = offerActivity.homeOfferPrefs;
                if (offerPrefs != null) {
                    String offerId = offerItem.offerId;
                    boolean contains = offerPrefs.getVisibleOfferIds().contains(offerId);
                    // contains is whether the offer is visible before the click, and nowVisible is
                    // its state after the toggle.
                    boolean nowVisible = contains ^ true;
                    WalletTransactionStore updatedPrefs = offerActivity.homeOfferPrefs;
                    if (updatedPrefs != null) {
                        String toggledOfferId = offerItem.offerId;
                        // Edits are made on a mutable copy, which is then written back whole in a
                        // single putStringSet.
                        Set visibleIds = CollectionsKt.toMutableSet(updatedPrefs.getVisibleOfferIds());
                        if (!contains) {
                            visibleIds.add(toggledOfferId);
                        } else {
                            visibleIds.remove(toggledOfferId);
                        }
                        // Hiding the last visible offer would store an empty set, so the set is
                        // refilled from PromoCodes.promoCodeSet. For example, with one offer
                        // visible, hiding it stores promoCodeSet instead of nothing.
                        if (visibleIds.isEmpty()) {
                            CollectionsKt.addAll(visibleIds, PromoCodes.promoCodeSet);
                        }
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background.
                        updatedPrefs.prefs.edit().putStringSet("visible_offer_ids", visibleIds).apply();
                        offerActivity.bindLiveToggle(offerItem, textView, materialButton, nowVisible);
                        WalletTransactionStore countPrefs = offerActivity.homeOfferPrefs;
                        if (countPrefs != null) {
                            // The count is read after the write and reflects the toggled set.
                            int size = countPrefs.getVisibleOfferIds().size();
                            OfferBinding offerBinding = offerActivity.binding;
                            if (offerBinding != null) {
                                TextView countText = (TextView) offerBinding.slidesCountText;
                                WalletHubClient walletHubClient = WalletHubClient.instance;
                                countText.setText(WalletHubClient.translateText(size + " offers home slider me live hain"));
                                String title = offerItem.title;
                                // The message is chosen from the state before the click: an offer
                                // that was not visible was just added.
                                if (!contains) {
                                    title = title.concat(" was added to the home slider");
                                } else {
                                    title = title.concat(" was hidden from the home slider");
                                }
                                Context context = WalletHubClient.appContext;
                                if (context != null) {
                                    String translated = walletHubClient.translate(context, title);
                                    if (translated != null) {
                                        title = translated;
                                    }
                                }
                                Toast.makeText(offerActivity, title, 0).show();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("homeOfferPrefs");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("homeOfferPrefs");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("homeOfferPrefs");
                    throw null;
                }
                return Unit.INSTANCE;
            case 1:
                WalletActivity walletActivity = (WalletActivity) this.target;
                RechargeSheet rechargeSheet = (RechargeSheet) this.state;
                String orderId = (String) this.payload;
                Object result = this.context;
                Unit unit = Unit.INSTANCE;
                // The running flag is cleared for every result, even a stale one, so a later
                // status check can start.
                walletActivity.statusCheckRunning = false;
                // A result is applied only if this sheet is still the current top-up sheet and
                // orderId is still the pending order. Responses for a replaced sheet or an older
                // order are dropped.
                if (walletActivity.topUpSheet == rechargeSheet && Intrinsics.areEqual(walletActivity.pendingOrder, orderId)) {
                    if (!(result instanceof Failure)) {
                        WalletOrderStatus paymentStatusResult = (WalletOrderStatus) result;
                        String status = paymentStatusResult.status;
                        switch (status) {
                            case "success":
                                // A success that is not yet confirmed shows an interim message
                                // with state 4. A confirmed one passes both the locally pending
                                // amount and the server's amount to onPaymentConfirmed.
                                if (paymentStatusResult.confirmed) {
                                    walletActivity.onPaymentConfirmed(walletActivity.pendingAmount, paymentStatusResult.amount);
                                    break;
                                } else {
                                    RechargeSheet.applyState(rechargeSheet, "Payment confirmed. Securing wallet credit…", 4);
                                    break;
                                }
                            case "expired":
                            case "failed":
                            case "refunded":
                                // Terminal statuses stop polling and remove this identifier's
                                // entry from the wallet_pending_gateway preferences. They then
                                // show state 10, with a message chosen as expired, refunded or,
                                // otherwise, failed.
                                walletActivity.stopPolling();
                                walletActivity.getSharedPreferences("wallet_pending_gateway", 0).edit().remove(walletActivity.currentIdentifier()).apply();
                                RechargeSheet.applyState(rechargeSheet, status.equals("expired")
                                        ? "This QR expired. Change the amount or create a new QR."
                                        : status.equals("refunded")
                                        ? "Payment refunded. Contact support if you need help."
                                        : "Payment failed. Check wallet history before retrying.", 10);
                                break;
                            default:
                                // Any other status string, including unknown ones, is treated as
                                // still pending and shown with state 14. getClass() rejects a null
                                // resource string.
                                String string = walletActivity.getString(R.string.wallet_status_pending);
                                string.getClass();
                                RechargeSheet.applyState(rechargeSheet, string, 14);
                                break;
                        }
                    }
                    // exceptionOrNull is null unless result is a Failure, so this block runs only
                    // for failed checks.
                    Throwable exceptionOrNull = Result.exceptionOrNull(result);
                    if (exceptionOrNull != null) {
                        String message = exceptionOrNull.getMessage();
                        // The match ignores case, and a null message counts as empty. An expired
                        // session stops polling and opens login; any other failure keeps polling
                        // and shows the delayed-retry text with state 14.
                        if (StringsKt.contains(message == null ? "" : message, "session expired", true)) {
                            walletActivity.stopPolling();
                            walletActivity.openLogin();
                        } else {
                            RechargeSheet.applyState(rechargeSheet, "Verification delayed. Retrying automatically; you can also check wallet history.", 14);
                        }
                    }
                }
                return unit;
            case 2:
                WalletActivity qrActivity = (WalletActivity) this.target;
                RechargeSheet qrSheet = (RechargeSheet) this.state;
                Bitmap bitmap = (Bitmap) this.payload;
                JSONObject response = (JSONObject) this.context;
                // Nothing happens, and no polling starts, unless the sheet is still current and a
                // QR bitmap was produced.
                if (qrActivity.topUpSheet == qrSheet && bitmap != null) {
                    // The amount is converted to hundredths with rounding, so a pendingAmount of
                    // 49.99 gives 4998.999… and rounds to 4999 rather than truncating to 4998.
                    long round = Math.round(qrActivity.pendingAmount * 100.0d);
                    String qrOrderId = qrActivity.pendingOrder;
                    // optString returns "" for a missing key, so expires is non-null here.
                    String expires = response.optString("expires");
                    expires.getClass();
                    qrSheet.showPaymentQr(bitmap, round, qrOrderId, expires);
                    // Polling starts for the pending order, and checkPaymentStatus runs one check
                    // straight away.
                    qrActivity.startPolling(qrActivity.pendingOrder);
                    qrActivity.checkPaymentStatus();
                }
                return Unit.INSTANCE;
            default:
                ForegroundWorkUpdater workForegroundUpdater = (ForegroundWorkUpdater) this.target;
                UUID uuid = (UUID) this.state;
                ForegroundInfo foregroundInfo = (ForegroundInfo) this.payload;
                Context targetContext = (Context) this.context;
                String workSpecId = uuid.toString();
                WorkSpec workSpec = workForegroundUpdater.workSpecDao.getWorkSpec(workSpecId);
                if (workSpec != null && !FieldLookup.isFinished(workSpec.state)) {
                    ForegroundProcessor foregroundProcessor = workForegroundUpdater.processor;
                    // The processor lock serialises access to pendingWork, foregroundWork and the
                    // wake lock.
                    synchronized (foregroundProcessor.lock) {
                        WorkLogger.getInstance().info(ForegroundProcessor.TAG, "Moving WorkSpec (" + workSpecId + ") to the foreground");
                        // If the work is not in pendingWork, the block does nothing further, but
                        // the notify intent below is still sent.
                        WorkerWrapper workerWrapper = (WorkerWrapper) foregroundProcessor.pendingWork.remove(workSpecId);
                        if (workerWrapper != null) {
                            // One wake lock is created lazily and acquired only the first time;
                            // later moves reuse it while it is non-null.
                            if (foregroundProcessor.wakeLock == null) {
                                PowerManager.WakeLock newWakeLock = WakeLocks.newWakeLock(foregroundProcessor.context, "ProcessorForegroundLck");
                                foregroundProcessor.wakeLock = newWakeLock;
                                newWakeLock.acquire();
                            }
                            foregroundProcessor.foregroundWork.put(workSpecId, workerWrapper);
                            Intent startIntent = SystemForegroundDispatcher.createStartForegroundIntent(foregroundProcessor.context, ViewDragCallback.snapshotOf(workerWrapper.getWorkSpec()), foregroundInfo);
                            Context processorContext = foregroundProcessor.context;
                            // From API 26 a service started from the background that must run in
                            // the foreground has to go through startForegroundService.
                            if (Build.VERSION.SDK_INT >= 26) {
                                ContextCompat.startForegroundService(processorContext, startIntent);
                            } else {
                                processorContext.startService(startIntent);
                            }
                        }
                    }
                    // The notify intent tells SystemForegroundService which notification, service
                    // type, WorkSpec id and generation to show.
                    WorkGenerationalId generationId = ViewDragCallback.snapshotOf(workSpec);
                    Intent intent = new Intent(targetContext, SystemForegroundService.class);
                    intent.setAction("ACTION_NOTIFY");
                    intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.getNotificationId());
                    intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.getForegroundServiceType());
                    intent.putExtra("KEY_NOTIFICATION", foregroundInfo.getNotification());
                    intent.putExtra("KEY_WORKSPEC_ID", generationId.getWorkSpecId());
                    intent.putExtra("KEY_GENERATION", generationId.getGeneration());
                    targetContext.startService(intent);
                } else {
                    Intrinsics.throwIllegalState("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                return null;
        }
    }
}

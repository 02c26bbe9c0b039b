/*
 * Applies a finished wallet sync result to a PaySecurelyActivity when run, and does nothing at all
 * if the activity is finishing or destroyed. A success value is read as a WalletSummary. Its
 * balance is stored in hundredths through the activity's router preferences, and a non-blank
 * wallet id is saved along with the trimmed wallet name. A failure shows a payment error only when
 * showErrors is true. After either outcome, the optional completion action runs.
 */
package unnamed;

import talrotor.recharge.PaySecurelyActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Result.Failure;

public final class WalletSyncTask implements Runnable {
    public final PaySecurelyActivity activity;
    public final Object result;
    public final Action completion;
    public final boolean showErrors;

    public WalletSyncTask(PaySecurelyActivity frag, Object res, Action onComplete, boolean onError) {
        activity = frag; result = res; completion = onComplete; showErrors = onError;
    }

    @Override
    public final void run() {
        PaySecurelyActivity fragment = activity;
        if (!fragment.isFinishing() && !fragment.isDestroyed()) {
            Object obj = result;
            // result is a Kotlin Result value: a Failure carries the error, and anything else is
            // cast to WalletSummary.
            if (!(obj instanceof Failure)) {
                ProfileInfo info = ((WalletSummary) obj).profile;
                // Converts to hundredths with rounding, so 12.34 gives 1234. A negative balance is
                // stored as 0.
                long balance = Math.round(info.balance * 100.0);
                if (balance < 0L) {
                    balance = 0L;
                }
                WalletPrefs prefs = fragment.router;
                // router must be initialised before this runs, or an
                // UninitializedPropertyAccessException naming walletPrefs is thrown.
                if (prefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("walletPrefs");
                    throw null;
                }
                prefs.setBalance(balance);
                String walletId = StringsKt.trim(info.walletId).toString();
                // An id that is blank after trimming leaves the saved wallet ids untouched.
                if (!StringsKt.isBlank(walletId)) {
                    WalletPrefs idPrefs = fragment.router;
                    if (idPrefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("walletPrefs");
                        throw null;
                    }
                    WalletPrefs.saveWalletIds(idPrefs, walletId, StringsKt.trim(info.walletName).toString());
                }
            }
            // Yields the Failure's throwable, or null on success, so the success path never shows
            // an error.
            Throwable error = BaseActivity.exceptionOrNull(obj);
            if (error != null && showErrors) {
                String message = error.getMessage();
                // A null or blank message falls back to the default sync text.
                fragment.showPaymentError(message != null ? StringsKt.isBlank(message) ? "Unable to sync wallet balance" : message
                        : "Unable to sync wallet balance");
            }
            Action action = completion;
            // completion may be null. When present, it runs after any error message has been
            // shown.
            if (action != null) {
                action.invoke();
            }
        }
    }
}

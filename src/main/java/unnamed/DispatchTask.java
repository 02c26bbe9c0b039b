/*
 * One class stands in for several deferred actions. invoke() is the Action path and switches on
 * kind. run() belongs to the back-dispatcher constructor, which stores kind -1, the activity as
 * target and the dispatcher in extra.
 */
package unnamed;

import talrotor.recharge.NotificationActivity;
import talrotor.recharge.PayAnyoneActivity;
import talrotor.recharge.ServiceReceiptActivity;
import talrotor.recharge.ShieldBiometricActivity;

import android.app.Activity;
import android.os.Build;

import androidx.activity.OnBackPressedDispatcher;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Deferred work, chosen by kind.
 * <ul>
 * <li>0: builds the notification list adapter of NotificationActivity (first use of its
 * LazyValue).</li>
 * <li>1: builds the contact list adapter of PayAnyoneActivity: rows are (payment mode, contact)
 * pairs, the same contact key marks the same row, equal pairs are unchanged, and
 * SwitchFunction kind 1 draws each row.</li>
 * <li>5 with ServiceReceiptActivity and provider: the remote provider logo did not load, so the
 * bundled or fallback logo is applied again.</li>
 * <li>5 with ShieldBiometricActivity: the biometric prompt succeeded, so the shield is switched on,
 * stored and confirmed.</li>
 * <li>(OnBackPressedDispatcher, activity), run as a Runnable: on API 33 and up the activity's
 * OnBackInvokedDispatcher is handed to the dispatcher, which registers its platform callback
 * while a callback is enabled.</li>
 * </ul>
 */
public final class DispatchTask implements Action, Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;

    public DispatchTask(int kind, Object target) {
        this(kind, target, null);
    }

    public DispatchTask(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    public DispatchTask(OnBackPressedDispatcher dispatcher, Object activity) {
        // Kind -1 marks this back-dispatcher form; run() reads the dispatcher back from extra.
        this(-1, activity, dispatcher);
    }

    @Override
    public final void run() {
        OnBackPressedDispatcher dispatcher = (OnBackPressedDispatcher) this.extra;
        // getOnBackInvokedDispatcher exists only from API 33, so on older devices nothing is
        // handed over.
        if (Build.VERSION.SDK_INT >= 33 && this.target instanceof Activity) {
            dispatcher.setOnBackInvokedDispatcher(((Activity) this.target).getOnBackInvokedDispatcher());
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new NotificationAdapter((NotificationActivity) this.target);
            case 1: {
                PayAnyoneActivity activity = (PayAnyoneActivity) this.target;
                // Extracts the contact key; two rows count as the same item when their keys are
                // equal, even if other fields changed.
                ActionHandler contactKey = new ActionHandler(16);
                // The adapter gets three parts: a same-item test by key, a same-content test by
                // full equality (so a changed field redraws the row), and the row binder.
                return new ItemListAdapter(
                        (oldItem, newItem) -> Intrinsics.areEqual(contactKey.invoke(oldItem), contactKey.invoke(newItem)),
                        (oldItem, newItem) -> Intrinsics.areEqual(oldItem, newItem),
                        new SwitchFunction(1, activity));
            }
            // Every kind other than 0 and 1 lands here, and the target's class, not the kind,
            // picks which of the two actions runs.
            default: {
                if (this.target instanceof ServiceReceiptActivity) {
                    ServiceReceiptActivity.applyProviderLogo((ServiceReceiptActivity) this.target, (String) this.extra);
                    return Unit.INSTANCE;
                }
                ShieldBiometricActivity activity = (ShieldBiometricActivity) this.target;
                // The preference is written first, with apply() so the disk write leaves the
                // calling thread; then the switch is checked and the snackbar shown.
                activity.shieldPrefs.prefs.edit().putBoolean("shield_enabled", true).apply();
                activity.setSwitchChecked(true);
                RechargeApi.showSuccessSnackbar(activity, "Shield Biometric", "Shield Biometric has been enabled.", null, 16);
                return Unit.INSTANCE;
            }
        }
    }
}

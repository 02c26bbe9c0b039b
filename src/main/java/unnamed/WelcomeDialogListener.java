/*
 * Runs when the prompt fails and closes the app. Only kind 1 explains why with a toast first.
 */
package unnamed;

import android.widget.Toast;

import kotlin.Unit;
import talrotor.recharge.WelcomeActivity;

/**
 * The Shield prompt at app start did not verify the user, chosen by kind: 0 the prompt was
 * cancelled or failed, 1 the device has no fingerprint, face or screen lock to verify with. The
 * app stays locked and closes.
 */
public final class WelcomeDialogListener implements Action {
    public final WelcomeActivity activity;
    public final int kind;

    public WelcomeDialogListener(WelcomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 1 closes silently.
        if (kind == 1) {
            // LENGTH_LONG with the activity's context; the toast can still show after the activity
            // finishes below.
            Toast.makeText(activity, WalletHubClient.translateText("Set a fingerprint, face unlock or phone screen-lock PIN first."), Toast.LENGTH_LONG).show();
        }
        // finishAffinity finishes this screen and every screen below it in the task, not only the
        // welcome screen.
        activity.finishAffinity();
        return Unit.INSTANCE;
    }
}

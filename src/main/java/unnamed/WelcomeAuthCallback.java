/*
 * Runs on success of the prompt and moves from the welcome screen to home, unless the welcome
 * screen is already going away.
 */
package unnamed;

import android.content.Intent;

import kotlin.Unit;
import talrotor.recharge.MainActivity;
import talrotor.recharge.WelcomeActivity;

/**
 * The Shield prompt at app start succeeded: the home screen opens as it does without the Shield,
 * with a fade, and the welcome screen leaves the back stack.
 */
public final class WelcomeAuthCallback implements Action {
    public final WelcomeActivity activity;

    public WelcomeAuthCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // A late callback for a screen that is closing or gone does nothing, so no home screen is
        // started from it.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return Unit.INSTANCE;
        }
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Called after startActivity so the fade applies to that transition.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // Finishing after the start removes welcome from the back stack, so Back from home leaves
        // the app.
        activity.finish();
        return Unit.INSTANCE;
    }
}

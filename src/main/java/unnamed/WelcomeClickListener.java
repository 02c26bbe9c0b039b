/*
 * Handles clicks on the welcome screen, choosing the action by the code fixed at construction.
 * Code 0 moves to AuthActivity; every other code calls checkLoginAndProceed.
 */
package unnamed;

import talrotor.recharge.AuthActivity;
import talrotor.recharge.WelcomeActivity;

import android.content.Intent;
import android.view.View;

public final class WelcomeClickListener implements View.OnClickListener {
    public final WelcomeActivity activity;
    public final int action;

    public WelcomeClickListener(WelcomeActivity welcomeActivity, int action) {
        this.action = action;
        this.activity = welcomeActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                WelcomeActivity welcomeActivity = this.activity;
                // The navigating flag makes only the first tap start AuthActivity, even if several
                // taps arrive before the screen closes; the screen then fades across and finishes,
                // which removes the welcome screen from the back stack.
                if (!welcomeActivity.navigating) {
                    welcomeActivity.navigating = true;
                    welcomeActivity.startActivity(new Intent(welcomeActivity, AuthActivity.class));
                    welcomeActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    welcomeActivity.finish();
                    break;
                }
                break;
            case 1:
                WelcomeActivity welcomeActivity2 = this.activity;
                // Code 1 and every other code behave the same way and call checkLoginAndProceed.
                int i = WelcomeActivity.STATE_INITIAL;
                welcomeActivity2.checkLoginAndProceed();
                break;
            default:
                WelcomeActivity welcomeActivity3 = this.activity;
                int i2 = WelcomeActivity.STATE_INITIAL;
                welcomeActivity3.checkLoginAndProceed();
                break;
        }
    }
}

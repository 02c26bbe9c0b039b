/*
 * Runs one of two WelcomeActivity steps, chosen by an action code: 0 calls checkLoginAndProceed,
 * and any other code calls animateCardIn.
 */
package unnamed;

import talrotor.recharge.WelcomeActivity;

public final class WelcomeActivityRunnable implements Runnable {
    public final int action;
    public final WelcomeActivity activity;

    public WelcomeActivityRunnable(WelcomeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = this.action;
        switch (i) {
            case 0:
                int i2 = WelcomeActivity.STATE_INITIAL;
                activity.checkLoginAndProceed();
                return;
            case 1:
                int i3 = WelcomeActivity.STATE_INITIAL;
                activity.animateCardIn();
                return;
            // Any code other than 0 or 1, negative values included, also animates the card in.
            default:
                int i4 = WelcomeActivity.STATE_INITIAL;
                activity.animateCardIn();
                return;
        }
    }
}

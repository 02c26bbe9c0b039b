/*
 * Runs a stored callback on the main activity only while that activity is neither finishing nor
 * destroyed, so a posted or delayed action does not act on a closed screen. Both branches of the
 * mode switch make the same check and call, so the mode value does not change what happens.
 */
package unnamed;

import talrotor.recharge.MainActivity;

import android.app.Activity;

public final class ActivityGuardedRunnable implements Runnable {

    public final int mode;
    public final MainActivity activity;
    public final Action callback;

    public ActivityGuardedRunnable(int i, Action da, MainActivity activity) {
        this.mode = i;
        this.activity = activity;
        this.callback = da;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Action callback = this.callback;
        Activity activity = this.activity;
        switch (mode) {
            case 0:
                {
                    int mode_copy = MainActivity.DEFAULT_FLAGS;
                    // Both checks are needed, since isFinishing turns true as soon as finish is
                    // requested, while isDestroyed turns true only after onDestroy has run.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        callback.invoke();
                    }
                    return;
                }
            default:
                {
                    int mode_copy = MainActivity.DEFAULT_FLAGS;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        callback.invoke();
                    }
                    return;
                }
        }
    }
}

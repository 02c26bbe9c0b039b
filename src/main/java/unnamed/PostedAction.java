/*
 * Runnable whose action is picked by kind, and first and second swap roles between the two kinds:
 * the callbacks and a token, or the Application and the callbacks.
 */
package unnamed;

import android.app.Application;

/**
 * The two steps posted around a relaunch (TaskRunnable kind 2): kind 1 records the token of the
 * activity being recreated on its callbacks, kind 2 unregisters the callbacks afterwards.
 */
public final class PostedAction implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;
    public final boolean flag;

    public PostedAction(Object first, Object second, int kind, boolean flag) {
        this.first = first;
        this.second = second;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        // Any kind other than 1 takes the unregister branch, with first cast to Application and
        // second to RecreationCallbacks.
        if (this.kind == 1) {
            ((RecreationCallbacks) this.first).currentlyRecreating = this.second;
        } else {
            ((Application) this.first).unregisterActivityLifecycleCallbacks((RecreationCallbacks) this.second);
        }
    }
}

/*
 * Tracks one activity instance through lifecycle callbacks that fire for every activity in the
 * application. Start and destroy only set flags when the activity is that same instance. A pause
 * of any activity can then ask ActivityRecreater to queue the stop, once the instance was
 * destroyed without having started. The stop is queued at most once.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches the activity being relaunched (TaskRunnable kind 2): once the old instance is destroyed
 * without having been stopped, its stop is queued when it pauses.
 */
public final class RecreationCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Passed to ActivityRecreater.queueStop, then cleared after a successful queue so the object
     * is no longer held.
     */
    public Object currentlyRecreating;
    public Activity activity;
    public final int recreatingHashCode;
    public boolean started;
    public boolean destroyed;
    public boolean stopQueued;

    public RecreationCallbacks(Activity activity) {
        this.activity = activity;
        this.recreatingHashCode = activity.hashCode();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Identity comparison, so another instance of the same activity class is ignored.
        if (this.activity == activity) {
            this.started = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // stopQueued keeps a second pause from queueing again. A false return from queueStop
        // leaves the flags unchanged, so a later pause tries again.
        if (this.destroyed && !this.stopQueued && !this.started
                && ActivityRecreater.queueStop(this.currentlyRecreating, activity)) {
            this.stopQueued = true;
            this.currentlyRecreating = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            // Dropping the reference lets the destroyed instance be collected; destroyed stays
            // true.
            this.activity = null;
            this.destroyed = true;
        }
    }
}

package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import talrotor.recharge.TalroTorApp;

/**
 * The application's activity callbacks: for each new screen TalroTorApp.postToContentView posts
 * the edge-to-edge insets fix to its content (the screens that handle insets themselves are
 * skipped there).
 */
public final class LifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final TalroTorApp app;

    public LifecycleTracker(TalroTorApp app) {
        this.app = app;
    }

    /** The post runs after onCreate has set the screen's content. */
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        TalroTorApp.postToContentView(app, activity);
    }

    // The other lifecycle steps need nothing from the application.

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}

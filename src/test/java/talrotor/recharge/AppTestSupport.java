package talrotor.recharge;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import stubs.AndroidKeyStoreStandIn;
import stubs.BackendServer;
import unnamed.BackendSetting;
import unnamed.TokenStore;

/**
 * What every job test starts from: the device key store stand-in, the backend replacement on a
 * free local port (one per test JVM) with the app pointed at it, and small user actions (tap a
 * text, type, wait for the app's background work).
 */
public abstract class AppTestSupport {
    protected static BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        AndroidKeyStoreStandIn.install();
        if (backend == null) {
            backend = BackendServer.start(0);
        }
        System.setProperty(BackendSetting.PROPERTY, backend.baseUrl());
        BackendSetting.install();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(300);
        return activity;
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(app(), type));
    }

    /** Runs the main looper for the given time (delayed posts fire). */
    protected static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Lets background threads and the main looper run until the condition holds (or fails after 15 s). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The next screen the activity (or the app) asked for, or null. */
    protected static Intent nextStarted(Activity activity) {
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        return next != null ? next : Shadows.shadowOf(app()).getNextStartedActivity();
    }

    protected static View findText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView
                && text.equalsIgnoreCase(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the visible view showing exactly this text (a button or a clickable label). */
    protected static void tap(Activity activity, String text) {
        View view = findText(activity, text);
        if (view == null) {
            throw new AssertionError("no visible \"" + text + "\" on " + activity.getClass().getSimpleName());
        }
        view.performClick();
        idle(100);
    }

    /**
     * A new user account, made as a user does on the login screen's sign-up panel; a successful
     * sign-up logs the user in. Returns the login screen.
     */
    protected static AuthActivity signUp(String name, String email, String phone, String password) {
        AuthActivity auth = launch(AuthActivity.class);
        tap(auth, "Sign up");
        type(auth, R.id.timeInput, name);
        type(auth, R.id.dateInput, email);
        type(auth, R.id.cityInput, phone);
        type(auth, R.id.addressInput, password);
        ((CheckBox) auth.findViewById(R.id.agreeCheckBox)).setChecked(true);
        tap(auth, "Create account");
        waitFor("login after sign-up", () -> new TokenStore(app(), 1).getFlag("logged_in"));
        return auth;
    }

    protected static void type(Activity activity, int viewId, String text) {
        ((TextView) activity.findViewById(viewId)).setText(text);
        idle(50);
    }
}

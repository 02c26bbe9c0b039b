/*
 * Looks up, once in static initializers, the framework class, fields and methods needed to stop
 * and relaunch an activity. Each lookup turns any failure into null, so loading this class never
 * throws. queueStop reads the activity's thread object through the resolved field and calls
 * whichever stop method was found.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * What relaunching an activity on API 21-27 needs (TaskRunnable kind 2): the main handler and the
 * framework members reached by reflection (the activity's main thread and token, the thread's
 * stop and, on API 26/27, relaunch methods). A member that cannot be found is null, and the
 * caller then falls back to recreate().
 */
public final class ActivityRecreater {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null where the class cannot be loaded; findMethod then returns null for every method looked
     * up on it.
     */
    public static final Class<?> activityThreadClass = findClass("android.app.ActivityThread");
    public static final Field activityThreadField = findField(Activity.class, "mMainThread");
    public static final Field tokenField = findField(Activity.class, "mToken");
    /**
     * The three-argument variant is tried first; queueStop falls back to the two-argument one only
     * when this is null.
     */
    public static final Method stopMethod = findMethod(activityThreadClass, "performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method legacyStopMethod = findMethod(activityThreadClass, "performStopActivity", IBinder.class, boolean.class);
    /**
     * Left null on every other API level, with no lookup made.
     */
    public static final Method relaunchMethod = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27
            ? findMethod(activityThreadClass, "requestRelaunchActivity", IBinder.class, List.class, List.class, int.class,
                    boolean.class, Configuration.class, Configuration.class, boolean.class, boolean.class)
            : null;

    private ActivityRecreater() {
    }

    /**
     * Catches Throwable, so linkage errors as well as ClassNotFoundException give null.
     */
    static Class<?> findClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable t) {
            return null;
        }
    }

    static Field findField(Class<?> owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            // setAccessible lets the private framework field be read; if access is refused, the
            // catch returns null.
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    static Method findMethod(Class<?> owner, String name, Class<?>... parameters) {
        if (owner == null) {
            return null;
        }
        try {
            Method method = owner.getDeclaredMethod(name, parameters);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }

    /** Stops the activity through the thread's stop method, as the relaunch needs; false on failure. */
    public static boolean queueStop(Object token, Activity activity) {
        try {
            // If activityThreadField is null this throws NullPointerException, which the catch
            // turns into false; the same happens when neither stop method was found.
            Object activityThread = activityThreadField.get(activity);
            if (activityThread == null || token == null) {
                return false;
            }
            if (stopMethod != null) {
                // The boolean argument is FALSE in both variants; only the three-argument form
                // also takes a reason string.
                stopMethod.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
            } else {
                legacyStopMethod.invoke(activityThread, token, Boolean.FALSE);
            }
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}

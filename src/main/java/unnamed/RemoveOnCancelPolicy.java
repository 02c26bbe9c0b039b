package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Holds {@link ScheduledThreadPoolExecutor#setRemoveOnCancelPolicy(boolean)} looked up
 * reflectively, or null when the lookup fails.
 */
public abstract class RemoveOnCancelPolicy {
    public static final Method removeOnCancelMethod;

    static {
        Method method = null;
        // Any Throwable, linkage errors included, leaves the field null, so callers must check for
        // null before invoking it.
        try {
            method = ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy",
                    boolean.class);
        } catch (Throwable ignored) {
            // Method not available; left as null.
        }
        removeOnCancelMethod = method;
    }
}

/*
 * Writes to the Android log only for messages at or above a fixed threshold, using Log's priority
 * numbers: debug 3, info 4, warn 5 and error 6. A shared instance is created lazily at level 3, so
 * with it every method logs.
 */
package unnamed;

import android.util.Log;

public final class WorkLogger {
    public static final Object lock = new Object();
    /**
     * Read and written under lock in getInstance, so at most one instance is created.
     */
    public static volatile WorkLogger instance;
    public final int level;

    public WorkLogger(int level2) {
        this.level = level2;
    }

    public static WorkLogger getInstance() {
        WorkLogger workLogger;
        synchronized (lock) {
            if (instance == null) {
                instance = new WorkLogger(3);
            }
            workLogger = instance;
        }
        return workLogger;
    }

    /**
     * Prefixes WM- and keeps at most 20 characters of the name, so a tag is never longer than 23
     * characters; a 25-character name keeps its first 20, and a 12-character one stays whole.
     */
    public static String createTag(String str) {
        int length = str.length();
        StringBuilder sb = new StringBuilder(23);
        sb.append("WM-");
        if (length >= 20) {
            str = str.substring(0, 20);
        }
        sb.append(str);
        return sb.toString();
    }

    public final void debug(String str, String str2) {
        // Each method compares level with its own priority; with level 5, only warn and error
        // calls reach Log.
        if (this.level <= 3) {
            Log.d(str, str2);
        }
    }

    public final void error(String str, String str2, Throwable th) {
        if (this.level <= 6) {
            Log.e(str, str2, th);
        }
    }

    public final void info(String str, String str2) {
        if (this.level <= 4) {
            Log.i(str, str2);
        }
    }

    public final void warn(String str, String str2) {
        if (this.level <= 5) {
            Log.w(str, str2);
        }
    }

    public final void debug(String str, String str2, Throwable th) {
        if (this.level <= 3) {
            Log.d(str, str2, th);
        }
    }

    public final void error(String str, String str2) {
        if (this.level <= 6) {
            Log.e(str, str2);
        }
    }

    /** A warning (warn). */
    public final void warning(String tag, String message) {
        warn(tag, message);
    }
}

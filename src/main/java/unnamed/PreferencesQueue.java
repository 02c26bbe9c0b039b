/*
 * Plain holder of the queue's backing store, key, separator and in-memory deque; it reads and
 * writes nothing by itself. Example: entries a and b with separator ; are stored as a;b;.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

/**
 * A queue of strings kept in SharedPreferences under one key, joined with the separator (each
 * entry followed by it). TaskRunnable kind 24 writes the current entries back.
 */
public final class PreferencesQueue {
    public final SharedPreferences preferences;
    public final String key;
    public final String separator;
    public final ArrayDeque<String> entries = new ArrayDeque<>();

    public PreferencesQueue(SharedPreferences preferences, String key, String separator) {
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
    }
}

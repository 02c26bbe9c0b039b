/*
 * Each manager creates its store eagerly. Log checks go through Log.isLoggable with the fixed tag
 * "FragmentManager".
 */
package unnamed;

import android.util.Log;

/** A fragment host's manager: its store of fragments; isLoggable tells whether FragmentManager logs at a level. */
public final class FragmentManager {
    public final FragmentStore fragmentStore = new FragmentStore(4);

    public static boolean isLoggable(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}

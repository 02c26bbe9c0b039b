/*
 * SharedPreferences.Editor for the encrypted store. Puts and removals accumulate in an
 * insertion-ordered map under that map's own monitor. commit and apply then merge them into a
 * fresh copy of the holder's decrypted entries while holding the holder's lock. The merged map is
 * encrypted as a whole, and only after that are the holder's entries replaced, so a failed
 * encryption leaves them as they were. Listeners run after the lock is released.
 */
package unnamed;

import android.content.SharedPreferences;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Editor of a PreferencesHolder: changes are collected, then applied to the decrypted entries and
 * written back encrypted in one go (clear first, then removals and puts, as SharedPreferences
 * does). Change listeners are told about every key touched.
 */
public final class PreferencesEditor implements SharedPreferences.Editor {
    public final PreferencesHolder prefs;
    /**
     * Pending changes by key. A null value means removal, and a later call for the same key
     * replaces the earlier one.
     */
    final LinkedHashMap<String, Object> changes = new LinkedHashMap<>();
    boolean clear;

    PreferencesEditor(PreferencesHolder prefs) {
        this.prefs = prefs;
    }

    SharedPreferences.Editor put(String key, Object value) {
        synchronized (this.changes) {
            this.changes.put(key, value);
        }
        return this;
    }

    @Override
    public SharedPreferences.Editor putString(String key, String value) {
        return put(key, value);
    }

    @Override
    public SharedPreferences.Editor putStringSet(String key, Set<String> values) {
        // The set is copied, so later changes to the caller's set do not reach the pending write.
        return put(key, values == null ? null : new LinkedHashSet<>(values));
    }

    @Override
    public SharedPreferences.Editor putInt(String key, int value) {
        return put(key, value);
    }

    @Override
    public SharedPreferences.Editor putLong(String key, long value) {
        return put(key, value);
    }

    @Override
    public SharedPreferences.Editor putFloat(String key, float value) {
        return put(key, value);
    }

    @Override
    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        return put(key, value);
    }

    @Override
    public SharedPreferences.Editor remove(String key) {
        return put(key, null);
    }

    @Override
    public SharedPreferences.Editor clear() {
        synchronized (this.changes) {
            this.clear = true;
        }
        return this;
    }

    @Override
    public boolean commit() {
        return write(true);
    }

    @Override
    public void apply() {
        write(false);
    }

    boolean write(boolean synchronous) {
        PreferencesHolder prefs = this.prefs;
        List<String> touched = new ArrayList<>();
        List<SharedPreferences.OnSharedPreferenceChangeListener> listeners;
        String blob;
        boolean written = true;
        synchronized (prefs.lock) {
            // Reloads first, so the changes are applied over any blob that another holder has
            // written since.
            prefs.refresh();
            HashMap<String, Object> updated = new HashMap<>(prefs.entries);
            synchronized (this.changes) {
                if (this.clear) {
                    // Clear is applied before the changes, so clear().putString(k, v) ends with k
                    // as the only entry.
                    updated.clear();
                }
                for (Map.Entry<String, Object> change : this.changes.entrySet()) {
                    if (change.getValue() == null) {
                        updated.remove(change.getKey());
                    } else {
                        updated.put(change.getKey(), change.getValue());
                    }
                    // Every key in changes is reported, even the removal of an absent key or a put
                    // of an unchanged value.
                    touched.add(change.getKey());
                }
                this.changes.clear();
                this.clear = false;
            }
            try {
                blob = prefs.encrypt(updated);
            } catch (GeneralSecurityException e) {
                // On failure, neither the holder's entries nor the backing file are touched, and
                // no listener is called.
                return false;
            }
            prefs.entries.clear();
            prefs.entries.putAll(updated);
            prefs.loadedBlob = blob;
            // A snapshot is taken, so a listener can register or unregister from inside its
            // callback while the loop below iterates.
            listeners = new ArrayList<>(prefs.listeners);
            // Written under the lock, so a holder never reads an older blob after this one.
            SharedPreferences.Editor editor = prefs.backing.edit().putString(PreferencesHolder.BLOB_KEY, blob);
            if (synchronous) {
                // commit returns the backing commit's result. With apply, written stays true and
                // is discarded.
                written = editor.commit();
            } else {
                editor.apply();
            }
        }
        for (String key : touched) {
            for (SharedPreferences.OnSharedPreferenceChangeListener listener : listeners) {
                listener.onSharedPreferenceChanged(prefs, key);
            }
        }
        return written;
    }
}

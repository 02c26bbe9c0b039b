/*
 * SharedPreferences implementation that keeps every entry decrypted in memory and persists them as
 * one sealed blob in an ordinary preferences file. Reads and writes take the lock and call refresh
 * first, which reloads the map only when the stored blob string differs from the one last seen.
 * PreferencesEditor builds the next map, calls encrypt, then replaces entries and loadedBlob. Each
 * value is stored as a small JSON object with a type tag, so the typed getters get back the same
 * Java type. The constructor decrypts at once, so a wrong key fails on opening.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Encrypted SharedPreferences (the stores "session_prefs_secure", "app_refresh_token_store",
 * "secure_auth_prefs", "biometric_prefs", "profile_image_store"): the entries live in the plain
 * preferences file of that name as one AES-GCM encrypted blob under the master key (a SecretKey,
 * or the alias of an AndroidKeyStore key). A fresh random IV is used for every write; a blob that
 * no longer decrypts with the key throws on create, so the callers fall back to their plain store.
 */
public final class PreferencesHolder implements SharedPreferences {
    /**
     * The only key written to the backing file, holding the Base64 blob.
     */
    static final String BLOB_KEY = "__encrypted_entries__";

    public final String name;
    public final SharedPreferences backing;
    public final Key key;
    /**
     * Guards entries, loadedBlob and listeners. PreferencesEditor holds it across its whole merge
     * and write.
     */
    final Object lock = new Object();
    /**
     * Final and refilled in place, because PreferencesEditor clears and refills this same map.
     */
    final HashMap<String, Object> entries;
    final List<OnSharedPreferenceChangeListener> listeners = new ArrayList<>();

    PreferencesHolder(String name, SharedPreferences backing, Key key) throws GeneralSecurityException {
        this.name = name;
        this.backing = backing;
        this.key = key;
        this.loadedBlob = backing.getString(BLOB_KEY, null);
        this.entries = decrypt(this.loadedBlob);
    }

    /** The blob the entries were last read from or written as. */
    String loadedBlob;

    /**
     * Reads the entries again when another holder of the same store (another screen, or a
     * background thread) has written since; the stores are shared by name, as SharedPreferences are.
     * Called with the lock held.
     */
    void refresh() {
        String blob = this.backing.getString(BLOB_KEY, null);
        // Equal strings, or both null, mean nothing changed. The comparison is on the Base64 text,
        // so no decryption runs when nothing was written.
        if (blob == null ? this.loadedBlob == null : blob.equals(this.loadedBlob)) {
            return;
        }
        try {
            HashMap<String, Object> current = decrypt(blob);
            this.entries.clear();
            this.entries.putAll(current);
            this.loadedBlob = blob;
        } catch (GeneralSecurityException e) {
            // A blob that does not decrypt keeps the entries last read.
        }
    }

    /**
     * The encrypted store of that name; a key or store that cannot be used throws its
     * GeneralSecurityException unchanged (undeclared, as the callers expect).
     */
    public static PreferencesHolder create(Context context, String name, Object masterKey) {
        try {
            return open(context, name, masterKey);
        } catch (GeneralSecurityException e) {
            // The checked exception is thrown as is, not wrapped, so callers see the original
            // exception type.
            throw PreferencesHolder.<RuntimeException>rethrowUnchecked(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the compiler accepts the throw without a
        // throws clause. The return type only lets create write "throw" in front of the call.
        throw (T) thrown;
    }

    static PreferencesHolder open(Context context, String name, Object masterKey) throws GeneralSecurityException {
        Key key;
        if (masterKey instanceof Key) {
            key = (Key) masterKey;
        } else {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            try {
                // An AndroidKeyStore must be loaded before it can be queried. Its IOException
                // becomes a GeneralSecurityException, so open fails with a single type.
                keyStore.load(null);
            } catch (java.io.IOException e) {
                throw new GeneralSecurityException(e);
            }
            // Any masterKey that is not a Key is used as an alias through String.valueOf.
            key = keyStore.getKey(String.valueOf(masterKey), null);
            if (key == null) {
                throw new GeneralSecurityException("Master key not found: " + masterKey);
            }
        }
        // Mode 0 is MODE_PRIVATE.
        return new PreferencesHolder(name, context.getSharedPreferences(name, 0), key);
    }

    HashMap<String, Object> decrypt(String blob) throws GeneralSecurityException {
        HashMap<String, Object> map = new HashMap<>();
        // A store that was never written starts empty instead of failing.
        if (blob == null) {
            return map;
        }
        // Layout: the first 12 bytes are the IV, and the rest is the ciphertext followed by the
        // 128-bit GCM tag.
        byte[] data = Base64.decode(blob, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, this.key, new GCMParameterSpec(128, data, 0, 12));
        // The store's name must match the one used when encrypting, so a blob copied into another
        // store fails the tag check and throws.
        cipher.updateAAD(this.name.getBytes(StandardCharsets.UTF_8));
        String json = new String(cipher.doFinal(data, 12, data.length - 12), StandardCharsets.UTF_8);
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String entryKey = keys.next();
                JSONObject entry = object.getJSONObject(entryKey);
                map.put(entryKey, readValue(entry));
            }
        } catch (JSONException e) {
            // JSON errors are reported as GeneralSecurityException, so create and refresh treat a
            // corrupt blob the same way as a wrong key.
            throw new GeneralSecurityException("Corrupt encrypted preferences " + this.name, e);
        }
        return map;
    }

    static Object readValue(JSONObject entry) throws JSONException {
        // Type tags are s string, b boolean, i int, l long and f float. Any other tag, such as
        // "set" from writeValue, is read as a string set that keeps the array's order.
        switch (entry.getString("t")) {
            case "s":
                return entry.getString("v");
            case "b":
                return entry.getBoolean("v");
            case "i":
                return entry.getInt("v");
            case "l":
                return entry.getLong("v");
            case "f":
                // Floats are stored as doubles and narrowed back here, so getFloat finds a Float.
                return (float) entry.getDouble("v");
            default: {
                JSONArray array = entry.getJSONArray("v");
                LinkedHashSet<String> set = new LinkedHashSet<>();
                for (int i = 0; i < array.length(); i++) {
                    set.add(array.getString(i));
                }
                return set;
            }
        }
    }

    static JSONObject writeValue(Object value) throws JSONException {
        JSONObject entry = new JSONObject();
        if (value instanceof String) {
            entry.put("t", "s").put("v", value);
        } else if (value instanceof Boolean) {
            entry.put("t", "b").put("v", value);
        } else if (value instanceof Integer) {
            entry.put("t", "i").put("v", value);
        } else if (value instanceof Long) {
            entry.put("t", "l").put("v", value);
        } else if (value instanceof Float) {
            entry.put("t", "f").put("v", ((Float) value).doubleValue());
        } else {
            entry.put("t", "set").put("v", new JSONArray((Set) value));
        }
        return entry;
    }

    /** Encrypts the whole map with a fresh IV; the store's name is bound as associated data. */
    String encrypt(Map<String, Object> map) throws GeneralSecurityException {
        JSONObject object = new JSONObject();
        try {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                object.put(entry.getKey(), writeValue(entry.getValue()));
            }
        } catch (JSONException e) {
            throw new GeneralSecurityException(e);
        }
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        try {
            cipher.init(Cipher.ENCRYPT_MODE, this.key, new GCMParameterSpec(128, iv));
        } catch (GeneralSecurityException e) {
            // AndroidKeyStore keys choose their own IV.
            cipher.init(Cipher.ENCRYPT_MODE, this.key);
            // The prefix must be the IV the cipher actually used, or decrypt would read the wrong
            // nonce.
            iv = cipher.getIV();
        }
        cipher.updateAAD(this.name.getBytes(StandardCharsets.UTF_8));
        byte[] sealed = cipher.doFinal(object.toString().getBytes(StandardCharsets.UTF_8));
        // The output is the IV followed by the sealed bytes, in Base64 without line breaks,
        // matching what decrypt splits apart.
        byte[] out = new byte[iv.length + sealed.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(sealed, 0, out, iv.length, sealed.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    Object get(String entryKey) {
        synchronized (this.lock) {
            refresh();
            return this.entries.get(entryKey);
        }
    }

    @Override
    public Map<String, ?> getAll() {
        synchronized (this.lock) {
            refresh();
            return new HashMap<>(this.entries);
        }
    }

    @Override
    public String getString(String entryKey, String defValue) {
        Object value = get(entryKey);
        // A value of another type returns the default. For example, putInt followed by getLong
        // gives defValue, not the int widened.
        return value instanceof String ? (String) value : defValue;
    }

    @Override
    public Set<String> getStringSet(String entryKey, Set<String> defValues) {
        Object value = get(entryKey);
        // Returns a copy, so callers cannot change the held set.
        return value instanceof Set ? new HashSet<>((Set<String>) value) : defValues;
    }

    @Override
    public int getInt(String entryKey, int defValue) {
        Object value = get(entryKey);
        return value instanceof Integer ? (Integer) value : defValue;
    }

    @Override
    public long getLong(String entryKey, long defValue) {
        Object value = get(entryKey);
        return value instanceof Long ? (Long) value : defValue;
    }

    @Override
    public float getFloat(String entryKey, float defValue) {
        Object value = get(entryKey);
        return value instanceof Float ? (Float) value : defValue;
    }

    @Override
    public boolean getBoolean(String entryKey, boolean defValue) {
        Object value = get(entryKey);
        return value instanceof Boolean ? (Boolean) value : defValue;
    }

    @Override
    public boolean contains(String entryKey) {
        synchronized (this.lock) {
            refresh();
            return this.entries.containsKey(entryKey);
        }
    }

    @Override
    public Editor edit() {
        // Each call returns a separate editor with its own pending changes.
        return new PreferencesEditor(this);
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        synchronized (this.lock) {
            this.listeners.add(listener);
        }
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        synchronized (this.lock) {
            this.listeners.remove(listener);
        }
    }
}

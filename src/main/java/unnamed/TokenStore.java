/*
 * Keeps app values in two SharedPreferences: a plain store that is always opened and a secure
 * store built by PreferencesHolder.create from a Logger2 configuration. The secure store is null
 * when its creation throws. The constructor first moves values already in the plain store into the
 * secure one. Afterwards reads try the secure store and fall back to the plain one, and writes go
 * to the secure store whenever it exists. The refresh token is read and saved only in the secure
 * store.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import kotlin.text.StringsKt;
import kotlin.Result.Failure;

public final class TokenStore {
    public final SharedPreferences plainPrefs;
    public final SharedPreferences securePrefs;

    // Mode 1 keeps session values; any other mode keeps the refresh token and device id.
    public TokenStore(Context context, int i) {
        Object refreshResult;
        Object sessionResult;
        switch (i) {
            default:
                this.plainPrefs = context.getSharedPreferences("app_refresh_token_store_fallback", 0);
                // Any Throwable from building the secure store is kept as a Failure instead of
                // escaping, so the object works on plain preferences alone when the secure store
                // cannot be created.
                try {
                    Logger2 logger2 = new Logger2(context);
                    logger2.applyDefaultKeyScheme();
                    refreshResult = PreferencesHolder.create(context, "app_refresh_token_store", logger2.build());
                } catch (Throwable th) {
                    refreshResult = new Failure(th);
                }
                SharedPreferences secureTokenPrefs = (SharedPreferences) (!(refreshResult instanceof Failure) ? refreshResult : null);
                this.securePrefs = secureTokenPrefs;
                SharedPreferences plainTokenPrefs = this.plainPrefs;
                if (secureTokenPrefs != null) {
                    // Move a token or device id left in the plain store into the secure one
                    String string = plainTokenPrefs.getString("refresh_token", null);
                    if (string == null) {
                        string = "";
                    }
                    String refreshToken = StringsKt.trim((CharSequence) string).toString();
                    String storedDeviceId = plainTokenPrefs.getString("device_id", null);
                    String deviceId = StringsKt.trim((CharSequence) (storedDeviceId != null ? storedDeviceId : "")).toString();
                    SharedPreferences.Editor edit = secureTokenPrefs.edit();
                    // A plain value is copied only when the secure store has no value or a blank
                    // one, so a token already in the secure store wins over the plain copy.
                    if (!StringsKt.isBlank(refreshToken)) {
                        String secureToken = secureTokenPrefs.getString("refresh_token", null);
                        if (secureToken == null || StringsKt.isBlank(secureToken)) {
                            edit.putString("refresh_token", refreshToken);
                        }
                    }
                    if (!StringsKt.isBlank(deviceId)) {
                        String secureDeviceId = secureTokenPrefs.getString("device_id", null);
                        if (secureDeviceId == null || StringsKt.isBlank(secureDeviceId)) {
                            edit.putString("device_id", deviceId);
                        }
                    }
                    edit.apply();
                    // Both plain keys are removed even when the secure store kept its own value,
                    // so after this step the plain store holds neither.
                    plainTokenPrefs.edit().remove("refresh_token").remove("device_id").apply();
                    return;
                }
                // Without a secure store nothing is migrated, and any plain token and device id
                // stay where they are.
                return;
            case 1:
                this.plainPrefs = context.getSharedPreferences("session_prefs", 0);
                try {
                    Logger2 logger2 = new Logger2(context);
                    logger2.applyDefaultKeyScheme();
                    sessionResult = PreferencesHolder.create(context, "session_prefs_secure", logger2.build());
                } catch (Throwable th) {
                    sessionResult = new Failure(th);
                }
                SharedPreferences secureSessionPrefs = (SharedPreferences) (!(sessionResult instanceof Failure) ? sessionResult : null);
                this.securePrefs = secureSessionPrefs;
                SharedPreferences plainSessionPrefs = this.plainPrefs;
                if (secureSessionPrefs != null) {
                    // Unlike mode 0, plain values here overwrite secure values that have the same
                    // key.
                    Map<String, ?> all = plainSessionPrefs.getAll();
                    if (!all.isEmpty()) {
                        // Copy string and boolean values into the secure store, then empty the plain one
                        SharedPreferences.Editor sessionEditor = secureSessionPrefs.edit();
                        Iterator<? extends Map.Entry<String, ?>> it = all.entrySet().iterator();
                        while (it.hasNext()) {
                            Map.Entry entry = (Map.Entry) it.next();
                            String key = (String) entry.getKey();
                            Object value = entry.getValue();
                            // Only String and Boolean entries are copied; entries of other types
                            // are not, and the clear below removes them along with the rest.
                            if (value instanceof String) {
                                sessionEditor.putString(key, (String) value);
                            } else if (value instanceof Boolean) {
                                sessionEditor.putBoolean(key, ((Boolean) value).booleanValue());
                            }
                        }
                        sessionEditor.apply();
                        plainSessionPrefs.edit().clear().apply();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public final void clearRefreshToken() {
        // Removes the token from both stores, so a token left in the plain store while the secure
        // one was unavailable is cleared too.
        SharedPreferences sharedPreferences = this.securePrefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            SharedPreferences.Editor remove = edit != null ? edit.remove("refresh_token") : null;
            if (remove != null) {
                remove.apply();
            }
        }
        this.plainPrefs.edit().remove("refresh_token").apply();
    }

    public final boolean getFlag(String key) {
        // Uses the secure store only when it contains the key, so a false saved there wins over a
        // true in the plain store; a key missing from both gives false.
        SharedPreferences sharedPreferences = this.securePrefs;
        if (sharedPreferences != null && sharedPreferences.contains(key)) {
            return this.securePrefs.getBoolean(key, false);
        }
        return this.plainPrefs.getBoolean(key, false);
    }

    /**
     * Empties both stores, so nothing this mode kept (for mode 0 the refresh token and device id)
     * is left behind. Used at logout.
     */
    public final void clear() {
        SharedPreferences sharedPreferences = this.securePrefs;
        if (sharedPreferences != null) {
            sharedPreferences.edit().clear().apply();
        }
        this.plainPrefs.edit().clear().apply();
    }

    public final String getOrCreateDeviceId() {
        String string;
        SharedPreferences plain = this.plainPrefs;
        SharedPreferences secure = this.securePrefs;
        // A device_id key in the secure store hides the plain one even if its value is blank. For
        // example, a stored "  " trims to blank, so a new UUID is generated and written over it.
        if (secure == null || (string = secure.getString("device_id", null)) == null) {
            string = plain.getString("device_id", null);
        }
        String deviceId = StringsKt.trim((CharSequence) (string != null ? string : "")).toString();
        if (!StringsKt.isBlank(deviceId)) {
            return deviceId;
        }
        String uuid = UUID.randomUUID().toString();
        // The generated id is saved where later reads look first, so the next call returns the
        // same id.
        if (secure != null) {
            secure.edit().putString("device_id", uuid).apply();
            return uuid;
        }
        plain.edit().putString("device_id", uuid).apply();
        return uuid;
    }

    public final String getRefreshToken() {
        // Only the secure store is read; without it this returns null even if the plain store
        // holds a token.
        SharedPreferences sharedPreferences = this.securePrefs;
        if (sharedPreferences != null) {
            return sharedPreferences.getString("refresh_token", null);
        }
        return null;
    }

    public final UserRole getRole() {
        Object roleResult;
        String string = getString("role");
        if (string == null) {
            return null;
        }
        try {
            // Enum valueOf throws for a name that is not a UserRole constant; that failure becomes
            // a null return, as does a missing role.
            roleResult = UserRole.valueOf(string);
        } catch (Throwable th) {
            roleResult = new Failure(th);
        }
        return (UserRole) (!(roleResult instanceof Failure) ? roleResult : null);
    }

    public final String getString(String key) {
        SharedPreferences sharedPreferences = this.securePrefs;
        // A null from the secure store, whether the key or the store is absent, falls back to the
        // plain store.
        String string = sharedPreferences != null ? sharedPreferences.getString(key, null) : null;
        return string == null ? this.plainPrefs.getString(key, null) : string;
    }

    public final void markFlag(String key) {
        SharedPreferences sharedPreferences = this.securePrefs;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putBoolean(key, true).apply();
        } else {
            this.plainPrefs.edit().putBoolean(key, true).apply();
        }
    }

    public final void putString(String key, String value) {
        SharedPreferences sharedPreferences = this.securePrefs;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putString(key, value).apply();
        } else {
            this.plainPrefs.edit().putString(key, value).apply();
        }
    }

    public final void setRefreshToken(String token) {
        SharedPreferences.Editor editor;
        // Surrounding whitespace is dropped first; a token that is empty or blank after trimming
        // clears the stored token from both stores instead of being saved.
        String trimmed = StringsKt.trim((CharSequence) token).toString();
        if (StringsKt.isBlank(trimmed)) {
            clearRefreshToken();
            return;
        }
        SharedPreferences sharedPreferences = this.securePrefs;
        // Without a secure store the token is not saved anywhere, so getRefreshToken keeps
        // returning null.
        if (sharedPreferences == null || (editor = sharedPreferences.edit()) == null) {
            return;
        }
        SharedPreferences.Editor updated = editor.putString("refresh_token", trimmed);
        if (updated != null) {
            updated.apply();
        }
    }
}

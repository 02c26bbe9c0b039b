/*
 * One static check-then-read step. The previous value is only tested for null and not otherwise
 * used. json must be non-null, because optString is called on it directly.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Reading stored JSON the way the Kotlin stores do: the value read just before must not be null
 * (a non-null check of the previous read), then the next text field is read with optString, which
 * gives "" when it is missing.
 */
public final class JsonReadUtils {
    private JsonReadUtils() {
    }

    public static String optStringChecked(Object previous, String key, JSONObject json) {
        if (previous == null) {
            throw new NullPointerException("optString(...) must not be null");
        }
        return json.optString(key);
    }
}

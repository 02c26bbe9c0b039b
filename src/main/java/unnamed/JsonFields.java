package unnamed;

import org.json.JSONObject;

/**
 * Reads one string field after another: the value read before must be non-null (it throws
 * NullPointerException otherwise), then key is read from json ("" when absent).
 */
public final class JsonFields {
    private JsonFields() {
    }

    public static String nextString(String previous, String key, JSONObject json) {
        previous.getClass();
        return json.optString(key);
    }

    public static String optString(String previous, String key, JSONObject json) {
        return nextString(previous, key, json);
    }
}

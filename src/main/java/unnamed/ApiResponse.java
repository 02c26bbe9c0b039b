/*
 * Wraps one MPIN answer so callers can read success, message and data without null checks. data is
 * never null: an empty object takes its place when the answer has none.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A wallet_hub.php answer of the MPIN calls (mpin_status, mpin_verify, mpin_reset_otp, mpin_set):
 * its success flag and message, the data object ({} when missing) and the whole JSON, where
 * has_pin and the error code are read.
 */
public final class ApiResponse {
    public final boolean success;
    public final String message;
    public final JSONObject data;
    public final JSONObject json;

    public ApiResponse(JSONObject json) {
        this.json = json;
        // A missing or non-boolean success reads as false.
        this.success = json.optBoolean("success", false);
        this.message = json.optString("message");
        JSONObject data = json.optJSONObject("data");
        this.data = data != null ? data : new JSONObject();
    }
}

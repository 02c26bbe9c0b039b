/*
 * Runs one wallet-hub read on the calling thread and returns the parsed result as an Object.
 * execute takes the signed-in role and fetches the notifications JSON through WalletHubClient with
 * the client's context. It then checks the answer and maps each item to a NotificationItem.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.text.StringsKt;

/**
 * A wallet-hub request for a signed-in account (role from the session prefs), chosen by kind.
 * Kind 6 reads the server notifications (wallet_hub.php?action=notifications) into a
 * NotificationBatch: the unread count and the items. A refused answer throws with the server's
 * message; callers turn any throwable into a failure.
 */
public final class ApiRequest {
    public final int kind;
    public final ActionDispatcher2 client;

    public ApiRequest(int kind, ActionDispatcher2 client) {
        this.kind = kind;
        this.client = client;
    }

    public final Object execute(UserRole role) throws InterruptedException {
        // A null role means there is no session, so nothing is fetched.
        if (role == null) {
            throw new IllegalStateException("Session expired. Please login again.");
        }
        JSONObject json = WalletHubClient.INSTANCE.fetchNotifications(client.context, false);
        // A true success flag or a true ok flag counts as accepted; a blank message falls back to
        // a fixed text.
        if (!json.optBoolean("success", false) && !json.optBoolean("ok", false)) {
            String message = json.optString("message");
            throw new IllegalStateException(StringsKt.isBlank(message) ? "Notifications could not be loaded." : message);
        }
        JSONObject data = json.optJSONObject("data");
        // An answer without a data object is read from its top level.
        if (data == null) {
            data = json;
        }
        List<NotificationItem> items = new ArrayList<>();
        JSONArray array = data.optJSONArray("items");
        // A missing items array gives an empty list, and entries that are not objects are skipped.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                // An item without a timestamp gets the current time, and read defaults to false.
                items.add(new NotificationItem(item.optString("id"), item.optString("title"), item.optString("message"),
                        item.optString("type"), item.optLong("timestamp", System.currentTimeMillis()), item.optBoolean("read", false)));
            }
        }
        // count is the server's unread figure, not items.size(), and it is 0 when absent.
        return new NotificationBatch(data.optInt("count", 0), items);
    }
}

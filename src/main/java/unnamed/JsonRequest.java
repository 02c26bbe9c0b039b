package unnamed;

import org.json.JSONObject;

/**
 * A JSON POST to support-chat-handler.php with the session cookie; invoke returns Pair2(status
 * code, body). Run through WalletHubClient.post, which renews the session on 401/403.
 */
public final class JsonRequest implements Action {
    public final JSONObject body;

    public JsonRequest(JSONObject body) {
        this.body = body;
    }

    @Override
    public final Object invoke() {
        return WalletHubClient.sendRequest("POST", WalletHubClient.SUPPORT_CHAT_URL, body.toString());
    }
}

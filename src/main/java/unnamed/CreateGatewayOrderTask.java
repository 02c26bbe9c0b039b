/*
 * Creates a payment order through WalletGateway as a background Callable and returns the outcome
 * wrapped in a Result. The request carries the amount converted from cents. The response must hold
 * an order id, and it must also hold a QR payload unless the wallet was already credited. A
 * successful order that is not yet credited and has a QR is also stored as JSON in the
 * "wallet_pending_gateway" preferences under the caller's pending key. Exceptions during the
 * request or parsing become a Failure inside the Result instead of being thrown.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.text.StringsKt;
import kotlin.Result.Failure;

public final class CreateGatewayOrderTask implements Callable {

    public final Context context;
    public final long amountCents;
    public final String pendingKey;

    public CreateGatewayOrderTask(Context context, long amountCents, String pendingKey) {
        this.context = context;
        this.amountCents = amountCents;
        this.pendingKey = pendingKey;
    }

    @Override
    public final Object call() throws JSONException {
        Context context = this.context;
        Context applicationContext = context.getApplicationContext();
        applicationContext.getClass();
        // Cents become a decimal amount, e.g. 1250 becomes 12.5.
        double amount = this.amountCents / 100.0;
        Object safeError;
        try {
            JSONObject payload = new JSONObject();
            payload.put("action", "create");
            payload.put("scope", "normal");
            payload.put("amount", amount);

            JSONObject responseJson = WalletGateway.sendSecured(applicationContext, payload);
            // optString returns an empty string for a missing key, so a missing order id ends up
            // blank and fails the check below.
            String rawOrderId = responseJson.optString("order_id");
            rawOrderId.getClass();
            String orderId = StringsKt.trim(rawOrderId).toString();
            String rawQrPayload = responseJson.optString("qr_payload");
            rawQrPayload.getClass();
            String qrPayload = StringsKt.trim(rawQrPayload).toString();

            if (StringsKt.isBlank(orderId)) {
                throw new IllegalArgumentException("Gateway did not return a payment order.");
            }
            // A QR payload is required only when the gateway has not already credited the wallet.
            if (!responseJson.optBoolean("wallet_credited") && StringsKt.isBlank(qrPayload)) {
                throw new IllegalStateException("Gateway did not return a valid payment QR.");
            }
            // Falls back to the requested amount when the response carries none.
            double respAmount = responseJson.optDouble("amount", amount);
            String qrMode = responseJson.optString("qr_mode");
            qrMode.getClass();
            String expiresAt = responseJson.optString("expires_at");
            expiresAt.getClass();
            // Status defaults to "pending" and is lowercased with Locale.ROOT, so the result does
            // not depend on the device locale.
            String statusRaw = responseJson.optString("status", "pending");
            statusRaw.getClass();
            String status = statusRaw.toLowerCase(Locale.ROOT);
            status.getClass();
            boolean walletCredited = responseJson.optBoolean("wallet_credited");
            safeError = new CreateResult(orderId, respAmount, qrPayload, qrMode, expiresAt, status, walletCredited);
        } catch (Throwable error) {
            safeError = new Failure(error);
        }
        Result result = new Result(safeError);
        // The cache is written after the Result is built and outside the try, so an exception here
        // propagates from call() instead of becoming a Failure.
        if (!(safeError instanceof Failure)) {
            CreateResult createResult = (CreateResult) safeError;
            String qrPayload = createResult.qrPayload;
            if (!StringsKt.isBlank(qrPayload) && !createResult.walletCredited) {
                JSONObject cacheJson = new JSONObject()
                        .put("order", createResult.orderId)
                        .put("amount", createResult.amount)
                        .put("qr", qrPayload)
                        .put("expires", createResult.expiresAt);
                SharedPreferences.Editor editor = context
                        .getSharedPreferences("wallet_pending_gateway", 0)
                        .edit();
                String resultString = cacheJson.toString();
                // apply writes asynchronously, and any existing entry under the same key is
                // replaced.
                editor.putString(this.pendingKey, resultString).apply();
            }
        }

        return result;
    }
}

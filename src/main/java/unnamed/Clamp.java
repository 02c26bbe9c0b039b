/*
 * Each card call builds a JSONObject request, sends it through post and gets the parsed answer
 * back from toJson. toJson turns a status code and body text into a checked JSONObject or throws
 * ApiException. The public card methods catch every Throwable and return it as a kotlin Result
 * Failure, so callers must test whether the returned Object is a Failure before casting it.
 * parsePayment is shared by the pay call and by the code that reads status answers.
 * completeIntent, require and applyTo stand apart from the network path and share no state with
 * it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.Locale;

import org.json.JSONObject;
import kotlin.text.StringsKt;
import kotlin.Result.Failure;

/**
 * The credit-card bill client: the biller list and the status poll (requestJson), the bill fetch
 * (resolveCardPayment), the re-verification of an expired fetch (verifyBill), the wallet payment
 * (fetchBill) and the payment parser. Every call is JSON over the app's session (SessionSupport, via
 * HttpRequestTask); the calls that get a Context also refresh the session once on 401/403
 * (RechargeUtil.requestWithSessionRetry). The card calls return the value or a Failure, as the
 * screens expect.
 */
public final class Clamp {
    /**
     * The fetch, verify and pay endpoints each take one POST whose JSON body is built by the
     * matching method below.
     */
    private static final String FETCH_URL = "https://billpay.example/php/api/app_credit_card_fetch.php";
    private static final String VERIFY_URL = "https://billpay.example/php/api/app_credit_card_verify.php";
    private static final String PAY_URL = "https://billpay.example/php/api/app_credit_card_pay.php";

    private Clamp() {
    }

    /** The extra that marks an intent as started under a wake lock (firebase's WakeLockHolder). */
    private static final String WAKEFUL_EXTRA = "com.google.firebase.iid.WakeLockHolder.wakefulintent";

    /**
     * firebase's WakeLockHolder.completeWakefulIntent: the intent's work is done, so it no longer
     * counts as wakeful.
     */
    public static void completeIntent(Intent intent) {
        // getBooleanExtra defaults to false, so an intent without the extra is left untouched.
        if (intent.getBooleanExtra(WAKEFUL_EXTRA, false)) {
            intent.removeExtra(WAKEFUL_EXTRA);
        }
    }

    /**
     * Sends one request and returns the JSON answer. body, when given, goes as JSON. A 2xx status
     * with "success" (or "ok") not false is required; anything else throws an ApiException with the
     * server's "code" and "message".
     */
    public static JSONObject requestJson(String url, String method, JSONObject body) throws InterruptedException {
        // With no body, both the body text and the content type go as null. No Context is passed
        // here, unlike post.
        return toJson(RechargeUtil.requestWithSessionRetry(method, url, null, body != null ? body.toString() : null,
                body != null ? "application/json; charset=UTF-8" : null));
    }

    /**
     * Fetches the card's bill for the bank, the card's last 4 digits and its registered mobile.
     * Returns a CardBillInfo, or a Failure.
     */
    public static Object resolveCardPayment(Bank bank, String last4, String mobile, String requestId, Context context) {
        try {
            JSONObject request = new JSONObject();
            request.put("bank_code", bank.code);
            // Only the digits are sent, so "98765 43210" becomes "9876543210". A "+91" prefix
            // keeps its 91, so "+91 98765-43210" becomes "919876543210".
            request.put("mobile", digits(mobile));
            // last4 is only trimmed, not reduced to digits.
            request.put("last4", StringsKt.trim(last4).toString());
            request.put("request_id", requestId);
            // getJSONObject throws when "data" is missing or is not an object; the catch below
            // turns that into a Failure.
            JSONObject data = post(FETCH_URL, request, context).getJSONObject("data");
            // Missing texts become "" through optString, bank_code and bank_name fall back to the
            // Bank's own values, and missing amounts read as 0 paise.
            return new CardBillInfo(data.optString("fetch_token"), data.optString("bank_code", bank.code),
                    data.optString("bank_name", bank.name), data.optString("last4"), data.optString("mobile_mask"),
                    data.optString("cardholder"), data.optString("due_date"), data.optLong("minimum_paise"),
                    data.optLong("total_paise"));
        } catch (Throwable th) {
            // Any Throwable ends up here, including ApiException from toJson and JSON errors, and
            // is returned as a value rather than thrown.
            return new Failure(th);
        }
    }

    /**
     * Verifies the bill again after its fetch expired. Returns a RefreshResult carrying the new
     * source token to pay with, or a Failure.
     */
    public static Object verifyBill(Bank bank, String providerTxnId, String mobile, String requestId, Context context) {
        try {
            JSONObject request = new JSONObject();
            request.put("bank_code", bank.code);
            request.put("provider_txn_id", providerTxnId);
            request.put("mobile", digits(mobile));
            request.put("request_id", requestId);
            JSONObject data = post(VERIFY_URL, request, context).getJSONObject("data");
            String sourceToken = data.optString("source_token");
            // A missing token reads as "" through optString, and a blank one is raised here so it
            // becomes a Failure instead of a RefreshResult with an empty token.
            if (StringsKt.isBlank(sourceToken)) {
                throw new IllegalStateException("Bill verification did not return a payment token.");
            }
            return new RefreshResult(sourceToken);
        } catch (Throwable th) {
            return new Failure(th);
        }
    }

    /**
     * Pays the fetched bill from the wallet: the fetch (or source) token, the amount in paise and
     * the wallet PIN typed in the sheet. Returns the Payment, or a Failure; an expired fetch fails
     * with the code FETCH_EXPIRED.
     */
    public static Object fetchBill(String fetchToken, long amountPaise, String walletPin, String billReference, String bankCode,
                                   String providerTxnId, Context context) {
        try {
            JSONObject request = new JSONObject();
            request.put("fetch_token", fetchToken);
            // The amount goes as a whole number of paise; for example, 1250.50 rupees is 125050.
            request.put("amount_paise", amountPaise);
            request.put("wallet_pin", walletPin);
            request.put("bill_reference", billReference);
            request.put("bank_code", bankCode);
            request.put("provider_txn_id", providerTxnId);
            // The FETCH_EXPIRED case arrives as the code of the ApiException that toJson throws
            // when the server refuses.
            return parsePayment(post(PAY_URL, request, context).getJSONObject("data"));
        } catch (Throwable th) {
            return new Failure(th);
        }
    }

    /**
     * Reads a payment as the pay and status calls return it. The status is upper-cased; missing
     * texts become "".
     */
    public static Payment parsePayment(JSONObject data) {
        // optString gives "" when the key is absent, so the upper-casing never meets null.
        // Locale.US keeps the case mapping the same on every device locale.
        String status = data.optString("status");
        return new Payment(data.optString("order_id"), status.toUpperCase(Locale.US), data.optLong("amount_paise"),
                data.optString("bank_code"), data.optString("bank_name"), data.optString("last4"), data.optString("cardholder"),
                data.optString("provider_txn_id"), data.optString("operator_ref"), data.optString("refund_status"),
                data.optString("message"));
    }

    /** Throws IllegalArgumentException with the message when the condition does not hold. */
    public static void require(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Shows the text on the target. */
    public static void applyTo(TextTarget target, String text) {
        target.setText(text);
    }

    private static JSONObject post(String url, JSONObject body, Context context) throws InterruptedException {
        // Always sends the body as JSON and passes the Context, so the session retry can apply.
        return toJson(RechargeUtil.requestWithSessionRetry("POST", url, context, body.toString(), "application/json; charset=UTF-8"));
    }

    private static JSONObject toJson(Pair2 response) {
        // The pair carries the HTTP status as a Number first and the body text second.
        int code = ((Number) response.first).intValue();
        JSONObject json = RechargeUtil.parseJsonOrNull((String) response.second);
        // An empty or unparsable body fails with an empty code, and the message carries the HTTP
        // status.
        if (json == null) {
            throw new ApiException("", "Invalid server response (HTTP " + code + ").");
        }
        // "success" wins when present; otherwise "ok" decides; with neither key the answer counts
        // as accepted.
        boolean accepted = json.optBoolean("success", json.optBoolean("ok", true));
        // Both checks must pass. HTTP 500 with success true still throws, and HTTP 200 with
        // {"success":false} throws too.
        if (code < 200 || code >= 300 || !accepted) {
            String message = json.optString("message");
            // The server's message is used when it is not blank; otherwise a generic text with the
            // status, such as "Request failed (HTTP 404).", is used.
            throw new ApiException(json.optString("code"),
                    StringsKt.isBlank(message) ? "Request failed (HTTP " + code + ")." : message);
        }
        return json;
    }

    /**
     * Keeps Character.isDigit characters in order. Null becomes "", and a text with no digits
     * gives "".
     */
    private static String digits(String text) {
        StringBuilder sb = new StringBuilder();
        String value = text == null ? "" : text;
        for (int i = 0; i < value.length(); i++) {
            if (Character.isDigit(value.charAt(i))) {
                sb.append(value.charAt(i));
            }
        }
        return sb.toString();
    }
}

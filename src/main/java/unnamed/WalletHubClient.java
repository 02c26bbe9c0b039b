/*
 * Client shared by the whole app through one instance and many alias fields. Every network call
 * goes through exchange, which sends one HttpURLConnection request with the session applied and
 * then stored. ensureSession wraps each call and repeats the request once after renewing the
 * session on 401 or 403. hubData checks hub answers, while hubJson returns them raw, and both pass
 * the data to str, which tries several key spellings. The summary, lookup, history, transfer and
 * ticket methods return a model or a Failure instead of throwing, while the MPIN and notification
 * methods return raw JSON and let exceptions propagate. Translation builds its text-to-id map and
 * per-locale Resources lazily, on first use.
 */
package unnamed;

import talrotor.recharge.PaymentReceiptActivity;
import talrotor.recharge.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.os.ConfigurationCompat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.Result.Failure;

/**
 * The app's one wallet-hub client: application context, translation of the app's texts into the
 * chosen app language, the wallet_hub.php calls (summary, payee lookup, transfer, MPIN,
 * notifications), the support-chat calls and parsers, avatars, receipt status animation and the
 * payment chime. Every static name below is the same single instance.
 */
public final class WalletHubClient {
    /**
     * The only instance. Each alias below holds the same reference, so == is true across names and
     * no state belongs to a single alias.
     */
    public static final WalletHubClient INSTANCE = new WalletHubClient();
    public static final WalletHubClient instance = INSTANCE;
    public static final WalletHubClient client = INSTANCE;
    public static final WalletHubClient shared = INSTANCE;
    public static final WalletHubClient walletClient = INSTANCE;
    public static final WalletHubClient translator = INSTANCE;
    public static final WalletHubClient localizer = INSTANCE;
    public static final WalletHubClient receiptClient = INSTANCE;
    public static final WalletHubClient ticketClient = INSTANCE;
    public static final WalletHubClient payeeLookup = INSTANCE;
    public static final WalletHubClient historyLoader = INSTANCE;
    public static final WalletHubClient chimePlayer = INSTANCE;
    public static final WalletHubClient contact = INSTANCE;
    public static final WalletHubClient UNINITIALIZED = INSTANCE;
    public static final WalletHubClient INTERCEPTOR_KEY = INSTANCE;

    /**
     * Action names and their parameters are appended to this prefix as plain text, so each hub
     * query starts with action=<name> and extra parameters follow with &.
     */
    public static final String HUB_URL = "https://portal.example/php/api/wallet_hub.php?action=";
    public static final String SUPPORT_CHAT_URL = "https://portal.example/php/support-chat-handler.php";

    /** Set by TalroTorApp.onCreate before anything else runs. */
    public static Context appContext;

    /** The payment chime, loaded once per process by TalroTorApp; soundReady is set by SoundLoadListener. */
    public static SoundPool soundPool;
    /**
     * soundId is meaningful only after soundReady turns true.
     */
    public static int soundId;
    /**
     * The field is volatile, so a write made from the load callback's thread is seen by playChime
     * on another thread.
     */
    public static volatile boolean soundReady;

    /** Default text of each app string resource mapped to its id, built on first translation. */
    static volatile Map<String, Integer> textIds;
    /**
     * A cache of Resources keyed by language tag, so each locale's configuration context is built
     * once. Two threads racing on one tag may each build one, and the later put replaces the
     * earlier.
     */
    static final Map<String, Resources> localeResources = new ConcurrentHashMap<>();
    /** Receipt keys that already played the chime in this process. */
    static final Set<String> chimedReceipts = Collections.synchronizedSet(new HashSet<String>());

    private WalletHubClient() {
    }

    // ------------------------------------------------------------------ translation

    /**
     * The text in the app language (app_language_prefs.language_tag, else the system language):
     * the app's own string resource whose default text is this text, read in that language.
     * English, and texts that are not one of the app's strings (amounts, ids, names), come back
     * unchanged.
     */
    public final String translate(Context context, String text) {
        // Null, empty and whitespace-only texts come back as given, null included.
        if (context == null || text == null || StringsKt.isBlank(text)) {
            return text;
        }
        // Mode 0 is MODE_PRIVATE. A missing or blank tag falls back to the first locale of the
        // device configuration.
        String tag = context.getSharedPreferences("app_language_prefs", 0).getString("language_tag", null);
        Locale locale = tag == null || StringsKt.isBlank(tag)
                ? ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0)
                : Locale.forLanguageTag(tag);
        // Only the language is compared, so en-GB and en-IN also return the text untouched.
        if (locale == null || locale.getLanguage().isEmpty() || locale.getLanguage().equals("en")) {
            return text;
        }
        // The lookup is by exact default text: "Pay" matches a resource whose values/ text is
        // "Pay", but "Pay " and "Pay 50" do not.
        Integer id = textIds(context).get(text);
        if (id == null) {
            return text;
        }
        // The cache key is the full language tag, so hi and hi-IN get separate cached Resources.
        String key = locale.toLanguageTag();
        Resources resources = localeResources.get(key);
        if (resources == null) {
            Configuration config = new Configuration(context.getResources().getConfiguration());
            config.setLocale(locale);
            resources = context.createConfigurationContext(config).getResources();
            localeResources.put(key, resources);
        }
        // Normal resource resolution applies, so a locale without its own value for this id yields
        // the default text.
        return resources.getString(id);
    }

    /** translate with the application context; the text itself when there is none. */
    public static String translateText(String text) {
        // translate returns null only for a null text, and in that case this returns null too.
        String translated = INSTANCE.translate(appContext, text);
        return translated == null ? text : translated;
    }

    public static String translateMessage(String message) {
        // Null becomes "" so the result can go straight into setText.
        return message == null ? "" : translateText(message);
    }

    /** Keeps the original (and its spans) when the text has no translation. */
    public static CharSequence translateSpanned(CharSequence text) {
        if (text == null) {
            return null;
        }
        String plain = text.toString();
        String translated = translateText(plain);
        // The original CharSequence is returned when nothing changed, so its spans survive; a
        // translated result is a plain String without spans.
        return plain.equals(translated) ? text : translated;
    }

    static Map<String, Integer> textIds(Context context) {
        // The volatile field is read once. If two threads build at the same time, the map may be
        // built twice and the last assignment wins.
        Map<String, Integer> map = textIds;
        if (map == null) {
            map = new HashMap<>();
            // Locale.ROOT resolves every string to its default (values/) text.
            Configuration config = new Configuration(context.getResources().getConfiguration());
            config.setLocale(Locale.ROOT);
            Resources defaults = context.createConfigurationContext(config).getResources();
            // Every public static field of R.string is visited through reflection.
            for (Field field : R.string.class.getFields()) {
                try {
                    // getInt(null) reads the static field. A field that is not an int, or whose
                    // resource can't be read, is skipped by the empty catch.
                    int id = field.getInt(null);
                    String value = defaults.getString(id);
                    // When two resources share the same default text, the field seen first keeps
                    // the mapping. getFields returns fields in no fixed order, so which id wins is
                    // not guaranteed.
                    if (!map.containsKey(value)) {
                        map.put(value, id);
                    }
                } catch (Throwable ignored) {
                }
            }
            // The map is published only after it is filled, so a reader never sees it half built.
            textIds = map;
        }
        return map;
    }

    // ------------------------------------------------------------------ wallet_hub.php

    /**
     * GET wallet_hub.php?action=summary: the profile, balance requests and transactions. Returns a
     * WalletSummary, or a Failure carrying the server's message.
     */
    public final Object fetchWalletHub(Context context) {
        try {
            // ensureSession may send the request a second time after renewing the session. hubData
            // then throws on a non-2xx status or a false success/ok, and the catch turns that into
            // a Failure.
            JSONObject data = hubData(ensureSession(context, new HubRequest("GET", HUB_URL + "summary", null, null)));
            JSONObject profile = data.optJSONObject("profile");
            // Both layouts are accepted: profile fields nested under "profile", or placed directly
            // in data.
            if (profile == null) {
                profile = data;
            }
            List<StatusRecord> requests = new ArrayList<>();
            JSONArray requestArray = data.optJSONArray("requests");
            // A missing array leaves the list empty, and entries that are not objects are skipped.
            for (int i = 0; requestArray != null && i < requestArray.length(); i++) {
                JSONObject r = requestArray.optJSONObject(i);
                if (r != null) {
                    // Each field tries its key spellings in order, e.g. id, then orderId, then
                    // order_id, and the first non-blank one wins.
                    requests.add(new StatusRecord(str(r, "id", "orderId", "order_id"), str(r, "amount"), str(r, "status"),
                            str(r, "createdAt", "created_at")));
                }
            }
            return new WalletSummary(parseProfile(profile), requests, parseTransactions(data.optJSONArray("transactions")));
        } catch (Throwable th) {
            return new Failure(th);
        }
    }

    static ProfileInfo parseProfile(JSONObject p) {
        // A missing balance becomes 0.0, and every missing text becomes "".
        return new ProfileInfo(p.optDouble("balance", 0.0), str(p, "name", "full_name"), str(p, "phone", "mobile"), str(p, "email"),
                str(p, "avatar", "profileImageUrl", "profile_image_url"), str(p, "walletId", "wallet_id"),
                str(p, "walletName", "wallet_name"), str(p, "upi", "upiId", "upi_id"), str(p, "paymentUri", "payment_uri"),
                str(p, "memo"), str(p, "note"), str(p, "category"), str(p, "status"), str(p, "label"));
    }

    static List<TransactionRecord> parseTransactions(JSONArray array) {
        List<TransactionRecord> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject t = array.optJSONObject(i);
            if (t == null) {
                continue;
            }
            // These stay null when the key is absent or JSON null, so a real 0 is kept apart from
            // a missing value. optLong would give 0 and optDouble NaN instead.
            Long balanceAfter = t.has("balanceAfterPaise") && !t.isNull("balanceAfterPaise") ? t.optLong("balanceAfterPaise") : null;
            Double latitude = t.has("latitude") && !t.isNull("latitude") ? t.optDouble("latitude") : null;
            Double longitude = t.has("longitude") && !t.isNull("longitude") ? t.optDouble("longitude") : null;
            list.add(new TransactionRecord(str(t, "amount"), str(t, "type"), str(t, "direction"), str(t, "status"),
                    str(t, "description", "note"), str(t, "createdAt", "date"), str(t, "counterparty", "counterpartyName"),
                    str(t, "txnId", "txn_id"), str(t, "accountId", "walletId", "wallet_id"), str(t, "phone", "mobile"),
                    str(t, "upiHandle", "upiId", "upi_id"), balanceAfter, str(t, "metadata", "location", "reference"),
                    latitude, longitude, 0));
        }
        return list;
    }

    /**
     * GET wallet_hub.php?action=payee_lookup&type=wallet|mobile|upi&value=...: the registered user
     * behind a wallet id, mobile number or UPI id. Returns a Payee, or a Failure ("No registered
     * user found" when there is none).
     */
    public final Object verifyPayee(Context context, String value, String type) {
        try {
            // Both parts are trimmed and URL-encoded, so name@bank becomes name%40bank and spaces
            // or & can't break the query.
            String url = HUB_URL + "payee_lookup&type=" + URLEncoder.encode(StringsKt.trim(type).toString(), "UTF-8")
                    + "&value=" + URLEncoder.encode(StringsKt.trim(value).toString(), "UTF-8");
            Pair2 response = ensureSession(context, new HubRequest("GET", url, null, null));
            // 404 is checked before hubData, so a not-found answer gets this message instead of
            // the server's.
            if (((Number) response.first).intValue() == 404) {
                throw new IllegalStateException("No registered user found");
            }
            JSONObject data = hubData(response);
            // A successful answer without a name is also treated as not found.
            if (StringsKt.isBlank(str(data, "name"))) {
                throw new IllegalStateException("No registered user found");
            }
            return new Payee(str(data, "name"), str(data, "walletId", "wallet_id"), str(data, "mobile", "phone"),
                    str(data, "upiId", "upi_id", "upi"), str(data, "profileImageUrl", "profile_image_url", "avatar"));
        } catch (Throwable th) {
            return new Failure(th);
        }
    }

    /**
     * GET wallet_hub.php?action=history: the account's wallet history with the counterparty of
     * each entry (name, wallet id, mobile, UPI id, photo), for the pay-anyone contact list.
     * Returns a TransactionHistory, or a Failure with the server message.
     */
    public final Object load(Context context) {
        try {
            // Entries keep the server's order, and entries that are not objects are skipped.
            JSONObject data = hubData(ensureSession(context, new HubRequest("GET", HUB_URL + "history", null, null)));
            JSONArray array = data.optJSONArray("transactions");
            List<HistoryTransaction> list = new ArrayList<>();
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject t = array.optJSONObject(i);
                if (t != null) {
                    list.add(new HistoryTransaction(str(t, "counterparty", "counterpartyName"), str(t, "amount"),
                            str(t, "accountId", "walletId", "wallet_id"), str(t, "phone", "mobile"),
                            str(t, "upiHandle", "upiId", "upi_id"), str(t, "profileImageUrl", "profile_image_url"),
                            str(t, "createdAt", "date"), str(t, "direction", "type"), str(t, "description", "note")));
                }
            }
            return new TransactionHistory(list);
        } catch (Throwable th) {
            return new Failure(th);
        }
    }

    /**
     * POST wallet_hub.php?action=transfer with the form body the pay screen built (through
     * AuthRequest's transfer call). Returns a TransferResult, or a Failure with the server message.
     */
    public final Object transfer(Context context, String formBody) {
        try {
            // ensureSession may invoke the request a second time, so the same form body can reach
            // the server twice after a session renewal.
            JSONObject data = hubData(ensureSession(context, new AuthRequest(formBody, 4)));
            // A missing balance becomes 0.0, and each text field tries its key variants in order.
            return new TransferResult(data.optDouble("balance", 0.0), str(data, "account", "walletId"), str(data, "ifsc"),
                    str(data, "dateTime", "date_time", "createdAt"), str(data, "txnId", "txn_id"), str(data, "note"),
                    str(data, "recipientName", "recipient_name", "name"), str(data, "utr"), str(data, "status"));
        } catch (Throwable th) {
            return new Failure(th);
        }
    }

    /** GET wallet_hub.php?action=mpin_status; the JSON answer (success, message, data.has_pin). */
    public final JSONObject mpinStatus(Context context) throws InterruptedException {
        // hubJson does no status or success check, so callers must read success themselves.
        // Exceptions from exchange still propagate.
        return hubJson(ensureSession(context, new HubRequest("GET", HUB_URL + "mpin_status", null, null)));
    }

    /** POST wallet_hub.php?action=mpin_verify pin=...; the JSON answer (success, message). */
    public final JSONObject verifyMpin(Context context, String pin) throws InterruptedException {
        return hubJson(ensureSession(context, new HubRequest("POST", HUB_URL + "mpin_verify", "pin=" + enc(pin), FORM)));
    }

    /** POST wallet_hub.php?action=mpin_reset_otp mobile=...; the JSON answer (success, message, data.request_id). */
    public final JSONObject sendMpinResetOtp(Context context, String mobile) throws InterruptedException {
        return hubJson(ensureSession(context, new HubRequest("POST", HUB_URL + "mpin_reset_otp", "mobile=" + enc(mobile), FORM)));
    }

    /**
     * POST wallet_hub.php?action=mpin_set pin, reset (1/0), otp, request_id, current_pin; the JSON
     * answer (success, message, has_pin, code).
     */
    public final JSONObject saveMpin(Context context, String pin, boolean reset, String otp, long requestId, String currentPin)
            throws InterruptedException {
        // request_id is sent empty when requestId is 0 or negative. For example, reset true with
        // requestId 57 gives reset=1 and request_id=57. A null otp or currentPin is sent as empty.
        String body = "pin=" + enc(pin) + "&reset=" + (reset ? "1" : "0") + "&otp=" + enc(otp)
                + "&request_id=" + (requestId > 0L ? String.valueOf(requestId) : "") + "&current_pin=" + enc(currentPin);
        return hubJson(ensureSession(context, new HubRequest("POST", HUB_URL + "mpin_set", body, FORM)));
    }

    /**
     * GET wallet_hub.php?action=notifications[&mark_read=1]; the JSON answer, data holding count
     * (unread) and items [{id, title, message, type, timestamp, read}].
     */
    public final JSONObject fetchNotifications(Context context, boolean markRead) throws InterruptedException {
        // mark_read=1 is appended only when markRead is true.
        return hubJson(ensureSession(context, new HubRequest("GET", HUB_URL + "notifications" + (markRead ? "&mark_read=1" : ""), null, null)));
    }

    static final String FORM = "application/x-www-form-urlencoded; charset=UTF-8";

    /**
     * Null becomes "" and the value is trimmed before encoding. rethrow passes the checked
     * UnsupportedEncodingException on without declaring it.
     */
    static String enc(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : StringsKt.trim(value).toString(), "UTF-8");
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    static JSONObject hubJson(Pair2 response) {
        // The caller gets whatever JSON the server sent, error answers included.
        return WalletGateway.parseJson((String) response.second);
    }

    /** The data object of a successful answer; otherwise throws with the server's message. */
    static JSONObject hubData(Pair2 response) {
        int code = ((Number) response.first).intValue();
        JSONObject json = WalletGateway.parseJson((String) response.second);
        // success or ok set to true counts as success, but only together with a 2xx code. For
        // example, 200 with success false throws the server's message, and 401 with no message
        // throws the session text.
        if (code < 200 || code >= 300 || !(json.optBoolean("success") || json.optBoolean("ok"))) {
            String message = str(json, "message", "error");
            if (StringsKt.isBlank(message)) {
                message = code == 401 || code == 403 ? "Session expired. Please login again." : "Wallet request failed (HTTP " + code + ").";
            }
            throw new IllegalStateException(message);
        }
        JSONObject data = json.optJSONObject("data");
        // An answer without a data object returns the whole JSON, so callers read fields from
        // either layout.
        return data != null ? data : json;
    }

    /** First non-blank string among the keys, or "". */
    static String str(JSONObject json, String... keys) {
        for (String key : keys) {
            // A key that is JSON null, empty or whitespace-only is skipped in favour of the next
            // key. optString turns numbers into text, e.g. amount 150 gives "150".
            if (json.has(key) && !json.isNull(key)) {
                String value = StringsKt.trim(json.optString(key)).toString();
                if (!StringsKt.isBlank(value)) {
                    return value;
                }
            }
        }
        return "";
    }

    // ------------------------------------------------------------------ requests and session

    /**
     * One request with the session cookie (SessionSupport hooks, as AuthRequest does). A body is sent
     * as JSON. Returns Pair2(status code, body text); an error status still returns its body.
     */
    public static Pair2 sendRequest(String method, String url, String body) {
        // Every body sent this way is labelled JSON, while the hub methods call exchange directly
        // to send form bodies.
        return exchange(method, url, body, "application/json; charset=UTF-8");
    }

    static Pair2 exchange(String method, String url, String body, String contentType) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setDoInput(true);
            // The connect timeout is 20 s and the read timeout 25 s, and ensureSession may run the
            // request twice, so one call can hold its thread for tens of seconds. Call it only off
            // the main thread.
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(25000);
            connection.setRequestProperty("Accept", "application/json");
            connection.setRequestProperty("X-Requested-With", "XMLHttpRequest");
            // doOutput and Content-Type are set only when there is a body, and they must be set
            // before getOutputStream opens the request.
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", contentType);
            }
            // The session is applied after the headers but before the body is written, because
            // headers can't change once the output stream is open.
            SessionSupport.applySession(connection);
            if (body != null) {
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(Charsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            String text = "";
            InputStream in;
            // getInputStream throws for error statuses, so the error stream is read instead. That
            // is why a 4xx or 5xx still returns its body text.
            try {
                in = connection.getInputStream();
            } catch (IOException e) {
                in = connection.getErrorStream();
            }
            if (in != null) {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, Charsets.UTF_8))) {
                    text = TextStreamsKt.readText(reader);
                }
            }
            // The session is saved from every answer, error statuses included, before the
            // connection is closed.
            SessionSupport.saveSession(connection);
            connection.disconnect();
            return new Pair2(Integer.valueOf(code), text);
        } catch (IOException e) {
            // Timeouts and network errors leave through rethrow with their original type, and the
            // public fetch methods catch them as Throwable and return a Failure.
            throw rethrow(e);
        }
    }

    /**
     * Runs the request; on 401/403 renews the session once (refresh token, WalletGateway's rule:
     * "Session expired. Please login again." when not logged in) and runs it again.
     */
    public static Pair2 ensureSession(Context context, Action request) throws InterruptedException {
        // The request object must be repeatable, because it runs once and may run again after the
        // session is renewed.
        Pair2 response = (Pair2) request.invoke();
        int code = ((Number) response.first).intValue();
        // There is only one retry. A second 401 or 403 is returned as it is, and the caller's
        // parser reports it.
        if (code == 401 || code == 403) {
            WalletGateway.handleSessionExpired(context);
            response = (Pair2) request.invoke();
        }
        return response;
    }

    /**
     * Keeps everything needed to rebuild the request, so ensureSession can send it twice.
     */
    static final class HubRequest implements Action {
        final String method;
        final String url;
        final String body;
        final String contentType;

        HubRequest(String method, String url, String body, String contentType) {
            this.method = method;
            this.url = url;
            this.body = body;
            this.contentType = contentType;
        }

        @Override
        public Object invoke() {
            return exchange(method, url, body, contentType);
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // ------------------------------------------------------------------ support chat

    /**
     * The JSON answer of support-chat-handler.php; throws with the server's message when the
     * status is not 2xx, the body is not JSON or ok/success is false.
     */
    public static JSONObject parseResponse(String body, int code) {
        // parseJsonOrNull gives null for a body that is not JSON, and that case always throws
        // below.
        JSONObject json = RechargeApi.parseJsonOrNull(body);
        // ok and success are tested only when present, so a 2xx JSON answer that has neither flag
        // passes.
        if (json == null || code < 200 || code >= 300 || json.has("ok") && !json.optBoolean("ok") || json.has("success") && !json.optBoolean("success")) {
            String message = json == null ? "" : str(json, "message", "error");
            if (StringsKt.isBlank(message)) {
                // For example, a 500 with an HTML body becomes "Support chat request failed (HTTP
                // 500).".
                message = code == 401 || code == 403 ? "Session expired. Please login again." : "Support chat request failed (HTTP " + code + ").";
            }
            throw new IllegalStateException(message);
        }
        return json;
    }

    /**
     * The tickets, the selected ticket (the answer's "ticket", else the one with ticketId) and its
     * messages.
     */
    public static TicketState parseTicketList(String ticketId, JSONObject json) {
        JSONObject data = json.optJSONObject("data");
        // data is unwrapped only when the top level has no tickets array.
        if (data != null && !json.has("tickets")) {
            json = data;
        }
        List<SupportTicket> tickets = new ArrayList<>();
        JSONArray ticketArray = json.optJSONArray("tickets");
        for (int i = 0; ticketArray != null && i < ticketArray.length(); i++) {
            JSONObject t = ticketArray.optJSONObject(i);
            if (t != null) {
                tickets.add(parseTicket(t));
            }
        }
        SupportTicket selected = null;
        JSONObject ticketJson = json.optJSONObject("ticket");
        if (ticketJson != null) {
            selected = parseTicket(ticketJson);
        } else {
            String wanted = StringsKt.trim(ticketId == null ? "" : ticketId).toString();
            for (SupportTicket ticket : tickets) {
                // The loop does not stop at a match, so the last ticket whose id matches ignoring
                // case wins. A blank id selects none.
                if (!StringsKt.isBlank(wanted) && ticket.id.equalsIgnoreCase(wanted)) {
                    selected = ticket;
                }
            }
        }
        List<TicketMessage> messages = new ArrayList<>();
        JSONArray messageArray = json.optJSONArray("messages");
        for (int i = 0; messageArray != null && i < messageArray.length(); i++) {
            JSONObject m = messageArray.optJSONObject(i);
            if (m != null) {
                messages.add(parseMessage(m));
            }
        }
        return new TicketState(tickets, selected, messages, str(json, "message"));
    }

    /** The state after a sent message; the "reply" message is added when the answer lists none. */
    public static TicketState toReply(String ticketId, JSONObject json) {
        TicketState state = parseTicketList(ticketId, json);
        JSONObject reply = json.optJSONObject("reply");
        // The reply is added only when the answer carried no messages, so it is never shown twice.
        if (state.messages.isEmpty() && reply != null) {
            state.messages.add(parseMessage(reply));
        }
        return state;
    }

    static SupportTicket parseTicket(JSONObject t) {
        return new SupportTicket(str(t, "id", "ticket_id", "ticketId"), str(t, "subject"), str(t, "status"), str(t, "category"),
                str(t, "description", "message", "lastMessage"), str(t, "transaction_ref", "transactionRef", "reference"),
                str(t, "priority"), str(t, "createdAt", "created_at"), str(t, "updatedAt", "updated_at"));
    }

    static TicketMessage parseMessage(JSONObject m) {
        return new TicketMessage(str(m, "id"), str(m, "ticketId", "ticket_id"), str(m, "sender"), str(m, "text", "message"),
                str(m, "createdAt", "created_at"));
    }

    /**
     * POST {"intent":"create", subject, message, reference, priority} to support-chat-handler.php.
     * Returns the TicketState whose ticket is the new one, or a Failure.
     */
    public final Object createSupportTicket(Context context, SupportTicketRequest request) {
        try {
            JSONObject body = new JSONObject();
            body.put("intent", "create");
            body.put("subject", request.subject);
            body.put("message", request.message);
            body.put("reference", request.reference);
            body.put("priority", request.priority);
            // ensureSession may send this body a second time after a session renewal.
            Pair2 response = ensureSession(context, new JsonRequest(body));
            JSONObject json = parseResponse((String) response.second, ((Number) response.first).intValue());
            // ticket_id from the answer selects the new ticket when no "ticket" object is
            // returned.
            return parseTicketList(str(json, "ticket_id"), json);
        } catch (Throwable th) {
            return new Failure(th);
        }
    }

    // ------------------------------------------------------------------ avatars, receipts, chime

    /**
     * Shows the local image, else loads the remote one (ImageExecutor), else the fallback icon,
     * else the name's initials. The initials stay visible until an image is shown.
     */
    public static void bindAvatar(ImageView avatar, TextView initials, String name, String remoteUrl, String localUri, Integer fallbackIcon) {
        // The initials are set first, so something is visible while the images resolve.
        initials.setText(PaymentReceiptActivity.initialsOf(name == null ? "" : name));
        String local = StringsKt.trim(localUri == null ? "" : localUri).toString();
        String remote = StringsKt.trim(remoteUrl == null ? "" : remoteUrl).toString();
        if (!StringsKt.isBlank(local)) {
            avatar.setTag(local);
            // A value starting with / is treated as a file path, and anything else is parsed as a
            // URI.
            avatar.setImageURI(local.startsWith("/") ? Uri.fromFile(new java.io.File(local)) : Uri.parse(local));
            // A null drawable means the local image could not be shown, so the method falls
            // through to the fallback and remote steps.
            if (avatar.getDrawable() != null) {
                initials.setVisibility(View.GONE);
                return;
            }
        }
        // The fallback clears the tag and shows the icon or the initials before the remote load
        // starts, so no stale image stays on screen.
        showAvatarFallback(avatar, initials, fallbackIcon);
        if (!StringsKt.isBlank(remote)) {
            // load takes two callbacks, the target view and the url. The first callback restores
            // the fallback, and the second hides the initials.
            ImageExecutor.load(() -> {
                // Only while the view still waits for this url; a later bind has replaced the tag.
                if (remote.equals(avatar.getTag())) {
                    showAvatarFallback(avatar, initials, fallbackIcon);
                }
                return kotlin.Unit.INSTANCE;
            }, () -> {
                initials.setVisibility(View.GONE);
                return kotlin.Unit.INSTANCE;
            }, avatar, remote);
        }
    }

    static void showAvatarFallback(ImageView avatar, TextView initials, Integer fallbackIcon) {
        // Clearing the tag marks the view as no longer waiting for a remote url.
        avatar.setTag(null);
        if (fallbackIcon != null) {
            avatar.setImageResource(fallbackIcon.intValue());
            initials.setVisibility(View.GONE);
        } else {
            avatar.setImageDrawable(null);
            initials.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A receipt opened right after a payment fades in and pops its status icon (with overshoot for
     * SUCCESS); a receipt opened later is shown as it is.
     */
    public static void styleStatusViews(View root, View statusIcon, String status, boolean freshPayment) {
        // Running animations are cancelled first, so a rebind never leaves a half-finished fade or
        // scale.
        root.animate().cancel();
        statusIcon.animate().cancel();
        if (!freshPayment) {
            // These values undo an earlier fresh-payment animation when the views are reused.
            root.setAlpha(1f);
            root.setTranslationY(0f);
            statusIcon.setScaleX(1f);
            statusIcon.setScaleY(1f);
            return;
        }
        float density = root.getResources().getDisplayMetrics().density;
        root.setAlpha(0f);
        // 24 dp in pixels, e.g. 72 px at density 3.
        root.setTranslationY(24f * density);
        root.animate().alpha(1f).translationY(0f).setDuration(320L).setInterpolator(new DecelerateInterpolator()).start();
        statusIcon.setScaleX(0.4f);
        statusIcon.setScaleY(0.4f);
        // The status is trimmed and upper-cased, so " success " counts. Only SUCCESS gets the
        // overshoot with tension 2.
        boolean success = "SUCCESS".equals(StringsKt.trim(status == null ? "" : status).toString().toUpperCase(Locale.US));
        // The pop starts 120 ms after the fade begins and ends at 540 ms, which is after the 320
        // ms fade has finished.
        statusIcon.animate().scaleX(1f).scaleY(1f).setStartDelay(120L).setDuration(420L)
                .setInterpolator(success ? new OvershootInterpolator(2f) : new DecelerateInterpolator()).start();
    }

    /**
     * Plays the chime once for a receipt opened right after a successful payment: not again for
     * the same receipt key, nor when the same receipt is shown again.
     */
    public final void playReceiptChime(Activity activity, Intent intent, String status, String receiptKey) {
        // The played flag is written into the activity's own intent, so a recreated activity that
        // keeps that intent does not chime again.
        if (intent == null || !intent.getBooleanExtra("receipt_fresh_payment", false) || intent.getBooleanExtra("receipt_chime_played", false)) {
            return;
        }
        if (!"SUCCESS".equals(StringsKt.trim(status == null ? "" : status).toString().toUpperCase(Locale.US))) {
            return;
        }
        // Set.add returns false for a key already present, so each receipt chimes once per
        // process. Null or blank keys skip this check and rely only on the intent flag.
        if (receiptKey != null && !StringsKt.isBlank(receiptKey) && !chimedReceipts.add(receiptKey)) {
            return;
        }
        intent.putExtra("receipt_chime_played", true);
        playChime(activity);
    }

    /** The loaded chime from the pool; before it is ready (or without a pool) the raw sound once. */
    public final void playChime(Context context) {
        SoundPool pool = soundPool;
        if (pool != null && soundReady) {
            // Full left and right volume, priority 1, no loop, normal rate.
            pool.play(soundId, 1f, 1f, 1, 0, 1f);
            return;
        }
        // MediaPlayer.create returns null when the sound can't be prepared. Each fallback play
        // builds a new player that is released on completion, and any error here is swallowed, so
        // it never reaches the receipt screen.
        try {
            MediaPlayer player = MediaPlayer.create(context.getApplicationContext(), R.raw.notification_sound);
            if (player != null) {
                player.setOnCompletionListener(MediaPlayer::release);
                player.start();
            }
        } catch (Throwable ignored) {
        }
    }
}

/*
 * Moves cookies between an HttpURLConnection and the process-wide CookieManager, and separately
 * turns a free-text message into a titled status. The class has no state of its own; the
 * CookieManager singleton holds it, so a cookie saved from one response is sent on the next
 * request whose URL it matches. applySession must run before the connection connects, because
 * request properties cannot be set afterwards. saveSession must run after the response headers can
 * be read.
 */
package unnamed;

import android.webkit.CookieManager;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.text.StringsKt;

/**
 * The app's one session store: every backend request (RechargeApi, AuthRequest, HttpRequestTask,
 * WalletGateway, PushTokenSync) calls applySession before it is sent and saveSession once the
 * response has arrived, error responses included. The cookies live in the WebView CookieManager,
 * which is also what logout clears (MainActivityTask), so the login cookie (e.g. PHPSESSID) set by
 * the login, OTP, Google and refresh responses goes with every later request.
 */
public final class SessionSupport {

    private SessionSupport() {
    }

    /**
     * Sends the stored cookies for the connection's URL as the Cookie header. Nothing is added when
     * no cookie is stored for it.
     */
    public static void applySession(HttpURLConnection connection) {
        // The full URL is passed so the CookieManager picks the cookies whose domain and path
        // match this request.
        String cookies = CookieManager.getInstance().getCookie(connection.getURL().toString());
        if (cookies != null && !StringsKt.isBlank(cookies)) {
            connection.setRequestProperty("Cookie", cookies);
        }
    }

    /**
     * Stores every Set-Cookie header of the response under the connection's URL. The header name
     * is matched ignoring case; the status line has a null key and is skipped.
     */
    public static void saveSession(HttpURLConnection connection) {
        URL url = connection.getURL();
        CookieManager cookieManager = CookieManager.getInstance();
        // flush, which writes the cookies to persistent storage, runs only when at least one
        // cookie was stored.
        boolean saved = false;
        for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
            if (header.getKey() == null || !header.getKey().equalsIgnoreCase("Set-Cookie")) {
                continue;
            }
            // One header may carry several cookie values; each is stored separately, and blank or
            // null values are skipped.
            for (String value : header.getValue()) {
                if (value != null && !StringsKt.isBlank(value)) {
                    cookieManager.setCookie(url.toString(), value);
                    saved = true;
                }
            }
        }
        if (saved) {
            cookieManager.flush();
        }
    }

    /**
     * Builds the status a snackbar shows for a message: a blank message becomes the fallback, and
     * the wording decides the kind (error, success, warning, otherwise a notice) and its title.
     */
    public static ResultStatus buildStatus(String message, String fallback) {
        // A blank message is replaced by the fallback as given, untrimmed, so the fallback must
        // not be null. A non-blank message is trimmed.
        String text = message == null || StringsKt.isBlank(message) ? fallback : StringsKt.trim(message).toString();
        String lower = text.toLowerCase(Locale.US);
        // The checks run in order: error words first, then success, then warning. For example,
        // "Payment failed, please retry" contains both "fail" and "please", and becomes an error.
        // "Recharge successful" becomes a success, and "Enter amount" a warning.
        if (containsAny(lower, "fail", "error", "unable", "invalid", "incorrect", "expired", "denied", "wrong", "not ")) {
            return new ResultStatus("Action needed", text, StatusType.ERROR);
        }
        if (containsAny(lower, "success", "completed", "credited", "verified", "sent")) {
            return new ResultStatus("Success", text, StatusType.SUCCESS);
        }
        if (containsAny(lower, "please", "enter", "check", "only", "available")) {
            return new ResultStatus("Please check", text, StatusType.WARNING);
        }
        return new ResultStatus("Notice", text, StatusType.INFO);
    }

    /**
     * This is a plain substring test on the lowercased text, so "not " also matches inside "cannot
     * proceed". A "not" at the very end of the text does not match, because the trailing space is
     * missing.
     */
    private static boolean containsAny(String text, String... words) {
        for (String word : words) {
            if (text.contains(word)) {
                return true;
            }
        }
        return false;
    }
}

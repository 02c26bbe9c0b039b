/*
 * Client helpers for a recharge and wallet portal: HTTP calls to the portal's auth, profile, bill
 * and provider endpoints, lenient parsing of their JSON replies, and the snackbar or inline error
 * the user sees. Each connection opened here gets SessionSupport.applySession before it connects
 * and goes to saveSession once the reply arrives, so requests share session state through that
 * class. Replies are read loosely: helpers try several alternative key names and nesting levels,
 * and the OTP and email flows combine those flags with status codes and message keywords. Many
 * public methods return a value or a kotlin Result Failure instead of throwing, while others
 * rethrow through sneakyThrow. The instance methods implement small interfaces whose behaviour is
 * picked by each shared instance's kind.
 */
package unnamed;

import android.view.inputmethod.InputConnection;
import com.google.android.material.snackbar.Snackbar;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.work.WorkerParameters;

import com.google.android.material.snackbar.SnackbarContentLayout;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.Provider;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.Mac;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;
import kotlin.collections.EmptyList;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import com.google.android.gms.tasks.Tasks;
import kotlin.ranges.RangesKt;

/**
 * Static methods do the network and parsing work and need no instance; the instance methods
 * satisfy the implemented interfaces, and getCryptoInstance and getExecutor branch on kind, so the
 * same class serves a different role depending on which constant is used.
 */
public class RechargeApi implements ByteSlicer, CryptoProvider, Deserializer, Converter, ExecutorProvider, WorkerCreator {
    /** The shared instance the request code (AuthRequest, HttpRequestTask, SessionRefresher, MainActivityTask) calls. */
    public static final RechargeApi INSTANCE = new RechargeApi(0);
    /**
     * Pre-built instances, one per kind value; getExecutor maps kinds 6, 7 and 8 to their own
     * executor keys and sends every other kind, these included, to the default key.
     */
    public static final RechargeApi KIND_2 = new RechargeApi(2);
    public static final RechargeApi KIND_4 = new RechargeApi(4);
    public static final RechargeApi KIND_5 = new RechargeApi(5);
    public static final RechargeApi KIND_6 = new RechargeApi(6);
    public static final RechargeApi KIND_7 = new RechargeApi(7);
    public static final RechargeApi KIND_8 = new RechargeApi(8);
    public static final RechargeApi KIND_9 = new RechargeApi(9);
    public static final RechargeApi KIND_10 = new RechargeApi(10);
    public static final RechargeApi KIND_11 = new RechargeApi(11);
    public static final RechargeApi KIND_12 = new RechargeApi(12);
    public static final RechargeApi KIND_14 = new RechargeApi(14);
    public static final RechargeApi KIND_16 = new RechargeApi(16);
    public static final RechargeApi KIND_17 = new RechargeApi(17);
    /**
     * Within this class, only the switch statements in getCryptoInstance and getExecutor read this
     * value; it is fixed at construction.
     */
    public final int kind;

    public RechargeApi(int kind) {
        this.kind = kind;
    }

    /**
     * GETs a URL and returns the body as a JSONObject, or throws. The error body is read for
     * non-2xx replies, so a server message can come through. Example: 503 with
     * {"message":"Maintenance"} throws "Maintenance", 404 with {} throws "Server error (404).",
     * and any non-JSON body throws "Invalid server response." whatever the status.
     */
    public static JSONObject fetchJson(String s) throws IOException {
        try {
            URLConnection openConnection = new URL(s).openConnection();
            HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
            try {
                httpURLConnection.setRequestMethod("GET");
                httpURLConnection.setConnectTimeout(20000);
                httpURLConnection.setReadTimeout(25000);
                httpURLConnection.setRequestProperty("Accept", "application/json");
                httpURLConnection.setRequestProperty("X-Requested-With", "XMLHttpRequest");
                // Request headers can only be set before the connection opens, and getResponseCode
                // opens it, so the session has to be applied here and not later.
                SessionSupport.applySession(httpURLConnection);
                int responseCode = httpURLConnection.getResponseCode();
                // HttpURLConnection only serves the normal stream for success codes, so other
                // statuses read the error stream, which may be null when the server sent no body.
                InputStream inputStream = 200 <= responseCode && responseCode < 300
                        ? httpURLConnection.getInputStream() : httpURLConnection.getErrorStream();
                String str = null;
                if (inputStream != null) {
                    try {
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                        try {
                            str = AnimationUtil.readText(bufferedReader);
                        } catch (Throwable e) {
                            CloseableKt.closeFinally(bufferedReader, e);
                            throw e;
                        }
                        bufferedReader.close();
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(inputStream, e);
                        throw e;
                    }
                    inputStream.close();
                }
                // An empty or missing body becomes "" so that the JSON parse below fails and gives
                // the generic invalid-response error rather than a null pointer.
                if (str == null) {
                    str = "";
                }
                // Saves session state even when the reply is about to be rejected, so cookies or
                // tokens set by an error reply are still kept.
                SessionSupport.saveSession(httpURLConnection);
                Object parsed;
                try {
                    parsed = new JSONObject(str);
                } catch (Throwable th) {
                    parsed = new Failure(th);
                }
                // A parse failure is wrapped as Failure and turned into null, so both HTML pages
                // and truncated JSON end up as the same IllegalStateException.
                JSONObject jSONObject = (JSONObject) (parsed instanceof Failure ? null : parsed);
                if (jSONObject == null) {
                    throw new IllegalStateException("Invalid server response.");
                }
                if (200 > responseCode || responseCode >= 300) {
                    throw new IllegalStateException(jSONObject.optString("message", "Server error (" + responseCode + ")."));
                }
                return jSONObject;
            } finally {
                // Runs on every path, including the exceptions thrown above, so no connection
                // stays open after this method returns.
                httpURLConnection.disconnect();
            }
        } catch (Throwable th) {
            // Checked IOExceptions escape unchanged even though this method catches Throwable;
            // callers see the original exception type.
            throw sneakyThrow(th);
        }
    }

    /**
     * Deletes i units before and i2 units after a collapsed cursor, but only if that range touches
     * a ReplacementGlyphSpan. It then widens the deletion to cover every such span whole. A true
     * return means the text was changed. A false return, for a null editable, negative counts, a
     * real selection, a broken surrogate pair or no span in range, leaves the text untouched for
     * the caller's normal handling.
     */
    public static boolean deleteAroundCursor(InputConnection editorConnection, Editable editable, int i, int i2, boolean z) {
        if (editable != null && i >= 0 && i2 >= 0) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            // A selection start or end of -1 means no cursor, and unequal ends mean a range is
            // selected; both skip the span logic.
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                int end;
                // When z is true, i and i2 count code points, so a surrogate pair such as an emoji
                // counts as one step and is never split.
                if (z) {
                    // Walk back over whole code points; -1 marks a broken surrogate pair.
                    int max = Math.max(i, 0);
                    int length = editable.length();
                    startSearch: {
                        // Example backwards: text "ab" plus one emoji (length 4), cursor at 4, i =
                        // 1. Index 3 is a low surrogate, so pendingLow is set; index 2 is its high
                        // surrogate, so max drops to 0 and the start settles on 2, before the
                        // whole emoji.
                        if (selectionStart >= 0 && length >= selectionStart && max >= 0) {
                            invalidStart: while (true) {
                                boolean pendingLow = false;
                                while (true) {
                                    if (max == 0) {
                                        break startSearch;
                                    }
                                    // Running past index 0 with fewer code points than asked just
                                    // clamps the start to 0, unless a low surrogate was waiting
                                    // for its high half, which marks the text as malformed.
                                    if (--selectionStart < 0) {
                                        if (pendingLow) {
                                            break invalidStart;
                                        }
                                        selectionStart = 0;
                                        break startSearch;
                                    }
                                    char charAt = editable.charAt(selectionStart);
                                    if (pendingLow) {
                                        if (!Character.isHighSurrogate(charAt)) {
                                            break invalidStart;
                                        }
                                        max--;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        max--;
                                        continue;
                                    }
                                    // A high surrogate met while walking backwards has no low half
                                    // after it in this walk, so the pair is broken and the search
                                    // fails.
                                    if (Character.isHighSurrogate(charAt)) {
                                        break invalidStart;
                                    }
                                    pendingLow = true;
                                }
                            }
                        }
                        // Reached when the cursor lies outside 0..length or a surrogate pair is
                        // broken; -1 makes the method return false below.
                        selectionStart = -1;
                    }
                    // Walk forward over whole code points; -1 marks a broken surrogate pair.
                    int max2 = Math.max(i2, 0);
                    end = editable.length();
                    endSearch: {
                        // Forward walk mirrors the backward one: a high surrogate must be followed
                        // by a low one before it counts, so a lone high surrogate at the end or a
                        // leading low surrogate gives -1.
                        if (selectionEnd >= 0 && end >= selectionEnd && max2 >= 0) {
                            invalidEnd: while (true) {
                                boolean pendingHigh = false;
                                while (true) {
                                    if (max2 == 0) {
                                        end = selectionEnd;
                                        break endSearch;
                                    }
                                    if (selectionEnd >= end) {
                                        if (pendingHigh) {
                                            break invalidEnd;
                                        }
                                        // Reaching the end of text with code points still owed is
                                        // not an error; end keeps editable.length(), which clamps
                                        // the deletion to the end.
                                        break endSearch;
                                    }
                                    char charAt = editable.charAt(selectionEnd);
                                    if (pendingHigh) {
                                        if (!Character.isLowSurrogate(charAt)) {
                                            break invalidEnd;
                                        }
                                        max2--;
                                        selectionEnd++;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        max2--;
                                        selectionEnd++;
                                        continue;
                                    }
                                    if (Character.isLowSurrogate(charAt)) {
                                        break invalidEnd;
                                    }
                                    selectionEnd++;
                                    pendingHigh = true;
                                }
                            }
                        }
                        end = -1;
                    }
                    // Either direction failing cancels the whole deletion instead of deleting a
                    // partial or split range.
                    if (selectionStart == -1 || end == -1) {
                        return false;
                    }
                } else {
                    // Plain mode counts chars and clamps both ends. Example: length 10, cursor 3,
                    // i = 5, i2 = 20 gives start 0 and end 10.
                    selectionStart = Math.max(selectionStart - i, 0);
                    end = Math.min(selectionEnd + i2, editable.length());
                }
                // Spans that only partly overlap the range pull the bounds outward, so a span is
                // either deleted whole or not touched at all.
                ReplacementGlyphSpan[] spans = editable.getSpans(selectionStart, end, ReplacementGlyphSpan.class);
                if (spans != null && spans.length > 0) {
                    for (ReplacementGlyphSpan span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        selectionStart = Math.min(spanStart, selectionStart);
                        end = Math.max(spanEnd, end);
                    }
                    // Clamping again guards against span bounds outside the text; getSpanStart
                    // returns -1 for a span no longer attached.
                    int max5 = Math.max(selectionStart, 0);
                    int min = Math.min(end, editable.length());
                    // Wrapping the delete in a batch edit makes the editor report one change
                    // instead of intermediate states.
                    editorConnection.beginBatchEdit();
                    editable.delete(max5, min);
                    editorConnection.endBatchEdit();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A boolean-like flag in the body wins over the HTTP status. Example: 200 with {"ok":false} is
     * false, 500 with {"success":"1"} is true, and a null body or one without any of the keys
     * falls back to whether the code is 2xx.
     */
    public static boolean isSuccessResponse(int i, JSONObject jSONObject) {
        if (jSONObject != null) {
            Boolean parseBooleanField = parseBooleanField(jSONObject, "ok", "status", "success", "result");
            if (parseBooleanField != null) {
                return parseBooleanField;
            }
        }
        return 200 <= i && i < 300;
    }

    /**
     * Posts the logout action with the current session and stores the session state from the
     * reply. Every failure, network or parse, is swallowed, so this method never throws and
     * reports nothing to its caller.
     */
    public static void logout() {
        try {
            URLConnection openConnection = new URL("https://portal.example/php/api/auth_hub.php?action=logout").openConnection();
            HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setDoInput(true);
            httpURLConnection.setConnectTimeout(15000);
            httpURLConnection.setReadTimeout(15000);
            httpURLConnection.setRequestProperty("Accept", "application/json");
            httpURLConnection.setRequestProperty("X-Requested-With", "XMLHttpRequest");
            SessionSupport.applySession(httpURLConnection);
            int responseCode = httpURLConnection.getResponseCode();
            String readBody = readBody(httpURLConnection);
            SessionSupport.saveSession(httpURLConnection);
            JSONObject parseJsonOrNull = parseJsonOrNull(readBody);
            isSuccessResponse(responseCode, parseJsonOrNull);
            String optString = parseJsonOrNull != null ? parseJsonOrNull.optString("message") : null;
            StringsKt.isBlank(optString != null ? optString : "");
        } catch (Throwable unused) {
        }
    }

    /**
     * Only the first 220 characters after trimming are checked, lower-cased with Locale.US, so
     * markers further into a long body do not count. A blank or empty string is never treated as
     * HTML.
     */
    public static boolean looksLikeHtml(String str) {
        String head = StringsKt.take(StringsKt.trim(str).toString(), 220);
        Locale locale = Locale.US;
        String m = CodeHelpers.toLowerCaseWith(locale, head, locale);
        if (StringsKt.isBlank(m)) {
            return false;
        }
        return StringsKt.contains(m, "<!doctype html", false) || StringsKt.contains(m, "<html", false)
                || StringsKt.contains(m, "<head", false) || StringsKt.contains(m, "<body", false);
    }

    /**
     * Lower-cases and drops everything but ASCII letters and digits, so "Customer_Name",
     * "customerName" and "customer-name" all become "customername"; findFieldValue relies on this
     * to match key spellings.
     */
    public static String normalizeKey(String str) {
        Locale locale = Locale.US;
        return CodeHelpers.regexReplaceAll("[^a-z0-9]", CodeHelpers.toLowerCaseWith(locale, str, locale), "");
    }

    /**
     * Posts form fields in the map's insertion order to auth_hub with str as the action and
     * returns the pair (status code, body text). HTTP error statuses do not throw, because
     * readBody falls back to the error stream; only I/O failures propagate.
     */
    public static Pair2 postForm(String str, LinkedHashMap linkedHashMap) {
        try {
            StringBuilder sb = new StringBuilder();
            boolean first = true;
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                String str2 = (String) entry.getKey();
                String str3 = (String) entry.getValue();
                if (!first) {
                    sb.append("&");
                }
                // Keys and values are both URL-encoded as UTF-8, so "a b&c" is sent as "a+b%26c"
                // and cannot break the field separators.
                sb.append(encodeFormValue(str2));
                sb.append("=");
                sb.append(encodeFormValue(str3));
                first = false;
            }
            String sb2 = sb.toString();
            // The action name is appended without encoding, so callers must pass a plain name such
            // as "request_otp".
            URLConnection openConnection = new URL("https://portal.example/php/api/auth_hub.php?action=".concat(str)).openConnection();
            HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setConnectTimeout(20000);
            httpURLConnection.setReadTimeout(20000);
            httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            httpURLConnection.setRequestProperty("Accept", "application/json");
            httpURLConnection.setRequestProperty("X-Requested-With", "XMLHttpRequest");
            SessionSupport.applySession(httpURLConnection);
            // getOutputStream opens the connection, so setDoOutput, the headers and the session
            // must all be set before this line.
            DataOutputStream dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
            try {
                byte[] bytes = sb2.getBytes(Charsets.UTF_8);
                dataOutputStream.write(bytes);
                dataOutputStream.flush();
            } catch (Throwable e) {
                CloseableKt.closeFinally(dataOutputStream, e);
                throw e;
            }
            dataOutputStream.close();
            // Reading the status after the body is fully written and closed completes the request;
            // the reply is then read with readBody so error bodies are captured too.
            int responseCode = httpURLConnection.getResponseCode();
            String readBody = readBody(httpURLConnection);
            SessionSupport.saveSession(httpURLConnection);
            return new Pair2(Integer.valueOf(responseCode), readBody);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Same contract as postForm, but the body is the JSON object's text in UTF-8 with a JSON
     * content type; it returns (status code, body) and throws only on I/O failure.
     */
    public static Pair2 postJson(String str, JSONObject jSONObject) {
        try {
            URLConnection openConnection = new URL("https://portal.example/php/api/auth_hub.php?action=".concat(str)).openConnection();
            HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setConnectTimeout(20000);
            httpURLConnection.setReadTimeout(20000);
            httpURLConnection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            httpURLConnection.setRequestProperty("Accept", "application/json");
            httpURLConnection.setRequestProperty("X-Requested-With", "XMLHttpRequest");
            SessionSupport.applySession(httpURLConnection);
            DataOutputStream dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
            try {
                String jSONObject2 = jSONObject.toString();
                byte[] bytes = jSONObject2.getBytes(Charsets.UTF_8);
                dataOutputStream.write(bytes);
                dataOutputStream.flush();
            } catch (Throwable e) {
                CloseableKt.closeFinally(dataOutputStream, e);
                throw e;
            }
            dataOutputStream.close();
            int responseCode = httpURLConnection.getResponseCode();
            String readBody = readBody(httpURLConnection);
            SessionSupport.saveSession(httpURLConnection);
            return new Pair2(Integer.valueOf(responseCode), readBody);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Picks the failure to report when neither OTP attempt succeeded; a successful second result
     * always wins. A blank second message keeps the first result, and a blank first message is
     * replaced by any non-blank second one.
     */
    public static AuthResult pickBetterResult(AuthResult authResult, AuthResult authResult2) {
        if (authResult2.ok) {
            return authResult2;
        }
        String obj = StringsKt.trim(authResult.message).toString();
        String obj2 = StringsKt.trim(authResult2.message).toString();
        if (!StringsKt.isBlank(obj2)) {
            if (StringsKt.isBlank(obj)) {
                return authResult2;
            }
            // Prefer a specific message over the generic fallback ones.
            boolean z2 = obj.equalsIgnoreCase("OTP verify failed") || obj.equalsIgnoreCase("OTP request failed");
            boolean z = obj2.equalsIgnoreCase("OTP verify failed") || obj2.equalsIgnoreCase("OTP request failed");
            // Example: first "OTP request failed", second "Number not registered" returns the
            // second, because a specific message beats a generic one. A generic second never
            // replaces a specific first. When both are generic or both specific, the longer
            // message wins and a tie keeps the first.
            if ((z2 && !z) || ((z2 || !z) && obj2.length() > obj.length())) {
                return authResult2;
            }
        }
        return authResult;
    }

    /**
     * Returns the reply body for any status. getInputStream throws for error codes, and the error
     * stream is used instead. A missing error stream gives "", so callers must be ready for an
     * empty body.
     */
    public static String readBody(HttpURLConnection httpURLConnection) throws IOException {
        BufferedInputStream bufferedInputStream;
        try {
            // The caught exception is not rethrown; a genuine network failure here also drops into
            // the error-stream branch, and getErrorStream then returns null and the result is "".
            bufferedInputStream = new BufferedInputStream(httpURLConnection.getInputStream());
        } catch (Throwable unused) {
            InputStream errorStream = httpURLConnection.getErrorStream();
            if (errorStream == null) {
                return "";
            }
            bufferedInputStream = new BufferedInputStream(errorStream);
        }
        String text;
        try {
            text = AnimationUtil.readText(new BufferedReader(new InputStreamReader(bufferedInputStream)));
        } catch (Throwable e) {
            CloseableKt.closeFinally(bufferedInputStream, e);
            throw e;
        }
        bufferedInputStream.close();
        return text;
    }

    /**
     * Calls profile_hub with action str and returns its JSON when the status is 2xx and "ok" is
     * true, otherwise throws. Bits of i act as default-argument switches: 4 drops the body (making
     * it a GET), 8 blanks the content type, 16 allows one session refresh and retry on 401.
     * fetchProfile passes 28 (all three); saveProfile and uploadKycDocument pass 16 with a body,
     * so they never retry.
     */
    public static JSONObject callProfileHub(RechargeApi api, Context context, String str, byte[] bArr, String str2, int i)
            throws IOException, InterruptedException {
        try {
            byte[] body = (i & 4) != 0 ? null : bArr;
            String contentType = (i & 8) != 0 ? "" : str2;
            boolean retryOnUnauthorized = (i & 16) != 0;
            URLConnection openConnection = new URL("https://portal.example/api/auth/profile_hub.php?action=".concat(str)).openConnection();
            HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
            try {
                httpURLConnection.setConnectTimeout(20000);
                httpURLConnection.setReadTimeout(30000);
                // Redirects are not followed, so a redirect to a login page shows up as a non-2xx
                // status with an unparseable body instead of being fetched silently.
                httpURLConnection.setInstanceFollowRedirects(false);
                httpURLConnection.setRequestProperty("Accept", "application/json");
                SessionSupport.applySession(httpURLConnection);
                if (body != null) {
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setRequestProperty("Content-Type", contentType);
                    OutputStream outputStream = httpURLConnection.getOutputStream();
                    try {
                        outputStream.write(body);
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(outputStream, e);
                        throw e;
                    }
                    outputStream.close();
                }
                int responseCode = httpURLConnection.getResponseCode();
                SessionSupport.saveSession(httpURLConnection);
                // Only bodiless requests are retried, since a body is a one-shot POST that is not
                // sent again here.
                if (responseCode == 401 && retryOnUnauthorized && body == null) {
                    ReentrantLock reentrantLock = SessionRefresher.refreshLock;
                    Context applicationContext = context.getApplicationContext();
                    if (SessionRefresher.refreshSession(applicationContext).ok) {
                        // Flags 12 keep the body null and the type blank but leave bit 16 clear,
                        // so the retry cannot trigger another refresh; a second 401 falls through
                        // to the error path.
                        return callProfileHub(api, context, str, null, null, 12);
                    }
                }
                InputStream inputStream = 200 <= responseCode && responseCode < 300
                        ? httpURLConnection.getInputStream() : httpURLConnection.getErrorStream();
                String str5 = null;
                if (inputStream != null) {
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, Charsets.UTF_8), 8192);
                    try {
                        str5 = AnimationUtil.readText(bufferedReader);
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(bufferedReader, e);
                        throw e;
                    }
                    bufferedReader.close();
                }
                Object parsed;
                try {
                    parsed = new JSONObject(str5 != null ? str5 : "");
                } catch (Throwable th) {
                    parsed = new Failure(th);
                }
                // Any non-JSON body, from any status, gives the same fixed profile message,
                // because the server text cannot be read for a message.
                if (Result.exceptionOrNull(parsed) != null) {
                    throw new IllegalStateException("Unable to load your profile. Please try again.");
                }
                JSONObject jSONObject = (JSONObject) parsed;
                // A 2xx reply with "ok" missing or false still fails; the server's "message" is
                // shown, or "Please try again" when it has none.
                if (200 > responseCode || responseCode >= 300 || !jSONObject.optBoolean("ok")) {
                    String message = jSONObject.optString("message", "Please try again");
                    throw new IllegalStateException(message);
                }
                return jSONObject;
            } finally {
                httpURLConnection.disconnect();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Sends an OTP request for the trimmed phone number and returns an AuthResult, or a Failure if
     * an exception escapes. Up to two bodies are tried in order: phone alone, then phone plus CSRF
     * token. The first attempt judged sent is returned at once, so the second runs only when the
     * first fails.
     */
    public static Object requestOtp(String str) {
        try {
            String obj = StringsKt.trim(str).toString();
            Serializable csrfToken = fetchCsrfToken();
            // A failed token fetch and a null token are treated alike: the CSRF variant is simply
            // not tried.
            String str3 = (String) (csrfToken instanceof Failure ? null : csrfToken);
            ArrayList arrayList = new ArrayList();
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("phone", obj);
            arrayList.add(jSONObject);
            if (str3 != null && !StringsKt.isBlank(str3)) {
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put("phone", obj);
                jSONObject2.put("csrf", str3);
                arrayList.add(jSONObject2);
            }
            int i = 0;
            AuthResult authResult = new AuthResult(false, "OTP request failed");
            int size = arrayList.size();
            while (i < size) {
                Object request = arrayList.get(i);
                i++;
                Pair2 postJson = postJson("request_otp", (JSONObject) request);
                int intValue = ((Number) postJson.first).intValue();
                String str4 = (String) postJson.second;
                JSONObject parseJsonOrNull = parseJsonOrNull(str4);
                String extractMessage = extractMessage(str4, parseJsonOrNull);
                boolean isOtpSent = isOtpSent(parseJsonOrNull, intValue, extractMessage, str4);
                // A blank server message is replaced by a fixed text matching the outcome, so
                // every AuthResult carries something to display.
                if (StringsKt.isBlank(extractMessage)) {
                    extractMessage = isOtpSent ? "OTP sent" : "OTP request failed";
                }
                AuthResult authResult2 = new AuthResult(isOtpSent, extractMessage);
                if (isOtpSent) {
                    return authResult2;
                }
                // Failures are merged one at a time, starting from a generic "OTP request failed",
                // so the most specific error seen across attempts is kept.
                authResult = pickBetterResult(authResult, authResult2);
            }
            return authResult;
        } catch (Throwable th2) {
            return new Failure(th2);
        }
    }

    /**
     * Reads the flag under "data" only, trying status, success, ok and result in that order; the
     * result is null when the body or "data" is absent or none of the keys holds a recognisable
     * value.
     */
    public static Boolean readDataStatus(JSONObject jSONObject) {
        if (jSONObject != null) {
            JSONObject optJSONObject = jSONObject.optJSONObject("data");
            if (optJSONObject != null) {
                return parseBooleanField(optJSONObject, "status", "success", "ok", "result");
            }
        }
        return null;
    }

    /**
     * Decides whether an OTP was sent. A data flag decides first; even when that flag is false, an
     * "already sent" message still counts as success.
     */
    public static boolean isOtpSent(JSONObject jSONObject, int i, String str, String str2) {
        Boolean readDataStatus = readDataStatus(jSONObject);
        Locale locale = Locale.US;
        if (readDataStatus != null) {
            if (readDataStatus) {
                return true;
            }
            String m2 = CodeHelpers.toLowerCaseWith(locale, str, locale);
            return StringsKt.contains(m2, "otp already sent", false) || StringsKt.contains(m2, "already sent", false);
        }
        String m3 = CodeHelpers.toLowerCaseWith(locale, str, locale);
        // Without a data flag, positive phrases are checked before negative ones, so "OTP sent,
        // invalid attempts reset" counts as sent.
        if (StringsKt.contains(m3, "otp sent", false) || StringsKt.contains(m3, "already sent", false)
                || StringsKt.contains(m3, "check your", false)) {
            return true;
        }
        // Negative phrases, or an HTML page that did not parse as JSON, mean failure. Otherwise
        // isSuccessResponse decides from the top-level flags or the HTTP status.
        if (!StringsKt.contains(m3, "not registered", false) && !StringsKt.contains(m3, "invalid", false)
                && !StringsKt.contains(m3, "expired", false) && (jSONObject != null || !looksLikeHtml(str2))) {
            return isSuccessResponse(i, jSONObject);
        }
        return false;
    }

    /**
     * Verification counterpart of isOtpSent; here a false data flag is final, with no "already
     * sent" exception.
     */
    public static boolean isOtpVerified(JSONObject jSONObject, int i, String str, String str2) {
        Boolean readDataStatus = readDataStatus(jSONObject);
        if (readDataStatus != null) {
            return readDataStatus;
        }
        Locale locale = Locale.US;
        String m2 = CodeHelpers.toLowerCaseWith(locale, str, locale);
        // Positive words win over negative ones, since they are tested first: "verified, invalid
        // session cleared" counts as verified.
        if (StringsKt.contains(m2, "verified", false) || StringsKt.contains(m2, "successful", false)) {
            return true;
        }
        if (!StringsKt.contains(m2, "incorrect", false) && !StringsKt.contains(m2, "invalid", false)
                && !StringsKt.contains(m2, "expired", false) && (jSONObject != null || !looksLikeHtml(str2))) {
            return isSuccessResponse(i, jSONObject);
        }
        return false;
    }

    /**
     * Splits width f into six equal cells with five gaps and two equal side margins, where the gap
     * is capped at six times f2 and the cell at 48 times f2. Example f = 360, f2 = 2: gap min(12,
     * 20) = 12, cell min(96, 50) = 50, margin (360 - 300 - 60) / 2 = 0, giving Row(50, 12, 0). So
     * 6 cells + 5 gaps + 2 margins always add up to the clamped f.
     */
    public static Row createRow(float f, float f2) {
        float f3 = 0.0f;
        // f2 must be positive; zero or negative f2 goes to Requirements.fail, and a negative width
        // is first raised to 0.
        if (f2 > 0.0f) {
            if (f < 0.0f) {
                f = 0.0f;
            }
            float min = Math.min(f2 * 6.0f, f / 18.0f);
            float f5 = 5.0f * min;
            float f4 = (f - f5) / 6.0f;
            // A negative cell width, possible only if the gaps exceed f, is floored at 0. When the
            // cell hits its cap, the unused width goes to the margins.
            float min2 = Math.min(f2 * 48.0f, !(f4 < 0.0f) ? f4 : f3);
            return new Row(min2, min, (f - 6.0f * min2 - f5) / 2.0f);
        }
        Requirements.fail("Failed requirement.");
        return null;
    }

    /**
     * Runs action up to two times, returning the first result. It sleeps 350 ms before the second
     * try; the delay doubles with a 1500 ms cap, but with two attempts only the first sleep ever
     * happens. After the last failure that attempt's exception is rethrown unchanged, checked ones
     * included.
     */
    public static Object retryWithBackoff(Action action) {
        try {
            int i = 2;
            long j = 350L;
            Throwable th = null;
            int i2 = 0;
            while (i2 < i) {
                i2++;
                try {
                    return action.invoke();
                } catch (Throwable e) {
                    th = e;
                    if (i2 < i) {
                        Thread.sleep(j);
                        j *= 2L;
                        if (j > 1500L) {
                            j = 1500L;
                        }
                    }
                }
            }
            // th can only be null if no attempt ran, which cannot happen with two attempts; the
            // fallback keeps the throw expression non-null.
            throw th == null ? new IllegalStateException("Unknown failure") : th;
        } catch (Throwable th2) {
            throw sneakyThrow(th2);
        }
    }

    /**
     * Shows a status message to the user, either as an inline label under the focused field or as
     * a styled snackbar. action is an optional completion callback. If the activity is finishing
     * or destroyed, action runs at once and nothing is shown, so callers waiting on it are not
     * left hanging.
     */
    public static void showStatusSnackbar(BaseActivity baseActivity, ResultStatus resultStatus, long j, Action action) {
        if (baseActivity.isFinishing() || baseActivity.isDestroyed()) {
            if (action != null) {
                action.invoke();
            }
            return;
        }
        // The style is picked by the enum's declaration position, 0 to 3, with colour, icon and
        // label for each; any other ordinal reaches Errors.unreachable and nothing is shown.
        int ordinal = resultStatus.type.ordinal();
        SnackbarStyle style;
        if (ordinal == 0) {
            style = new SnackbarStyle(Color.parseColor("#10A66A"), Color.parseColor("#E9F8F1"), 2131231234, "SECURE SUCCESS");
        } else if (ordinal == 1) {
            style = new SnackbarStyle(Color.parseColor("#E34D59"), Color.parseColor("#FFF0F2"), 2131231158, "ACTION NEEDED");
        } else if (ordinal == 2) {
            style = new SnackbarStyle(Color.parseColor("#E79A14"), Color.parseColor("#FFF6E5"), 2131231160, "PLEASE CHECK");
        } else if (ordinal == 3) {
            style = new SnackbarStyle(Color.parseColor("#0875E8"), Color.parseColor("#EAF4FF"), 2131231159, "SECURE NOTICE");
        } else {
            Errors.unreachable();
            return;
        }
        View currentFocus = baseActivity.getCurrentFocus();
        EditText editText = currentFocus instanceof EditText ? (EditText) currentFocus : null;
        // Credential errors are shown inline under the focused field instead of as a snackbar.
        inline: {
            // A non-success message takes the inline path only if, ignoring case, it contains one
            // of "incorrect", "invalid" or "enter" and also one of "pin", "password" or "otp".
            // Example: "Incorrect PIN" qualifies, "Invalid amount" does not and becomes a
            // snackbar.
            if (resultStatus.type != StatusType.SUCCESS) {
                List problems = CollectionsKt.listOf(new String[]{"incorrect", "invalid", "enter"});
                if (!problems.isEmpty()) {
                    Iterator it = problems.iterator();
                    String word;
                    do {
                        if (!it.hasNext()) {
                            break inline;
                        }
                        word = (String) it.next();
                    } while (!StringsKt.contains(resultStatus.message, word, true));
                    List fields = CollectionsKt.listOf(new String[]{"pin", "password", "otp"});
                    if (!fields.isEmpty()) {
                        Iterator it2 = fields.iterator();
                        String field;
                        do {
                            if (!it2.hasNext()) {
                                break inline;
                            }
                            field = (String) it2.next();
                        } while (!StringsKt.contains(resultStatus.message, field, true));
                        // Inline display also needs a focused EditText and no callback; with a
                        // callback the snackbar is used, because its callback holder gets the
                        // action.
                        if (editText != null && action == null) {
                            String str = resultStatus.message;
                            ViewParent parent = editText.getParent();
                            LinearLayout linearLayout = parent instanceof LinearLayout ? (LinearLayout) parent : null;
                            if (linearLayout != null) {
                                LinearLayout linearLayout2;
                                // Orientation 0 is horizontal: a field sitting in a row gets its
                                // label in the row's vertical parent. If that parent is not a
                                // LinearLayout, the snackbar path is used instead.
                                if (linearLayout.getOrientation() == 0) {
                                    ViewParent parent2 = linearLayout.getParent();
                                    linearLayout2 = parent2 instanceof LinearLayout ? (LinearLayout) parent2 : null;
                                    if (linearLayout2 == null) {
                                        break inline;
                                    }
                                } else {
                                    linearLayout2 = linearLayout;
                                }
                                // The tag lets a repeat error reuse the same label instead of
                                // stacking new ones under the field.
                                TextView existing = (TextView) linearLayout2.findViewWithTag("inline_payment_error");
                                TextView textView;
                                if (existing == null) {
                                    textView = new TextView(editText.getContext());
                                    textView.setTag("inline_payment_error");
                                    textView.setTextColor(Color.parseColor("#D93849"));
                                    textView.setTextSize(13.0f);
                                    textView.setPadding(0, 12, 0, 8);
                                    // The label goes right after the row, or right after the field
                                    // when it sits directly in a vertical layout; a -1 from
                                    // indexOfChild would become position 0.
                                    int indexOfChild = linearLayout2.indexOfChild(linearLayout2 != linearLayout ? linearLayout : editText) + 1;
                                    linearLayout2.addView(textView, indexOfChild < 0 ? 0 : indexOfChild);
                                } else {
                                    textView = existing;
                                }
                                // A blank message is replaced by the generic text, and the
                                // translation is used only when appContext is set and translate
                                // returns non-null.
                                String t = StringDefaults.orFallback(str, "Something went wrong. Please try again.");
                                Context context = WalletHubClient.appContext;
                                if (context != null) {
                                    String localized = WalletHubClient.INSTANCE.translate(context, t);
                                    if (localized != null) {
                                        t = localized;
                                    }
                                }
                                textView.setText(t);
                                textView.setVisibility(0);
                                // Watchers go on every EditText in the field's direct parent, but
                                // only when the label is first created, so repeated errors do not
                                // attach duplicate listeners to the same fields.
                                if (existing == null) {
                                    int childCount = linearLayout.getChildCount();
                                    for (int i = 0; i < childCount; i++) {
                                        View childAt = linearLayout.getChildAt(i);
                                        EditText editText2 = childAt instanceof EditText ? (EditText) childAt : null;
                                        if (editText2 != null) {
                                            editText2.addTextChangedListener(new ErrorClearingWatcher(0, textView));
                                        }
                                    }
                                }
                                // The announcement lets screen-reader users hear an error that
                                // appears silently below the field; returning here skips the
                                // snackbar.
                                textView.announceForAccessibility(textView.getText());
                                return;
                            }
                        }
                    }
                }
            }
        }
        View findViewById = baseActivity.findViewById(android.R.id.content);
        String str2 = resultStatus.message;
        Context context2 = WalletHubClient.appContext;
        if (context2 != null) {
            String localized = WalletHubClient.INSTANCE.translate(context2, str2);
            if (localized != null) {
                str2 = localized;
            }
        }
        // Positive durations are used as milliseconds (callers pass 1800 to 3200); zero or
        // negative becomes -2, Snackbar's indefinite length.
        int i2 = j > 0L ? (int) j : -2;
        ViewGroup viewGroup = null;
        // Walks up from the content view. A CoordinatorLayout or the FrameLayout with the content
        // id stops the walk at once. Any other FrameLayout is remembered and overwritten by higher
        // ones, so the outermost one seen is the fallback parent.
        do {
            if (findViewById instanceof CoordinatorLayout) {
                viewGroup = (ViewGroup) findViewById;
                break;
            }
            if (findViewById instanceof FrameLayout) {
                if (findViewById.getId() == android.R.id.content) {
                    viewGroup = (ViewGroup) findViewById;
                    break;
                }
                viewGroup = (ViewGroup) findViewById;
            }
            if (findViewById != null) {
                ViewParent parent = findViewById.getParent();
                findViewById = parent instanceof View ? (View) parent : null;
            }
        } while (findViewById != null);
        if (viewGroup != null) {
            Snackbar make = Snackbar.make(viewGroup, str2, i2);
            make.setAnimationMode(0);
            int parseColor = Color.parseColor("#132C47");
            ((SnackbarContentLayout) ((ViewGroup) make.getView()).getChildAt(0)).getMessageView().setTextColor(parseColor);
            int parseColor2 = Color.parseColor("#132C47");
            ((SnackbarContentLayout) ((ViewGroup) make.getView()).getChildAt(0)).getActionView().setTextColor(parseColor2);
            ClickActionListener clickActionListener = new ClickActionListener(0, make);
            Button actionView = ((SnackbarContentLayout) ((ViewGroup) make.getView()).getChildAt(0)).getActionView();
            if (!TextUtils.isEmpty("\u2715")) {
                actionView.setVisibility(0);
                actionView.setText("\u2715");
                // The action button shows a close glyph, and its listener is built from the
                // snackbar and a ClickActionListener bound to it.
                actionView.setOnClickListener(new ClickDispatcher(16, make, clickActionListener));
            } else {
                actionView.setVisibility(8);
                actionView.setOnClickListener(null);
            }
            View snackbarView = make.getView();
            int i3 = style.background;
            // Corner radius is 12 dp converted to pixels, so the rounded card looks the same
            // across screen densities.
            float c = dpToPx(baseActivity, 12);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(0);
            gradientDrawable.setColor(i3);
            gradientDrawable.setCornerRadius(c);
            snackbarView.setBackground(gradientDrawable);
            make.getView().setElevation(0.0f);
            TextView textView2 = (TextView) make.getView().findViewById(com.google.android.material.R.id.snackbar_text);
            textView2.setMaxLines(4);
            textView2.setTextSize(14.0f);
            // mutate gives this drawable its own state, so tinting it does not tint other users of
            // the same icon resource.
            Drawable drawable = baseActivity.getDrawable(style.icon);
            if (drawable != null) {
                Drawable mutated = drawable.mutate();
                if (mutated != null) {
                    mutated.setTint(style.tint);
                    mutated.setBounds(0, 0, dpToPx(baseActivity, 24), dpToPx(baseActivity, 24));
                    textView2.setCompoundDrawablesRelative(mutated, null, null, null);
                    textView2.setCompoundDrawablePadding(dpToPx(baseActivity, 10));
                }
            }
            // The completion action is handed to a callback registered on the snackbar, not run
            // here.
            SourceHolder sourceHolder = new SourceHolder(action);
            make.addCallback(sourceHolder);
            make.show();
            return;
        }
        // Reached when neither the content view nor any ancestor is a CoordinatorLayout or
        // FrameLayout, including when the content view is null.
        Requirements.fail("No suitable parent found from the given view. Please provide a valid view.");
    }

    /**
     * Bit 4 of i selects the default message, the way an optional argument would; the type chosen
     * by buildStatus sets the duration: 1900 ms for success, 3200 ms otherwise.
     */
    public static void showResultSnackbar(BaseActivity baseActivity, String str, String str2, int i) {
        String message = (i & 4) != 0 ? "Something went wrong. Please try again." : str2;
        ResultStatus status = SessionSupport.buildStatus(str, message);
        showStatusSnackbar(baseActivity, status, status.type == StatusType.SUCCESS ? 1900L : 3200L, null);
    }

    /**
     * Whatever type buildStatus infers, the status is forced to ERROR and shown for 3200 ms; bit 8
     * of i selects the default message.
     */
    public static void showErrorSnackbar(BaseActivity baseActivity, String str, String str2, int i) {
        String message = (i & 8) != 0 ? "Unable to complete your request. Please try again." : str2;
        ResultStatus status = SessionSupport.buildStatus(str, message);
        showStatusSnackbar(baseActivity, ResultStatus.copy(status, status.title, StatusType.ERROR), 3200L, null);
    }

    /**
     * Always a success snackbar for 1800 ms; bit 16 of i drops the callback. A blank message is
     * replaced by the generic completion text.
     */
    public static void showSuccessSnackbar(BaseActivity baseActivity, String str, String str2, Action action, int i) {
        Action action2;
        if ((i & 16) != 0) {
            action2 = null;
        } else {
            action2 = action;
        }
        showStatusSnackbar(baseActivity, new ResultStatus(str, StringDefaults.orFallback(str2, "Your request was completed successfully."),
                StatusType.SUCCESS), 1800L, action2);
    }

    /**
     * Always shown as a warning with a fixed message. With bit 4 of i clear, the title is replaced
     * by "Biometric unavailable"; with it set, buildStatus's title is kept.
     */
    public static void showWarningSnackbar(BaseActivity baseActivity, String str, int i) {
        String str2;
        if ((i & 4) != 0) {
            str2 = null;
        } else {
            str2 = "Biometric unavailable";
        }
        ResultStatus status = SessionSupport.buildStatus(str, "Please check the details and try again.");
        showStatusSnackbar(baseActivity, ResultStatus.copy(status, str2 == null ? status.title : str2, StatusType.WARNING), 3000L, null);
    }

    /**
     * Turns an HTML or text body into a short display string. Example: "<p>Bad   OTP</p>" becomes
     * " Bad OTP " and then "Bad OTP". Tags become spaces so adjacent words do not merge, and the
     * result is cut to 160 characters.
     */
    public static String stripHtml(String str) {
        Pattern compile = Pattern.compile("<[^>]*>");
        String noTags = compile.matcher(str).replaceAll(" ");
        Pattern compile2 = Pattern.compile("\\s+");
        String collapsed = compile2.matcher(noTags).replaceAll(" ");
        return StringsKt.take(StringsKt.trim(collapsed).toString(), 160);
    }

    /**
     * Returns null for any body that is not a JSON object, including "", HTML and a top-level JSON
     * array, so callers can test for null instead of catching.
     */
    public static JSONObject parseJsonOrNull(String str) {
        Object jSONObject;
        try {
            jSONObject = new JSONObject(str);
        } catch (Throwable th) {
            jSONObject = new Failure(th);
        }
        if (jSONObject instanceof Failure) {
            return null;
        }
        return (JSONObject) jSONObject;
    }

    public static String encodeFormValue(String str) throws UnsupportedEncodingException {
        return URLEncoder.encode(str, "UTF-8");
    }

    /**
     * Fills several alias keys so a login body matches whatever field the server reads. Blank
     * input adds nothing. Input with "@" sets email. Otherwise the digits become phone and mobile,
     * e.g. "+91 98765-43210" gives "919876543210". Input with no digits at all is sent as phone
     * unchanged.
     */
    public static void putLoginIdentifier(String str, JSONObject jSONObject) throws IOException, JSONException {
        String obj = StringsKt.trim(str).toString();
        if (StringsKt.isBlank(obj)) {
            return;
        }
        jSONObject.put("identifier", obj);
        jSONObject.put("login", obj);
        if (StringsKt.contains(obj, "@", false)) {
            jSONObject.put("email", obj);
            return;
        }
        StringBuilder sb = new StringBuilder();
        int length = obj.length();
        for (int i = 0; i < length; i++) {
            char charAt = obj.charAt(i);
            if (Character.isDigit(charAt)) {
                sb.append(charAt);
            }
        }
        String sb2 = sb.toString();
        if (!StringsKt.isBlank(sb2)) {
            jSONObject.put("phone", sb2);
            jSONObject.put("mobile", sb2);
            return;
        }
        jSONObject.put("phone", obj);
    }

    /**
     * Returns the root and every JSON object nested inside it through objects or arrays, down to
     * depth 6. It uses a stack, so the order is depth-first and not document order, but the root
     * is always first. Objects at depth 6 are included but not opened, and arrays at depth 6 are
     * skipped, which bounds work on deeply nested replies.
     */
    public static ArrayList collectNestedObjects(RechargeApi api, JSONObject jSONObject) {
        ArrayList arrayList = new ArrayList();
        ArrayDeque arrayDeque = new ArrayDeque();
        arrayDeque.add(new Pair2(jSONObject, 0));
        // Depth-limited walk that collects every nested JSON object.
        while (!arrayDeque.isEmpty()) {
            Pair2 pair2 = (Pair2) arrayDeque.removeLast();
            Object obj = pair2.first;
            int intValue = ((Number) pair2.second).intValue();
            if (intValue <= 6) {
                if (obj instanceof JSONObject) {
                    arrayList.add(obj);
                    if (intValue != 6) {
                        JSONObject jSONObject2 = (JSONObject) obj;
                        Iterator<String> keys = jSONObject2.keys();
                        while (keys.hasNext()) {
                            Object opt = jSONObject2.opt(keys.next());
                            if (opt instanceof JSONObject) {
                                arrayDeque.add(new Pair2(opt, Integer.valueOf(intValue + 1)));
                            } else if (opt instanceof JSONArray) {
                                arrayDeque.add(new Pair2(opt, Integer.valueOf(intValue + 1)));
                            }
                        }
                    }
                } else if ((obj instanceof JSONArray) && intValue != 6) {
                    JSONArray jSONArray = (JSONArray) obj;
                    int length = jSONArray.length();
                    for (int i = 0; i < length; i++) {
                        Object opt2 = jSONArray.opt(i);
                        if (opt2 instanceof JSONObject) {
                            arrayDeque.add(new Pair2(opt2, Integer.valueOf(intValue + 1)));
                        } else if (opt2 instanceof JSONArray) {
                            arrayDeque.add(new Pair2(opt2, Integer.valueOf(intValue + 1)));
                        }
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Reads address fields from the "details" object; a missing object is replaced by an empty
     * one, so every field comes back as optString's empty default instead of failing.
     */
    public static AddressInfo parseAddress(JSONObject jSONObject) {
        JSONObject optJSONObject = jSONObject.optJSONObject("details");
        if (optJSONObject == null) {
            optJSONObject = new JSONObject();
        }
        String altPhone;
        String addressLine1;
        String landmark;
        String state;
        return new AddressInfo(altPhone = optJSONObject.optString("altPhone"), JsonReadUtils.optStringChecked(altPhone, "dob", optJSONObject),
                addressLine1 = optJSONObject.optString("addressLine1"), JsonReadUtils.optStringChecked(addressLine1, "addressLine2", optJSONObject),
                landmark = optJSONObject.optString("landmark"), JsonReadUtils.optStringChecked(landmark, "city", optJSONObject),
                state = optJSONObject.optString("state"), JsonReadUtils.optStringChecked(state, "pincode", optJSONObject));
    }

    /**
     * Guesses the role in three stages, first match winning: the redirect path, then the message
     * plus the first 500 characters of the body, then role-like fields in any nested object.
     * Example: redirect "/admin/index.php" gives ADMIN before the body is read; no clue anywhere
     * gives USER.
     */
    public static UserRole resolveRole(JSONObject jSONObject, String str, String str2, String str3) {
        Locale locale = Locale.US;
        String m = CodeHelpers.toLowerCaseWith(locale, str, locale);
        if (StringsKt.contains(m, "/admin/", false) || StringsKt.contains(m, "admin/index", false)) {
            return UserRole.ADMIN;
        }
        if (StringsKt.contains(m, "reseller", false)) {
            return UserRole.RESELLER;
        }
        // Only the first 500 characters of the raw body are searched, which keeps long HTML
        // replies cheap to scan.
        String lowerCase = (str2 + " " + StringsKt.take(str3, 500)).toLowerCase(locale);
        if (StringsKt.contains(lowerCase, "control center", false) || StringsKt.contains(lowerCase, "admin dashboard", false)) {
            return UserRole.ADMIN;
        }
        if (StringsKt.contains(lowerCase, "reseller dashboard", false) || StringsKt.contains(lowerCase, "reseller", false)) {
            return UserRole.RESELLER;
        }
        List objects = jSONObject != null ? collectNestedObjects(KIND_2, jSONObject) : null;
        String firstNonBlankField = firstNonBlankField(objects == null ? EmptyList.INSTANCE : objects, "role", "user_role",
                "account_role", "account_type", "user_type", "scope", "type");
        if (firstNonBlankField == null) {
            firstNonBlankField = "";
        }
        String lowerCase2 = StringsKt.trim(firstNonBlankField).toString().toLowerCase(locale);
        // Substring tests mean values such as "superadmin" or "sub_reseller" also match; admin is
        // checked first, so a value holding both words gives ADMIN.
        if (StringsKt.contains(lowerCase2, "admin", false)) {
            return UserRole.ADMIN;
        }
        return StringsKt.contains(lowerCase2, "reseller", false) ? UserRole.RESELLER : UserRole.USER;
    }

    /**
     * Multiplies by display density and truncates. Example: 12 dp at density 2.75 is 33 px.
     */
    public static int dpToPx(BaseActivity baseActivity, int i) {
        return (int) (i * baseActivity.getResources().getDisplayMetrics().density);
    }

    public static String encodeQueryValue(String str) throws UnsupportedEncodingException {
        return URLEncoder.encode(str, "UTF-8");
    }

    /**
     * Finds a display message in three tiers: top-level message, error, detail or msg; the same
     * keys under "data"; then the body with tags stripped. The result can be "" when the body is
     * blank.
     */
    public static String extractMessage(String str, JSONObject jSONObject) {
        String firstStringField;
        if (jSONObject != null) {
            firstStringField = firstStringField(jSONObject, "message", "error", "detail", "msg");
        } else {
            firstStringField = null;
        }
        if (firstStringField != null && !StringsKt.isBlank(firstStringField)) {
            return firstStringField;
        }
        String firstStringField2 = null;
        if (jSONObject != null) {
            JSONObject data = jSONObject.optJSONObject("data");
            if (data != null) {
                firstStringField2 = firstStringField(data, "message", "error", "detail", "msg");
            }
        }
        if (firstStringField2 != null && !StringsKt.isBlank(firstStringField2)) {
            return firstStringField2;
        }
        return stripHtml(str);
    }

    /**
     * Returns the trimmed redirect target from the first of redirect_url, redirect or location,
     * else from headers.location. A header array contributes its first element. "" means none was
     * found or the body was null.
     */
    public static String extractRedirect(JSONObject jSONObject) {
        String firstStringField;
        if (jSONObject != null) {
            firstStringField = firstStringField(jSONObject, "redirect_url", "redirect", "location");
        } else {
            firstStringField = null;
        }
        if (firstStringField != null && !StringsKt.isBlank(firstStringField)) {
            return StringsKt.trim(firstStringField).toString();
        }
        if (jSONObject != null) {
            JSONObject headers = jSONObject.optJSONObject("headers");
            if (headers != null) {
                Object opt = headers.opt("location");
                if (opt instanceof JSONArray) {
                    String optString = ((JSONArray) opt).optString(0);
                    return StringsKt.trim(optString != null ? optString : "").toString();
                }
                if (opt instanceof String) {
                    return StringsKt.trim((String) opt).toString();
                }
            }
        }
        return "";
    }

    /**
     * Looks up bill details for one account and returns BillDetails or a Failure, never throwing.
     * "dth" uses its own endpoint and field names. Five other services go through planapi_service.
     * Any other service fails with IllegalArgumentException.
     */
    public static Object fetchBill(String str, ProviderInfo providerInfo, String str2, Context context, String str3, String str4, String str5) {
        String str6 = providerInfo.code;
        if (str.equals("dth")) {
            Object result;
            try {
                JSONObject response = RechargeUtil.fetchJson(context,
                        "https://portal.example/php/api/dth_info.php?number=" + RechargeUtil.urlEncode(StringsKt.trim(str2).toString())
                        + "&operator=" + RechargeUtil.urlEncode(StringsKt.trim(str6).toString()));
                // Payload precedence for DTH: top-level "payload", then top-level "data", then
                // "result.data", then "result" itself, then an empty object.
                JSONObject data = response.optJSONObject("result");
                JSONObject payload = response.optJSONObject("payload");
                if (payload == null) {
                    JSONObject topData = response.optJSONObject("data");
                    if (topData == null) {
                        JSONObject nestedData;
                        if (data != null) {
                            nestedData = data.optJSONObject("data");
                        } else {
                            nestedData = null;
                        }
                        if (nestedData == null) {
                            if (data == null) {
                                data = new JSONObject();
                            }
                        } else {
                            data = nestedData;
                        }
                    } else {
                        data = topData;
                    }
                } else {
                    data = payload;
                }
                String number = RechargeUtil.firstNonBlankString(data, "dth_number", "number", "subscriber_id", "dthnumber");
                if (number == null) {
                    number = "";
                }
                // A blank number from the server falls back to the number the user typed, so the
                // result always names an account.
                String dthNumber = StringsKt.isBlank(number) ? str2 : number;
                String customerName = RechargeUtil.firstNonBlankString(data, "customer_name", "customername", "name");
                String balance = RechargeUtil.firstNonBlankString(data, "balance", "balance_amount");
                String nextRechargeDate = RechargeUtil.firstNonBlankString(data, "next_recharge_date", "nextrechargedate", "due_date");
                String status = RechargeUtil.firstNonBlankString(data, "status_text", "status");
                result = new DthInfo(dthNumber, customerName == null ? "" : customerName, balance == null ? "" : balance,
                        nextRechargeDate == null ? "" : nextRechargeDate, status != null ? status : "", data);
            } catch (Throwable th) {
                result = new Failure(th);
            }
            // DTH fields are repacked in BillDetails' argument order, with balance where other
            // services put the amount and the subscriber number where they put the bill number.
            if (!(result instanceof Failure)) {
                DthInfo info = (DthInfo) result;
                result = new BillDetails(info.customerName, info.balance, info.number, info.nextRechargeDate, info.status);
            }
            return result;
        }
        try {
            if (!SetsKt.setOf(new String[]{"electricity", "broadband", "water", "gas", "fasttag"}).contains(str)) {
                throw new IllegalArgumentException("Bill fetch is not available for this service.");
            }
            StringBuilder sb = new StringBuilder("https://portal.example/php/api/planapi_service.php?service=");
            sb.append(encodeQueryValue(str));
            sb.append("&operator=");
            sb.append(encodeQueryValue(str6));
            sb.append("&account=");
            sb.append(encodeQueryValue(str2));
            // Optional parameters go into the query only when non-blank, so the server sees them
            // as absent instead of empty.
            if (!StringsKt.isBlank(str3)) {
                sb.append("&optional1=");
                sb.append(encodeQueryValue(str3));
            }
            if (!StringsKt.isBlank(str4)) {
                sb.append("&optional2=");
                sb.append(encodeQueryValue(str4));
            }
            if (!StringsKt.isBlank(str5)) {
                sb.append("&optional3=");
                sb.append(encodeQueryValue(str5));
            }
            JSONObject fetchJson = fetchJson(sb.toString());
            // A reply without a true "status" fails with the server's message even when the HTTP
            // status was 2xx.
            if (!fetchJson.optBoolean("status", false)) {
                throw new IllegalStateException(fetchJson.optString("message", "Bill details could not be fetched."));
            }
            Object payload = fetchJson.opt("payload");
            // Each field accepts several key spellings found at any depth of the payload; a field
            // not found is "" rather than null.
            return new BillDetails(findFieldValue(payload, "customer_name", "customername", "name", "consumer_name"),
                    findFieldValue(payload, "amount", "bill_amount", "billamount", "due_amount", "payable_amount"),
                    findFieldValue(payload, "bill_number", "billno", "bill_no", "reference", "account_number"),
                    findFieldValue(payload, "due_date", "duedate", "bill_due_date", "next_recharge_date"),
                    findFieldValue(payload, "status_text", "status", "bill_status"));
        } catch (Throwable th) {
            return new Failure(th);
        }
    }

    /**
     * Bit 16 of i makes the first optional value come from the provider's published defaults;
     * optional2 and optional3 always come from the provider.
     */
    public static Object fetchBillDefaults(String str, ProviderInfo providerInfo, String str2, Context context, String str3, int i) {
        return fetchBill(str, providerInfo, str2, context, (i & 16) != 0 ? providerInfo.optional1 : str3,
                providerInfo.optional2, providerInfo.optional3);
    }

    /**
     * Fetches the input fields a provider needs for bill lookup and returns a non-empty list of
     * BillParameter or a Failure. Entries without a key or label are skipped, and an empty result
     * is itself a Failure.
     */
    public static Serializable loadBillParameters(String str, ProviderInfo providerInfo, Context context) {
        try {
            if (!SetsKt.setOf(new String[]{"electricity", "broadband", "water", "gas", "fasttag"}).contains(str)) {
                throw new IllegalArgumentException("Bill requirements are not needed for this service.");
            }
            JSONObject fetchJson = fetchJson("https://portal.example/php/api/planapi_service.php?action=parameters&service="
                    + encodeQueryValue(str) + "&operator=" + encodeQueryValue(providerInfo.code));
            // Both flags must be true; "available" false means the provider has no bill-fetch
            // service, even when the request itself succeeded.
            if (!fetchJson.optBoolean("status", false) || !fetchJson.optBoolean("available", false)) {
                throw new IllegalStateException(fetchJson.optString("message", "This provider bill-fetch service is unavailable."));
            }
            JSONArray optJSONArray = fetchJson.optJSONArray("parameters");
            if (optJSONArray == null) {
                optJSONArray = new JSONArray();
            }
            List mutableList = CollectionsKt.createListBuilder();
            int length = optJSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                if (optJSONObject != null) {
                    String obj = StringsKt.trim(optJSONObject.optString("key")).toString();
                    String obj2 = StringsKt.trim(optJSONObject.optString("label")).toString();
                    if (!StringsKt.isBlank(obj) && !StringsKt.isBlank(obj2)) {
                        // Lengths are clamped to 80. Example: min_length 120 becomes 80,
                        // max_length 0 becomes 1, and missing values give 0 and 80. The two are
                        // clamped independently, so the pair is not checked against each other.
                        int minLength = RangesKt.coerceIn(optJSONObject.optInt("min_length", 0), 0, 80);
                        int maxLength = RangesKt.coerceIn(optJSONObject.optInt("max_length", 80), 1, 80);
                        String inputType = optJSONObject.optString("input_type", "text").toLowerCase(Locale.US);
                        boolean required = optJSONObject.optBoolean("required", true);
                        mutableList.add(new BillParameter(minLength, maxLength, obj, obj2, inputType, required));
                    }
                }
            }
            List immutable = CollectionsKt.build(mutableList);
            if (immutable.isEmpty()) {
                throw new IllegalArgumentException("Provider did not publish valid bill requirements.");
            }
            // kotlin's built list is Serializable.
            return (Serializable) immutable;
        } catch (Throwable th) {
            return new Failure(th);
        }
    }

    /**
     * Returns the CSRF token string, null when the reply has none, or a Failure for network
     * errors; callers must handle all three. The token is looked for under four key names at top
     * level, then under "data".
     */
    public static Serializable fetchCsrfToken() {
        try {
            URLConnection openConnection = new URL("https://portal.example/php/api/auth_hub.php?action=csrf").openConnection();
            HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setDoInput(true);
            httpURLConnection.setConnectTimeout(20000);
            httpURLConnection.setReadTimeout(20000);
            httpURLConnection.setRequestProperty("Accept", "application/json");
            httpURLConnection.setRequestProperty("X-Requested-With", "XMLHttpRequest");
            SessionSupport.applySession(httpURLConnection);
            String readBody = readBody(httpURLConnection);
            SessionSupport.saveSession(httpURLConnection);
            JSONObject parseJsonOrNull = parseJsonOrNull(readBody);
            if (parseJsonOrNull != null) {
                String firstStringField = firstStringField(parseJsonOrNull, "csrf", "csrf_token", "token", "_csrf");
                if (firstStringField != null && !StringsKt.isBlank(firstStringField)) {
                    return firstStringField;
                }
                JSONObject optJSONObject = parseJsonOrNull.optJSONObject("data");
                if (optJSONObject != null) {
                    String firstStringField2 = firstStringField(optJSONObject, "csrf", "csrf_token", "token", "_csrf");
                    if (firstStringField2 != null && !StringsKt.isBlank(firstStringField2)) {
                        return firstStringField2;
                    }
                }
            }
            return null;
        } catch (Throwable e) {
            return new Failure(e);
        }
    }

    /**
     * Loads the provider list for a service and returns it de-duplicated and sorted, or a Failure.
     * Unlike the bill-fetch methods, "dth" is accepted here.
     */
    public static Object loadProviders(Context context, String str) {
        try {
            if (!SetsKt.setOf(new String[]{"electricity", "dth", "broadband", "water", "gas", "fasttag"}).contains(str)) {
                throw new IllegalArgumentException("Service provider list is not available.");
            }
            JSONObject fetchJson = fetchJson("https://portal.example/php/api/planapi_service.php?action=operators&service="
                    .concat(encodeQueryValue(str)));
            if (!fetchJson.optBoolean("status", false)) {
                throw new IllegalStateException(fetchJson.optString("message", "Providers could not be loaded."));
            }
            JSONArray optJSONArray = fetchJson.optJSONArray("operators");
            if (optJSONArray == null) {
                optJSONArray = new JSONArray();
            }
            List mutableList = CollectionsKt.createListBuilder();
            int length = optJSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                if (optJSONObject != null) {
                    String obj = StringsKt.trim(optJSONObject.optString("name")).toString();
                    String obj2 = StringsKt.trim(optJSONObject.optString("code")).toString();
                    String obj3 = StringsKt.trim(optJSONObject.optString("apiconnet_code")).toString();
                    JSONObject optJSONObject2 = optJSONObject.optJSONObject("fetch_options");
                    if (optJSONObject2 == null) {
                        optJSONObject2 = new JSONObject();
                    }
                    // Providers need a name, code and apiconnet_code; any blank one drops the
                    // entry, while blank optional fields and logo URL are kept as "".
                    if (!StringsKt.isBlank(obj) && !StringsKt.isBlank(obj2) && !StringsKt.isBlank(obj3)) {
                        String obj4 = StringsKt.trim(optJSONObject2.optString("optional1")).toString();
                        String obj5 = StringsKt.trim(optJSONObject2.optString("optional2")).toString();
                        String obj6 = StringsKt.trim(optJSONObject2.optString("optional3")).toString();
                        String obj7 = StringsKt.trim(optJSONObject.optString("logo_url")).toString();
                        mutableList.add(new ProviderInfo(obj, obj2, obj3, obj4, obj5, obj6, obj7));
                    }
                }
            }
            List immutable = CollectionsKt.build(mutableList);
            // Drop providers whose names repeat, ignoring case.
            HashSet hashSet = new HashSet();
            ArrayList arrayList = new ArrayList();
            ListIterator listIterator = immutable.listIterator(0);
            while (true) {
                ListIterator listIteratorImpl = listIterator;
                if (!listIteratorImpl.hasNext()) {
                    break;
                }
                Object next = listIteratorImpl.next();
                String str2 = ((ProviderInfo) next).name;
                String lowerCase = str2.toLowerCase(Locale.US);
                // The first provider with a given lower-cased name wins, so "Tata Power" and "TATA
                // POWER" appear once, in the server's order before sorting.
                if (hashSet.add(lowerCase)) {
                    arrayList.add(next);
                }
            }
            // Sort order is whatever SortKeyComparator(28) defines; the emptiness check comes
            // after filtering, so a list made only of invalid entries also fails.
            Collection sorted = CollectionsKt.sortedWith(arrayList, new SortKeyComparator(28));
            if (sorted.isEmpty()) {
                throw new IllegalArgumentException("No verified provider is available right now.");
            }
            return sorted;
        } catch (Throwable th) {
            return new Failure(th);
        }
    }

    /**
     * Returns the first key, in argument order, whose value can be read as a boolean. Unknown
     * values such as "pending" skip to the next key, so {"status":"pending","success":1} gives
     * TRUE. null means no key was readable.
     */
    public static Boolean parseBooleanField(JSONObject jSONObject, String... strArr) {
        for (String str : strArr) {
            if (jSONObject.has(str)) {
                Object opt = jSONObject.opt(str);
                if (opt instanceof Boolean) {
                    return (Boolean) opt;
                }
                if (opt instanceof Number) {
                    // Numbers are truncated to int and only 1 counts as true, so 2 and 1.5 are
                    // false, not skipped.
                    return ((Number) opt).intValue() == 1;
                }
                if (opt instanceof String) {
                    String lowerCase = StringsKt.trim((String) opt).toString().toLowerCase(Locale.ROOT);
                    if (SetsKt.setOf(new String[]{"1", "true", "ok", "success"}).contains(lowerCase)) {
                        return Boolean.TRUE;
                    }
                    if (SetsKt.setOf(new String[]{"0", "false", "fail", "failed", "error"}).contains(lowerCase)) {
                        return Boolean.FALSE;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Scans the objects in list order and returns the first non-blank value under any of the keys,
     * trying all keys on one object before moving to the next.
     */
    public static String firstNonBlankField(List list, String... strArr) {
        for (JSONObject jSONObject : (List<JSONObject>) list) {
            String firstStringField = firstStringField(jSONObject, Arrays.copyOf(strArr, strArr.length));
            if (firstStringField != null && !StringsKt.isBlank(firstStringField)) {
                return firstStringField;
            }
        }
        return null;
    }

    /**
     * Numbers and booleans are returned as their text form, trimmed; JSON null and blank strings
     * are skipped, so the next key gets a chance.
     */
    public static String firstStringField(JSONObject jSONObject, String... strArr) {
        for (String str : strArr) {
            Object opt = jSONObject.opt(str);
            if (opt != null && !opt.equals(JSONObject.NULL)) {
                String obj = StringsKt.trim(opt.toString()).toString();
                if (!StringsKt.isBlank(obj)) {
                    return obj;
                }
            }
        }
        return null;
    }

    /**
     * Normalises the wanted key names once, then searches the whole value tree, matching keys
     * regardless of case and punctuation. Returns "" when nothing matches.
     */
    public static String findFieldValue(Object obj, String... strArr) {
        ArrayList arrayList = new ArrayList(strArr.length);
        for (String str : strArr) {
            arrayList.add(normalizeKey(str));
        }
        return searchValueRecursive(CollectionsKt.toSet(arrayList), obj);
    }

    /**
     * Searches one level fully before descending: first any matching key with a non-blank scalar
     * value, then each child in key order. Example: {"amount":null,"data":{"amount":"120"}} gives
     * "120", because the text "null" is skipped. Scalars and null at the top return "".
     */
    public static final String searchValueRecursive(Set set, Object obj) {
        if (obj instanceof JSONObject) {
            JSONObject jSONObject = (JSONObject) obj;
            Iterator<String> keys = jSONObject.keys();
            List keyList = SequencesKt.toList(SequencesKt.asSequence(keys));
            // Direct scalar matches win over values found deeper in the tree.
            for (String str : (List<String>) keyList) {
                Object opt = jSONObject.opt(str);
                if (set.contains(normalizeKey(str)) && !(opt instanceof JSONObject) && !(opt instanceof JSONArray)) {
                    String s0 = opt != null ? StringsKt.trim(opt.toString()).toString() : null;
                    if (s0 == null) {
                        s0 = "";
                    }
                    if (!StringsKt.isBlank(s0) && !s0.equalsIgnoreCase("null")) {
                        return s0;
                    }
                }
            }
            for (String str : (List<String>) keyList) {
                String nested = searchValueRecursive(set, jSONObject.opt(str));
                if (!StringsKt.isBlank(nested)) {
                    return nested;
                }
            }
        } else if (obj instanceof JSONArray) {
            JSONArray jSONArray = (JSONArray) obj;
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                String nested = searchValueRecursive(set, jSONArray.opt(i));
                if (!StringsKt.isBlank(nested)) {
                    return nested;
                }
            }
        }
        return "";
    }

    /**
     * Flag 64 is PackageManager.GET_SIGNATURES, which fills the signatures array; an unknown
     * package throws NameNotFoundException.
     */
    public Signature[] getSignatures(PackageManager packageManager, String str) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(str, 64).signatures;
    }

    /**
     * Turns a (status, body) pair from the auth endpoints into a message, an optional new refresh
     * token and a success flag. Success needs a JSON body, so HTML replies are failures whatever
     * their status. A blank server message becomes str on success and str2 on failure.
     */
    public AppRefreshTokenResult toAuthOutcome(Pair2 pair2, String str, String str2) {
        int intValue = ((Number) pair2.first).intValue();
        String str3 = (String) pair2.second;
        JSONObject parseJsonOrNull = parseJsonOrNull(str3);
        boolean isSuccessResponse = parseJsonOrNull != null ? isSuccessResponse(intValue, parseJsonOrNull) : false;
        String extractMessage = extractMessage(str3, parseJsonOrNull);
        if (StringsKt.isBlank(extractMessage)) {
            extractMessage = !isSuccessResponse ? str2 : str;
        }
        String str4 = null;
        if (parseJsonOrNull != null) {
            // A refresh token is searched across every nested object first; data.token is used
            // only when no refresh-token key holds a value. The token stays null when neither
            // exists.
            String firstNonBlankField = firstNonBlankField(collectNestedObjects(this, parseJsonOrNull), "refresh_token",
                    "new_refresh_token", "app_refresh_token");
            String obj;
            if (firstNonBlankField == null || (obj = StringsKt.trim(firstNonBlankField).toString()) == null
                    || StringsKt.isBlank(obj)) {
                obj = null;
            }
            if (obj == null || StringsKt.isBlank(obj)) {
                JSONObject optJSONObject = parseJsonOrNull.optJSONObject("data");
                if (optJSONObject != null) {
                    String firstStringField = firstStringField(optJSONObject, "token");
                    if (firstStringField != null) {
                        String obj2 = StringsKt.trim(firstStringField).toString();
                        if (obj2 != null && !StringsKt.isBlank(obj2)) {
                            str4 = obj2;
                        }
                    }
                }
            } else {
                str4 = obj;
            }
        }
        return new AppRefreshTokenResult(extractMessage, str4, isSuccessResponse);
    }

    /**
     * Saves the profile address fields as a form post to profile_hub's save action. A CSRF token
     * is needed, so fetchProfile runs first, which can also trigger the limit activation call.
     */
    public JSONObject saveProfile(Context context, AddressInfo addressInfo) throws IOException, InterruptedException, JSONException {
        // getString throws JSONException when the profile reply has no csrf, so the save request
        // is never sent without a token.
        String string = fetchProfile(context).getString("csrf");
        byte[] bytes = CollectionUtils2.joinToString(MapHelpers.mapOf(new Pair2("csrf", string), new Pair2("altPhone", addressInfo.altPhone),
                new Pair2("dob", addressInfo.dob), new Pair2("addressLine1", addressInfo.addressLine1),
                new Pair2("addressLine2", addressInfo.addressLine2), new Pair2("landmark", addressInfo.landmark),
                new Pair2("city", addressInfo.city), new Pair2("state", addressInfo.state),
                new Pair2("pincode", addressInfo.pincode)).entrySet(), "&", new ActionHandler(19), 30).getBytes(Charsets.UTF_8);
        // Flag 16 with a body: the request is a POST and is not retried on 401.
        return callProfileHub(this, context, "save", bytes, "application/x-www-form-urlencoded", 16);
    }

    /**
     * Loads profile state, flags 28 meaning GET with one retry after a session refresh. The
     * follow-up call's reply replaces the state reply, so callers reading csrf need it in either
     * reply.
     */
    public JSONObject fetchProfile(Context context) {
        try {
            JSONObject callProfileHub = callProfileHub(this, context, "state", null, null, 28);
            // Approved accounts still on the starter wallet limit get it raised.
            if (CollectionsKt.listOf(new String[]{"approved", "verified", "success"}).contains(callProfileHub.optString("kyc_status"))
                    && callProfileHub.optDouble("wallet_limit") < 25000.0d) {
                // A missing wallet_limit reads as NaN, and NaN < 25000 is false, so no activation
                // call is made in that case.
                byte[] bytes = CodeHelpers.concatTwo("csrf=", URLEncoder.encode(callProfileHub.getString("csrf"), "UTF-8"))
                        .getBytes(Charsets.UTF_8);
                callProfileHub = callProfileHub(this, context, "activate_limit", bytes, "application/x-www-form-urlencoded", 16);
            }
            return callProfileHub;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Posts an email OTP action with a fresh CSRF token and builds an AuthResult with role and
     * contact details. The success flag needs both a 2xx status and status == "success" in the
     * body; the looser keyword checks below only shape the message passed to resolveRole. A failed
     * token fetch throws; a blank or null token throws the illegal-state error.
     */
    public AuthResult sendEmailOtp(String str, JSONObject jSONObject) {
        try {
            Serializable csrfToken = fetchCsrfToken();
            ResultKt.throwOnFailure(csrfToken);
            String csrf = (String) csrfToken;
            String message = "";
            if (csrf == null) {
                csrf = "";
            }
            String optString = null;
            if (!StringsKt.isBlank(csrf)) {
                // The caller's JSON object is modified in place: action and csrf are added to it
                // before it is sent.
                jSONObject.put("action", str).put("csrf", csrf);
                URLConnection openConnection = new URL("https://portal.example/php/auth/app-email-otp.php").openConnection();
                HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setDoInput(true);
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setConnectTimeout(20000);
                httpURLConnection.setReadTimeout(20000);
                httpURLConnection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                httpURLConnection.setRequestProperty("Accept", "application/json");
                httpURLConnection.setRequestProperty("X-Requested-With", "XMLHttpRequest");
                if (!StringsKt.isBlank(csrf)) {
                    httpURLConnection.setRequestProperty("X-CSRF-Token", csrf);
                }
                SessionSupport.applySession(httpURLConnection);
                DataOutputStream dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
                try {
                    String jSONObject2 = jSONObject.toString();
                    byte[] bytes = jSONObject2.getBytes(Charsets.UTF_8);
                    dataOutputStream.write(bytes);
                    dataOutputStream.flush();
                } catch (Throwable th) {
                    CloseableKt.closeFinally(dataOutputStream, th);
                    throw th;
                }
                dataOutputStream.close();
                int responseCode = httpURLConnection.getResponseCode();
                String readBody = readBody(httpURLConnection);
                SessionSupport.saveSession(httpURLConnection);
                JSONObject statusJson = parseJsonOrNull(readBody);
                // The strict flag: "ok" or "verified" wording without status "success" does not
                // count as success here.
                boolean z2 = 200 <= responseCode && responseCode < 300
                        && Intrinsics.areEqual(statusJson != null ? statusJson.optString("status") : null, "success");
                JSONObject parseJsonOrNull = parseJsonOrNull(readBody);
                String extractMessage = extractMessage(readBody, parseJsonOrNull);
                Locale locale = Locale.US;
                String m = CodeHelpers.toLowerCaseWith(locale, extractMessage, locale);
                boolean isSuccessResponse = parseJsonOrNull != null ? isSuccessResponse(responseCode, parseJsonOrNull) : false;
                boolean z3 = StringsKt.contains(m, "verified", false) || StringsKt.contains(m, "verify successful", false)
                        || StringsKt.contains(m, "login successful", false) || StringsKt.contains(m, "otp matched", false)
                        || StringsKt.contains(m, "otp verified", false) || StringsKt.contains(m, "successfully", false);
                // Broad success, from body flags or success wording, only picks which fixed text
                // replaces an unreadable message.
                boolean z = isSuccessResponse || z3;
                String stripHtml = stripHtml(extractMessage);
                if (StringsKt.isBlank(stripHtml)) {
                    stripHtml = z ? "Email OTP verified" : "Invalid email OTP";
                } else {
                    String lowerCase = stripHtml.toLowerCase(locale);
                    // Replace markup or script bodies with a short readable message.
                    if (stripHtml.length() > 140 || StringsKt.contains(lowerCase, "doctype", false)
                            || StringsKt.contains(lowerCase, "<html", false) || StringsKt.contains(lowerCase, "function(", false)
                            || StringsKt.contains(lowerCase, "var ", false) || StringsKt.contains(lowerCase, "script", false)
                            || (StringsKt.contains(stripHtml, "{", false) && StringsKt.contains(stripHtml, "}", false)
                            && stripHtml.length() > 80)) {
                        stripHtml = z ? "Email OTP verified" : "Invalid email OTP";
                    }
                }
                // Role and contact details are read from the same reply, so a successful login
                // reply that carries user data fills in the result directly.
                UserRole resolveRole = resolveRole(parseJsonOrNull, extractRedirect(parseJsonOrNull), stripHtml, readBody);
                ProfilePayload extractContactInfo = extractContactInfo(parseJsonOrNull);
                String str3 = extractContactInfo.name;
                String str4 = extractContactInfo.email;
                String str5 = extractContactInfo.phone;
                if (statusJson != null) {
                    optString = statusJson.optString("message");
                }
                if (optString != null) {
                    message = optString;
                }
                // The displayed message comes from the body's "message" field; when blank, a fixed
                // text matching the strict flag is used instead of the extracted or stripped one.
                String finalMessage = StringsKt.isBlank(message)
                        ? z2 ? "Verification complete." : "Unable to complete email verification. Please try again." : message;
                return new AuthResult(z2, finalMessage, resolveRole, str3, str4, str5);
            }
            Intrinsics.throwIllegalState("Unable to start secure email login. Please try again.");
            return null;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Uploads an identity document as multipart form data to submit_kyc. Only JPEG, PNG and PDF
     * pass the MIME check, and the file must be 50 KB to 5 MB. The CSRF token comes from
     * fetchProfile, which can also trigger its limit activation call.
     */
    public JSONObject uploadKycDocument(Context context, String str, String str2, String str3, Uri uri) throws IOException,
            InterruptedException, JSONException {
        String str4;
        String string = fetchProfile(context).getString("csrf");
        // The type comes from the content resolver, not the file name; an unknown type becomes ""
        // and is rejected by the switch.
        String type = context.getContentResolver().getType(uri);
        if (type == null) {
            type = "";
        }
        switch (type) {
            case "image/jpeg":
                str4 = "jpg";
                break;
            case "application/pdf":
                str4 = "pdf";
                break;
            case "image/png":
                str4 = "png";
                break;
            default:
                Intrinsics.throwIllegalState("Choose a JPG, PNG or PDF document");
                return null;
        }
        InputStream openInputStream = context.getContentResolver().openInputStream(uri);
        if (openInputStream != null) {
            byte[] byteArray;
            try {
                // Reads at most one buffer past 5 MB so oversized files are rejected below.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] bArr = new byte[8192];
                // The loop stops once more than 5242880 bytes are held, so at most one 8192-byte
                // buffer beyond the limit is read and the size check below can still reject the
                // file.
                while (byteArrayOutputStream.size() <= 5242880) {
                    int read = openInputStream.read(bArr);
                    if (read < 0) {
                        break;
                    }
                    byteArrayOutputStream.write(bArr, 0, read);
                }
                byteArray = byteArrayOutputStream.toByteArray();
            } catch (Throwable th) {
                CloseableKt.closeFinally(openInputStream, th);
                throw th;
            }
            openInputStream.close();
            int length = byteArray.length;
            // Bounds are inclusive: 51200 bytes is accepted, 5242881 is not. Example: a 40 KB
            // photo fails with the size message.
            if (51200 <= length && length < 5242881) {
                // A random UUID in the boundary makes it unlikely to occur inside the file bytes,
                // which would end a part early.
                String boundary = "FormProfile" + UUID.randomUUID();
                ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
                // Text fields come before the file part; each is "--boundary", a
                // Content-Disposition with the name, a blank line, then the value and CRLF.
                for (Map.Entry entry : (Set<Map.Entry>) MapHelpers.mapOf(new Pair2("csrf", string), new Pair2("consent", "1"),
                        new Pair2("document_type", str), new Pair2("identity_number", str2), new Pair2("pan_number", str3))
                        .entrySet()) {
                    String str5 = (String) entry.getKey();
                    String str6 = (String) entry.getValue();
                    byte[] bytes = CodeHelpers.appendTwoStrings(CodeHelpers.buildFiveStrings("--", boundary, "\r\nContent-Disposition: form-data; name=\"", str5,
                            "\"\r\n\r\n"), str6, "\r\n").getBytes(Charsets.UTF_8);
                    byteArrayOutputStream2.write(bytes);
                }
                // The file part's filename uses the extension picked from the MIME type, and its
                // Content-Type repeats that type.
                byte[] bytes2 = CodeHelpers.appendTwoStrings(CodeHelpers.buildFiveStrings("--", boundary,
                        "\r\nContent-Disposition: form-data; name=\"document_file\"; filename=\"identity.", str4,
                        "\"\r\nContent-Type: "), type, "\r\n\r\n").getBytes(Charsets.UTF_8);
                byteArrayOutputStream2.write(bytes2);
                byteArrayOutputStream2.write(byteArray);
                // The closing delimiter ends with "--" after the boundary; without it the server
                // would see an unterminated form.
                byte[] bytes3 = ("\r\n--" + boundary + "--\r\n").getBytes(Charsets.UTF_8);
                byteArrayOutputStream2.write(bytes3);
                // The content type must carry the same boundary string used in the body, or the
                // server cannot split the parts.
                return callProfileHub(this, context, "submit_kyc", byteArrayOutputStream2.toByteArray(),
                        "multipart/form-data; boundary=".concat(boundary), 16);
            }
            Requirements.fail("Document must be between 50 KB and 5 MB");
            return null;
        }
        Intrinsics.throwIllegalState("Unable to read the document");
        return null;
    }

    @Override
    public byte[] copyRange(byte[] bArr, int i, int i2) {
        // i2 is a length, not an end index. Example: copyRange(b, 4, 3) returns b[4], b[5] and
        // b[6]; a range past the array end is zero-padded by Arrays.copyOfRange.
        return Arrays.copyOfRange(bArr, i, i2 + i);
    }

    /**
     * kind picks the JCA class: 25 Cipher, 26 KeyFactory, 27 Mac, and anything else Signature. A
     * null provider uses the default provider lookup. Checked NoSuchAlgorithmException escapes
     * through sneakyThrow.
     */
    @Override
    public Object getCryptoInstance(String str, Provider provider) {
        try {
            switch (this.kind) {
                case 25:
                    return provider == null ? Cipher.getInstance(str) : Cipher.getInstance(str, provider);
                case 26:
                    return provider == null ? KeyFactory.getInstance(str) : KeyFactory.getInstance(str, provider);
                case 27:
                    return provider == null ? Mac.getInstance(str) : Mac.getInstance(str, provider);
                default:
                    return provider == null ? java.security.Signature.getInstance(str)
                            : java.security.Signature.getInstance(str, provider);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Unwraps a finished Task: a success yields its Bundle result. A failure is logged at debug
     * level when the "Rpc" tag allows it and rethrown as IOException "SERVICE_NOT_AVAILABLE" with
     * the task's exception as cause.
     */
    @Override
    public Object read(com.google.android.gms.tasks.Task taskResult) throws IOException {
        if (taskResult.isSuccessful()) {
            return (Bundle) taskResult.getResult();
        }
        if (Log.isLoggable("Rpc", 3)) {
            Log.d("Rpc", "Error making request: " + String.valueOf(taskResult.getException()));
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", taskResult.getException());
    }

    /**
     * kind picks which qualified Executor is fetched from contentBinding: 6, 7 and 8 each have
     * their own key, and every other kind uses the default key; the executor is then passed
     * through IoHelpers.wrapExecutor.
     */
    @Override
    public Object getExecutor(ContentBinding contentBinding) {
        switch (this.kind) {
            case 6: {
                Object f = contentBinding.get(new TypeKey(IoExecutorProvider.class, Executor.class));
                return IoHelpers.wrapExecutor((Executor) f);
            }
            case 7: {
                Object f = contentBinding.get(new TypeKey(TaskExecutorProvider.class, Executor.class));
                return IoHelpers.wrapExecutor((Executor) f);
            }
            case 8: {
                Object f = contentBinding.get(new TypeKey(BlockingExecutorProvider.class, Executor.class));
                return IoHelpers.wrapExecutor((Executor) f);
            }
            default: {
                Object f = contentBinding.get(new TypeKey(DefaultExecutorProvider.class, Executor.class));
                return IoHelpers.wrapExecutor((Executor) f);
            }
        }
    }

    /**
     * A bundle with a "google.messenger" entry yields a completed task with a null result; any
     * other bundle, null included, is passed through as the task's result.
     */
    @Override
    public com.google.android.gms.tasks.Task convert(Object obj) {
        Bundle bundle = (Bundle) obj;
        int i = ModuleConstants.VERSION;
        if (bundle != null && bundle.containsKey("google.messenger")) {
            return Tasks.forResult(null);
        }
        return Tasks.forResult(bundle);
    }

    /**
     * Creates a BackgroundWorker by class name through its (Context, WorkerParameters)
     * constructor. A missing class, wrong subclass or absent constructor is logged with the class
     * name and rethrown.
     */
    public BackgroundWorker createWorker2(Context context, String str, WorkerParameters workerParameters) throws ClassNotFoundException,
            IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Class workerClass;
        try {
            workerClass = Class.forName(str).asSubclass(BackgroundWorker.class);
        } catch (Throwable th) {
            WorkLogger.getInstance().error(WorkLogTag.TAG, "Invalid class: ".concat(str), th);
            throw th;
        }
        BackgroundWorker worker;
        try {
            Object newInstance = workerClass.getDeclaredConstructor(Context.class, WorkerParameters.class).newInstance(context, workerParameters);
            worker = (BackgroundWorker) newInstance;
        } catch (Throwable th) {
            WorkLogger.getInstance().error(WorkLogTag.TAG, "Could not instantiate ".concat(str), th);
            throw th;
        }
        // A worker whose used flag is already set is refused, because each call must return a
        // fresh instance.
        if (!worker.used) {
            return worker;
        }
        Intrinsics.throwIllegalState(CodeHelpers.buildFiveStrings("WorkerFactory (", getClass().getName(), ") returned an instance of a ListenableWorker (", str,
                ") which has already been invoked. createWorker() must always return a new instance of a ListenableWorker.").toString());
        return null;
    }

    /**
     * Picks a display name, email and phone from any nested object of the reply; each is null when
     * missing or implausible, and a null body gives all three null.
     */
    public ProfilePayload extractContactInfo(JSONObject jSONObject) throws IOException {
        String str;
        String str2 = null;
        if (jSONObject == null) {
            return new ProfilePayload(null, null, null);
        }
        ArrayList collectNestedObjects = collectNestedObjects(this, jSONObject);
        String firstNonBlankField = firstNonBlankField(collectNestedObjects, "full_name", "fullname", "fullName", "name",
                "display_name", "customer_name", "member_name", "owner_name");
        // Reject handles, placeholder labels and values that look like ids.
        if (firstNonBlankField == null || (str = StringsKt.trim(firstNonBlankField).toString()).length() < 2
                || StringsKt.contains(str, "@", false) || StringsKt.contains(str, "_", false)
                || StringsKt.contains(str, "/", false) || StringsKt.contains(str, "#", false)
                || SetsKt.setOf(new String[]{"username", "user name", "user", "name", "full name", "account", "customer"})
                .contains(CodeHelpers.toLowerCaseWith(Locale.US, str, Locale.US))) {
            firstNonBlankField = null;
        } else {
            // Digit rule for names: any digit without a space, or more than two digits, rejects
            // it. Example: "John2" and "Flat 12 Block 3" are rejected, while "Apt 2 Resident" is
            // kept.
            int i = 0;
            for (int i2 = 0; i2 < str.length(); i2++) {
                if (Character.isDigit(str.charAt(i2))) {
                    i++;
                }
            }
            if ((i > 0 && !StringsKt.contains(str, " ", false)) || i > 2) {
                firstNonBlankField = null;
            }
        }
        String firstNonBlankField2 = firstNonBlankField(collectNestedObjects, "email", "user_email", "mail", "login_email", "wallet_email");
        // An email is kept only if it contains "@"; it is not trimmed beyond what
        // firstNonBlankField already did.
        if (!(firstNonBlankField2 == null || !StringsKt.contains(firstNonBlankField2, "@", false))) {
            str2 = firstNonBlankField2;
        }
        String firstNonBlankField3 = firstNonBlankField(collectNestedObjects, "mobile", "phone", "phone_number", "mobile_no", "contact");
        if (firstNonBlankField3 != null) {
            StringBuilder sb = new StringBuilder();
            int length = firstNonBlankField3.length();
            for (int i3 = 0; i3 < length; i3++) {
                char charAt = firstNonBlankField3.charAt(i3);
                if (Character.isDigit(charAt)) {
                    sb.append(charAt);
                }
            }
            String sb2 = sb.toString();
            // The phone keeps its digits only and needs at least ten. Example: "+91 98765 43210"
            // gives "919876543210", while "12345" gives null.
            if (sb2.length() >= 10) {
                firstNonBlankField3 = sb2;
            } else {
                firstNonBlankField3 = null;
            }
        }
        return new ProfilePayload(firstNonBlankField, str2, firstNonBlankField3);
    }

    /** Rethrows any throwable, checked or not, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

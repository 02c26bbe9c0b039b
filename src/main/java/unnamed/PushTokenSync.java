/*
 * Registers this device's messaging token with a remote push endpoint. sync checks the logged-in
 * flag and a ten-minute throttle, then requests the token asynchronously and hands completion to a
 * TokenCallback that holds this object and the context. syncToken posts the token, a persistent
 * per-device UUID from getDeviceUuid, the app version and the device model as hand-built JSON,
 * using quoteJson for every string value. Session state is applied to the request before sending
 * and saved after the response. A successful active sync records the token under last_token in the
 * same preferences file that holds the UUID.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.io.TextStreamsKt;

public final class PushTokenSync {
    public static final PushTokenSync INSTANCE = new PushTokenSync();
    /**
     * sync compares the current time against this value; starting at 0 means the first call is
     * never throttled.
     */
    public static final AtomicLong lastSyncTime = new AtomicLong(0L);

    /**
     * A missing or blank stored value is treated as absent: a random UUID replaces it and is saved
     * with apply, so the write finishes in the background but the new value is returned at once.
     */
    public static String getDeviceUuid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("push_sync_prefs", 0);
        String existingUuid = prefs.getString("device_uuid", null);
        if (existingUuid == null) {
            existingUuid = "";
        }
        if (!StringsKt.isBlank(existingUuid)) {
            return existingUuid;
        }
        String newUuid = UUID.randomUUID().toString();
        prefs.edit().putString("device_uuid", newUuid).apply();
        return newUuid;
    }

    /**
     * Nothing happens unless the logged-in flag is set. The token arrives later through the
     * callback, and any Throwable thrown while requesting it is discarded.
     */
    public final void sync(Context context, boolean force) {
        TokenStore tokenStore = new TokenStore(context, 1);
        if (!tokenStore.getFlag("logged_in")) {
            return;
        }
        long now = System.currentTimeMillis();
        // Unless forced, sync at most once every ten minutes.
        if (!force && now - lastSyncTime.get() < 600000L) {
            return;
        }
        try {
            FirebaseMessaging messaging;
            synchronized (FirebaseMessaging.class) {
                messaging = FirebaseMessaging.getInstance();
            }
            Task tokenTask = messaging.getToken();
            TokenCallback callback = new TokenCallback(0, this, context);
            tokenTask.addOnCompleteListener(callback);
        } catch (Throwable th) {
        }
    }

    /**
     * Backslashes are escaped before quotes so the backslashes added for quotes are not doubled;
     * for example a"b\ becomes "a\"b\\". Newlines and carriage returns are removed rather than
     * escaped.
     */
    public static String quoteJson(String str) {
        String backslashesEscaped = StringUtils2.replaceAll(str, "\\", "\\\\", false);
        String quotesEscaped = StringUtils2.replaceAll(backslashesEscaped, "\"", "\\\"", false);
        String withoutNewlines = StringUtils2.replaceAll(quotesEscaped, "\n", "", false);
        String withoutReturns = StringUtils2.replaceAll(withoutNewlines, "\r", "", false);
        return "\"" + withoutReturns + "\"";
    }

    /**
     * Returns true only for a 2xx status whose body contains "success":true or "ok":true
     * (case-insensitive) or is blank; for example, 204 with an empty body gives true, and 200 with
     * {"ok":false} gives false.
     */
    public static boolean syncToken(Context context, String token, String deviceUuid, boolean isActive) throws IOException {
        URLConnection connection = new URL("https://push.example/server_fcm/push_token_sync.php").openConnection();
        HttpURLConnection conn = (HttpURLConnection) connection;
        conn.setRequestMethod("POST");
        conn.setDoInput(true);
        conn.setDoOutput(true);
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        conn.setRequestProperty("Accept", "application/json");
        conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        conn.setRequestProperty("X-Requested-With", "XMLHttpRequest");
        SessionSupport.applySession(conn);
        String quotedToken = quoteJson(token);
        String quotedDeviceId = quoteJson(deviceUuid);
        String quotedVersion = quoteJson("1.3.27");
        String quotedModel = quoteJson(StringsKt.trim(Build.MANUFACTURER + " " + Build.MODEL).toString());
        StringBuilder body = new StringBuilder();
        body.append("{\n              \"fcm_token\": " + quotedToken + ",\n              \"device_id\": " + quotedDeviceId);
        body.append(",\n              \"platform\": \"android\",\n              \"app_version\": ");
        body.append(quotedVersion + ",\n              \"device_model\": " + quotedModel);
        body.append(",\n              \"is_active\": ");
        // is_active is sent as the number 1 or 0, not as a JSON boolean.
        body.append(isActive ? 1 : 0);
        body.append("\n}");
        String json = StringsKt.trimIndent(body.toString());
        OutputStream os = conn.getOutputStream();
        try {
            // If the write fails, the stream is closed through closeFinally and the error is
            // rethrown; on success it is closed on the next step after the try.
            byte[] bytes = json.getBytes(Charsets.UTF_8);
            os.write(bytes);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseUtils.closeFinally(os, th);
            }
        }
        os.close();
        int code;
        try {
            // A failure reading the status becomes -1, which can never pass the 2xx check below.
            code = conn.getResponseCode();
        } catch (Throwable th) {
            code = -1;
        }
        String text;
        readBody: {
            BufferedInputStream stream;
            try {
                // For error statuses HttpURLConnection throws here, so the error stream is read
                // instead; when there is none, the body is taken as empty.
                stream = new BufferedInputStream(conn.getInputStream());
            } catch (Throwable th) {
                InputStream errorStream = conn.getErrorStream();
                if (errorStream == null) {
                    text = "";
                    break readBody;
                }
                stream = new BufferedInputStream(errorStream);
            }
            try {
                // Decoded with the platform default charset, while the request body is encoded as
                // UTF-8.
                text = TextStreamsKt.readText(new BufferedReader(new InputStreamReader(stream)));
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseUtils.closeFinally(stream, th);
                }
            }
            stream.close();
        }
        // Session data is saved after the body is read and before disconnecting, whatever the
        // outcome.
        SessionSupport.saveSession(conn);
        conn.disconnect();
        if (200 <= code && code < 300
                && (StringsKt.contains(text, "\"success\":true", true)
                || StringsKt.contains(text, "\"ok\":true", true)
                || StringsKt.isBlank(text))) {
            // Inactive syncs leave last_token unchanged even when they succeed.
            if (isActive) {
                context.getSharedPreferences("push_sync_prefs", 0).edit().putString("last_token", token).apply();
            }
            return true;
        }
        return false;
    }
}

/*
 * Keeps screen content clear of system UI and sends a profile photo to the server. adjustLayout
 * copies the root's current insets into its padding. resolvePage reads the photo through the
 * content resolver and hands the bytes to postAvatar. It retries once after a 401 or 403 and turns
 * the reply into an UploadResult. postAvatar alone touches the network: it applies the session
 * before the request and saves it after the reply.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;

import kotlin.Result.Failure;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * The app-wide inset fix that TalroTorApp posts to the content view of screens without their own
 * inset handling (TaskRunnable kind 0): once the window draws behind the system bars, the content
 * is padded by the status bar, navigation bar and keyboard, on every layout pass.
 */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static void adjustLayout(ViewGroup root) {
        // Root insets are null while the view is not attached to a window, so nothing changes
        // until it is.
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(root);
        if (insets == null) {
            return;
        }
        // Combining systemBars with ime gives, per side, the larger of the bars and the keyboard.
        // For example, a 48 px navigation bar under a 300 px keyboard gives a bottom padding of
        // 300.
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.ime());
        if (root.getPaddingLeft() != bars.left || root.getPaddingTop() != bars.top
                || root.getPaddingRight() != bars.right || root.getPaddingBottom() != bars.bottom) {
            root.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        }
    }

    /**
     * Uploads the chosen profile photo (a content URI) to the wallet hub (action upload_avatar,
     * multipart field "avatar", with the session cookie; renewed once on 401/403) and returns an
     * UploadResult with the new photo URL, or a Failure when the image cannot be read or sent.
     */
    public static Object resolvePage(Context context, Uri uri) {
        try {
            ContentResolver resolver = context.getContentResolver();
            String type = resolver.getType(uri);
            // With no resolver type, the URI ending decides. "IMG.PNG" lower-cases to a .png
            // ending and gives image/png, and any ending but .png or .webp gives image/jpeg.
            if (type == null || StringsKt.isBlank(type)) {
                String path = uri.toString().toLowerCase(Locale.US);
                type = path.endsWith(".png") ? "image/png" : path.endsWith(".webp") ? "image/webp" : "image/jpeg";
            }
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            // The image is read fully into memory in 8 KB chunks because the same bytes may be
            // sent twice. A null stream becomes a Failure in the outer catch.
            try (InputStream in = resolver.openInputStream(uri)) {
                if (in == null) {
                    throw new IllegalStateException("Unable to read the selected photo");
                }
                byte[] chunk = new byte[8192];
                int read;
                while ((read = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, read);
                }
            }
            byte[] image = buffer.toByteArray();
            Object[] response = postAvatar(image, type);
            int code = (Integer) response[0];
            // Only one retry is made: a second 401 or 403 is reported as an unsuccessful
            // UploadResult, not as a Failure.
            if (code == 401 || code == 403) {
                WalletGateway.handleSessionExpired(context);
                response = postAvatar(image, type);
                code = (Integer) response[0];
            }
            JSONObject json;
            try {
                json = new JSONObject((String) response[1]);
            } catch (Throwable th) {
                json = new JSONObject();
            }
            // Success needs both a 2xx status and a true "success" or "ok" flag, so a 200 reply
            // with neither flag still counts as failed.
            boolean ok = code >= 200 && code < 300 && (json.optBoolean("success") || json.optBoolean("ok"));
            JSONObject data = json.optJSONObject("data");
            // When a "data" object is present, its url is used and a top-level url is ignored. A
            // blank url is passed on as null.
            String url = data != null ? data.optString("url", "") : json.optString("url", "");
            String message = json.optString("message", ok ? "Profile photo updated" : "Profile photo upload failed");
            return new UploadResult(StringsKt.isBlank(url) ? null : url, message, ok);
        } catch (Throwable th) {
            return new Failure(th);
        }
    }

    /** One multipart POST of the image; returns {status code, body text}. */
    static Object[] postAvatar(byte[] image, String type) throws java.io.IOException {
        String boundary = "----TalroTor" + UUID.randomUUID().toString().replace("-", "");
        // The file extension follows the MIME type's ending. image/webp gives avatar.webp, and any
        // other type, such as image/heic, gives avatar.jpg.
        String extension = type.endsWith("png") ? "png" : type.endsWith("webp") ? "webp" : "jpg";
        HttpURLConnection connection = (HttpURLConnection) new URL(WalletHubClient.HUB_URL + "upload_avatar").openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Accept", "application/json");
            connection.setRequestProperty("X-Requested-With", "XMLHttpRequest");
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            // Headers, the session included, must be set before getOutputStream opens the
            // connection; after that, request properties can no longer change.
            SessionSupport.applySession(connection);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"avatar\"; filename=\"avatar." + extension
                        + "\"\r\nContent-Type: " + type + "\r\n\r\n").getBytes(Charsets.UTF_8));
                out.write(image);
                out.write(("\r\n--" + boundary + "--\r\n").getBytes(Charsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // Non-2xx replies are read from the error stream, which can be null when no body was
            // sent, leaving text empty.
            InputStream in = code >= 200 && code < 300 ? connection.getInputStream() : connection.getErrorStream();
            String text = "";
            if (in != null) {
                try (java.io.Reader reader = new java.io.InputStreamReader(in, Charsets.UTF_8)) {
                    text = TextStreamsKt.readText(reader);
                }
            }
            SessionSupport.saveSession(connection);
            return new Object[]{code, text};
        } finally {
            connection.disconnect();
        }
    }
}

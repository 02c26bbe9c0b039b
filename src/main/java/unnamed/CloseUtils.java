/*
 * Stateless static helpers, grouped by use. The three patterns are compiled once and reused by
 * every check. isValidIdentifier routes to isValidEmail, to the wallet-ID pattern or to
 * isValidMobile, which runs normalizeMobile before matching. shareView and saveViewToDownloads
 * both draw the view through render and recycle that bitmap when done, whatever the outcome. The
 * logging methods prefix the tag with logTag and log only when that tag's level is enabled.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.TypeIntrinsics;

import talrotor.recharge.AllHistoryActivity;
import talrotor.recharge.AuthActivity;

/**
 * Small shared helpers: closing a stream after a failure (kotlin.io), the identifier, e-mail and
 * Indian mobile checks of the login, signup and MPIN forms, the sign-in progress of the login
 * screen, sharing or saving a view as a PNG picture, and the tagged logging of the event transport.
 */
public final class CloseUtils {
    /** Folder under Downloads where saved cards go (the home screen says "Downloads/Orbit Cash"). */
    public static final String DOWNLOAD_FOLDER = "Orbit Cash";

    /**
     * Anchored, so the whole text must match: a local part of letters, digits and ._%+-, then "@",
     * a domain, a dot and at least two letters.
     */
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /**
     * Exactly ten digits starting with 6 to 9. "9876543210" matches; "5876543210" and "98765" do
     * not.
     */
    private static final Pattern MOBILE = Pattern.compile("^[6-9][0-9]{9}$");
    /**
     * "AKS" in any case followed by 4 to 40 letters or digits; for example, "aks1234" matches and
     * "AKS12" does not.
     */
    private static final Pattern WALLET_ID = Pattern.compile("^AKS[A-Za-z0-9]{4,40}$", Pattern.CASE_INSENSITIVE);

    private CloseUtils() {
    }

    // ---- closing ----

    public static void closeFinally(Closeable closeable, Throwable cause) {
        // Closes the closeable; when cause is non-null, an exception from close is added to cause
        // as suppressed instead of replacing it.
        CloseableKt.closeFinally(closeable, cause);
    }

    // ---- Kotlin casts ----

    public static void throwCastException(Object value, String targetType) {
        // Throws a ClassCastException that names the value's class and targetType.
        TypeIntrinsics.throwCce(value, targetType);
    }

    /**
     * Kotlin's checked cast to a mutable Map; it fails with a ClassCastException when the value is
     * not one.
     */
    public static Map asMutableMap(Object value) {
        return TypeIntrinsics.asMutableMap(value);
    }

    // ---- form checks ----

    /**
     * The ten-digit mobile number in the text: its digits without a leading "91" country code
     * (12 digits) or "0" trunk prefix (11 digits). Other lengths come back as their digits.
     */
    public static String normalizeMobile(String text) {
        // Traced: "+91 98765 43210" gives 12 digits starting "91", so the result is "9876543210";
        // "09876543210" gives 11 digits starting "0", so the result is "9876543210" as well.
        String digits = AllHistoryActivity.digitsOnly(text);
        if (digits.length() == 12 && digits.startsWith("91")) {
            return digits.substring(2);
        }
        if (digits.length() == 11 && digits.startsWith("0")) {
            return digits.substring(1);
        }
        return digits;
    }

    /** An Indian mobile number: ten digits starting 6-9, optionally written with +91 or 0 first. */
    public static boolean isValidMobile(String text) {
        // The number is normalized first, so "+91 9876543210" and "09876543210" pass as well as
        // the bare ten digits.
        return MOBILE.matcher(normalizeMobile(text)).matches();
    }

    /** A ten-digit Indian mobile number as signup sends it. */
    public static boolean isValidPhone(String phone) {
        // No normalization here, so the text must already be exactly ten digits with nothing
        // around them.
        return MOBILE.matcher(phone).matches();
    }

    public static boolean isValidEmail(String email) {
        return EMAIL.matcher(email).matches();
    }

    /** What the login accepts as an identifier: an e-mail, a mobile number or an AK (wallet) ID. */
    public static boolean isValidIdentifier(String identifier) {
        // Surrounding spaces are ignored, and a blank identifier is refused.
        String text = identifier.trim();
        if (text.isEmpty()) {
            return false;
        }
        // Any "@" sends the text to the e-mail rule alone; it is never tried as a mobile number or
        // wallet ID.
        if (text.contains("@")) {
            return isValidEmail(text);
        }
        // The wallet ID is tried before the mobile rule, since an ID such as "AKS9876" is not made
        // only of phone characters.
        if (WALLET_ID.matcher(text).matches()) {
            return true;
        }
        // Only digits, "+", spaces and hyphens may appear before the mobile check, so a number
        // with a letter in it fails.
        return text.matches("[0-9+ -]+") && isValidMobile(text);
    }

    // ---- login screen ----

    /** Shows the sign-in progress on the login screen's submit button until its result resets it. */
    public static void showProgress(AuthActivity activity, String text) {
        LoadingButtons.showLoading(activity.binding.submitButton, text);
    }

    // ---- view pictures ----

    static Bitmap render(View view) {
        // A null view, or one not yet laid out with a size, gives null, and both callers treat
        // that as failure.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The picture is filled white first so transparent parts of the view come out white in the
        // PNG.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Shares what the view shows as a PNG through the system chooser with the given title.
     * Returns false when the view has no size yet or the picture could not be written or shared.
     */
    public static boolean shareView(Activity activity, View view, String title) {
        Bitmap bitmap = render(view);
        if (bitmap == null) {
            return false;
        }
        try {
            // Pictures go to a "shared" subfolder of the cache; the result of mkdirs is not
            // checked, and a failed write lands in the catch.
            File dir = new File(activity.getCacheDir(), "shared");
            dir.mkdirs();
            // The millisecond time in the name keeps successive shares from overwriting each
            // other's files.
            File file = new File(dir, "share_" + System.currentTimeMillis() + ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    return false;
                }
            }
            // The content URI uses the authority made of the package name plus ".fileprovider".
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            // The read grant lets the receiving app open the content URI.
            Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(send, title));
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            // The bitmap is recycled on every path, after compress has already written it out.
            bitmap.recycle();
        }
    }

    /**
     * Saves what the view shows as "<prefix>_<time>.png" in Downloads/Orbit Cash (from Android 10
     * through MediaStore; before that in the app's own Downloads folder). Returns where it went, or
     * null when nothing was saved.
     */
    public static Uri saveViewToDownloads(Context context, View view, String prefix) {
        Bitmap bitmap = render(view);
        if (bitmap == null) {
            return null;
        }
        String name = prefix + "_" + System.currentTimeMillis() + ".png";
        try {
            // From API 29 the picture goes through MediaStore into Downloads/Orbit Cash; older
            // versions write a file directly.
            if (Build.VERSION.SDK_INT >= 29) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/" + DOWNLOAD_FOLDER);
                // A null insert means no entry was created, so the method gives null.
                Uri uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return null;
                }
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    if (out == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                        // The entry created by insert is deleted when the stream or the
                        // compression fails, so no blank picture is left in Downloads.
                        resolver.delete(uri, null, null);
                        return null;
                    }
                }
                return uri;
            }
            // Before API 29 the file goes under the app's external files Downloads directory, not
            // the shared one.
            File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), DOWNLOAD_FOLDER);
            dir.mkdirs();
            File file = new File(dir, name);
            try (OutputStream out = new FileOutputStream(file)) {
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    return null;
                }
            }
            // The older path returns a file URI rather than a content URI.
            return Uri.fromFile(file);
        } catch (Exception e) {
            return null;
        } finally {
            bitmap.recycle();
        }
    }

    // ---- event transport logging ----

    public static String logTag(String tag) {
        // For example, "Uploader" becomes "TransportRuntime.Uploader".
        return "TransportRuntime." + tag;
    }

    public static void logError(String tag, String message, Throwable error) {
        String fullTag = logTag(tag);
        // Logs only when this tag's ERROR level is enabled.
        if (Log.isLoggable(fullTag, Log.ERROR)) {
            Log.e(fullTag, message, error);
        }
    }

    public static void logDebug(Object arg, String tag, String format) {
        String fullTag = logTag(tag);
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            // The message is only formatted when DEBUG is enabled, and the format gets the single
            // argument.
            Log.d(fullTag, String.format(format, arg));
        }
    }
}

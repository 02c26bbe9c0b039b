/*
 * Static helpers that share no state, plus a small instance wrapper around one TextView. Each
 * static method does one job: read a stream, classify an error, animate a view, forward a photo
 * upload, run the biometric gate with three callbacks, or close the PIN sheet once. Only
 * handleDialogClick changes outside state, namely the SubmitFlag that the sheet passes in.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.io.IOException;
import java.io.Reader;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import kotlin.io.TextStreamsKt;

/**
 * Shared UI and I/O helpers: reading a whole text stream (kotlin.io), telling a network failure
 * from a server answer, the slide-in of the PIN success screen, and the button click of the wallet
 * PIN sheet.
 */
public final class AnimationUtil {
    /** As an instance: the text view a loaded font is applied to (applyTypeface). */
    public final TextView textView;

    public AnimationUtil(TextView textView) {
        this.textView = textView;
    }

    /**
     * The loaded font is handed in here and replaces the view's typeface at once.
     */
    public final void applyTypeface(Typeface typeface) {
        this.textView.setTypeface(typeface);
    }

    // ---- text streams ----

    public static String readText(Reader reader) throws IOException {
        // Reads until the end of the stream and returns everything as one string.
        return TextStreamsKt.readText(reader);
    }

    // ---- errors ----

    /**
     * True when the error (or one of its causes) is a connection problem: no network, unknown
     * host, refused or reset connection, timeout or a TLS failure. Such a request may or may not
     * have reached the server, unlike an error the server answered with.
     */
    public static boolean isNetworkError(Throwable error) {
        // Walks the cause chain outward, so a wrapped failure still counts; e.g. an IOException
        // whose cause is a SocketTimeoutException gives true.
        for (Throwable t = error; t != null; t = t.getCause()) {
            if (t instanceof UnknownHostException || t instanceof ConnectException || t instanceof SocketTimeoutException
                    || t instanceof NoRouteToHostException || t instanceof SocketException || t instanceof SSLException) {
                return true;
            }
            // A throwable that names itself as its own cause would repeat forever, so the walk
            // stops there.
            if (t.getCause() == t) {
                break;
            }
        }
        return false;
    }

    // ---- animation ----

    /**
     * Fades the view in while it slides up by offsetDp, starting after delayMs (the staggered
     * texts of the PIN success screen).
     */
    public static void animateIn(float offsetDp, long delayMs, View view) {
        // Converts dp to pixels; e.g. offsetDp 24 at density 2.0 starts the view 48 pixels below
        // its place, and it then slides up over 320 ms.
        float density = view.getResources().getDisplayMetrics().density;
        view.setAlpha(0.0f);
        view.setTranslationY(offsetDp * density);
        view.animate().alpha(1.0f).translationY(0.0f).setStartDelay(delayMs).setDuration(320L)
                .setInterpolator(new DecelerateInterpolator()).start();
    }

    // ---- profile photo ----

    /**
     * Uploads the photo the profile screen picked (ErrorUtils.resolvePage: wallet_hub upload_avatar)
     * and gives the UploadResult, or a Failure.
     */
    public static Object resolveUri(Context context, Uri source) {
        return ErrorUtils.resolvePage(context, source);
    }

    // ---- biometric shield ----

    /**
     * The Shield lock at app start: the device's biometric prompt (fingerprint, face or screen
     * lock) with the given title and description. onSuccess runs when it unlocks, onCancel when it
     * is cancelled or fails, onUnavailable when the device has no biometric or screen lock set up.
     */
    public static void showBiometricPrompt(BaseActivity activity, String title, String description, Action onSuccess,
                                           Action onCancel, Action onUnavailable) {
        BiometricLockManager lockManager = new BiometricLockManager(activity);
        // Any non-zero answer counts as unavailable: onUnavailable runs and no prompt is shown, so
        // exactly one path starts.
        if (lockManager.canAuthenticate(BiometricLockManager.BIOMETRIC_STRONG | BiometricLockManager.DEVICE_CREDENTIAL) != 0) {
            onUnavailable.invoke();
            return;
        }
        lockManager.authenticate(title, description, onSuccess, onCancel);
    }

    // ---- wallet PIN sheet ----

    /**
     * A button of the wallet PIN sheet: acts only once (the shared submitted flag), hides the
     * keyboard the anchor view holds and closes the sheet. options holds the sheet's chosen value,
     * which stays as it is.
     */
    public static void handleDialogClick(SubmitFlag owner, ValueHolder options, View anchor, View container, Dialog dialog) {
        if (owner.submitted) {
            return;
        }
        // Set before the keyboard and dismiss work, so a repeated tap that arrives meanwhile
        // returns at the check above.
        owner.submitted = true;
        // Uses the anchor's window token and falls back to the container; with neither view the
        // keyboard step is skipped, but the dialog still closes.
        View focus = anchor != null ? anchor : container;
        if (focus != null) {
            Object service = focus.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (service instanceof InputMethodManager) {
                ((InputMethodManager) service).hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
        dialog.dismiss();
    }
}

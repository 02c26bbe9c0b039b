/*
 * Handles the outcome of an MPIN sync request, given the raw result, the entered PIN and two flags
 * for reset or change. When the response reports success with has_pin true, it checks that the PIN
 * is six digits and derives a storage suffix from the last login identifier. It then saves a new
 * salted PBKDF2 hash and its parameters in the secure preferences, resets the activity's PIN flow
 * state and shows an animated confirmation dialog that closes itself after 4.5 seconds. Any other
 * outcome clears the busy state, may send a reset back to the OTP step, and shows an error text.
 * Nothing runs while the activity is finishing or destroyed.
 */
package unnamed;

import talrotor.recharge.ui.QuickLoginManageActivity;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.ArraysKt;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Ref;

public final class MpinSubmitTask implements Runnable {

    /**
     * Holds either an ApiResponse or a Kotlin Result Failure wrapper.
     */
    public final Object result;
    /**
     * isReset takes priority over isChanged in choosing texts, and only isReset enables the return
     * to the OTP step on known OTP error codes.
     */
    public final boolean isReset;
    public final boolean isChanged;
    public final String mpin;
    public final QuickLoginManageActivity activity;

    public MpinSubmitTask(QuickLoginManageActivity activity, Object result, String mpin, boolean isReset, boolean isChanged) {
        this.activity = activity;
        this.result = result;
        this.mpin = mpin;
        this.isReset = isReset;
        this.isChanged = isChanged;
    }

    @Override
    public void run() {
        // The whole body is wrapped so that checked exceptions, such as those from the
        // MessageDigest and SecretKeyFactory lookups, can leave run through rethrow.
        try {
            QuickLoginManageActivity self = this.activity;
            Object result = this.result;
            String mpin = this.mpin;
            boolean isReset = this.isReset;
            boolean isChanged = this.isChanged;
            int initialIndex = QuickLoginManageActivity.INITIAL_INDEX;
            // The code below touches the activity's views and fields, so a closing activity is
            // skipped entirely.
            if (!self.isFinishing() && !self.isDestroyed()) {
                // A Failure becomes a null response, so a failed call and a missing response both
                // take the error path.
                ApiResponse response = (ApiResponse) (result instanceof Failure ? null : result);
                String fallback = "";
                // The success path needs all three conditions. A success without has_pin true is
                // still treated as an error.
                if (response != null && response.success && response.json.optBoolean("has_pin", false)) {
                    BackendConfigBuilder mgr = self.authStore;
                    if (mgr == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mpinManager");
                        throw null;
                    }
                    // A length other than 6 skips this block and reaches the throw at the end. A
                    // non-digit, for example in "12345a" at index 5, throws inside the loop.
                    if (mpin.length() == 6) {
                        for (int index = 0; index < mpin.length(); index++) {
                            if (!Character.isDigit(mpin.charAt(index))) {
                                Intrinsics.throwIllegalArgument("MPIN must be 6 digits");
                                return;
                            }
                        }
                        // Normalises the stored identifier so that the same user always maps to
                        // the same preference keys. An empty or missing value becomes "guest", so
                        // all such cases share one key set.
                        String stored = ((TokenStore) mgr.tokenStore).getString("last_identifier");
                        String trimmed = StringsKt.trim(stored == null ? "" : stored).toString();
                        String id;
                        if (StringsKt.isBlank(trimmed)) {
                            id = "guest";
                        } else {
                            String last = StringsKt.trim(trimmed).toString();
                            Locale locale;
                            // Text containing "@" is lowercased with the US locale, for example
                            // "A@B" becomes "a@b".
                            if (StringsKt.contains(last, "@", false)) {
                                locale = Locale.US;
                                id = CodeHelpers.toLowerCaseWith(locale, last, locale);
                            } else {
                                // Otherwise only the digits are kept, for example "+1 (555) 010"
                                // becomes "1555010".
                                StringBuilder digits = new StringBuilder();
                                int length = last.length();
                                for (int index = 0; index < length; index++) {
                                    char ch = last.charAt(index);
                                    if (Character.isDigit(ch)) {
                                        digits.append(ch);
                                    }
                                }
                                id = digits.toString();
                                // Text with no digits at all falls back to its lowercased form,
                                // for example "Guest_X" becomes "guest_x".
                                if (StringsKt.isBlank(id)) {
                                    locale = Locale.US;
                                    id = CodeHelpers.toLowerCaseWith(locale, last, locale);
                                }
                            }
                        }
                        // The 32-byte SHA-256 digest becomes 43 URL-safe Base64 characters with no
                        // padding, so the key names carry a fixed-length suffix instead of the raw
                        // identifier.
                        MessageDigest digest = MessageDigest.getInstance("SHA-256");
                        Charset charset = StandardCharsets.UTF_8;
                        byte[] idBytes = id.getBytes(charset);
                        String idHash = Base64.encodeToString(digest.digest(idBytes),
                                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
                        // All seven keys share the same suffix, so each identity gets its own
                        // hash, salt, counter, lock and parameter entries.
                        String hashKey = "mpin_hash_".concat(idHash);
                        String saltKey = "mpin_salt_".concat(idHash);
                        String attemptsKey = "attempts_".concat(idHash);
                        String lockUntilKey = "lock_until_".concat(idHash);
                        String hashVersionKey = "hash_version_".concat(idHash);
                        String roundsKey = "pbkdf2_rounds_".concat(idHash);
                        String lockStageKey = "lock_stage_".concat(idHash);
                        // A fresh random 16-byte salt is drawn on each save, so the same PIN
                        // stored twice gives two different hashes.
                        byte[] salt = new byte[16];
                        new SecureRandom().nextBytes(salt);
                        // 120000 iterations and a 256-bit output give a 32-byte derived key. The
                        // same round count and version 2 are written next to it, so the stored
                        // hash records its own parameters.
                        PBEKeySpec spec = new PBEKeySpec(
                                Objects.requireNonNull(mpin.toCharArray()),
                                salt,
                                120000,
                                256
                        );
                        byte[] hash = SecretKeyFactory
                                .getInstance("PBKDF2WithHmacSHA256")
                                .generateSecret(spec)
                                .getEncoded();
                        // All writes go through one editor, and apply commits them together in the
                        // background.
                        SharedPreferences.Editor editor = ((PreferencesHolder) mgr.securePrefs).edit();
                        String saltText = Base64.encodeToString(salt, Base64.NO_WRAP);
                        PreferencesEditor prefsEditor = (PreferencesEditor) editor;
                        prefsEditor.putString(saltKey, saltText);
                        prefsEditor.putString(hashKey, Base64.encodeToString(hash, Base64.NO_WRAP));
                        prefsEditor.putInt(hashVersionKey, 2);
                        prefsEditor.putInt(roundsKey, 120000);
                        // The attempt counter and lock stage restart at 0 and the lock time is
                        // removed, so a newly saved PIN starts with no lockout.
                        prefsEditor.putInt(attemptsKey, 0);
                        prefsEditor.putInt(lockStageKey, 0);
                        prefsEditor.remove(lockUntilKey);
                        prefsEditor.apply();
                        // Clears the OTP data, the busy state, the input boxes and the pending
                        // PIN, then returns the flow to VERIFY_CURRENT before redrawing.
                        self.mpinSet = true;
                        self.pendingOtp = "";
                        self.otpPhone = "";
                        self.lastSentTime = 0L;
                        self.setBusy(null, false);
                        self.clearAllBoxes();
                        self.pendingMpin = "";
                        self.step = MpinStep.VERIFY_CURRENT;
                        self.refreshUi(false);
                        // When both flags are true, the reset texts win.
                        String message = isReset
                                ? "Wallet PIN Reset Successfully"
                                : (isChanged
                                ? "Wallet PIN Changed Successfully"
                                : "Wallet PIN Set Successfully");
                        String sub = isReset
                                ? "Your new wallet PIN is active. The PIN reset with OTP is complete."
                                : (isChanged
                                ? "Your new wallet PIN is active for all payments. The old PIN will not work anymore."
                                : "Your 6-digit wallet PIN is active. Use it for wallet, Pay Anyone and gifting payments.");
                        WalletHubClient client = WalletHubClient.INSTANCE;
                        // The activity is checked again right before the dialog is built.
                        if (!self.isFinishing() && !self.isDestroyed()) {
                            Dialog dialog = new
                                    Dialog(self, android.R.style.Theme_Translucent_NoTitleBar);
                            dialog.requestWindowFeature(1);
                            View view = LayoutInflater.from(self).inflate(2131493044, null, false);
                            dialog.setContentView(view);
                            dialog.setCanceledOnTouchOutside(true);
                            Window window = dialog.getWindow();
                            if (window != null) {
                                window.setBackgroundDrawable(new ColorDrawable(0));
                                window.setLayout(-1, -1);
                                WindowManager.LayoutParams attrs = window.getAttributes();
                                attrs.dimAmount = 0.0f;
                                window.setAttributes(attrs);
                            }

                            View card = view.findViewById(2131297474);
                            View ring = view.findViewById(2131297472);
                            ImageView icon = (ImageView) view.findViewById(2131297475);
                            TextView title = (TextView) view.findViewById(2131297480);
                            TextView subtitle = (TextView) view.findViewById(2131297476);
                            View footer = view.findViewById(2131297477);
                            TextView btnDone = (TextView) view.findViewById(2131297473);

                            // Each text is translated only when an app context exists and
                            // translate returns non-null. Otherwise the English source text stays
                            // in place.
                            Context titleContext = WalletHubClient.appContext;
                            if (titleContext != null) {
                                String translated = client.translate(titleContext, message);
                                if (translated != null) {
                                    message = translated;
                                }
                            }
                            title.setText(message);
                            Context subtitleContext = WalletHubClient.appContext;
                            if (subtitleContext != null) {
                                String translated = client.translate(subtitleContext, sub);
                                if (translated != null) {
                                    sub = translated;
                                }
                            }
                            subtitle.setText(sub);

                            // The footer text is set without translation, and only if its view
                            // exists.
                            TextView footerText = (TextView) footer.findViewById(2131297478);
                            if (footerText != null) {
                                footerText.setText("Encrypted and stored securely");
                            }

                            Context doneContext = WalletHubClient.appContext;
                            String doneText = "Done";
                            if (doneContext != null) {
                                String translated = client.translate(doneContext, "Done");
                                if (translated != null) {
                                    doneText = translated;
                                }
                            }
                            btnDone.setText(doneText);

                            // Sets the starting state for the entrance: the backdrop and card are
                            // invisible, the card is at 90% scale and the ring at 20% scale.
                            view.setAlpha(0.0f);
                            card.setAlpha(0.0f);
                            card.setScaleX(0.9f);
                            card.setScaleY(0.9f);
                            ring.setScaleX(0.2f);
                            ring.setScaleY(0.2f);
                            View doneView = btnDone;

                            // The same closed flag and autoDismiss holder are passed to the auto
                            // close task, to both click listeners and to the dismiss listener, so
                            // they all share one state and one task instance.
                            Ref.BooleanRef closed = new Ref.BooleanRef();
                            ValueHolder autoDismiss = new ValueHolder();
                            autoDismiss.value = new DialogCloseTask(closed, autoDismiss, card, view, dialog, 2);
                            doneView.setOnClickListener(new DialogClickListener(closed, autoDismiss, card, view, dialog, 0));
                            view.setOnClickListener(new DialogClickListener(closed, autoDismiss, card, view, dialog, 1));
                            dialog.setOnDismissListener(new DialogDismissListener(0, closed, autoDismiss));
                            dialog.show();
                            Handler mainHandler = new Handler(Looper.getMainLooper());
                            // areAnimatorsEnabled exists only from API 26. When animators are off,
                            // every view jumps to its final state and the final icon is set at
                            // once.
                            if (Build.VERSION.SDK_INT >= 26 && !ValueAnimator.areAnimatorsEnabled()) {
                                View[] items = new View[]{view, card, ring, title, subtitle, footer, doneView};
                                Iterator элемент = ArraysKt.asList(items).iterator();

                                while (элемент.hasNext()) {
                                    View item = (View) элемент.next();
                                    item.setAlpha(1.0f);
                                    item.setScaleX(1.0f);
                                    item.setScaleY(1.0f);
                                    item.setTranslationY(0.0f);
                                }

                                icon.setImageResource(2131231194);
                            } else {
                                // Staggered entrance: the backdrop fades over 0 to 180 ms, the
                                // card runs from 60 to 360 ms, and the ring runs from 120 to 500
                                // ms with overshoot. The icon changes at 320 ms and 760 ms, and
                                // the texts and button rise in from 260 to 440 ms.
                                view.animate().alpha(1.0f).setDuration(180L).start();
                                card.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setStartDelay(60L).setDuration(300L).setInterpolator(new DecelerateInterpolator()).start();
                                ring.animate().scaleX(1.0f).scaleY(1.0f).setStartDelay(120L).setDuration(380L).setInterpolator(new OvershootInterpolator(1.7f)).start();
                                mainHandler.postDelayed(new IconSwapTask(icon, 0), 320L);
                                mainHandler.postDelayed(new IconSwapTask(icon, 1), 760L);
                                AnimationUtil.animateIn(14.0F, 260L, title);
                                AnimationUtil.animateIn(14.0F, 320L, subtitle);
                                AnimationUtil.animateIn(12.0F, 380L, footer);
                                AnimationUtil.animateIn(16.0F, 440L, doneView);
                            }

                            // A different feedback constant is used from API 30 onward.
                            if (Build.VERSION.SDK_INT >= 30) {
                                view.performHapticFeedback(16);
                            } else {
                                view.performHapticFeedback(1);
                            }

                            // The auto close is posted 4.5 seconds after show. The holder was
                            // filled above, so this check passes on this path.
                            Runnable autoDismissTask = (Runnable) autoDismiss.value;
                            if (autoDismissTask != null) {
                                mainHandler.postDelayed(autoDismissTask, 4500L);
                                return;
                            }
                        }
                        // The success path ends here whether or not the dialog could be shown.
                        return;
                    }
                    Intrinsics.throwIllegalArgument("MPIN must be 6 digits");
                    return;
                }

                // Error path: the busy state is always cleared, even if no step change follows.
                self.setBusy(null, false);
                // Only a reset whose response code is one of these four OTP errors returns to the
                // OTP step with emptied boxes. A null response gives a null code, which never
                // matches.
                if (isReset && CollectionsKt.listOf(new String[]{"otp_mismatch", "expired", "too_many_attempts", "otp_invalid"}).contains(response != null ? response.json.optString("code") : null)) {
                    self.step = MpinStep.RESET_OTP;
                    List otpBoxes = self.otpBoxes;
                    if (otpBoxes == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("otpBoxes");
                        throw null;
                    }
                    QuickLoginManageActivity.clearBoxes(otpBoxes);
                    self.otpPhone = "";
                    self.refreshUi(true);
                }

                // The text comes from the response message, or else from the failure's exception
                // message, and may still be null.
                String msg;
                if (response != null) {
                    msg = response.message;
                } else {
                    Throwable error = Result.exceptionOrNull(result);
                    if (error != null) {
                        msg = error.getMessage();
                    } else {
                        msg = null;
                    }
                }
                "MPIN sync rejected: ".concat(msg != null ? msg : fallback);
                String shown = StringDefaults.orFallback(msg, "Something went wrong. Please try again.");
                // A blank result is replaced with a fixed retry text, so the user never sees an
                // empty message.
                self.showMessage(StringsKt.isBlank(shown) ? "Unable to update MPIN. Please try again." : shown);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is. The
        // declared return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}

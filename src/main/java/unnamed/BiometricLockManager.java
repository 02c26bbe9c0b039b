/*
 * Wraps the platform BiometricPrompt and KeyguardManager for one activity. canAuthenticate reports
 * up front whether a prompt can succeed, and authenticate shows the prompt and turns its outcome
 * into one of two callbacks. Both methods branch on API level: below 28 there is no prompt, 28
 * offers biometrics with a cancel button only, 29 adds the screen lock by a flag, and 30 and later
 * pass the allowed authenticators directly.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;

/**
 * The device lock used by the wallet unlock, the Shield switch and the biometric quick login, on
 * the platform's BiometricPrompt: fingerprint or face, or the phone's screen-lock PIN where the
 * platform offers it.
 */
public final class BiometricLockManager {
    /** BiometricManager.Authenticators.BIOMETRIC_STRONG. */
    public static final int BIOMETRIC_STRONG = 0x000F;
    /** BiometricManager.Authenticators.DEVICE_CREDENTIAL. */
    public static final int DEVICE_CREDENTIAL = 0x8000;
    /** BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED. */
    public static final int ERROR_NONE_ENROLLED = 11;
    /** BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE. */
    public static final int ERROR_UNAVAILABLE = 1;

    public final BaseActivity activity;

    public BiometricLockManager(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 0 when the device can verify the user with the given authenticators (the BiometricManager
     * values, e.g. 32783 = strong biometric or screen lock); otherwise the platform's error code.
     * A secure screen lock is enough when DEVICE_CREDENTIAL is allowed.
     */
    public final int canAuthenticate(int authenticators) {
        // BiometricPrompt needs API 28, so older devices always report unavailable.
        if (Build.VERSION.SDK_INT < 28) {
            return ERROR_UNAVAILABLE;
        }
        KeyguardManager keyguard = activity.getSystemService(KeyguardManager.class);
        // When the caller allows it, a secure screen lock is enough on its own, before any
        // biometric is checked.
        if ((authenticators & DEVICE_CREDENTIAL) != 0 && keyguard != null && keyguard.isDeviceSecure()) {
            return 0;
        }
        if (Build.VERSION.SDK_INT >= 30) {
            BiometricManager manager = activity.getSystemService(BiometricManager.class);
            // The credential bit is cleared because the screen lock was handled above; with
            // BiometricPrompts.AUTHENTICATORS, 0x800F becomes 0x000F, so only strong biometrics
            // are asked about.
            return manager == null ? ERROR_UNAVAILABLE : manager.canAuthenticate(authenticators & ~DEVICE_CREDENTIAL);
        }
        if (Build.VERSION.SDK_INT == 29) {
            BiometricManager manager = activity.getSystemService(BiometricManager.class);
            // On API 29 canAuthenticate takes no authenticator argument, so this asks only whether
            // some biometric is usable.
            return manager == null ? ERROR_UNAVAILABLE : manager.canAuthenticate();
        }
        // On API 28 there is no BiometricManager to ask, so without a usable screen lock the
        // answer is always none enrolled.
        return ERROR_NONE_ENROLLED;
    }

    /**
     * Shows the system prompt. onSuccess runs once the user is verified; onError when the prompt is
     * cancelled or ends with an error (a single failed try lets the user try again).
     */
    public final void authenticate(String title, String subtitle, Action onSuccess, Action onError) {
        if (Build.VERSION.SDK_INT < 28) {
            onError.invoke();
            return;
        }
        BiometricPrompt.Builder builder = new BiometricPrompt.Builder(activity).setTitle(title).setSubtitle(subtitle);
        if (Build.VERSION.SDK_INT >= 30) {
            // With the device credential allowed, the prompt offers its own fallback, so no
            // negative button is set.
            builder.setAllowedAuthenticators(BIOMETRIC_STRONG | DEVICE_CREDENTIAL);
        } else if (Build.VERSION.SDK_INT == 29) {
            builder.setDeviceCredentialAllowed(true);
        } else {
            // On API 28 a prompt requires a negative button; tapping it runs onError, just as a
            // cancel does on newer levels.
            builder.setNegativeButton(activity.getString(android.R.string.cancel), activity.getMainExecutor(),
                    (dialog, which) -> onError.invoke());
        }
        // The CancellationSignal is not kept, so the prompt ends only through the user or the
        // system; the callbacks arrive on the main thread.
        builder.build().authenticate(new CancellationSignal(), activity.getMainExecutor(), new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                onSuccess.invoke();
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                onError.invoke();
            }
        });
    }
}

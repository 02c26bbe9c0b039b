/*
 * Checks the lock manager before prompting, so a device with nothing to verify gets a message
 * instead of a prompt that cannot succeed.
 */
package unnamed;

/**
 * Asks for the device lock before an action: when the device has neither a biometric nor a screen
 * lock set up, a warning is shown and the cancel action runs; otherwise the system prompt decides
 * which of the two actions runs.
 */
public final class BiometricPrompts {
    /** Strong biometric or the phone's screen lock. */
    public static final int AUTHENTICATORS = BiometricLockManager.BIOMETRIC_STRONG | BiometricLockManager.DEVICE_CREDENTIAL;

    private BiometricPrompts() {
    }

    public static void show(BaseActivity activity, String title, String subtitle, BiometricLockManager lockManager, Action onSuccess, Action onCancel) {
        // Any non-zero code counts, e.g. ERROR_UNAVAILABLE below API 28, and onCancel still runs,
        // so the caller always hears back through one of its two actions.
        if (lockManager.canAuthenticate(AUTHENTICATORS) != 0) {
            RechargeApi.showWarningSnackbar(activity, "Set a fingerprint, face unlock or phone screen-lock PIN first.", 56);
            onCancel.invoke();
            return;
        }
        lockManager.authenticate(title, subtitle, onSuccess, onCancel);
    }
}

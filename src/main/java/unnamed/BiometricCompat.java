/*
 * Static BiometricPrompt helpers: one reads the result's CryptoObject, the other wraps an
 * AuthenticationListener in a new AuthenticationCallbackWrapper.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;

public abstract class BiometricCompat {
    public static BiometricPrompt.CryptoObject getCryptoObject(BiometricPrompt.AuthenticationResult result) {
        return result.getCryptoObject();
    }

    public static BiometricPrompt.AuthenticationCallback createAuthenticationCallback(AuthenticationListener callback) {
        return new AuthenticationCallbackWrapper(callback);
    }
}

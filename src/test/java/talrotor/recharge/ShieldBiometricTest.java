/*
 * Drives the Shield biometric switch under Robolectric: each test first sets what the device
 * reports about its screen lock, then signs up a fresh user and reaches the Shield screen through
 * More services. It taps the switch and answers or cancels the shadow biometric prompt. Every
 * outcome is checked twice, on the drawn switch and in the saved preference, so a switch that
 * looks on but saved nothing still fails.
 */
package talrotor.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.KeyguardManager;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import androidx.appcompat.widget.SwitchCompat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

/**
 * The Shield biometric lock switch. The system biometric prompt is the device's; Robolectric's
 * prompt plays the user's finger, so what the app does before and after it runs for real.
 */
@RunWith(RobolectricTestRunner.class)
public class ShieldBiometricTest extends AppTestSupport {

    /**
     * Each caller passes its own email and phone, because signing up again with a used email is
     * refused (SignUpTest shows this). The assert proves the tile targets the Shield screen before
     * that same intent is used to launch it.
     */
    private static ShieldBiometricActivity openShield(String email, String phone) {
        signUp("Shield User", email, phone, "Secret@123");
        MoreServicesActivity more = launch(MoreServicesActivity.class);
        tapArea(more, "Biometric lock");
        Intent next = nextStarted(more);
        assertEquals(ShieldBiometricActivity.class.getName(), next.getComponent().getClassName());
        return launch(ShieldBiometricActivity.class, next);
    }

    /** The phone's screen lock and enrolled biometrics, as the device reports them. */
    private static void deviceLock(boolean secure) {
        // One flag sets both the keyguard and the biometric manager, so only two cases are
        // covered: everything set, or nothing set. A PIN without enrolled biometrics is never
        // tried.
        Shadows.shadowOf(app().getSystemService(KeyguardManager.class)).setIsDeviceSecure(secure);
        ((ShadowBiometricManager) Shadow.extract(app().getSystemService(BiometricManager.class))).setCanAuthenticate(secure);
    }

    /**
     * Reads the saved state straight from preferences, with false when the key was never written,
     * so a saved opt-in is told apart from a switch merely drawn as checked.
     */
    private static boolean stored() {
        return app().getSharedPreferences("shield_biometric_prefs", 0).getBoolean("shield_enabled", false);
    }

    @Test
    public void userTurnsShieldOnWithBiometricThenOff() {
        deviceLock(true);
        ShieldBiometricActivity shield = openShield("t7.shield1@example.com", "9770000301");
        SwitchCompat toggle = shield.findViewById(R.id.shield_switch);
        assertFalse(toggle.isChecked());
        toggle.performClick();
        // The prompt is answered only after a short idle, giving the click's handling time to show
        // it; the result is then checked after a longer idle.
        idle(100);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idle(300);
        assertTrue(stored());
        assertTrue(toggle.isChecked());
        // Turning off takes no prompt: a plain click clears the stored flag, and the notice is
        // then awaited rather than asserted at once.
        toggle.performClick();
        idle(300);
        assertFalse(stored());
        waitFor("disabled notice", () -> findText(shield, "Shield Biometric has been disabled. Please wait while we complete your request.") != null);
    }

    @Test
    public void cancelledPromptLeavesShieldOff() {
        deviceLock(true);
        ShieldBiometricActivity shield = openShield("t7.shield2@example.com", "9770000302");
        SwitchCompat toggle = shield.findViewById(R.id.shield_switch);
        toggle.performClick();
        idle(100);
        ShadowBiometricPrompt.cancelCurrentSession();
        idle(300);
        // A cancel must put the switch back unchecked as well as leave nothing stored.
        assertFalse(toggle.isChecked());
        assertFalse(stored());
    }

    @Test
    public void withoutScreenLockShieldCannotBeTurnedOn() {
        deviceLock(false);
        ShieldBiometricActivity shield = openShield("t7.shield3@example.com", "9770000303");
        SwitchCompat toggle = shield.findViewById(R.id.shield_switch);
        toggle.performClick();
        // No prompt is answered here: with no lock reported, the switch must stay off by itself
        // and the warning names what to set up.
        idle(300);
        assertFalse(toggle.isChecked());
        assertFalse(stored());
        waitFor("warning", () -> findText(shield, "Set a fingerprint, face unlock or phone screen-lock PIN first.") != null);
    }
}

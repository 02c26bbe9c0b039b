/*
 * Tests the forgot-password path on the login screen against the test backend. otpRequested signs
 * up, clears the stored tokens to log out, and requests an OTP. It returns the screen at the code
 * step, and setPassword then types the code and both passwords. Frames are paused before each test
 * so UI timing follows the test clock alone. The code comes from the backend's record of the last
 * OTP sent, so a test can enter the real code or one that is certain to differ.
 */
package talrotor.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import unnamed.TokenStore;

/** Reset a forgotten password with an OTP from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest extends AppTestSupport {

    /** Frames run only as the test advances the clock (a spinner would otherwise race it past every snackbar). */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /** An account made by sign-up; then a logged-out login screen at the forgot step, OTP requested. */
    private static AuthActivity otpRequested(String email, String phone) {
        signUp("Forgot Tester", email, phone, "Secret@123");
        // Clearing the token store logs the new account out, so AuthActivity opens at login for a
        // logged-out user.
        new TokenStore(app(), 1).clear();
        AuthActivity auth = launch(AuthActivity.class);
        type(auth, R.id.emailInput, email);
        tap(auth, "Forgot password?");
        // Tapping forgot password carries the typed email into the forgot form's field, which is
        // bound as surnameInput.
        assertEquals(email, auth.binding.surnameInput.getText().toString());
        tap(auth, "Send OTP");
        // The OTP field becoming enabled is the sign that the send request finished; the neutral
        // message below is shown whether or not the account exists.
        waitFor("OTP step", () -> auth.binding.secondOtpInput.isEnabled());
        assertNotNull(findText(auth, "If the account exists, OTP has been sent to the registered email."));
        return auth;
    }

    private static void setPassword(AuthActivity auth, String otp, String password, String confirm) {
        type(auth, R.id.secondOtpInput, otp);
        tap(auth, "Verify code");
        // The new password goes into cardInput and the confirmation into nameInput, the bindings
        // the forgot form reuses.
        type(auth, R.id.cardInput, password);
        type(auth, R.id.nameInput, confirm);
        tap(auth, "Save password");
    }

    @Test
    public void resetWithEmailedOtpSetsNewPassword() {
        AuthActivity auth = otpRequested("t1.forgot@example.com", "9710000301");
        setPassword(auth, backend.lastOtp("t1.forgot@example.com"), "NewSecret@1", "NewSecret@1");
        waitFor("back at login", () -> auth.binding.eleventhLayout.isShown()
                && findText(auth, "Password reset successful. Please login with your new password.") != null);
        assertEquals("t1.forgot@example.com", auth.binding.emailInput.getText().toString());
    }

    @Test
    public void wrongOtpIsRefusedByServer() {
        AuthActivity auth = otpRequested("t1.forgotwrong@example.com", "9710000302");
        // Picks a six-digit code that cannot equal the one sent: 000000, or 111111 if 000000 was
        // the real code.
        String wrong = backend.lastOtp("t1.forgotwrong@example.com").equals("000000") ? "111111" : "000000";
        setPassword(auth, wrong, "NewSecret@1", "NewSecret@1");
        waitFor("refusal", () -> findText(auth, "Invalid OTP.") != null);
        // After a refusal the forgot form stays visible rather than returning to login.
        assertTrue(auth.binding.forgotLayout.isShown());
    }

    @Test
    public void confirmationMustMatch() {
        AuthActivity auth = otpRequested("t1.forgotconfirm@example.com", "9710000303");
        setPassword(auth, backend.lastOtp("t1.forgotconfirm@example.com"), "NewSecret@1", "NewSecret@2");
        // The mismatch message is checked at once with no wait, unlike the server refusal, which
        // needs waitFor.
        assertNotNull(findText(auth, "Confirm password does not match."));
    }

    @Test
    public void invalidIdentifierIsRejectedBeforeAnyCall() {
        AuthActivity auth = launch(AuthActivity.class);
        tap(auth, "Forgot password?");
        tap(auth, "Send OTP");
        // No account and no identifier were entered, so Send OTP stops at the validation message.
        assertNotNull(findText(auth, "Please enter a valid email/mobile/AK ID."));
    }
}

/*
 * Tests login on the login screen against the test backend by mobile OTP, email OTP and Google. A
 * flow types an identifier, taps Continue, waits until the screen reaches its code step, reads the
 * code the backend issued and enters it. Success is judged by the screen finishing, by the intent
 * it started, and by the session values in TokenStore store 1 (logged_in flag, role, last
 * identifier, profile fields). Frames are paused before every test, so waitFor drives each
 * animation and snackbar step by step.
 */
package talrotor.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.Shadows;
import unnamed.TokenStore;

/** Log in on the login screen by mobile OTP, email OTP or Google. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestSupport {

    /** Frames run only as the test advances the clock (a spinner would otherwise race it past every snackbar). */
    @Before
    public void pauseFrames() {
        // Runs before each test, so every activity launched in this class starts with frames
        // already paused.
        ShadowChoreographer.setPaused(true);
    }

    /** An account made by sign-up, then a fresh, logged-out login screen. */
    private static AuthActivity loggedOutLogin(String email, String phone) {
        signUp("Login Tester", email, phone, "Secret@123");
        // Clearing store 1 drops the session that sign-up left, so the login screen opens logged
        // out while the account still exists on the backend.
        new TokenStore(app(), 1).clear();
        return launch(AuthActivity.class);
    }

    private static void assertHomeAfterLogin(AuthActivity auth, String identifier) {
        // isFinishing turns true once the screen hands off to home, so the started intent is read
        // only after that.
        waitFor("home after login", auth::isFinishing);
        Intent next = nextStarted(auth);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("extra_fresh_login", false));
        TokenStore session = new TokenStore(app(), 1);
        assertTrue(session.getFlag("logged_in"));
        assertEquals(identifier, session.getString("last_identifier"));
    }

    @Test
    public void mobileOtpLoginOpensHomeAfterOneWrongCode() {
        AuthActivity auth = loggedOutLogin("t1.mobile@example.com", "9710000101");
        type(auth, R.id.emailInput, "9710000101");
        tap(auth, "Continue");
        // The number is masked so that only its last four digits, 0101, show.
        waitFor("code sent", () -> findText(auth, "Code sent to \u2022\u2022\u2022\u2022\u2022\u20220101") != null);
        // Picks a code that is sure to differ from the issued one: 111111 if the backend issued
        // 000000, otherwise 000000.
        String wrong = backend.lastOtp("9710000101").equals("000000") ? "111111" : "000000";
        type(auth, R.id.thirdOtpInput, wrong);
        tap(auth, "Verify OTP");
        waitFor("refusal", () -> findText(auth, "Incorrect OTP. Please try again.") != null);
        // After a refusal the screen stays open, nobody is logged in, and the verify button is
        // enabled again under its label so the user can retry.
        assertFalse(auth.isFinishing());
        assertFalse(new TokenStore(app(), 1).getFlag("logged_in"));
        assertTrue(auth.binding.helpButton.isEnabled());
        assertEquals("Verify OTP", auth.binding.helpButton.getText().toString());
        type(auth, R.id.thirdOtpInput, backend.lastOtp("9710000101"));
        tap(auth, "Verify OTP");
        assertHomeAfterLogin(auth, "9710000101");
        // The role is stored upper-case; it is USER for an ordinary sign-up and ADMIN in
        // adminAccountLogsInWithAdminRole.
        assertEquals("USER", new TokenStore(app(), 1).getString("role"));
        assertEquals("t1.mobile@example.com", new TokenStore(app(), 1).getString("profile_email"));
    }

    @Test
    public void emailOtpLoginOpensHome() {
        AuthActivity auth = loggedOutLogin("t1.email@example.com", "9710000102");
        type(auth, R.id.emailInput, "t1.email@example.com");
        tap(auth, "Continue");
        waitFor("email code sent", () -> backend.lastOtp("t1.email@example.com") != null
                && findText(auth, "OTP sent to your email. Please check your inbox.") != null);
        type(auth, R.id.otpInput, backend.lastOtp("t1.email@example.com"));
        tap(auth, "Verify");
        assertHomeAfterLogin(auth, "t1.email@example.com");
        assertEquals("9710000102", new TokenStore(app(), 1).getString("profile_phone"));
    }

    @Test
    public void googleLoginCreatesAccountAndOpensHome() {
        // The property names the account used by the Google path. It is cleared in finally so that
        // later tests never inherit it, even when an assertion fails.
        System.setProperty("talrotor.google.email", "t1.google@example.com");
        try {
            AuthActivity auth = launch(AuthActivity.class);
            tap(auth, "Continue with Google");
            waitFor("home after Google login", auth::isFinishing);
            assertEquals(MainActivity.class.getName(), nextStarted(auth).getComponent().getClassName());
            TokenStore session = new TokenStore(app(), 1);
            assertTrue(session.getFlag("logged_in"));
            assertEquals("t1.google@example.com", session.getString("profile_email"));
            assertEquals("Google Tester", session.getString("profile_name"));
        } finally {
            System.clearProperty("talrotor.google.email");
        }
    }

    @Test
    public void unregisteredMobileSwitchesToSignupWithNumber() {
        AuthActivity auth = launch(AuthActivity.class);
        type(auth, R.id.emailInput, "9710000199");
        tap(auth, "Continue");
        waitFor("sign-up panel", () -> findText(auth, "Create account") != null);
        // The unregistered number is carried into the sign-up panel, and cityInput is the field
        // that holds it there.
        assertEquals("9710000199", auth.binding.cityInput.getText().toString());
        assertNotNull(findText(auth, "Create your account - confirm your details to continue."));
    }

    @Test
    public void malformedIdentifierAndOtpAreRejectedOnScreen() {
        AuthActivity auth = launch(AuthActivity.class);
        type(auth, R.id.emailInput, "abc");
        tap(auth, "Continue");
        // "abc" is neither an email nor a 10-digit mobile, so Continue does not reveal the next
        // input.
        assertEquals(View.GONE, auth.binding.inputLayout.getVisibility());
        type(auth, R.id.emailInput, "t1.nobody@example.com");
        tap(auth, "Continue");
        // Six characters, but one is a letter, so it fails the six-digit check.
        type(auth, R.id.otpInput, "12a456");
        tap(auth, "Verify");
        assertNotNull(findText(auth, "Please enter a valid 6-digit OTP."));
    }

    @Test
    public void loginAsResultScreenReturnsToCaller() {
        signUp("Gate Tester", "t1.gate@example.com", "9710000104", "Secret@123");
        new TokenStore(app(), 1).clear();
        // With this extra the screen finishes with a result for its caller instead of opening
        // home.
        Intent intent = new Intent(app(), AuthActivity.class).putExtra("extra_return_result_only", true);
        AuthActivity auth = launch(AuthActivity.class, intent);
        type(auth, R.id.emailInput, "9710000104");
        tap(auth, "Continue");
        waitFor("code sent", () -> findText(auth, "Verify OTP") != null);
        type(auth, R.id.thirdOtpInput, backend.lastOtp("9710000104"));
        tap(auth, "Verify OTP");
        waitFor("result", auth::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(auth).getResultCode());
        assertTrue(new TokenStore(app(), 1).getFlag("logged_in"));
    }

    @Test
    public void adminAccountLogsInWithAdminRole() {
        AuthActivity auth = loggedOutLogin("t1.admin@example.com", "9710000105");
        // The role is changed after sign-up but before this login, so the ADMIN role can only come
        // through the new login.
        backend.setRole("t1.admin@example.com", "admin");
        type(auth, R.id.emailInput, "9710000105");
        tap(auth, "Continue");
        waitFor("code sent", () -> findText(auth, "Verify OTP") != null);
        type(auth, R.id.thirdOtpInput, backend.lastOtp("9710000105"));
        tap(auth, "Verify OTP");
        waitFor("login", auth::isFinishing);
        assertEquals("ADMIN", new TokenStore(app(), 1).getString("role"));
    }
}

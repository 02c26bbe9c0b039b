/*
 * Fills and submits the sign-up panel of the login screen and checks what follows. On success it
 * checks the session saved through TokenStore and the home screen opening; on refusal it checks
 * the shown message and that no session was written. fillSignUp is the shared path, and each test
 * changes one input (terms box, password length, a reused email) against a backend that keeps
 * accounts between steps of a test.
 */
package talrotor.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import unnamed.TokenStore;

/** Create an account on the login screen's sign-up panel. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest extends AppTestSupport {

    /** Frames run only as the test advances the clock (a spinner would otherwise race it past every snackbar). */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    private static AuthActivity fillSignUp(String name, String email, String phone, String password, boolean terms) {
        AuthActivity auth = launch(AuthActivity.class);
        tap(auth, "Sign up");
        // Each id receives the value shown: name into timeInput, email into dateInput, phone into
        // cityInput, password into addressInput. Keep each value with its id when changing the
        // form.
        type(auth, R.id.timeInput, name);
        type(auth, R.id.dateInput, email);
        type(auth, R.id.cityInput, phone);
        type(auth, R.id.addressInput, password);
        ((CheckBox) auth.findViewById(R.id.agreeCheckBox)).setChecked(terms);
        tap(auth, "Create account");
        return auth;
    }

    @Test
    public void signUpCreatesAccountAndOpensHome() {
        AuthActivity auth = fillSignUp("Sona Signup", "t1.signup@example.com", "+91 97100 00201", "Secret@123", true);
        waitFor("home after sign-up", auth::isFinishing);
        Intent next = nextStarted(auth);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A new TokenStore on the same app and 1 reads back what sign-up saved, so these checks go
        // through storage and not the activity.
        TokenStore session = new TokenStore(app(), 1);
        assertTrue(session.getFlag("logged_in"));
        assertEquals("USER", session.getString("role"));
        assertEquals("Sona Signup", session.getString("profile_name"));
        // The phone was typed as "+91 97100 00201" and reads back as 9710000201, so sign-up drops
        // the +91 prefix and the spaces before saving.
        assertEquals("9710000201", session.getString("profile_phone"));
        // The backend now knows the number: a login OTP can be sent to it.
        AuthActivity login = launch(AuthActivity.class);
        type(login, R.id.emailInput, "9710000201");
        tap(login, "Continue");
        waitFor("login code sent", () -> findText(login, "Verify OTP") != null);
    }

    @Test
    public void termsMustBeAccepted() {
        AuthActivity auth = fillSignUp("Terry Terms", "t1.terms@example.com", "9710000202", "Secret@123", false);
        waitFor("terms message", () -> findText(auth, "Please accept Terms and Privacy Policy") != null);
        assertFalse(new TokenStore(app(), 1).getFlag("logged_in"));
    }

    @Test
    public void shortPasswordIsRejectedBeforeAnyCall() {
        AuthActivity auth = fillSignUp("Paul Short", "t1.short@example.com", "9710000203", "1234567", true);
        waitFor("field message", () -> findText(auth, "Valid name, email, phone and password required") != null);
        // With a seven-character password the form stops before any call, so the submit button is
        // still enabled and nothing is in progress.
        assertTrue(auth.binding.submitButton.isEnabled());
    }

    @Test
    public void existingAccountShowsServerMessage() {
        signUp("Dina Dup", "t1.dup@example.com", "9710000204", "Secret@123");
        // Clearing the session keeps the account on the backend but logs the app out, so the later
        // logged_in check reflects only the second, refused attempt.
        new TokenStore(app(), 1).clear();
        // The email repeats the first account while the phone is new (…205 against …204), so the
        // refusal comes from the email alone.
        AuthActivity auth = fillSignUp("Dina Again", "t1.dup@example.com", "9710000205", "Secret@123", true);
        waitFor("server refusal",
                () -> findText(auth, "An account with this email or phone already exists. Please login.") != null);
        assertFalse(auth.isFinishing());
        assertFalse(new TokenStore(app(), 1).getFlag("logged_in"));
    }
}

/*
 * Tests logout from home's side panel. The first test signs up and waits for home's start-up
 * refresh to swap the issued refresh token for a new one. It then logs out through the panel and
 * checks both sides of the session. Locally, the logged_in flag in store 1 and the refresh token
 * in store 0 are cleared. On the backend, a direct refresh call with the old token gets 401. The
 * second test shows that the logged-out panel's Login button starts the login screen.
 */
package talrotor.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import unnamed.TokenStore;

/** Log out from the home screen's side panel. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest extends AppTestSupport {

    /** Frames run only as the test advances the clock (a spinner would otherwise race it past every snackbar). */
    @Before
    public void pauseFrames() {
        // Set before each test, so every waitFor advances frames itself.
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void logoutClearsSessionAndShowsLogin() throws IOException {
        signUp("Lara Logout", "t1.logout@example.com", "9710000401", "Secret@123");
        waitFor("refresh token issued", () -> new TokenStore(app(), 0).getRefreshToken() != null);
        String issued = new TokenStore(app(), 0).getRefreshToken();
        MainActivity home = launch(MainActivity.class);
        // The home screen's start-up refresh trades the token for a new one; that one is revoked on logout.
        waitFor("session refreshed", () -> !issued.equals(new TokenStore(app(), 0).getRefreshToken()));
        String token = new TokenStore(app(), 0).getRefreshToken();
        // Read before logout, so the revocation check sends the same device id the app used.
        String device = new TokenStore(app(), 0).getOrCreateDeviceId();
        // Drains every activity that home started on launch, so the next nextStarted returns only
        // what the panel starts.
        while (nextStarted(home) != null) { }
        home.binding.headerAvatar.performClick();
        // Gives the panel time to open before its row is tapped.
        idle(500);
        tap(home, "Logout");
        waitFor("logged out", () -> findText(home, "You have been logged out.") != null);
        assertEquals("Login", home.binding.loginButton.getText().toString());
        assertFalse(new TokenStore(app(), 1).getFlag("logged_in"));
        assertNull(new TokenStore(app(), 0).getRefreshToken());
        // The backend no longer accepts the device's old refresh token.
        assertEquals(401, refreshSessionStatus(token, device));
    }

    private static int refreshSessionStatus(String token, String device) throws IOException {
        // Calls the refresh endpoint directly, outside the app, so the 401 shows revocation on the
        // server and not only a cleared local store.
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl()
                + "/php/api/auth_hub.php?action=app_refresh_session&refresh_token=" + token + "&device_id=" + device)
                .openConnection();
        connection.setRequestMethod("POST");
        // For 4xx statuses HttpURLConnection returns the code here without throwing, so the 401
        // can be compared.
        return connection.getResponseCode();
    }

    @Test
    public void loggedOutPanelButtonOpensLogin() {
        MainActivity home = launch(MainActivity.class);
        while (nextStarted(home) != null) { }
        home.binding.headerAvatar.performClick();
        idle(500);
        tap(home, "Login");
        Intent next = nextStarted(home);
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
    }
}

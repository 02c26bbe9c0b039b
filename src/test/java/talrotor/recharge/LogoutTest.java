package talrotor.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.TokenStore;

/** J05: log out from the home screen's side panel. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest extends AppTestSupport {

    @Test
    public void logoutClearsSessionAndShowsLogin() {
        signUp("Lara Logout", "t1.logout@example.com", "9710000401", "Secret@123");
        waitFor("refresh token issued", () -> new TokenStore(app(), 0).getRefreshToken() != null);
        MainActivity home = launch(MainActivity.class);
        while (nextStarted(home) != null) { }
        home.binding.headerAvatar.performClick();
        idle(500);
        tap(home, "Logout");
        waitFor("logged out", () -> !new TokenStore(app(), 1).getFlag("logged_in") && findText(home, "Login") != null);
        assertNull(new TokenStore(app(), 0).getRefreshToken());
        assertNotNull(findText(home, "You have been logged out."));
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

/*
 * Drives the welcome screen under Robolectric with helpers from the shared support class. It
 * checks where each path leads by reading the next started intent rather than launching it, except
 * when the home screen's content is checked.
 */
package talrotor.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.TokenStore;

/** The app opens on the Welcome screen, then goes to home or to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTestSupport {

    @Test
    public void launcherIsWelcomeAndGetStartedOpensLogin() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        WelcomeActivity welcome = launch(WelcomeActivity.class, launch);
        // Gives the welcome screen a second of looper time before the tap.
        idle(1000);
        tap(welcome, "Get started");
        Intent next = nextStarted(welcome);
        assertNotNull(next);
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        // Welcome finishes itself, so Back from the login screen does not return to it.
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void continueWithoutLoginOpensHome() {
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        idle(1000);
        tap(welcome, "Already signed in? Continue");
        Intent next = nextStarted(welcome);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity home = launch(MainActivity.class, next);
        // Home is launched from the intent that welcome started, and its content is then checked.
        assertNotNull(findText(home, "Quick actions"));
    }

    @Test
    public void loggedInUserGoesStraightHome() {
        // The flag is set before launch so that welcome sees a signed-in user on start.
        new TokenStore(app(), 1).markFlag("logged_in");
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        // Idles past the splash delay, which the next assertion relies on.
        idle(1500);
        Intent next = nextStarted(welcome);
        assertNotNull("no screen after the splash delay", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}

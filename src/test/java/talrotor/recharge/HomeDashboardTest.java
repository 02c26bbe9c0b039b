/*
 * Tests the home dashboard. Service tiles and search must open the right screens. A logged-out tap
 * goes to login and resumes the service once a result comes back. Admins are refused user
 * services, and travel entries only show a coming-soon toast. home drains the intents started
 * during launch, so each test's nextStarted sees only what its own taps start; search taps the
 * Search icon, types, and taps it again to submit.
 */
package talrotor.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import unnamed.TokenStore;

/** Home dashboard (tiles, search, login gate) and travel bookings (coming soon). */
@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest extends AppTestSupport {

    private static MainActivity home() {
        MainActivity home = launch(MainActivity.class);
        // Empties the queue of started intents, so a later null check means the tap opened
        // nothing.
        while (nextStarted(home) != null) { }
        return home;
    }

    private static void search(MainActivity home, String query) {
        tapIcon(home, "Search");
        type(home, R.id.home_search_input, query);
        tapIcon(home, "Search");
    }

    private static void assertOpened(Class<? extends Activity> screen, Intent next) {
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    @Test
    public void serviceTileOpensItsBillerScreen() {
        signUp("Hari Tiles", "t2.tiles@example.com", "9876502001", "Secret@123");
        MainActivity home = home();
        assertTrue(findText(home, "Hello, Hari") != null);
        tapArea(home, "Electricity");
        Intent next = nextStarted(home);
        assertOpened(ElectricityProviderActivity.class, next);
        // The service id travels as an extra; the same provider screen serves both electricity and
        // water.
        assertEquals("electricity", next.getStringExtra("biller_service_id"));
    }

    @Test
    public void searchOpensBestMatchingService() {
        signUp("Sita Search", "t2.search@example.com", "9876502002", "Secret@123");
        MainActivity home = home();
        search(home, "toll");
        assertOpened(FastagHomeActivity.class, nextStarted(home));
        assertEquals("Opening: FASTag Recharge", ShadowToast.getTextOfLatestToast());
        // A matched search clears the search box.
        assertEquals("", home.binding.searchInput.getText().toString());
    }

    @Test
    public void searchWithoutMatchNamesTheQuery() {
        MainActivity home = home();
        search(home, "xyzzy");
        assertEquals("No result found for \"xyzzy\"", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(home));
    }

    @Test
    public void suggestionTapOpensThatService() {
        signUp("Sunil Suggest", "t2.suggest@example.com", "9876502003", "Secret@123");
        MainActivity home = home();
        tapIcon(home, "Search");
        type(home, R.id.home_search_input, "water");
        ListView list = home.suggestionWindow.getListView();
        ListAdapter shown = list.getAdapter();
        // Typing alone fills the suggestion popup; its first entry is the matching service, and no
        // submit tap is needed.
        assertEquals("Water Bill", shown.getItem(0));
        list.performItemClick(list, 0, 0);
        Intent next = nextStarted(home);
        assertOpened(ElectricityProviderActivity.class, next);
        assertEquals("water", next.getStringExtra("biller_service_id"));
    }

    @Test
    public void loggedOutTapAsksLoginThenOpensService() {
        MainActivity home = home();
        tapArea(home, "Mobile recharge");
        Intent login = nextStarted(home);
        assertOpened(AuthActivity.class, login);
        // This extra is set on the login intent because home itself opens the tapped service once
        // login reports back.
        assertTrue(login.getBooleanExtra("extra_return_result_only", false));
        signUp("Lata Later", "t2.later@example.com", "9876502004", "Secret@123");
        // Drains the intents that sign-up caused, so the assertion below sees only what the login
        // result starts.
        while (nextStarted(home) != null) { }
        // Delivers RESULT_OK for the login intent as if login had finished; home then opens the
        // service that was tapped before.
        Shadows.shadowOf(home).receiveResult(login, Activity.RESULT_OK, new Intent());
        idle(300);
        assertOpened(MobileRechargeActivity.class, nextStarted(home));
    }

    @Test
    public void adminCannotOpenUserServices() {
        signUp("Arun Admin", "t2.admin@example.com", "9876502005", "Secret@123");
        // Tokens are cleared and the backend role changed before logging in again, so the new
        // session carries the admin role.
        new TokenStore(app(), 1).clear();
        backend.setRole("t2.admin@example.com", "admin");
        logInWithOtp("9876502005");
        MainActivity home = home();
        tapArea(home, "Gift card");
        assertEquals("Service payment user account ke liye available hai.", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(home));
    }

    @Test
    public void travelTileSaysComingSoonWithoutLogin() {
        MainActivity home = home();
        // Travel tiles answer even when no one is logged in, with a toast and no screen.
        tapArea(home, "Bus");
        assertEquals("Bus booking coming soon", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(home));
    }

    @Test
    public void travelSearchSaysComingSoon() {
        MainActivity home = home();
        search(home, "air ticket");
        // Search shows two toasts in turn: the coming-soon one first, then the "Opening:" one,
        // which is the latest.
        assertTrue(ShadowToast.showedToast("Flight booking coming soon"));
        assertEquals("Opening: Flight Booking", ShadowToast.getTextOfLatestToast());
    }
}

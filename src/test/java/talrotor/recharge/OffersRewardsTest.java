/*
 * Drives the offers, share-and-earn and rewards screens, entering most of them from the More
 * services screen through fromMore, which taps a row and checks the started intent before
 * launching its target. Admin tests sign up, have the fake backend grant the admin role, then log
 * in again, because the manage controls on these screens follow the role and not the manage-mode
 * extra alone. Slider changes are checked twice, as the live count on screen and as the stored set
 * of visible offer ids, so the two must agree after every tap.
 */
package talrotor.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import unnamed.TokenStore;

/** Offers (admin: home-slider offers), refer and earn (admin: referral credit), rewards. */
@RunWith(RobolectricTestRunner.class)
public class OffersRewardsTest extends AppTestSupport {

    /**
     * Fails with an assertion when the screen started a different activity, so a wrong navigation
     * shows up here and the wrong screen is never launched.
     */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return launch(type, next);
    }

    /**
     * Each call launches a fresh More services screen, so earlier taps or started intents in the
     * test do not affect which row is found.
     */
    private static <T extends Activity> T fromMore(String row, Class<T> type) {
        MoreServicesActivity more = launch(MoreServicesActivity.class);
        tapArea(more, row);
        return open(more, type);
    }

    private static void assertShown(Activity screen, String text) {
        assertNotNull("\"" + text + "\" not shown", findText(screen, text));
    }

    /** An account the backend made admin, logged in again so the app has the admin role. */
    private static void admin(String name, String email, String phone) {
        signUp(name, email, phone, "Secret@123");
        // Clearing the store before the role change and the OTP login makes the app start a new
        // session, which is where the role set by backend.setRole becomes visible.
        new TokenStore(app(), 1).clear();
        backend.setRole(email, "admin");
        logInWithOtp(phone);
    }

    private static Set<String> sliderOffers() {
        // Returns null when nothing has been stored under the key yet, so only call it after a
        // slider change has been saved.
        return app().getSharedPreferences("home_offer_slider", 0).getStringSet("visible_offer_ids", null);
    }

    @Test
    public void userSeesWhichOffersAreLive() {
        signUp("Offer User", "t7.offer1@example.com", "9770000321", "Secret@123");
        OfferActivity offers = fromMore("Offers", OfferActivity.class);
        assertShown(offers, "3 offers currently live hain");
        assertShown(offers, "Travel Booking Bonus");
        // One offer is listed as not live, and the admin-only "Show on home" control is absent for
        // a plain user.
        assertShown(offers, "NOT LIVE");
        assertNull(findText(offers, "Show on home"));
    }

    @Test
    public void manageModeNeedsTheAdminRole() {
        signUp("Offer Guest", "t7.offer3@example.com", "9770000323", "Secret@123");
        // The manage-mode extra is passed directly, yet without the admin role the screen still
        // shows the read-only notice and no slider button.
        OfferActivity offers = launch(OfferActivity.class,
                new Intent(app(), OfferActivity.class).putExtra("extra_manage_mode", true));
        assertShown(offers, "Offers sirf dekhne ke liye available hain. Manage options admin login par milenge.");
        assertNull(findText(offers, "Show In Home Slider"));
    }

    @Test
    public void adminPutsAnOfferOnTheHomeSlider() {
        admin("Offer Admin", "t7.offer2@example.com", "9770000322");
        OfferActivity offers = fromMore("Manage offers", OfferActivity.class);
        assertShown(offers, "3 offers home slider me live hain");
        // The one offer that is not live is added: the count moves from 3 to 4, a toast names the
        // offer and its id joins the stored set.
        tap(offers, "Show In Home Slider");
        assertShown(offers, "4 offers home slider me live hain");
        assertEquals("Travel Booking Bonus was added to the home slider", ShadowToast.getTextOfLatestToast());
        assertTrue(sliderOffers().contains("TRAVEL25"));
    }

    @Test
    public void hidingEveryLiveOfferBringsBackTheDefaults() {
        admin("Slider Admin", "t7.offer4@example.com", "9770000324");
        OfferActivity offers = fromMore("Manage offers", OfferActivity.class);
        // Two hides take the live count from 3 to 2 to 1.
        tap(offers, "Hide From Home Slider");
        tap(offers, "Hide From Home Slider");
        assertShown(offers, "1 offers home slider me live hain");
        // Hiding the last live offer would leave the slider empty; the screen instead restores the
        // three default ids, so the count reads 3 again.
        tap(offers, "Hide From Home Slider");
        assertShown(offers, "3 offers home slider me live hain");
        assertEquals(Set.of("WELCOME30", "UPISUPER20", "BILLBLAST40"), sliderOffers());
    }

    @Test
    public void userCopiesAndSharesReferralCode() {
        signUp("Refer User", "t7.refer1@example.com", "9770000331", "Secret@123");
        ShareEarnActivity share = fromMore("Share & Earn", ShareEarnActivity.class);
        // The referral code is on screen, and the admin-only Manage referrals control is not shown
        // to a plain user.
        assertShown(share, "RXT7REFE");
        assertNull(findText(share, "Manage referrals"));
        tap(share, "Copy code");
        assertEquals("RXT7REFE", app().getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        tap(share, "Share invite");
        // Share invite starts a chooser, and the intent it wraps sits under EXTRA_INTENT; the test
        // unwraps it to check the subject and that the text ends with the invite link carrying the
        // code as its ref parameter.
        Intent sent = nextStarted(share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Join Nova Wallet", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://invites.example/invite?ref=RXT7REFE"));
    }

    @Test
    public void guestIsAskedToLogInBeforeReferAndEarn() {
        MainActivity home = launch(MainActivity.class);
        // Drains every intent the home screen started while launching, so the next nextStarted
        // returns only what the search caused.
        while (nextStarted(home) != null) { }
        home.binding.searchButton.performClick();
        home.binding.searchInput.setText("refer");
        // Search is clicked before and after typing; the second click runs the query "refer",
        // which for a guest leads to the auth screen instead of refer and earn.
        home.binding.searchButton.performClick();
        assertEquals(AuthActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void adminAddsReferralCredit() {
        admin("Refer Admin", "t7.refer2@example.com", "9770000332");
        ShareEarnActivity share = fromMore("Manage Share & Earn", ShareEarnActivity.class);
        // Each tap records one referral: after two, the screen shows 2 referrals and 100 points,
        // so each adds 50, and the same total is saved under total_points.
        tap(share, "Manage referrals");
        tap(share, "Manage referrals");
        assertShown(share, "Total Points: 100");
        assertShown(share, "Successful Referrals: 2");
        assertEquals(100, app().getSharedPreferences("share_earn_rewards", 0).getInt("total_points", 0));
    }

    @Test
    public void rewardsLeadToReferAndEarnAndOffers() {
        signUp("Reward User", "t7.reward1@example.com", "9770000341", "Secret@123");
        RewardsActivity rewards = fromMore("Apne reward points dekhein", RewardsActivity.class);
        // Refer & Earn is found by area and the offers link by its text; both checks only compare
        // the class of the started intent.
        tapArea(rewards, "Refer & Earn");
        assertEquals(ShareEarnActivity.class.getName(), nextStarted(rewards).getComponent().getClassName());
        tap(rewards, "Saare offers dekhein");
        assertEquals(OfferActivity.class.getName(), nextStarted(rewards).getComponent().getClassName());
    }
}

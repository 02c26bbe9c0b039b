/*
 * Robolectric tests for the notification centre, push messages, background alerts, announced
 * transaction keys and push-token sync, built on the sign-up, launch, tap and wait helpers of
 * AppTestSupport. A push goes through WalletPushService, and the test waits until its title
 * appears in the stored centre items. System alerts are then looked up by title in the shadow
 * NotificationManager. Tests that need posted alerts grant POST_NOTIFICATIONS first.
 */
package talrotor.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import talrotor.recharge.notifications.WalletPushService;

/** The notification centre; background alerts (BellWorker) and push messages. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCentreTest extends AppTestSupport {

    private static String storedItems() {
        // Reads the centre's saved JSON, with "" when nothing is stored, so the contains-checks in
        // waitFor stay false until the first item is written.
        return app().getSharedPreferences("notification_center_prefs", 0).getString("items_json", "");
    }

    /** A push message as Firebase delivers it to the app's messaging service. */
    private static void push(String title, String body) {
        // The gcm.n.title and gcm.n.body extras are where Firebase carries a notification's title
        // and body, so the service receives the message as a real push.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("gcm.n.title", title).putExtra("gcm.n.body", body);
        // startCommand(0, 1) passes no flags and start id 1, and the store may be written later,
        // so the polling that follows keeps the assertion from racing the service.
        Robolectric.buildService(WalletPushService.class, message).create().startCommand(0, 1);
        waitFor("push stored", () -> storedItems().contains(title));
    }

    private static Notification systemNotification(String title) {
        NotificationManager manager = (NotificationManager) app().getSystemService("notification");
        // Returns the first posted notification whose title extra matches, or null if none does;
        // String.valueOf turns a missing title into "null" rather than throwing.
        for (Notification n : Shadows.shadowOf(manager).getAllNotifications()) {
            if (title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                return n;
            }
        }
        return null;
    }

    @Test
    public void bellOpensCentreWithServerNotifications() {
        signUp("Nina Notes", "t6.notes@example.com", "9876500601", "Secret@123");
        MainActivity home = launch(MainActivity.class);
        // Drains every intent started while home launched, so the next call sees only the one the
        // button click starts.
        while (nextStarted(home) != null) { }
        home.binding.servicesButton.performClick();
        Intent next = nextStarted(home);
        assertEquals(NotificationActivity.class.getName(), next.getComponent().getClassName());
        NotificationActivity centre = launch(NotificationActivity.class, next);
        waitFor("server notification", () -> findText(centre, "Welcome") != null);
    }

    @Test
    public void filterTabsShowOnlyTheirCategory() {
        // One title is expected under Offers and the other under Security, so each tab hides the
        // other's item.
        push("Cashback offer", "Get 10% back on your next bill");
        push("New login", "Your account was opened on a new device");
        NotificationActivity centre = launch(NotificationActivity.class);
        tap(centre, "Offers");
        assertNotNull(findText(centre, "Cashback offer"));
        assertNull(findText(centre, "New login"));
        tap(centre, "Security");
        assertNull(findText(centre, "Cashback offer"));
        assertNotNull(findText(centre, "New login"));
    }

    @Test
    public void tappingAnItemOpensItsScreen() {
        push("Cashback offer", "Get 10% back on your next bill");
        NotificationActivity centre = launch(NotificationActivity.class);
        tapArea(centre, "Cashback offer");
        assertEquals(OfferActivity.class.getName(), nextStarted(centre).getComponent().getClassName());
    }

    @Test
    public void clearAllEmptiesTheList() {
        push("Cashback offer", "Get 10% back on your next bill");
        NotificationActivity centre = launch(NotificationActivity.class);
        tap(centre, "Clear all");
        assertNull(findText(centre, "Cashback offer"));
        assertNotNull(findText(centre, "No notifications yet"));
        // Clearing must also empty the saved list, not just the screen.
        assertEquals("", storedItems());
    }

    @Test
    public void pushMessageIsListedAndShown() {
        // Without this grant, posting a system alert can be blocked on newer Android versions, and
        // the wait would time out.
        Shadows.shadowOf(app()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        push("Wallet Credited", "Rs. 500.00 has been added to your wallet.");
        waitFor("system notification", () -> systemNotification("Wallet Credited") != null);
    }

    @Test
    public void bellWorkerPostsServerNotifications() {
        signUp("Bell Worker", "t6.bell@example.com", "9876500609", "Secret@123");
        Shadows.shadowOf(app()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // What the manifest's start-up provider does when the app process starts.
        androidx.startup.AppInitializer.getInstance(app()).initializeComponent(androidx.work.WorkManagerInitializer.class);
        // Marks the initial permission request as already made before home launches.
        app().getSharedPreferences("permission_prefs", 0).edit().putBoolean("initial_permissions_requested", true).apply();
        launch(MainActivity.class);
        waitFor("server notification listed", () -> storedItems().contains("Welcome"));
        // Only unread server notifications turn into alerts, so this one must be posted by the
        // worker on its own.
        waitFor("unread alert", () -> systemNotification("Brightleaf Update") != null);
    }

    /** Past 200 announced transaction keys, the oldest is dropped and the newest are kept. */
    @Test
    public void announcedKeysDropTheOldestPast200() {
        // The inclusive bound posts 201 keys, TXN0 through TXN200. The kept order puts TXN0 first,
        // so trimming to the last 200 drops exactly TXN0.
        for (int i = 0; i <= 200; i++) {
            unnamed.NotificationPoster.post(app(), "TXN" + i);
        }
        java.util.Set<String> keys = app().getSharedPreferences("wallet_txn_notice", 0)
                .getStringSet("notified_txn_ids", null);
        assertEquals(200, keys.size());
        assertFalse(keys.contains("TXN0"));
        assertTrue(keys.contains("TXN1") && keys.contains("TXN200"));
    }

    /** Home sends the device's push token to the backend for the logged-in account. */
    @Test
    public void homeSyncsPushTokenForLoggedInUser() {
        signUp("Push Token", "t6.push@example.com", "9876500610", "Secret@123");
        unnamed.PushTokenSync.lastSyncTime.set(0L); // a new app process has not synced yet
        launch(MainActivity.class);
        waitFor("push token kept", () -> backend.hasActivePushToken("t6.push@example.com"));
    }
}

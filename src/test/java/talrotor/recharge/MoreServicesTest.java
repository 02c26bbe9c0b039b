/*
 * Tests the More hub opened from home's More services tile. What it shows depends on who is signed
 * in: the profile card and rows differ for guests, users and admins. Each row's action is checked
 * through the intent it starts, and the chosen helper unwraps the ones sent through a system
 * chooser. Diagnostics reads a last_crash.txt file from the app's files dir, which one test writes
 * before opening the hub.
 */
package talrotor.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import unnamed.TokenStore;

/** The "More" hub (profile card, sections by role, rate/share app, feedback, diagnostics, travel). */
@RunWith(RobolectricTestRunner.class)
public class MoreServicesTest extends AppTestSupport {

    private static MoreServicesActivity openFromHome() {
        MainActivity home = launch(MainActivity.class);
        // Empties the queue of activities home started, so nextStarted returns only the More
        // screen.
        while (nextStarted(home) != null) { }
        tapArea(home, "More services");
        Intent next = nextStarted(home);
        assertEquals(MoreServicesActivity.class.getName(), next.getComponent().getClassName());
        return launch(MoreServicesActivity.class, next);
    }

    /**
     * Share and feedback go through a chooser, so this helper asserts ACTION_CHOOSER and returns
     * the wrapped intent from EXTRA_INTENT.
     */
    private static Intent chosen(MoreServicesActivity more) {
        Intent chooser = nextStarted(more);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void userHubShowsProfileAndSharesApp() {
        signUp("Kiran More", "t2.more@example.com", "9876502201", "Secret@123");
        MoreServicesActivity more = openFromHome();
        assertNotNull(findText(more, "Kiran More"));
        assertNotNull(findText(more, "9876502201"));
        assertNotNull(findText(more, "Wallet user"));
        // The avatar shows the initials of the first and last word of the signed-up name.
        assertNotNull(findText(more, "KM"));
        tapArea(more, "Share app");
        Intent send = chosen(more);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Zenda Wallet se mobile recharge, bill payment aur wallet - sab ek app me.\n"
                + "https://play.google.com/store/apps/details?id=talrotor.recharge",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateAppOpensStoreListing() {
        MoreServicesActivity more = openFromHome();
        tapArea(more, "Rate the app");
        // Rate opens the store listing by its market scheme directly, without a chooser.
        assertEquals("market://details?id=talrotor.recharge", nextStarted(more).getDataString());
    }

    @Test
    public void feedbackMailsSupport() {
        MoreServicesActivity more = openFromHome();
        tapArea(more, "Send feedback");
        Intent mail = chosen(more);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@zenda.example", mail.getDataString());
        // The subject carries the app version.
        assertEquals("Zenda Wallet feedback (v1.3.27)", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void feedbackWithoutMailAppOpensTicketForm() {
        MoreServicesActivity more = openFromHome();
        // With activity checking on, starting an intent that no activity resolves fails, as on a
        // device with no mail app, and the hub falls back to the ticket form.
        Shadows.shadowOf(app()).checkActivities(true);
        tapArea(more, "Send feedback");
        assertEquals(SupportTicketFormActivity.class.getName(), nextStarted(more).getComponent().getClassName());
    }

    @Test
    public void diagnosticsShowsAndSharesLastCrash() throws Exception {
        // Written before the hub opens, so diagnostics finds a crash to show.
        Files.writeString(new File(app().getFilesDir(), "last_crash.txt").toPath(), "java.lang.IllegalStateException: boom");
        MoreServicesActivity more = openFromHome();
        tapArea(more, "App diagnostics");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("java.lang.IllegalStateException: boom",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The neutral button shares the crash text; idle lets the click's work start the chooser
        // before it is read.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle(100);
        assertEquals("java.lang.IllegalStateException: boom", chosen(more).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void diagnosticsWithoutCrashSaysAllIsWell() {
        MoreServicesActivity more = openFromHome();
        tapArea(more, "App diagnostics");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Without the crash file the dialog shows a fixed message instead.
        assertEquals("Koi error record nahi hua. App bilkul theek chal rahi hai.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void travelRowSaysComingSoon() {
        MoreServicesActivity more = openFromHome();
        tapArea(more, "Travel booking");
        assertEquals("Travel booking coming soon", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guestSeesNoAccountRows() {
        // With no sign-up the hub runs as guest, so account-only rows are absent.
        MoreServicesActivity more = openFromHome();
        assertNotNull(findText(more, "Guest user"));
        assertNotNull(findText(more, "Guest mode"));
        assertNotNull(findText(more, "Language"));
        assertNull(findText(more, "Transaction history"));
        assertNull(findText(more, "Biometric lock"));
    }

    @Test
    public void adminSeesAdminTools() {
        signUp("Alka Admin", "t2.madmin@example.com", "9876502202", "Secret@123");
        // The session is cleared and the role changed before logging in again, so the admin role
        // arrives with the new login.
        new TokenStore(app(), 1).clear();
        backend.setRole("t2.madmin@example.com", "admin");
        logInWithOtp("9876502202");
        MoreServicesActivity more = launch(MoreServicesActivity.class);
        assertNotNull(findText(more, "Admin account"));
        assertNotNull(findText(more, "Admin tools"));
        assertNotNull(findText(more, "Manage offers"));
        // Admins get Manage offers instead of the user's Offers row.
        assertNull(findText(more, "Offers"));
    }
}

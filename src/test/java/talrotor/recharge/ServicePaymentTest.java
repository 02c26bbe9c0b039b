/*
 * Tests the generic service payment screen, reached from home for a service the home screen does
 * not route elsewhere, or launched directly with a service_id extra. Both tests drain the intents
 * started on launch, then tap Fetch bill and assert that nothing new is started, so each refusal
 * has to show on the screen itself.
 */
package talrotor.recharge;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The generic service payment screen (gift card and other ids the home screen does not route elsewhere). */
@RunWith(RobolectricTestRunner.class)
public class ServicePaymentTest extends AppTestSupport {

    @Test
    public void giftCardOpensTheInactiveServiceScreen() {
        signUp("Gift User", "sp1@example.com", "9855000001", "Secret#123");
        MainActivity home = launch(MainActivity.class);
        // Drains the intents the home screen started on launch, so openNext sees only the screen
        // the Gift card tap opens.
        while (nextStarted(home) != null) { }
        tapArea(home, "Gift card");
        ServicePaymentActivity screen = openNext(home, ServicePaymentActivity.class);
        assertNotNull(findText(screen, "This service flow is not active yet."));
        type(screen, R.id.account_input, "ABCD1234");
        tap(screen, "Fetch bill");
        idle(500);
        // On the inactive screen, Fetch bill starts no further screen.
        assertNull(nextStarted(screen));
    }

    @Test
    public void electricityNeedsStateAndVerifiedProvider() {
        signUp("Power User", "sp2@example.com", "9855000002", "Secret#123");
        ServicePaymentActivity screen = launch(ServicePaymentActivity.class,
                new Intent(app(), ServicePaymentActivity.class).putExtra("service_id", "electricity"));
        // Drains intents started on launch before the form is used.
        while (nextStarted(screen) != null) { }
        type(screen, R.id.account_input, "123456789");
        waitFor("fetch button", () -> findText(screen, "Fetch bill") != null);
        tap(screen, "Fetch bill");
        // With no state chosen, the fetch stops at a prompt to select one and starts no screen.
        waitFor("state check", () -> findText(screen, "Select state") != null);
        assertNull(nextStarted(screen));
    }
}

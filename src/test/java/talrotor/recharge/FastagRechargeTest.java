/*
 * Drives FASTag recharge end to end through Robolectric. The vehicle helper goes from home search
 * to the issuer list and the vehicle screen, then presses fetch. After that, a test either goes on
 * through the bill, wallet PIN and receipt screens, or checks that a bad vehicle number keeps the
 * user on the vehicle screen. Each test signs up first so the later screens have an account. The
 * paying test also sets a wallet PIN and adds money before it pays.
 */
package talrotor.recharge;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** FASTag recharge: issuer, vehicle, fetched tag details, typed amount, wallet PIN, receipt; saved tags. */
@RunWith(RobolectricTestRunner.class)
public class FastagRechargeTest extends AppTestSupport {

    /** Picks ICICI's FASTag on the FASTag screen (reached from home search "toll") and types the vehicle. */
    private static FastagVehicleActivity vehicle(String vehicleNumber, String phone) {
        MainActivity home = launch(MainActivity.class);
        // Drains the intents home started at launch, so openNext later picks up the screen the
        // search opens and not an earlier one.
        while (nextStarted(home) != null) { }
        tapIcon(home, "Search");
        type(home, R.id.home_search_input, "toll");
        // The Search icon is tapped before and after typing; the second tap submits "toll", which
        // home matches to the FASTag screen.
        tapIcon(home, "Search");
        FastagHomeActivity tags = openNext(home, FastagHomeActivity.class);
        tap(tags, "Add FASTag");
        FastagProviderActivity issuers = openNext(tags, FastagProviderActivity.class);
        // The issuer row is tapped only once its text has appeared, so the tap never misses a list
        // still being filled.
        waitFor("issuers", () -> findText(issuers, "ICICI Bank FASTag") != null);
        tapArea(issuers, "ICICI Bank FASTag");
        FastagVehicleActivity screen = openNext(issuers, FastagVehicleActivity.class);
        type(screen, R.id.vehicle_input, vehicleNumber);
        type(screen, R.id.extra_input, phone);
        screen.findViewById(R.id.fetch_button).performClick();
        return screen;
    }

    @Test
    public void fastagIsRechargedFromWalletAndSaved() {
        signUp("Tag User", "ft1@example.com", "9844000001", "Secret#123");
        setWalletPin("482915");
        addMoney("1000");
        // The vehicle number is typed in lower case, with spaces and a hyphen, to exercise how it
        // is normalised.
        FastagVehicleActivity screen = vehicle("mh-12 ab 1234", "9844000001");
        // A valid vehicle leads straight to the bill screen, which shows the fetched tag details.
        ServiceBillDetailActivity bill = openNext(screen, ServiceBillDetailActivity.class);
        assertNotNull(findText(bill, "ICICI Bank FASTag • NETC FASTag"));
        type(bill, R.id.custom_amount_input, "500");
        tap(bill, "Pay bill");
        enterWalletPin("482915");
        ServiceReceiptActivity receipt = openNext(bill, ServiceReceiptActivity.class);
        assertNotNull(findText(receipt, "₹500.00"));
        // "mh-12 ab 1234" comes out as "MH12AB1234": upper-cased, with spaces and hyphens dropped,
        // both on the receipt and in the saved tag list.
        assertNotNull(findText(receipt, "MH12AB1234"));
        FastagHomeActivity tags = launch(FastagHomeActivity.class);
        assertNotNull(findText(tags, "MH12AB1234"));
    }

    @Test
    public void unknownVehicleIsNotFetched() {
        signUp("Tag Two", "ft2@example.com", "9844000002", "Secret#123");
        FastagVehicleActivity screen = vehicle("12345678", "9844000002");
        waitFor("fetch error", () -> findText(screen, "Enter a valid vehicle number.") != null);
        // Nothing was started after the error, so an invalid number never reaches the bill screen.
        assertNull(nextStarted(screen));
    }
}

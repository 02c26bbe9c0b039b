/*
 * Records paid bills directly through BillFetcher.fetch, without using the UI, then opens the
 * saved billers list from More services. A biller is keyed by provider code and account, so
 * repeated payments of the same biller make a single row, and starring a row stores that key in
 * the starred set, which a newly opened screen reads back. Pay now goes through the home screen
 * with the biller's service id, and home then opens that service's own screen.
 */
package talrotor.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.BillFetcher;

/** Billers the user has paid, starred for later and paid again through the home screen. */
@RunWith(RobolectricTestRunner.class)
public class SavedBillersTest extends AppTestSupport {

    private static void paid(String service, String title, String account, String provider, String code) {
        // Every record gets the same amount, 50000, and a SUCCESS status; the remaining fields are
        // empty strings, nulls or zero.
        BillFetcher.fetch(new BillFetcher(app(), 1), service, title, account, 50000L, "SUCCESS", "", provider, code,
                "", null, null, "", "", "", "", "", "", "", "", 0);
    }

    private static SavedBillersActivity openSavedBillers() {
        MoreServicesActivity more = launch(MoreServicesActivity.class);
        tapArea(more, "Saved billers");
        return launch(SavedBillersActivity.class, nextStarted(more));
    }

    private static int rows(SavedBillersActivity screen) {
        return ((ViewGroup) screen.findViewById(R.id.billers_list)).getChildCount();
    }

    @Test
    public void eachPaidBillerIsListedOnceAndItsStarIsKept() {
        paid("electricity", "Electricity Bill", "1234567890", "Tata Power", "TPC");
        paid("electricity", "Electricity Bill", "1234567890", "Tata Power", "TPC");
        paid("water", "Water Bill", "W-77", "Delhi Jal Board", "DJB");
        SavedBillersActivity screen = openSavedBillers();
        // Two payments of one biller and one payment of another give 2 rows.
        assertEquals(2, rows(screen));

        // Two parent hops climb from the provider label to its row, so this depends on the row
        // layout's nesting.
        View tataRow = (View) findText(screen, "Tata Power").getParent().getParent();
        tataRow.findViewById(R.id.biller_star).performClick();
        idle(100);
        assertTrue(screen.getSharedPreferences("saved_billers_store", 0).getStringSet("starred", null).contains("TPC|1234567890"));

        SavedBillersActivity again = openSavedBillers();
        // After reopening, the starred biller shows as saved and the other as not saved.
        assertNotNull(findText(again, "\u2605 Saved"));
        assertNotNull(findText(again, "\u2606 Save"));
    }

    @Test
    public void payNowOpensTheBillersServiceThroughHome() {
        signUp("Biller User", "t5b2@example.com", "9876500072", "Secret@123");
        paid("electricity", "Electricity Bill", "1234567890", "Tata Power", "TPC");
        SavedBillersActivity screen = openSavedBillers();
        tap(screen, "Pay now");
        Intent home = nextStarted(screen);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The service id travels as login_gate_service_id, which the home screen routes on.
        assertEquals("electricity", home.getStringExtra("login_gate_service_id"));
        MainActivity main = launch(MainActivity.class, home);
        idle(1000);
        Intent service = nextStarted(main);
        // Intents without a component are skipped so that the first screen home asked for is the
        // one checked.
        while (service != null && service.getComponent() == null) {
            service = nextStarted(main);
        }
        assertNotNull(service);
        assertEquals(ElectricityProviderActivity.class.getName(), service.getComponent().getClassName());
    }
}

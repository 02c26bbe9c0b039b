/*
 * Drives a prepaid mobile recharge from home's tile to the receipt. plansFor signs up, sets wallet
 * PIN 482915, adds 2,000 to the wallet, enters a number and waits for live plans. The tests then
 * select a plan and pay with the wallet PIN. The balance shown on the confirm screen shows whether
 * money was debited.
 */
package talrotor.recharge;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Mobile prepaid recharge from the home tile: number, plan, wallet PIN, receipt. */
@RunWith(RobolectricTestRunner.class)
public class MobileRechargeTest extends AppTestSupport {

    /** Signs up with a PIN and ₹2,000 in the wallet, and opens the plans for a Jio number from the home tile. */
    private static MobileRechargePlansActivity plansFor(String email, String phone) {
        signUp("Mobile User", email, phone, "Secret#123");
        setWalletPin("482915");
        addMoney("2000");
        MainActivity home = launch(MainActivity.class);
        // Drains activities home started on launch so openNext picks up the recharge screen.
        while (nextStarted(home) != null) { }
        tapArea(home, "Mobile recharge");
        MobileRechargeActivity entry = openNext(home, MobileRechargeActivity.class);
        type(entry, R.id.mobile_number_input, "9876543210");
        MobileRechargePlansActivity plans = openNext(entry, MobileRechargePlansActivity.class);
        // Waiting for ₹19 makes sure the plans have loaded before any Select tap or search.
        waitFor("live plans", () -> findText(plans, "₹19") != null);
        return plans;
    }

    @Test
    public void rechargeFromHomeIsPaidFromWalletAndShowsReceipt() {
        MobileRechargePlansActivity plans = plansFor("mr1@example.com", "9811000001");
        tap(plans, "Select");
        MobileRechargeConfirmActivity confirm = openNext(plans, MobileRechargeConfirmActivity.class);
        // The plan reached through Select costs ₹1,789.00 here.
        assertNotNull(findText(confirm, "₹1,789.00"));
        assertNotNull(findText(confirm, "Wallet Balance: ₹2,000.00"));
        tap(confirm, "Pay");
        enterWalletPin("482915");
        MobileRechargeReceiptActivity receipt = openNext(confirm, MobileRechargeReceiptActivity.class);
        waitFor("success", () -> findText(receipt, "Recharge successful") != null);
        assertNotNull(findText(receipt, "9876543210"));
        assertNotNull(findText(receipt, "Jio · Punjab"));
        // 2,000.00 minus 1,789.00 leaves 211.00, and the confirm screen under the receipt shows
        // the new balance.
        assertNotNull(findText(confirm, "Wallet Balance: ₹211.00"));
    }

    @Test
    public void wrongPinDebitsNothing() {
        MobileRechargePlansActivity plans = plansFor("mr2@example.com", "9811000002");
        tap(plans, "Select");
        MobileRechargeConfirmActivity confirm = openNext(plans, MobileRechargeConfirmActivity.class);
        tap(confirm, "Pay");
        enterWalletPin("111999");
        waitFor("PIN refused", () -> findDialogText("Incorrect wallet PIN.") != null);
        // No receipt started and a balance still at 2,000.00 show that the refused PIN debited
        // nothing.
        assertNull(nextStarted(confirm));
        assertNotNull(findText(confirm, "Wallet Balance: ₹2,000.00"));
    }

    @Test
    public void searchByAmountNarrowsThePlans() {
        MobileRechargePlansActivity plans = plansFor("mr3@example.com", "9811000003");
        // "19" keeps ₹19 and drops ₹2989, because the digits 2989 do not contain 19.
        type(plans, R.id.search_plans_input, "19");
        assertNotNull(findText(plans, "₹19"));
        assertNull(findText(plans, "₹2989"));
    }
}

/*
 * Pays bills as a user does: sign up, optionally set the wallet PIN and add money, pick a provider
 * from a home tile, enter an account number, fetch the bill, pay with the PIN and read the
 * receipt. accountScreen carries the shared steps, and the pay flag decides whether the wallet is
 * funded. The tests then differ in account input, amount and the screen they expect next.
 */
package talrotor.recharge;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Utility bills (electricity, DTH, ...): provider, account, fetched bill, wallet PIN, receipt. */
@RunWith(RobolectricTestRunner.class)
public class BillPaymentTest extends AppTestSupport {

    /** Signs up (with a PIN and ₹3,000 when paying) and opens the account screen of a provider from the home tile. */
    private static ElectricityAccountActivity accountScreen(String tile, String provider, String email, String phone, boolean pay) {
        signUp("Bill User", email, phone, "Secret#123");
        if (pay) {
            setWalletPin("482915");
            addMoney("3000");
        }
        MainActivity home = launch(MainActivity.class);
        // This drains the start requests home made when it launched, so openNext sees only the one
        // caused by the tile tap.
        while (nextStarted(home) != null) { }
        tapArea(home, tile);
        ElectricityProviderActivity providers = openNext(home, ElectricityProviderActivity.class);
        waitFor("providers", () -> findText(providers, provider) != null);
        tapArea(providers, provider);
        return openNext(providers, ElectricityAccountActivity.class);
    }

    @Test
    public void electricityBillIsFetchedAndPaidFromWallet() {
        // pay is true, so the wallet holds ₹3,000 and has a PIN by the time the bill screen is
        // reached.
        ElectricityAccountActivity account = accountScreen("Electricity", "BSES Rajdhani Power Limited", "bp1@example.com", "9822000001", true);
        type(account, R.id.account_input, "123456789");
        account.findViewById(R.id.fetch_button).performClick();
        ServiceBillDetailActivity bill = openNext(account, ServiceBillDetailActivity.class);
        // The amount is read from the fetched bill before paying and then looked for on the
        // receipt, so the test does not depend on a fixed bill value.
        String amount = ((android.widget.TextView) bill.findViewById(R.id.amount_text)).getText().toString();
        tap(bill, "Pay bill");
        enterWalletPin("482915");
        ServiceReceiptActivity receipt = openNext(bill, ServiceReceiptActivity.class);
        waitFor("paid", () -> findText(receipt, "Electricity bill paid") != null);
        assertNotNull(findText(receipt, amount));
        assertNotNull(findText(receipt, "123456789"));
        // The same bill fetched again has nothing left to pay.
        ElectricityAccountActivity again = launch(ElectricityAccountActivity.class, account.getIntent());
        type(again, R.id.account_input, "123456789");
        again.findViewById(R.id.fetch_button).performClick();
        ServiceBillDetailActivity paid = openNext(again, ServiceBillDetailActivity.class);
        assertNotNull(findText(paid, "Amount unavailable"));
        assertNotNull(findText(paid, "Bill amount unavailable"));
    }

    /** Typing in the provider search keeps only the matching providers (after a short pause). */
    @Test
    public void providerSearchFiltersTheList() {
        signUp("Bill Search", "bp3@example.com", "9822000003", "Secret#123");
        MainActivity home = launch(MainActivity.class);
        while (nextStarted(home) != null) { }
        tapArea(home, "Electricity");
        ElectricityProviderActivity providers = openNext(home, ElectricityProviderActivity.class);
        waitFor("providers", () -> findText(providers, "Tata Power Delhi Distribution Limited") != null);
        ((android.widget.TextView) providers.binding.searchInput).setText("rajdhani");
        waitFor("list filtered", () -> findText(providers, "Tata Power Delhi Distribution Limited") == null);
        assertNotNull(findText(providers, "BSES Rajdhani Power Limited"));
    }

    @Test
    public void dthRechargeTakesTheTypedAmountWithinLimits() {
        ElectricityAccountActivity account = accountScreen("DTH", "Tata Play", "bp2@example.com", "9822000002", true);
        type(account, R.id.account_input, "1234567890");
        account.findViewById(R.id.fetch_button).performClick();
        ServiceBillDetailActivity bill = openNext(account, ServiceBillDetailActivity.class);
        // ₹5 is below the ₹10 lower limit, so the range error shows and no PIN sheet opens; ₹300
        // then passes.
        type(bill, R.id.custom_amount_input, "5");
        tap(bill, "Pay bill");
        assertNotNull(findText(bill, "Enter an amount between ₹10 and ₹10,000."));
        assertNull(findDialogText("Pay: ₹5.00"));
        type(bill, R.id.custom_amount_input, "300");
        tap(bill, "Pay bill");
        enterWalletPin("482915");
        ServiceReceiptActivity receipt = openNext(bill, ServiceReceiptActivity.class);
        waitFor("paid", () -> findText(receipt, "DTH recharge successful") != null);
        assertNotNull(findText(receipt, "₹300.00"));
    }

    @Test
    public void accountNumberFollowsTheProviderRule() {
        ElectricityAccountActivity account = accountScreen("Electricity", "BSES Rajdhani Power Limited", "bp3@example.com", "9822000003", false);
        // The account rule comes from the loaded parameters, so typing before they arrive would
        // not test the rule.
        waitFor("requirements", () -> !account.parameters.isEmpty());
        type(account, R.id.account_input, "12345");
        account.findViewById(R.id.fetch_button).performClick();
        idle(300);
        // Five characters are typed against a rule of exactly nine, so the error shows and no bill
        // screen is started.
        assertNotNull(findText(account, "Enter exactly 9 characters"));
        assertNull(nextStarted(account));
    }
}

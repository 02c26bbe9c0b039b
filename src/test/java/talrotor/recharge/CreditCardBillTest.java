/*
 * Each test signs up, optionally funds the wallet, and goes from the home tile through the card
 * list, bank picker and card entry to the fetched bill. It then picks an amount option and either
 * pays or is refused. fetchedBill carries the shared path; null rupees means no PIN is set and no
 * money is added.
 */
package talrotor.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Credit-card bill: bank, card's last 4 digits and mobile, fetched bill, amount choice, wallet PIN, receipt. */
@RunWith(RobolectricTestRunner.class)
public class CreditCardBillTest extends AppTestSupport {

    /** Signs up (with a PIN and this much in the wallet, if any) and fetches an HDFC card bill from the home tile. */
    private static CreditCardBillActivity fetchedBill(String email, String phone, String rupees) {
        signUp("Card User", email, phone, "Secret#123");
        if (rupees != null) {
            setWalletPin("482915");
            addMoney(rupees);
        }
        MainActivity home = launch(MainActivity.class);
        // This drains the starts home made when it launched, so openNext sees only the one caused
        // by the tile tap.
        while (nextStarted(home) != null) { }
        tapArea(home, "Credit card");
        CreditCardHomeActivity cards = openNext(home, CreditCardHomeActivity.class);
        tap(cards, "Add credit card");
        CreditCardBankPickerActivity banks = openNext(cards, CreditCardBankPickerActivity.class);
        waitFor("banks", () -> findText(banks, "HDFC Bank Credit Card") != null);
        tapArea(banks, "HDFC Bank Credit Card");
        CreditCardEntryActivity entry = openNext(banks, CreditCardEntryActivity.class);
        // The card's last four digits go into the input with id extra_input.
        type(entry, R.id.extra_input, "4321");
        type(entry, R.id.card_mobile_input, phone);
        entry.findViewById(R.id.fetch_button).performClick();
        return openNext(entry, CreditCardBillActivity.class);
    }

    @Test
    public void minimumDueIsPaidFromWalletAndCardIsSaved() {
        CreditCardBillActivity bill = fetchedBill("cc1@example.com", "9833000001", "5000");
        TextView minimum = bill.findViewById(R.id.radioFullAmount);
        // The view with id radioFullAmount shows "Minimum due  •  " and an amount; removing that
        // label leaves the amount that the PIN sheet and the receipt must show.
        String amount = minimum.getText().toString().replace("Minimum due  •  ", "");
        minimum.performClick();
        bill.findViewById(R.id.pay_bill_button).performClick();
        assertNotNull(findDialogText("Pay card bill: " + amount));
        enterWalletPin("482915");
        ServiceReceiptActivity receipt = openNext(bill, ServiceReceiptActivity.class);
        assertNotNull(findText(receipt, amount));
        // Reopening the card home lists the bank's card, which shows that the paid card was saved.
        CreditCardHomeActivity cards = launch(CreditCardHomeActivity.class);
        assertNotNull(findText(cards, "HDFC Bank Credit Card"));
    }

    @Test
    public void amountAboveWalletBalanceIsRefused() {
        CreditCardBillActivity bill = fetchedBill("cc2@example.com", "9833000002", "1000");
        // The wallet holds ₹1,000, less than the total outstanding, so the refusal comes after the
        // PIN and no receipt screen starts.
        bill.findViewById(R.id.total_outstanding_radio).performClick();
        bill.findViewById(R.id.pay_bill_button).performClick();
        enterWalletPin("482915");
        waitFor("refusal", () -> findText(bill, "Insufficient wallet balance.") != null);
        assertNull(nextStarted(bill));
    }

    @Test
    public void otherAmountMustBeWithinLimits() {
        CreditCardBillActivity bill = fetchedBill("cc3@example.com", "9833000003", null);
        // The typed amount is checked after choosing the view with id radioMinimumAmount; ₹0.50 is
        // under the ₹1 lower limit, so a toast refuses it and no PIN sheet opens.
        bill.findViewById(R.id.radioMinimumAmount).performClick();
        type(bill, R.id.custom_amount_input, "0.50");
        bill.findViewById(R.id.pay_bill_button).performClick();
        assertNull(findDialogText("Enter your 6-digit MPIN"));
        assertEquals("Enter amount between ₹1 and ₹10,00,000", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Tests sending money by mobile number from one account to another. payerAndPayee creates the
 * payee first and the payer last, so the payer stays logged in, has a wallet PIN and 500 in the
 * wallet; openPayTo then walks Pay Anyone, payee verification and the payee's chat to Pay
 * securely, and payWithPin fills the PIN sheet one digit per box. payWithPin and nextScreen are
 * package-visible and static so other tests in the package can drive the same payment flow.
 */
package talrotor.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Send money: Pay Anyone, the payee's chat, Pay securely with the wallet PIN, receipt. */
@RunWith(RobolectricTestRunner.class)
public class PayAnyoneTest extends AppTestSupport {
    /**
     * Digit i of the PIN goes into box i, so the array must list the boxes in the order the sheet
     * reads them.
     */
    static final int[] PIN_BOXES = {R.id.otpDigit1, R.id.otpDigit2, R.id.otpDigit3, R.id.otpDigit4, R.id.otpDigit5, R.id.otpDigit6};

    /** A payee account, then the payer (logged in) with a wallet PIN and money in the wallet. */
    private static void payerAndPayee(String tag, String payeePhone, String payerPhone) {
        signUp("Payee " + tag, "t3." + tag + ".payee@example.com", payeePhone, "Secret@123");
        // Signing up the payer last makes it the active session, which the PIN and the top-up then
        // apply to.
        signUp("Payer " + tag, "t3." + tag + ".payer@example.com", payerPhone, "Secret@123");
        setWalletPin("258147");
        addMoney("500");
    }

    /** On Pay securely: types the amount, taps Pay and enters the PIN on the wallet PIN sheet. */
    static void payWithPin(PaySecurelyActivity pay, String amount, String pin) {
        // A null amount types nothing, for screens whose amount is already fixed, such as a UPI QR
        // carrying one.
        if (amount != null) {
            type(pay, R.id.amount_field, amount);
        }
        pay.findViewById(R.id.proceed_pay_button).performClick();
        // The idle lets the PIN sheet open before the latest dialog is read.
        idle(200);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The pin must have at least six characters or substring throws; the short idle after each
        // digit lets each box's input handling run before the next box is filled.
        for (int i = 0; i < 6; i++) {
            ((TextView) sheet.findViewById(PIN_BOXES[i])).setText(pin.substring(i, i + 1));
            idle(30);
        }
    }

    /** The next screen of this type the screen asked for (other requests, e.g. permissions, skipped), or null. */
    static Intent nextScreen(android.app.Activity screen, Class<?> type) {
        Intent next;
        do {
            next = nextStarted(screen);
        } while (next != null && (next.getComponent() == null || !type.getName().equals(next.getComponent().getClassName())));
        return next;
    }

    /** Pay Anyone: types the payee's mobile, Verify, then Pay in the payee's chat. */
    private static PaySecurelyActivity openPayTo(String payeePhone) {
        PayAnyoneActivity payAnyone = launch(PayAnyoneActivity.class);
        type(payAnyone, R.id.target_input, payeePhone);
        tap(payAnyone, "Verify");
        // A one-element array lets the lambda keep the intent it found, since a lambda cannot
        // assign a local variable.
        Intent[] chat = new Intent[1];
        waitFor("payee verified", () -> (chat[0] = nextScreen(payAnyone, PayAnyoneChatActivity.class)) != null);
        PayAnyoneChatActivity screen = launch(PayAnyoneChatActivity.class, chat[0]);
        tap(screen, "Pay");
        return launch(PaySecurelyActivity.class, nextScreen(screen, PaySecurelyActivity.class));
    }

    @Test
    public void payAnyoneByMobileWithWalletPinEndsOnReceipt() {
        payerAndPayee("send", "9333320001", "9333320002");
        PaySecurelyActivity pay = openPayTo("9333320001");
        assertNotNull(findText(pay, "Payee send"));
        payWithPin(pay, "150", "258147");
        // The Pay securely screen finishing marks the end of the payment; the wallet then reads
        // 500 minus 150, which is 350.
        waitFor("payment done", pay::isFinishing);
        Intent receipt = nextStarted(pay);
        assertEquals(PaymentReceiptActivity.class.getName(), receipt.getComponent().getClassName());
        PaymentReceiptActivity shown = launch(PaymentReceiptActivity.class, receipt);
        assertNotNull(findText(shown, "Payment Successful"));
        assertNotNull(findText(shown, "₹150.00"));
        assertNotNull(findText(shown, "Payee send"));
        WalletActivity wallet = launch(WalletActivity.class);
        waitFor("balance after payment", () -> findText(wallet, "₹350.00") != null);
    }

    @Test
    public void wrongWalletPinMovesNoMoney() {
        payerAndPayee("pin", "9333320003", "9333320004");
        PaySecurelyActivity pay = openPayTo("9333320003");
        payWithPin(pay, "100", "111222");
        waitFor("PIN refused", () -> findText(pay, "Incorrect wallet PIN. Please try again.") != null);
        // No receipt request means the refused PIN ended the flow on the same screen.
        assertNull(nextScreen(pay, PaymentReceiptActivity.class));
        WalletActivity wallet = launch(WalletActivity.class);
        // Waiting for exactly one transaction, the top-up, makes sure the history has synced
        // before the unchanged 500 balance is read.
        waitFor("history synced", () -> findText(wallet, "1 of 1 transactions") != null);
        assertNotNull(findText(wallet, "₹500.00"));
    }

    @Test
    public void unregisteredPayeeIsNotFound() {
        signUp("Payer Lonely", "t3.nobody.payer@example.com", "9333320005", "Secret@123");
        PayAnyoneActivity payAnyone = launch(PayAnyoneActivity.class);
        type(payAnyone, R.id.target_input, "9000000999");
        tap(payAnyone, "Verify");
        waitFor("lookup answered", () -> findText(payAnyone, "No registered user found") != null);
        // The failed lookup shows a message and never opens the payee's chat.
        assertNull(nextScreen(payAnyone, PayAnyoneChatActivity.class));
    }
}

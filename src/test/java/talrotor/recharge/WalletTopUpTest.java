/*
 * Tests the wallet screen and its add-money sheet against the test backend, whose gateway orders
 * the tests can list and mark paid. startTopUp opens the sheet as a dialog, types the amount and
 * presses pay. The sheet then shows an order reference and a QR and keeps polling the order, and
 * the wallet is credited only after the backend reports the order paid. The other tests check the
 * amount range, a gateway refusal, reuse of a pending order, the history with its filters, and the
 * offline view.
 */
package talrotor.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import unnamed.BackendSetting;

/** Wallet screen and history, add money through the gateway's UPI QR. */
@RunWith(RobolectricTestRunner.class)
public class WalletTopUpTest extends AppTestSupport {

    /**
     * Looks the id up in the dialog, since the sheet's views are not in the activity's own view
     * tree.
     */
    private static TextView view(Dialog sheet, int id) {
        return sheet.findViewById(id);
    }

    /** Opens the add-money sheet, types the amount and taps its pay button. */
    private static Dialog startTopUp(WalletActivity wallet, String rupees) {
        tap(wallet, "Add money");
        // The sheet is taken as the latest dialog Robolectric saw, so nothing else may open a
        // dialog between the tap and this line.
        Dialog sheet = ShadowDialog.getLatestDialog();
        view(sheet, R.id.topup_amount_input).setText(rupees);
        sheet.findViewById(R.id.topup_pay_button).performClick();
        idle(100);
        return sheet;
    }

    private static String balance(WalletActivity wallet) {
        return ((TextView) wallet.findViewById(R.id.wallet_balance_text)).getText().toString();
    }

    @Test
    public void addMoneyIsCreditedOnlyOnceTheGatewayOrderIsPaid() {
        signUp("Tara Topup", "t3.topup1@example.com", "9333310001", "Secret@123");
        WalletActivity wallet = launch(WalletActivity.class);
        Dialog sheet = startTopUp(wallet, "500");
        TextView order = view(sheet, R.id.topup_reference_text);
        waitFor("payment QR", order::isShown);
        assertTrue(sheet.findViewById(R.id.topup_qr_image).isShown());
        // The order id is recovered by stripping the "Order ID: " label from the shown text, so
        // the label must keep that exact prefix for the backend lookup to match.
        String orderId = order.getText().toString().replace("Order ID: ", "");
        assertTrue(backend.pendingGatewayOrderIds().contains(orderId));

        idle(6000); // one status poll: the order is still unpaid
        // Six seconds of idle must cover a poll; its answer puts "pending" in the status while the
        // balance stays ₹0.00.
        waitFor("poll answered", () -> view(sheet, R.id.topup_status_text).getText().toString().contains("pending"));
        assertEquals("₹0.00", balance(wallet));

        // Only the backend changes here; a later poll must find the order paid and credit ₹500.00
        // with no tap from the user.
        assertTrue(backend.markGatewayOrderPaid(orderId));
        waitFor("credited", () -> "₹500.00".equals(balance(wallet)));
        assertEquals("Payment confirmed. Wallet credited.", view(sheet, R.id.topup_status_text).getText().toString());
        waitFor("history row", () -> findText(wallet, "+ ₹500.00") != null);
    }

    @Test
    public void amountOutsideOneRupeeToOneLakhIsRefusedBeforeAnyOrder() {
        signUp("Tara Limits", "t3.topup2@example.com", "9333310002", "Secret@123");
        WalletActivity wallet = launch(WalletActivity.class);
        int orders = backend.pendingGatewayOrderIds().size();
        // 0.50 is under the ₹1 floor, so the sheet shows its error. The pending count, taken
        // before the tap, stays the same even after a further 500 ms, so no order was made.
        Dialog sheet = startTopUp(wallet, "0.50");
        assertTrue(view(sheet, R.id.topup_amount_error).isShown());
        assertEquals("Sahi amount daalein (₹1 se ₹1,00,000)", view(sheet, R.id.topup_amount_error).getText().toString());
        idle(500);
        assertEquals(orders, backend.pendingGatewayOrderIds().size());
    }

    @Test
    public void gatewayRefusalReturnsToAmountEntryWithItsMessage() {
        signUp("Tara Refused", "t3.topup3@example.com", "9333310003", "Secret@123");
        WalletActivity wallet = launch(WalletActivity.class);
        // ₹6000 lies inside the sheet's ₹1 to ₹1,00,000 range, so it passes the local check and
        // reaches the gateway. The gateway refuses it against the ₹5000 wallet limit, and the
        // sheet goes back to amount entry with no QR.
        Dialog sheet = startTopUp(wallet, "6000");
        TextView message = view(sheet, R.id.topup_amount_message);
        waitFor("gateway answer", message::isShown);
        assertTrue(message.getText().toString().startsWith("This top-up would exceed your wallet limit of ₹5000."));
        assertTrue("amount can be typed again", sheet.findViewById(R.id.topup_amount_input).isShown());
        assertFalse(sheet.findViewById(R.id.topup_qr_image).isShown());
    }

    @Test
    public void reopenedSheetShowsTheSamePendingOrder() {
        signUp("Tara Pending", "t3.topup4@example.com", "9333310004", "Secret@123");
        WalletActivity wallet = launch(WalletActivity.class);
        Dialog first = startTopUp(wallet, "250");
        TextView order = view(first, R.id.topup_reference_text);
        waitFor("payment QR", order::isShown);
        String shown = order.getText().toString();
        int orders = backend.pendingGatewayOrderIds().size();
        // Dismissing the sheet leaves its order pending. Reopening must show the same Order ID
        // text and make no new order, which the unchanged pending count proves.
        first.dismiss();
        idle(100);

        tap(wallet, "Add money");
        Dialog again = ShadowDialog.getLatestDialog();
        TextView restored = view(again, R.id.topup_reference_text);
        waitFor("pending QR restored", restored::isShown);
        assertEquals(shown, restored.getText().toString());
        assertEquals(orders, backend.pendingGatewayOrderIds().size());
    }

    @Test
    public void walletShowsBalanceIdsAndHistoryAndFiltersIt() {
        signUp("Walt History", "t3.wallet1@example.com", "9333310005", "Secret@123");
        // The wallet is funded with 300 before the screen is launched, so its balance and row must
        // come from the screen's own load.
        addMoney("300");
        WalletActivity wallet = launch(WalletActivity.class);
        waitFor("sync", () -> findText(wallet, "+ ₹300.00") != null);
        assertEquals("₹300.00", balance(wallet));
        // The wallet id shown is the signed-up phone followed by @demowallet.
        assertNotNull(findText(wallet, "9333310005@demowallet"));
        assertNotNull(findText(wallet, "1 of 1 transactions"));
        // The one top-up counts as received. Sent shows "0 of 1" and hides its row, and Received
        // brings the row back.
        tap(wallet, "Sent");
        waitFor("filtered", () -> findText(wallet, "0 of 1 transactions") != null);
        assertEquals(null, findText(wallet, "+ ₹300.00"));
        tap(wallet, "Received");
        waitFor("filtered", () -> findText(wallet, "+ ₹300.00") != null);
    }

    @Test
    public void withoutInternetTheSavedWalletIsShown() {
        signUp("Walt Offline", "t3.wallet2@example.com", "9333310006", "Secret@123");
        addMoney("120");
        // Nothing answers on port 9 of the loopback address, so the sync fails, and the ₹120.00
        // balance must come from wallet data already saved on the device.
        System.setProperty(BackendSetting.PROPERTY, "http://127.0.0.1:9");
        WalletActivity wallet = launch(WalletActivity.class);
        TextView status = wallet.findViewById(R.id.wallet_status_text);
        waitFor("sync failed", () -> status.getText().toString().startsWith("Internet unavailable"));
        assertEquals("Internet unavailable. Showing saved wallet data.", status.getText().toString());
        assertEquals("₹120.00", balance(wallet));
    }
}

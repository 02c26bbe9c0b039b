/*
 * Tests the transaction history screen and the screens it opens. Payment records are written
 * directly through BillFetcher.fetch, and one test also confirms wallet top-ups on the test
 * backend. openHistory goes through the More hub, launches history with the intent the hub
 * started, waits for loading to end, then idles. The tests check rows and month totals, search
 * filtering, the offline fallback when the server cannot be reached, the monthly analysis, and
 * opening and sharing receipts.
 */
package talrotor.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.BackendSetting;
import org.json.JSONObject;
import unnamed.BillFetcher;
import unnamed.WalletGateway;

/**
 * Transaction history, the monthly analysis opened from it, the receipts it opens.
 * The payments are the local records the app keeps after a bill payment (service_txn_store).
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest extends AppTestSupport {

    /** A paid electricity bill and a DTH recharge still processing, as the payment screens store them. */
    private static void twoPayments() {
        BillFetcher store = new BillFetcher(app(), 1);
        // A finished payment of 45000 paise, listed as ₹450.00 and counted in the month's debit.
        BillFetcher.fetch(store, "electricity", "Electricity Bill", "1234567890", 45000L, "SUCCESS", "UTIL-APP-0A1B2C3D4E5F60",
                "Tata Power", "TPC", "Maharashtra", null, null, "OPREF1", "Ravi", "BN1", "2030-12-30", "Paid", "PTX1", "00", "", 0);
        // A processing payment of 30000 paise (₹300.00); it is listed as PENDING and left out of
        // the month's debit.
        BillFetcher.fetch(store, "dth", "DTH Recharge", "555000111", 30000L, "PROCESSING", "UTIL-APP-00000000000001",
                "Tata Play", "TTP", "", null, null, "", "", "", "", "", "", "", "", 0);
    }

    private static AllHistoryActivity openHistory() {
        MoreServicesActivity more = launch(MoreServicesActivity.class);
        tapArea(more, "Transaction history");
        AllHistoryActivity history = launch(AllHistoryActivity.class, nextStarted(more));
        // Waits until isLoading clears; the idle after it gives queued UI work time to run before
        // rows are looked up.
        waitFor("history loaded", () -> !history.isLoading);
        idle(300);
        return history;
    }

    @Test
    public void historyListsPaymentsWithMonthTotalsAndOpensTheReceipt() {
        signUp("Hari Lal", "t5h1@example.com", "9876500061", "Secret@123");
        twoPayments();
        AllHistoryActivity history = openHistory();
        // The count covers both records, the processing one included.
        assertNotNull(findText(history, "2 transactions \u2022 Pull to refresh"));
        assertNotNull(findText(history, "Electricity Bill"));
        // Debits carry a leading minus: 30000 paise shows as "- ₹300.00".
        assertNotNull(findText(history, "- \u20b9300.00"));
        assertNotNull(findText(history, "PENDING"));
        // Only finished payments count in the month's debit.
        assertNotNull(findText(history, "\u20b9450.00"));

        tapArea(history, "Electricity Bill");
        Intent next = nextStarted(history);
        assertEquals(ServiceReceiptActivity.class.getName(), next.getComponent().getClassName());
        ServiceReceiptActivity receipt = launch(ServiceReceiptActivity.class, next);
        assertNotNull(findText(receipt, "Electricity bill paid"));
        assertNotNull(findText(receipt, "OPREF1"));
        assertNotNull(findText(receipt, "UTIL-APP-0A1B2C3D4E5F60"));
    }

    @Test
    public void searchKeepsOnlyMatchingRows() {
        signUp("Hari Lal", "t5h2@example.com", "9876500062", "Secret@123");
        twoPayments();
        AllHistoryActivity history = openHistory();
        type(history, R.id.search_input, "555000111");
        // The idle after typing gives the filter time to apply before the rows are checked.
        idle(500);
        assertNotNull(findText(history, "DTH Recharge"));
        assertNull(findText(history, "Electricity Bill"));
        // The count follows the filter: only the DTH row matches the account number 555000111.
        assertNotNull(findText(history, "1 transactions \u2022 Pull to refresh"));
    }

    @Test
    public void unreachableServerShowsOfflineHistoryFromTheDevice() {
        signUp("Hari Lal", "t5h3@example.com", "9876500063", "Secret@123");
        twoPayments();
        // Points the backend at an address the test treats as unreachable; install applies the
        // property before history opens, so history falls back to the records on the device.
        System.setProperty(BackendSetting.PROPERTY, "http://127.0.0.1:1");
        BackendSetting.install();
        AllHistoryActivity history = openHistory();
        // The offline state shows both in the title and in the count line's suffix.
        assertEquals("Showing offline history", history.title);
        assertNotNull(findText(history, "2 transactions \u2022 Offline history"));
        assertNotNull(findText(history, "DTH Recharge"));
    }

    @Test
    public void monthlyAnalysisSumsThisMonthsFinishedPayments() {
        signUp("Hari Lal", "t5h4@example.com", "9876500064", "Secret@123");
        twoPayments();
        AllHistoryActivity history = openHistory();
        tapArea(history, "Monthly analysis");
        HistoryAnalyticsActivity analysis = launch(HistoryAnalyticsActivity.class, nextStarted(history));
        // Both records count as this month's transactions, but the -₹450.00 total includes only
        // the successful one.
        assertNotNull(findText(analysis, "2 transactions this month"));
        assertNotNull(findText(analysis, "Successful  \u00b7  1"));
        assertNotNull(findText(analysis, "Processing  \u00b7  1"));
        assertNotNull(findText(analysis, "-\u20b9450.00"));
        assertNotNull(findText(analysis, "Electricity Bill"));
    }

    @Test
    public void pendingReceiptSaysProcessingAndSharesTheReceiptCard() {
        signUp("Hari Lal", "t5h5@example.com", "9876500065", "Secret@123");
        twoPayments();
        AllHistoryActivity history = openHistory();
        tapArea(history, "DTH Recharge");
        ServiceReceiptActivity receipt = launch(ServiceReceiptActivity.class, nextStarted(history));
        // A PROCESSING record gives the receipt a processing headline instead of a paid one.
        assertNotNull(findText(receipt, "DTH recharge processing"));
        tap(receipt, "Share");
        Intent chooser = nextStarted(receipt);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The receipt card goes out as a picture.
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void walletTopUpFromTheServerIsListedAsCreditAndOpensThePaymentReceipt() throws Exception {
        signUp("Hari Lal", "t5h6@example.com", "9876500066", "Secret@123");
        JSONObject order = WalletGateway.sendSecured(app(),
                new JSONObject().put("action", "create").put("scope", "normal").put("amount", 250.0));
        // Marking the gateway order paid on the backend is all it takes for the top-up to appear;
        // no payment screen is used.
        backend.markGatewayOrderPaid(order.getString("order_id"));
        AllHistoryActivity history = openHistory();
        // Credits carry a plus sign and the RECEIVED label, unlike the minus and PENDING of bill
        // payments.
        assertNotNull(findText(history, "+ \u20b9250.00"));
        assertNotNull(findText(history, "RECEIVED"));
        // Discards an intent already pending, so the nextStarted after the tap returns the
        // receipt.
        nextStarted(history);
        tapArea(history, "Demo Wallet Gateway");
        PaymentReceiptActivity receipt = launch(PaymentReceiptActivity.class, nextStarted(history));
        assertNotNull(findText(receipt, "Money Received"));
        // The receipt also spells out the 250 rupees in words.
        assertNotNull(findText(receipt, "Rupees Two Hundred Fifty Only"));
        assertNotNull(findText(receipt, "Add money via UPI"));

        // An amount with paise is listed to the paisa (19.99 * 100 is just below 1999 in double).
        order = WalletGateway.sendSecured(app(),
                new JSONObject().put("action", "create").put("scope", "normal").put("amount", 19.99));
        backend.markGatewayOrderPaid(order.getString("order_id"));
        // openHistory goes through the More hub again, so the new 19.99 credit is read fresh.
        assertNotNull(findText(openHistory(), "+ \u20b919.99"));
    }
}

/*
 * Kind 0 blocks on the network and on local storage, so it must run off the main thread. It builds
 * the whole list there and crosses to the UI in a single runOnUiThread call. Server and local
 * records go into one list before filtering, so the same payment can appear twice until
 * dedupeTransactions merges it. Every kind other than 1 takes the load path.
 */
package unnamed;

import talrotor.recharge.PayAnyoneActivity;
import talrotor.recharge.PayAnyoneChatActivity;
import talrotor.recharge.WalletActivity;

import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Result.Failure;
import kotlin.text.StringsKt;

/**
 * Pay-anyone chat work. Kind 0 runs on a background thread and loads the conversation: the
 * wallet history from the server (wallet_hub.php?action=summary; left out when it fails) and the
 * locally stored wallet transactions, kept only where the other party is this recipient (same
 * wallet id, same last ten mobile digits or same UPI id), de-duplicated and ordered by
 * PayAnyoneChatActivity.dedupeTransactions, then drawn on the main thread as chat messages
 * (DispatchTask2 kind 13). Kind 1 is posted to the message list and scrolls it to the bottom.
 */
public final class PayAnyoneChatRefresher implements Runnable {
    public final PayAnyoneChatActivity activity;
    public final int kind;

    public PayAnyoneChatRefresher(PayAnyoneChatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        PayAnyoneChatActivity activity = this.activity;
        if (this.kind == 1) {
            // 130 is View.FOCUS_DOWN.
            ((ScrollView) activity.binding.scrollView).fullScroll(130);
            return;
        }
        ArrayList<TransactionRecord> records = new ArrayList<>();
        Object fetched;
        try {
            // Any Throwable becomes a Kotlin Result Failure, so a server error drops only the
            // server part and the local transactions are still shown.
            fetched = WalletHubClient.INSTANCE.fetchWalletHub(activity);
        } catch (Throwable th) {
            fetched = new Failure(th);
        }
        if (!(fetched instanceof Failure)) {
            records.addAll(((WalletSummary) fetched).transactions);
        }
        for (Object element : activity.helper.loadTransactions()) {
            WalletTxn txn = (WalletTxn) element;
            // Local amounts are in paise and are rendered as rupees with two decimals: 12345
            // becomes "123.45". Locale.US keeps the decimal separator a dot on every device.
            String amount = String.format(Locale.US, "%.2f", txn.amountPaise / 100.0);
            records.add(new TransactionRecord(amount, txn.type, txn.type, txn.status, txn.note, txn.dateTime,
                    txn.partyName, txn.txnId, txn.partyWalletId, txn.partyMobile, txn.partyUpiId,
                    txn.balanceAfterPaise, txn.locationLabel, txn.locationLat, txn.locationLng, 0));
        }
        Recipient recipient = activity.recipient;
        ArrayList<TransactionRecord> withRecipient = new ArrayList<>();
        for (TransactionRecord record : records) {
            // Filtering happens after merging, so records from both sources face the same
            // recipient test.
            if (isRecipient(recipient, record)) {
                withRecipient.add(record);
            }
        }
        List sorted = PayAnyoneChatActivity.dedupeTransactions(withRecipient);
        ArrayList<PaymentItem> items = new ArrayList<>();
        for (Object element : sorted) {
            TransactionRecord record = (TransactionRecord) element;
            // Amounts go back to paise through WalletActivity.amountPaise. The incoming flag is
            // the inverse of the record's debit flag.
            items.add(new PaymentItem(record.txnId, record.counterparty, record.accountId, record.upiHandle,
                    WalletActivity.amountPaise(record), !record.debit, record.note,
                    PayAnyoneChatActivity.formatDate(record.date, record.timestamp), record.timestamp));
        }
        // The items keep the order that dedupeTransactions returned.
        activity.runOnUiThread(new DispatchTask2(activity, null, items, 13));
    }

    /**
     * Tries the wallet id, then the mobile number, then the UPI id, and the first match wins. A
     * blank recipient wallet key or UPI id never matches, so two records that both lack an id are
     * not linked through it.
     */
    private static boolean isRecipient(Recipient recipient, TransactionRecord record) {
        String walletKey = PayAnyoneActivity.normalizeWalletKey(recipient.walletId);
        if (!StringsKt.isBlank(walletKey) && walletKey.equals(PayAnyoneActivity.normalizeWalletKey(record.accountId))) {
            return true;
        }
        String mobile = PayAnyoneChatActivity.extractDigits(recipient.mobile);
        // The recipient's extracted digits must be exactly ten long and equal the record's
        // extracted digits. A recipient with 9 or 12 digits never matches on mobile.
        if (mobile.length() == 10 && mobile.equals(PayAnyoneChatActivity.extractDigits(record.phone))) {
            return true;
        }
        String upi = PayAnyoneActivity.normalizeLower(recipient.upiId);
        return !StringsKt.isBlank(upi) && upi.equals(PayAnyoneActivity.normalizeLower(record.upiHandle));
    }
}

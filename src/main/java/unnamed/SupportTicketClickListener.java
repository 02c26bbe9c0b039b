/*
 * Turns a tap on the receipt's support button into a support-ticket draft for a wallet or UPI
 * payment. The click reads the recipient and sender text from the activity's binding and assembles
 * a multi-line description from the fields captured at construction. It then builds a
 * SupportDraft. A user without the logged_in flag is sent to MainActivity with a login-only action
 * instead. Otherwise the button is disabled and relabelled, and an ActionTask on a new thread
 * takes the draft, the button and its previous text.
 */
package unnamed;

import talrotor.recharge.MainActivity;
import talrotor.recharge.PaymentReceiptActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SupportTicketClickListener
        implements View.OnClickListener {
    public final long amount;
    public final String dateTime;
    public final String dialog;
    public final String location;
    public final String message;
    public final String note;
    public final String source;
    public final String status;
    /**
     * Despite its name, this field holds the receipt activity whose binding and context every
     * click uses.
     */
    public final PaymentReceiptActivity transactionId;
    public final String utr;

    public SupportTicketClickListener(
            PaymentReceiptActivity activity,
            String dialog,
            String note,
            String utr,
            String status,
            long amount,
            String source,
            String message,
            String dateTime,
            String location) {
        this.transactionId = activity;
        this.dialog = dialog;
        this.note = note;
        this.utr = utr;
        this.status = status;
        this.amount = amount;
        this.source = source;
        this.message = message;
        this.dateTime = dateTime;
        this.location = location;
    }

    @Override
    public final void onClick(View view) {
        PaymentReceiptActivity activity = this.transactionId;
        PaymentReceiptBinding binding = activity.binding;
        // The binding is a late-initialised property, so reading it before it is set throws
        // through Intrinsics; each later read below repeats this check.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialButton button = binding.supportButton;
        // The match ignores case, so a dialog such as "Low BALANCE" selects Wallet Balance and
        // anything else selects Wallet / UPI Payment.
        String category =
                StringsKt.contains(this.dialog, "balance", true)
                        ? "Wallet Balance"
                        : "Wallet / UPI Payment";
        // The note serves as the reference unless it is blank, meaning empty or whitespace only;
        // in that case the UTR is used.
        String reference =
                StringsKt.isBlank(this.note)
                        ? this.utr
                        : this.note;
        // The first line is fixed and does not follow the category chosen above.
        StringBuilder builder =
                new StringBuilder(
                        "Service: Wallet / UPI Payment\n");
        // A blank status is shown as UNKNOWN, while a blank transaction id, message or date time
        // is shown as -.
        builder.append("Status: "
                + (StringsKt.isBlank(this.status) ? "UNKNOWN" : this.status));
        builder.append('\n');
        // The amount is in paise and is divided by 100.0 before formatting with the en/IN currency
        // format, so 12345 becomes 123.45.
        String formattedAmount =
                CodeHelpers
                        .currencyFormatFor(
                                "en",
                                "IN")
                        .format(this.amount / 100.0);
        builder.append("Amount: ".concat(formattedAmount));
        builder.append('\n');
        PaymentReceiptBinding toBinding = activity.binding;
        if (toBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CharSequence recipientName = toBinding.recipientName.getText();
        PaymentReceiptBinding toIdBinding = activity.binding;
        if (toIdBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CharSequence recipientId = toIdBinding.recipientId.getText();
        builder.append("To: " + recipientName + " (" + recipientId + ")");
        builder.append('\n');
        PaymentReceiptBinding fromBinding = activity.binding;
        if (fromBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CharSequence senderName = fromBinding.senderName.getText();
        PaymentReceiptBinding fromIdBinding = activity.binding;
        if (fromIdBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CharSequence senderId = fromIdBinding.senderId.getText();
        builder.append("From: " + senderName + " (" + senderId + ")");
        builder.append('\n');
        builder.append("Transaction ID: "
                + (StringsKt.isBlank(this.note) ? "-" : this.note));
        builder.append('\n');
        // The payment source and UTR lines appear only when their values are not blank.
        if (!StringsKt.isBlank(this.source)) {
            builder.append("Payment source: ".concat(this.source));
            builder.append('\n');
        }
        if (!StringsKt.isBlank(this.utr)) {
            builder.append("UTR: ".concat(this.utr));
            builder.append('\n');
        }
        // Location is appended with concat and no blank check, so it must be non-null. Trimming
        // the finished text drops leading and trailing whitespace.
        String description =
                StringsKt.trim(
                                builder.append("Message: "
                                                + (StringsKt.isBlank(this.message) ? "-" : this.message))
                                        .append('\n')
                                        .append("Date Time: "
                                                + (StringsKt.isBlank(this.dateTime) ? "-" : this.dateTime))
                                        .append('\n')
                                        .append("Location: ".concat(this.location))
                                        .toString())
                        .toString();
        // The draft holds the category, the reference and the description along with the fixed
        // values Payment Issue and wallet.
        SupportDraft ticket =
                new SupportDraft(
                        category,
                        "Payment Issue",
                        reference,
                        description,
                        "wallet");
        // Without the logged_in flag no ticket is created. MainActivity is opened with the fixed
        // flag value and login_gate_action set to login_only.
        if (!new TokenStore(
                        activity, 1)
                .getFlag(
                        "logged_in")) {
            Intent intentAddFlags =
                    new Intent(
                                    activity,
                                    MainActivity.class)
                            .addFlags(
                                    603979776);
            activity.startActivity(
                    intentAddFlags.putExtra(
                            "login_gate_action",
                            "login_only"));
        } else {
            // The original text is read before relabelling, so that it can be passed to ActionTask
            // along with the button.
            CharSequence text =
                    button.getText();
            // Disabling the button keeps further taps from starting another ticket thread.
            button.setEnabled(
                    false);
            String label =
                    "Creating support ticket...";
            // The label is translated only when WalletHubClient has an application context and the
            // translator returns non-null; otherwise the English text stays.
            Context applicationContext =
                    WalletHubClient
                            .appContext;
            if (applicationContext != null) {
                String translated =
                        WalletHubClient.translator.translate(
                                applicationContext,
                                "Creating support ticket...");
                if (translated
                        != null) {
                    label =
                            translated;
                }
            }
            button.setText(
                    label);
            // The ticket work runs off the UI thread in ActionTask, which receives the activity,
            // the draft, the button, the original text and the value 5.
            new Thread(
                            new ActionTask(
                                    activity,
                                    ticket,
                                    button,
                                    text,
                                    5))
                    .start();
        }
    }
}

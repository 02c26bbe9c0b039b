/*
 * Turns a tap on a mobile recharge receipt's support button into a support ticket request. The
 * listener holds a snapshot of the receipt's fields; onClick builds a multi-line description from
 * them, then either sends a logged-out user to MainActivity or disables the button, shows a
 * translated progress label and hands the draft, button and old label to an ActionTask run on a
 * new thread.
 */
package unnamed;

import talrotor.recharge.MainActivity;
import talrotor.recharge.MobileRechargeReceiptActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SupportTicketClickListener3 implements View.OnClickListener {
    public final String orderId;
    public final MobileRechargeReceiptActivity activity;
    public final String primaryTxnId;
    public final String providerTxnId;
    public final long amount;
    public final String mobileNumber;
    public final String operatorName;
    public final String operatorId;
    public final String circleName;
    public final String circleId;
    public final String planName;
    public final String rechargeStatus;
    public final String operatorTxnId;
    public final String responseCode;
    public final String dateTime;

    /**
     * Values are fixed at construction, so a click uses the receipt data captured then, not later
     * changes.
     */
    public SupportTicketClickListener3(String orderId, MobileRechargeReceiptActivity activity, String primaryTxnId, String providerTxnId, long amount, String mobileNumber, String operatorName, String operatorId, String circleName, String circleId, String planName, String rechargeStatus, String operatorTxnId, String responseCode, String dateTime) {
        this.orderId = orderId;
        this.activity = activity;
        this.primaryTxnId = primaryTxnId;
        this.providerTxnId = providerTxnId;
        this.amount = amount;
        this.mobileNumber = mobileNumber;
        this.operatorName = operatorName;
        this.operatorId = operatorId;
        this.circleName = circleName;
        this.circleId = circleId;
        this.planName = planName;
        this.rechargeStatus = rechargeStatus;
        this.operatorTxnId = operatorTxnId;
        this.responseCode = responseCode;
        this.dateTime = dateTime;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CharSequence originalText;
        String str;
        ReceiptBinding receiptBinding;

        // The ticket refers to the order id, else to the first transaction id that is present
        String reference = StringsKt.isBlank(this.orderId) ? StringsKt.isBlank(this.primaryTxnId) ? this.providerTxnId : this.primaryTxnId : this.orderId;
        // The binding is read from the activity at click time; if it has not been set the call
        // throws instead of continuing.
        receiptBinding = this.activity.binding;
        if (receiptBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialButton materialButton = receiptBinding.supportButton;
        // Optional values print as "-" when blank, while the mobile number and recharge status are
        // appended as they are.
        StringBuilder sb = new StringBuilder("Service: Mobile Recharge\n");
        // The amount is kept in paise
        String formattedAmount = CodeHelpers.currencyFormatFor("en", "IN").format(this.amount / 100.0);
        // With an amount of 12345 the formatter is given 123.45.
        sb.append("Amount: ".concat(formattedAmount));
        sb.append('\n');
        sb.append("Mobile: ".concat(this.mobileNumber));
        sb.append('\n');
        sb.append("Operator: " + (StringsKt.isBlank(this.operatorName) ? "-" : this.operatorName));
        sb.append('\n');
        sb.append("Operator ID: " + (StringsKt.isBlank(this.operatorId) ? "-" : this.operatorId));
        sb.append('\n');
        sb.append("Circle: " + (StringsKt.isBlank(this.circleName) ? "-" : this.circleName));
        sb.append('\n');
        sb.append("Circle ID: " + (StringsKt.isBlank(this.circleId) ? "-" : this.circleId));
        sb.append('\n');
        sb.append("Plan: " + (StringsKt.isBlank(this.planName) ? "-" : this.planName));
        sb.append('\n');
        sb.append("Recharge Status: ".concat(this.rechargeStatus));
        sb.append('\n');
        sb.append("Order ID: " + (StringsKt.isBlank(this.orderId) ? "-" : this.orderId));
        sb.append('\n');
        // A blank operator transaction id reads as Processing rather than "-".
        sb.append("Operator Txn ID: " + (StringsKt.isBlank(this.operatorTxnId) ? "Processing" : this.operatorTxnId));
        sb.append('\n');
        // Provider transaction id and response code lines are left out entirely when blank instead
        // of showing a placeholder.
        if (!StringsKt.isBlank(this.providerTxnId)) {
            sb.append("Provider Txn ID: ".concat(this.providerTxnId));
            sb.append('\n');
        }
        if (!StringsKt.isBlank(this.responseCode)) {
            sb.append("Response Code: ".concat(this.responseCode));
            sb.append('\n');
        }
        // The date line comes last with no trailing newline, and trim removes surrounding
        // whitespace from the whole text.
        String str3 = StringsKt.trim(sb.append("Date Time: " + (StringsKt.isBlank(this.dateTime) ? "-" : this.dateTime)).toString()).toString();
        // The draft is built before the login check, so it is dropped when the user must log in
        // first.
        SupportDraft supportTicket = new SupportDraft("Mobile Recharge", "Recharge Issue", reference, str3, "recharge");
        // Without the logged_in flag the user is sent to MainActivity with login_gate_action set
        // to login_only, and no ticket is created.
        if (!new TokenStore(this.activity, 1).getFlag("logged_in")) {
            Intent addFlags = new Intent(this.activity, (Class<?>) MainActivity.class).addFlags(67108864).addFlags(536870912).putExtra("login_gate_action", "login_only");
            this.activity.startActivity(addFlags);
            return;
        }
        // The label is saved before being replaced and passed with the button to ActionTask.
        originalText = materialButton.getText();
        // Disabling the button stops repeat taps from starting more ticket threads.
        materialButton.setEnabled(false);
        Context context = WalletHubClient.appContext;
        // Without an app context, or when translation yields null, the English text is shown.
        if (context == null) {
            str = null;
        } else {
            str = WalletHubClient.instance.translate(context, "Creating support ticket...");
        }
        if (str == null) {
            str = "Creating support ticket...";
        }
        materialButton.setText(str);

        final MobileRechargeReceiptActivity mobileRechargeReceiptActivity = this.activity;
        // The request runs on a plain new thread so the click handler returns at once.
        new Thread(new ActionTask(mobileRechargeReceiptActivity, supportTicket, materialButton, originalText, 5)).start();
    }
}

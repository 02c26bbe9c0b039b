/*
 * Handles the outcome of a bill payment and moves the user to the receipt screen; mode chooses
 * between the credit-card path and the service-bill path. Both paths keep one order: return at
 * once if the activity is finishing or destroyed, dismiss the dialog and re-enable the pay button,
 * and on a null response show the failure message and stop. Otherwise the status is narrowed to
 * SUCCESS, FAILED or PROCESSING and the payment is stored through BillFetcher.fetch. An intent
 * carrying the same values plus the stored record's localRef then opens ServiceReceiptActivity
 * before the current activity finishes.
 */
package unnamed;

import talrotor.recharge.CreditCardBillActivity;
import talrotor.recharge.ServiceBillDetailActivity;
import talrotor.recharge.ServiceReceiptActivity;

import java.util.Locale;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

/**
 * Finishes a bill payment on the UI thread and opens {@link ServiceReceiptActivity}.
 *
 * mode == 0   → CreditCardBillActivity
 *               holder   = dialog holder (DialogHolder)
 *               response = payment     (Payment)
 *               result   = ValueHolder whose value may be a failure
 *               amountPaise = amountPaise
 *
 * other modes → ServiceBillDetailActivity
 *               holder   = dialog holder (ServiceBillHolder)
 *               response = recharge result (RechargeResult)
 *               result   = result value that may be a failure
 *               amountPaise = amountPaise
 */
public final class PaymentResultRunnable implements Runnable {
    public final int mode;
    public final BaseActivity context;
    public final Object holder;     // dialog holder (type varies)
    public final Object response;   // Payment or RechargeResult (nullable)
    public final Object result;     // ValueHolder (mode 0) or result value; may hold a failure
    public final long amountPaise;

    public PaymentResultRunnable(BaseActivity context, Object holder,
                                 Object response, Object result, long amountPaise, int mode) {
        this.mode        = mode;
        this.context     = context;
        this.holder      = holder;
        this.response    = response;
        this.result      = result;
        this.amountPaise = amountPaise;
    }

    @Override
    public void run() {
        // Only 0 selects the credit-card path and every other value takes the service path. The
        // context must match that path's activity type, or the cast at its start throws
        // ClassCastException.
        if (mode == 0) {
            runCCPayment();
        } else {
            runServicePayment();
        }
    }

    private void runCCPayment() {
        CreditCardBillActivity ctx = (CreditCardBillActivity) context;
        LazyValue cardImageUrl = ctx.cardImageUrl;

        // All three casts run before the finishing check, so a mismatched holder, response or
        // result throws even for a closing activity.
        ServiceBillHolder dialogHolder = (ServiceBillHolder) holder;
        Payment payment   = (Payment)    response;
        ValueHolder valueHolder   = (ValueHolder) result;

        // When the activity is finishing or destroyed the result is dropped without dismissing the
        // dialog or re-enabling the button.
        if (ctx.isFinishing() || ctx.isDestroyed()) return;

        dialogHolder.dialog.dismiss();
        // Re-enabled before the outcome branch so the button is usable again after a failure as
        // well as a success.
        ctx.binding.proceedButton.setEnabled(true);

        if (payment == null) {
            // exceptionOrNull is given the holder's wrapped value; when it yields null, a null
            // message goes to orFallback together with the fixed credit-card text.
            java.lang.Throwable error = Result.exceptionOrNull(valueHolder.value);
            String message = StringDefaults.orFallback(
                    error != null ? error.getMessage() : null,
                    "Credit card payment could not be completed. No debit was confirmed.");
            ctx.binding.errorText.setText(message);
            ctx.binding.errorText.setVisibility(android.view.View.VISIBLE);
            // The same message is shown inline in errorText and also passed to the snackbar
            // helper.
            RechargeApi.showErrorSnackbar(ctx, message, null, 60);
            return;
        }

        String providerTxnId = payment.providerTxnId;
        String operatorRef   = payment.operatorRef;
        String orderId       = payment.orderId;
        String status        = payment.status;

        // Any status other than exactly SUCCESS or FAILED becomes PROCESSING, so null, PENDING or
        // lower-case success all show as processing; this path does no upper-casing.
        if (!SetsKt.setOf(new String[]{"SUCCESS", "FAILED"}).contains(status)) {
            status = "PROCESSING";
        }

        String holderName = (String) ctx.cardHolderName.get();
        // A null or blank stored cardholder name is replaced by a fixed label for both the record
        // and the receipt.
        if (StringUtils.isNullOrBlank(holderName)) holderName = "Verified Cardholder";
        // Joins four bullet characters and a space with the stored last four digits through
        // concatTwo to form the account value used in the record and on the receipt.
        String displayAccount = CodeHelpers.concatTwo(
                "\u2022\u2022\u2022\u2022 ", (String) ctx.cardLastFour.get());
        String dueDate = ctx.getIntentExtra("cc_due_date");

        StringBuilder messageBuilder = new StringBuilder();
        messageBuilder.append(payment.message);
        // A refundStatus of refunded, in any letter case, adds a refund note. The trim below then
        // removes the leading space, so an empty message ends up as just the note.
        if (payment.refundStatus.equalsIgnoreCase("refunded")) {
            messageBuilder.append(" Wallet amount refunded.");
        }
        String finalMessage = StringsKt.trim(messageBuilder.toString()).toString();

        BillFetcher fetcher = new BillFetcher(ctx, 1);
        // Stores the payment record before the receipt opens; localRef is the only value the
        // receipt takes from the returned record.
        RawBiller billerRecord = BillFetcher.fetch(
                fetcher, "credit_card",
                "Credit Card Bill", displayAccount, amountPaise, status,
                orderId, ctx.getCardLabel(), ctx.getCardBrand(),
                null, null, null,
                operatorRef, holderName, null, dueDate,
                finalMessage, providerTxnId, null, (String) cardImageUrl.get(), 141056);

        // The extras repeat the status, amount, ids and texts that were just stored, so the record
        // and the receipt agree.
        android.content.Intent receipt = new android.content.Intent(ctx, ServiceReceiptActivity.class);
        receipt.putExtra("receipt_fresh_payment",      true);
        receipt.putExtra("receipt_status",             status);
        receipt.putExtra("receipt_amount_paise",       amountPaise);
        receipt.putExtra("receipt_service_id",         "credit_card");
        receipt.putExtra("receipt_service",            "Credit Card Bill");
        receipt.putExtra("receipt_provider",           ctx.getCardLabel());
        receipt.putExtra("receipt_provider_code",      ctx.getCardBrand());
        receipt.putExtra("receipt_provider_logo_url",  (String) cardImageUrl.get());
        receipt.putExtra("receipt_account",            displayAccount);
        receipt.putExtra("receipt_customer",           holderName);
        receipt.putExtra("receipt_due_date",           dueDate);
        receipt.putExtra("receipt_order_id",           orderId);
        receipt.putExtra("receipt_operator_ref",       operatorRef);
        receipt.putExtra("receipt_provider_txn_id",    providerTxnId);
        receipt.putExtra("receipt_local_ref",          billerRecord.localRef);
        receipt.putExtra("receipt_message",            finalMessage);
        // The receipt time is taken when the receipt opens and is formatted for the en-IN locale
        // as day, short month, year and 12-hour time with an AM/PM marker.
        java.text.SimpleDateFormat dateFmt = new java.text.SimpleDateFormat(
                "dd MMM yyyy, hh:mm:ss a",
                java.util.Locale.forLanguageTag("en-IN"));
        receipt.putExtra("receipt_date", dateFmt.format(new java.util.Date()));

        ctx.startActivity(receipt);
        // finish follows startActivity, so Back from the receipt does not return to the payment
        // form.
        ctx.finish();
    }

    private void runServicePayment() {
        // Only the lazy holders are captured here; their get() calls happen later, when the record
        // and the intent are built.
        ServiceBillDetailActivity ctx = (ServiceBillDetailActivity) context;
        LazyValue logoUrlLazy    = ctx.providerLogoLazy;
        LazyValue emailHint      = ctx.customerEmailLazy;
        LazyValue merchantRef    = ctx.billNumberLazy;
        LazyValue providerExtra  = ctx.providerLazy;
        LazyValue stateDisplay   = ctx.billerLabelLazy;
        LazyValue operatorCode   = ctx.providerCodeLazy;
        LazyValue categoryName   = ctx.categoryLazy;

        ServiceBillHolder dialogHolder   = (ServiceBillHolder) holder;
        RechargeResult rechargeResult  = (RechargeResult)     response;

        if (ctx.isFinishing() || ctx.isDestroyed()) return;

        dialogHolder.dialog.dismiss();
        ctx.binding.payButton.setEnabled(true);

        if (rechargeResult == null) {
            // Unlike the credit-card path, result itself goes to exceptionOrNull, and the fixed
            // text is passed to the snackbar helper as its fallback instead of going through
            // orFallback.
            java.lang.Throwable error = Result.exceptionOrNull(result);
            RechargeApi.showErrorSnackbar(ctx,
                    error != null ? error.getMessage() : null,
                    "Payment could not be submitted. No debit was confirmed.", 52);
            return;
        }

        String responseCode  = rechargeResult.responseCode;
        String providerTxnId = rechargeResult.providerTxnId;
        String message       = rechargeResult.message;
        String operatorRef   = rechargeResult.operatorRef;
        String rawStatus     = rechargeResult.status;
        String billerCode    = rechargeResult.account;
        String orderId       = rechargeResult.orderId;
        // The raw status passes through toUpperCaseWith with Locale.US before the same
        // SUCCESS/FAILED check as on the credit-card path; anything else becomes PROCESSING.
        String status        = CodeHelpers.toUpperCaseWith(Locale.US, rawStatus, Locale.US);
        if (!SetsKt.setOf(new String[]{"SUCCESS", "FAILED"}).contains(status)) {
            status = "PROCESSING";
        }

        BillFetcher fetcher = new BillFetcher(ctx, 1);
        // A blank biller code from the response is replaced by the screen's provider code, and the
        // same choice is repeated for receipt_provider_code so the record and the receipt match.
        RawBiller billerRecord = BillFetcher.fetch(fetcher, ctx.getServiceType(),
                (String) categoryName.get(), ctx.getAccountNumber(), amountPaise, status,
                orderId, ctx.getBillerName(),
                StringUtils.isNullOrBlank(billerCode)
                        ? (String) operatorCode.get() : billerCode,
                (String) stateDisplay.get(), null,
                null, operatorRef, (String) providerExtra.get(),
                (String) merchantRef.get(), (String) emailHint.get(),
                message, providerTxnId, responseCode, (String) logoUrlLazy.get(), 1536);

        android.content.Intent receipt = new android.content.Intent(ctx, ServiceReceiptActivity.class);
        receipt.putExtra("receipt_fresh_payment",      true);
        receipt.putExtra("receipt_status",             status);
        receipt.putExtra("receipt_amount_paise",       amountPaise);
        receipt.putExtra("receipt_service_id",         ctx.getServiceType());
        receipt.putExtra("receipt_service",            (String) categoryName.get());
        receipt.putExtra("receipt_provider",           ctx.getBillerName());
        receipt.putExtra("receipt_provider_code",
                StringUtils.isNullOrBlank(billerCode)
                        ? (String) operatorCode.get() : billerCode);
        receipt.putExtra("receipt_provider_logo_url",  (String) logoUrlLazy.get());
        receipt.putExtra("receipt_account",            ctx.getAccountNumber());
        receipt.putExtra("receipt_customer",           (String) providerExtra.get());
        receipt.putExtra("receipt_state",              (String) stateDisplay.get());
        receipt.putExtra("receipt_bill_number",        (String) merchantRef.get());
        receipt.putExtra("receipt_due_date",           (String) emailHint.get());
        receipt.putExtra("receipt_order_id",           orderId);
        receipt.putExtra("receipt_operator_ref",       operatorRef);
        receipt.putExtra("receipt_provider_txn_id",    providerTxnId);
        receipt.putExtra("receipt_response_code",      responseCode);
        receipt.putExtra("receipt_local_ref",          billerRecord.localRef);
        receipt.putExtra("receipt_message",            message);
        java.text.SimpleDateFormat dateFmt2 = new java.text.SimpleDateFormat(
                "dd MMM yyyy, hh:mm:ss a",
                java.util.Locale.forLanguageTag("en-IN"));
        receipt.putExtra("receipt_date", dateFmt2.format(new java.util.Date()));

        // As on the credit-card path, the receipt time is the moment of opening, and the payment
        // screen finishes after starting the receipt.
        ctx.startActivity(receipt);
        ctx.finish();
    }
}

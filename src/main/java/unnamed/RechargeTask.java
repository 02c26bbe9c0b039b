/*
 * A Runnable that carries out one of three payment flows, chosen by the constructor that built it:
 * a card bill payment (mode 0), the end of a wallet or UPI transfer (mode 1), or a service
 * recharge (mode 2). Modes 0 and 2 make blocking network calls and sleep between status polls.
 * They post progress and the final PaymentResultRunnable through runOnUiThread, so they belong on
 * a worker thread. Mode 1 dismisses a dialog and edits views directly, so it must run on the main
 * thread. The fields target, extra and result hold different types in each mode and are cast back
 * in run.
 */
package unnamed;

import talrotor.recharge.CreditCardBillActivity;
import talrotor.recharge.MainActivity;
import talrotor.recharge.PaySecurelyActivity;
import talrotor.recharge.PaymentReceiptActivity;
import talrotor.recharge.ServiceBillDetailActivity;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.widget.EditText;

import com.google.android.material.button.MaterialButton;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONObject;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Result.Failure;

public final class RechargeTask implements Runnable {
    /**
     * The activity in modes 0 and 2; the progress dialog in mode 1.
     */
    public final Object target;
    /**
     * The bill or recharge type string in modes 0 and 2; the PaySecurelyActivity in mode 1.
     */
    public final Object extra;
    /**
     * The ServiceBillHolder that receives UI updates in modes 0 and 2; in mode 1, the transfer
     * outcome, either a TransferResult or a Failure.
     */
    public final Object result;
    /**
     * Amount in paise in every mode; for example, 12550 is shown or sent as 125.50.
     */
    public final long amountPaise;
    /**
     * Selects the branch of run: 0, 1 or 2, fixed by the constructor.
     */
    public final int mode;

    public RechargeTask(CreditCardBillActivity activity, long amountPaise, String type, ServiceBillHolder handler) {
        mode = 0;
        this.target = activity;
        this.amountPaise = amountPaise;
        this.extra = type;
        this.result = handler;
    }

    public RechargeTask(Dialog dialog, PaySecurelyActivity activity, Object outcome, long amountPaise) {
        mode = 1;
        this.target = dialog;
        this.extra = activity;
        this.result = outcome;
        this.amountPaise = amountPaise;
    }

    /**
     * The long parameter is the amount in paise and is stored in amountPaise.
     */
    public RechargeTask(ServiceBillDetailActivity activity, String type, long kind, ServiceBillHolder extra) {
        mode = 2;
        this.target = activity;
        this.extra = type;
        this.amountPaise = kind;
        this.result = extra;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                CreditCardBillActivity activity = (CreditCardBillActivity) target;
                LazyValue existingMobile = activity.cardNetwork;
                String type = (String) extra;
                ServiceBillHolder handler = (ServiceBillHolder) result;
                int defaultMode = CreditCardBillActivity.DEFAULT_MODE;
                ValueHolder payload = new ValueHolder();
                String verificationId = activity.sourceToken;
                String billReference = activity.billReference;
                String bankCode = activity.getCardBrand();
                LazyValue providerTxnId = activity.providerTxnId;
                String providerTxn = (String) providerTxnId.getValue();
                // The first fetch uses the stored source token. payload keeps the raw outcome, a
                // Payment or a Failure, so a refreshed fetch can replace it and the UI receives
                // whichever outcome is final.
                Throwable fetchError = Result.exceptionOrNull(payload.value = Clamp.fetchBill(verificationId, amountPaise, type, billReference, bankCode, providerTxn, activity));
                ApiException fetchFailure = fetchError instanceof ApiException ? (ApiException) fetchError : null;
                // An expired bill is verified again and fetched once more
                boolean expired = Intrinsics.areEqual(fetchFailure != null ? fetchFailure.code : null, "FETCH_EXPIRED");
                if (!expired) {
                    String message = fetchError != null ? fetchError.getMessage() : null;
                    // A null message counts as empty, so the contains check never receives null.
                    expired = StringsKt.contains(message == null ? "" : message, "fetched bill expired", true);
                }
                if (expired) {
                    String customerMobile2 = (String) existingMobile.getValue();
                    Pattern mobilePattern = Pattern.compile("[6-9]\\d{9}");
                    // A refresh is tried only when the stored mobile is ten digits starting with 6
                    // to 9: 9876543210 qualifies, while 5876543210 or a nine-digit number does
                    // not. Otherwise the expired Failure stays in payload.
                    if (mobilePattern.matcher(customerMobile2).matches()) {
                        // Tells the handler a refresh has started, before the blocking
                        // verification call.
                        activity.runOnUiThread(new StatusRunnable(handler, 0));
                        String bankCode2 = activity.getCardBrand();
                        String bankName = activity.getCardLabel();
                        String payeeVpa = (String) activity.cardImageUrl.getValue();
                        Bank bank = new Bank(bankCode2, bankName, payeeVpa, false);
                        String providerTxnId3 = (String) providerTxnId.getValue();
                        String customerMobile3 = (String) existingMobile.getValue();
                        String uuid = UUID.randomUUID().toString();
                        // Each refresh gets a fresh id: the prefix followed by the 32 hex digits
                        // of a random UUID with its hyphens removed.
                        String externalTxnId = "APP-REFRESH-".concat(StringUtils2.replaceAll(uuid, "-", "", false));
                        Object verificationOutcome = Clamp.verifyBill(bank, providerTxnId3, customerMobile3, externalTxnId, activity);
                        RefreshResult refreshResult = (RefreshResult) (verificationOutcome instanceof Failure ? null : verificationOutcome);
                        Object refreshedOutcome;
                        if (refreshResult != null) {
                            // The new source token is written to the activity before the second
                            // fetch, so this fetch and any later one use it.
                            refreshedOutcome = Clamp.fetchBill(activity.sourceToken = refreshResult.sourceToken, amountPaise, type, activity.billReference, activity.getCardBrand(), (String) providerTxnId.getValue(), activity);
                        } else {
                            Throwable refreshError = Result.exceptionOrNull(verificationOutcome);
                            String message = refreshError != null ? refreshError.getMessage() : null;
                            // When verification fails, the payload becomes a Failure whose message
                            // ends with the underlying message, or with nothing when that message
                            // is null.
                            refreshedOutcome = new Failure(new IllegalStateException("Bill verification could not be refreshed. Please go back and fetch the bill again. ".concat(message != null ? message : "")));
                        }
                        payload.value = refreshedOutcome;
                    }
                }
                // Non-null only when the final fetch produced a Payment.
                Payment refreshedResult = (Payment) (payload.value instanceof Failure ? null : payload.value);
                if (refreshedResult != null) {
                    activity.runOnUiThread(new StatusRunnable(handler, 1));
                }
                polling:
                if (refreshedResult != null) {
                    // A payment that is already SUCCESS or FAILED skips polling.
                    if (!CollectionsKt.listOf(new String[]{"SUCCESS", "FAILED"}).contains(refreshedResult.status)) {
                        // Poll the status a few times; an unsettled payment is reported as processing
                        Payment forcedStatus = refreshedResult;
                        // At most six polls, 2.5 seconds apart, which is about 15 seconds in all.
                        // A poll that fails or parses to nothing leaves forcedStatus at the last
                        // known payment.
                        for (int attempt = 0; attempt < 6; attempt++) {
                            try {
                                Thread.sleep(2500L);
                            } catch (InterruptedException interruptedException) {
                                // An interruption ends polling with the last known payment as it
                                // stands, skipping the rewrite to PROCESSING below.
                                refreshedResult = forcedStatus;
                                break polling;
                            }
                            String orderId = refreshedResult.orderId;
                            Object pollOutcome;
                            try {
                                // The order id is URL-encoded as UTF-8, and the response's data
                                // object is parsed into a Payment. Any exception, including a
                                // missing data object, becomes a Failure and that poll is ignored.
                                JSONObject data = Clamp.requestJson("https://billpay.example/php/api/app_credit_card_status.php?order_id="
                                        + URLEncoder.encode(orderId, "UTF-8"), "GET", null).getJSONObject("data");
                                pollOutcome = Clamp.parsePayment(data);
                            } catch (Throwable pollError) {
                                pollOutcome = new Failure(pollError);
                            }
                            if (pollOutcome instanceof Failure) {
                                pollOutcome = null;
                            }
                            Payment pollPayment = (Payment) pollOutcome;
                            if (pollPayment != null) {
                                if (CollectionsKt.listOf(new String[]{"SUCCESS", "FAILED"}).contains(pollPayment.status)) {
                                    refreshedResult = pollPayment;
                                    // A settled status ends polling at once with that payment.
                                    break polling;
                                }
                                forcedStatus = pollPayment;
                            }
                        }
                        String str2 = forcedStatus.orderId;
                        long j = forcedStatus.amountPaise;
                        String str3 = forcedStatus.bankCode;
                        String str4 = forcedStatus.bankName;
                        String str5 = forcedStatus.last4;
                        String str6 = forcedStatus.cardholder;
                        String str7 = forcedStatus.providerTxnId;
                        String str8 = forcedStatus.operatorRef;
                        String str9 = forcedStatus.refundStatus;
                        String str10 = forcedStatus.message;
                        // After six unsettled polls, the latest known payment is copied with its
                        // status set to PROCESSING and every other field kept.
                        refreshedResult = new Payment(str2, "PROCESSING", j, str3, str4, str5, str6, str7, str8, str9, str10);
                    }
                }
                // Posted even when refreshedResult is null; payload then carries the Failure for
                // the UI to report.
                activity.runOnUiThread(new PaymentResultRunnable(activity, handler, refreshedResult, payload, amountPaise, 0));
                break;
            }
            case 1: {
                Dialog dialog = (Dialog) target;
                PaySecurelyActivity pact = (PaySecurelyActivity) extra;
                int initialFlag = PaySecurelyActivity.initialFlag;
                // The dialog, the in-flight flag and the pay button are reset before the outcome
                // is examined, so the screen is usable again whether the transfer succeeded or
                // failed.
                dialog.dismiss();
                pact.dialog = null;
                pact.paymentInFlight = false;
                Binding pactViewBinding = pact.binding;
                if (pactViewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) pactViewBinding.payButton).setEnabled(true);
                // For a finishing or destroyed activity nothing further happens: no ledger entry,
                // no notification, no receipt and no error message.
                if (pact.isFinishing() || pact.isDestroyed())
                    return;
                if (!(result instanceof Failure)) {
                    TransferResult transferResult = (TransferResult) result;
                    double balanceRupees = transferResult.balance;
                    String endPoint = transferResult.account;
                    String statusMessage = transferResult.dateTime;
                    String txnId = transferResult.txnId;
                    String msg = transferResult.note;
                    // Converts the balance from rupees to paise with rounding, so 250.75 becomes
                    // 25075; a negative balance is stored as 0.
                    long balancePaise = Math.round(balanceRupees * 100.0);
                    if (balancePaise < 0L)
                        balancePaise = 0L;
                    WalletPrefs walletPrefs = pact.router;
                    if (walletPrefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("walletPrefs");
                        throw null;
                    }
                    walletPrefs.setBalance(balancePaise);
                    WalletTransactionStore txnStore = pact.analytics;
                    if (txnStore == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("walletTxnStore");
                        throw null;
                    }
                    String recipientName = pact.payeeName;
                    boolean noteBlank = StringsKt.isBlank(msg);
                    String description;
                    // A blank server note is replaced by a description based on the pay mode.
                    if (noteBlank) {
                        PaymentType payMode = pact.payMode;
                        if (payMode == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("payMode");
                            throw null;
                        }
                        description = payMode == PaymentType.WALLET ? "Wallet transfer" : "UPI transfer";
                    } else {
                        description = msg;
                    }
                    String accountNumber = pact.walletId;
                    String ifsc = pact.ifsc;
                    String upiId = pact.upiId;
                    LocationResult addrResult = pact.activeJob;
                    String address = addrResult != null ? addrResult.address : null;
                    if (address == null)
                        address = "";
                    Double locationLat = addrResult != null ? addrResult.latitude : null;
                    Double locationLng = addrResult != null ? addrResult.longitude : null;
                    String rawTxnId = StringsKt.isBlank(txnId) ? null : txnId;
                    String rawDateTime = StringsKt.isBlank(statusMessage) ? null : statusMessage;
                    long parsedMillis = DateParser.parseDate(rawDateTime);
                    // A parse result of zero or less falls back to the current time, so the entry
                    // always gets a positive timestamp.
                    long createdAtMillis = parsedMillis > 0L ? parsedMillis : System.currentTimeMillis();
                    String entryTxnId = rawTxnId != null ? StringsKt.trim(rawTxnId).toString() : null;
                    if (entryTxnId == null)
                        entryTxnId = "";
                    // A missing or blank server id is replaced by TXN followed by the first 10
                    // uppercase hex digits of a hyphen-free UUID.
                    if (StringsKt.isBlank(entryTxnId)) {
                        String uuid = UUID.randomUUID().toString();
                        String compact = StringUtils2.replaceAll(uuid, "-", "", false).toUpperCase(Locale.US);
                        entryTxnId = "TXN".concat(StringsKt.take(compact, 10));
                    }
                    String counterparty = StringsKt.isBlank(recipientName) ? "Wallet Transfer" : recipientName;
                    long amountForService = amountPaise;
                    // The ledger entry stores a negative amount as 0, while the notification and
                    // receipt below use amountPaise unchanged.
                    long entryAmount = amountForService < 0L ? 0L : amountForService;
                    StringsKt.isBlank("SUCCESS");
                    Locale locale = Locale.US;
                    String statusProcessed = CodeHelpers.toUpperCaseWith(locale, "SUCCESS", locale);
                    String entryNote = StringsKt.isBlank(description) ? "Wallet payment" : description;
                    // Entry date pattern: day, short month, year, then 12-hour time with seconds
                    // and AM/PM, in the en-IN locale.
                    String entryDate = new SimpleDateFormat("dd MMM yyyy, hh:mm:ss a", new Locale("en", "IN")).format(new Date(createdAtMillis));
                    String entryAccount = StringsKt.trim(accountNumber).toString();
                    String entryIfsc = StringsKt.trim(ifsc).toString();
                    String entryUpiId = StringsKt.trim(upiId).toString();
                    Long entryBalance = balancePaise >= 0L ? balancePaise : 0L;
                    String entryAddress = StringsKt.trim(address).toString();
                    WalletTxn entry = new WalletTxn(entryTxnId, counterparty, entryAmount, "DEBIT", statusProcessed, entryNote, entryDate, createdAtMillis, entryAccount, entryIfsc, entryUpiId, entryBalance, entryAddress, locationLat, locationLng);
                    List<WalletTxn> previous = txnStore.loadTransactions();
                    List<WalletTxn> arrayList = new ArrayList<>(previous);
                    // A copy of the stored history is sorted with a GenericHandler comparator and
                    // the new entry is put first. Only the first 240 entries are saved, so older
                    // ones are dropped.
                    CollectionsKt.sortWith(arrayList, new GenericHandler(7, entry));
                    arrayList.add(0, entry);
                    txnStore.saveTransactions(CollectionUtils2.take(240, arrayList));
                    Object notificationLock = NotificationCenter.LOCK;
                    // The amount is shown in rupees to two decimals: 12550 paise reads "Rs. 125.50
                    // has been debited…".
                    NotificationCenter.postNotificationDefault(pact, "Amount Debited", String.format(locale, "Rs. %.2f has been debited from your wallet.", Arrays.copyOf(new Object[]{Double.valueOf(amountForService / 100.0)}, 1)), "Transaction", true, 96);
                    // Receipt id fallback chain: the ledger id, then the server id, then a new TXN
                    // id of the same shape as above.
                    String receiptTxnId = StringsKt.trim(entryTxnId).toString();
                    if (receiptTxnId == null || StringsKt.isBlank(receiptTxnId))
                        receiptTxnId = null;
                    if (receiptTxnId == null) {
                        if (StringsKt.isBlank(txnId))
                            txnId = null;
                        if (txnId == null) {
                            String uuid = UUID.randomUUID().toString();
                            String compact = StringUtils2.replaceAll(uuid, "-", "", false).toUpperCase(locale);
                            receiptTxnId = "TXN".concat(StringsKt.take(compact, 10));
                        } else {
                            receiptTxnId = txnId;
                        }
                    }
                    TokenStore sessionPrefs = pact.sessionPrefs;
                    if (sessionPrefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sessionPrefs");
                        throw null;
                    }
                    String senderName = sessionPrefs.getString("profile_name");
                    if (senderName == null)
                        senderName = "";
                    // A missing or blank profile name gets a default display name.
                    if (StringsKt.isBlank(senderName))
                        senderName = "Nova Wallet User";
                    WalletPrefs walletPrefs2 = pact.router;
                    if (walletPrefs2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("walletPrefs");
                        throw null;
                    }
                    // Sender line: the profile name and the wallet id, separated by " | ".
                    String fromText = CodeHelpers.concatThree(senderName, " | ", walletPrefs2.getOrCreateWalletId());
                    String toName = transferResult.recipientName;
                    // Recipient fallback: the server's recipient name, then the screen's payee
                    // name, then an empty string.
                    if (StringsKt.isBlank(toName))
                        toName = pact.payeeName;
                    if (toName == null)
                        toName = "";
                    if (StringsKt.isBlank(toName))
                        toName = pact.payeeName;
                    // A blank server account falls back to the wallet id or the UPI id, depending
                    // on the pay mode.
                    if (StringsKt.isBlank(endPoint)) {
                        PaymentType payMode = pact.payMode;
                        if (payMode == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("payMode");
                            throw null;
                        }
                        if (payMode == PaymentType.WALLET) {
                            endPoint = pact.walletId;
                        } else {
                            endPoint = pact.upiId;
                        }
                    }
                    String ifscText = transferResult.ifsc;
                    if (StringsKt.isBlank(ifscText))
                        ifscText = pact.ifsc;
                    if (ifscText == null)
                        ifscText = "";
                    if (StringsKt.isBlank(ifscText))
                        ifscText = pact.ifsc;
                    // Recipient line: name, account and IFSC separated by " | ", with "-" for a
                    // blank account or IFSC, for example "name | id@upi | -".
                    String toText = toName + " | " + (StringsKt.isBlank(endPoint) ? "-" : endPoint) + " | " + (!StringsKt.isBlank(ifscText) ? ifscText : "-");
                    String noteValue = entryNote;
                    if (StringsKt.isBlank(noteValue))
                        noteValue = null;
                    // The ledger note is preferred; otherwise a blank server note falls back to
                    // the trimmed text of the note field.
                    if (noteValue == null) {
                        if (StringsKt.isBlank(msg)) {
                            Binding noteBinding = pact.binding;
                            if (noteBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Editable text = ((EditText) noteBinding.noteInput).getText();
                            String typed;
                            if (text != null && (typed = text.toString()) != null) {
                                msg = StringsKt.trim(typed).toString();
                            } else {
                                msg = null;
                            }
                            if (msg == null)
                                msg = "";
                        }
                    } else {
                        msg = noteValue;
                    }
                    String dateText = entryDate;
                    if (StringsKt.isBlank(dateText))
                        dateText = null;
                    // The ledger date is preferred; otherwise the server date string is used, or
                    // the current time in "hh:mm a, dd MMM yyyy".
                    if (dateText == null) {
                        if (StringsKt.isBlank(statusMessage)) {
                            statusMessage = new SimpleDateFormat("hh:mm a, dd MMM yyyy", new Locale("en", "IN")).format(new Date());
                        }
                        if (statusMessage == null) {
                            dateText = new SimpleDateFormat("hh:mm a, dd MMM yyyy", new Locale("en", "IN")).format(new Date());
                            statusMessage = dateText;
                        }
                    } else {
                        statusMessage = dateText;
                    }
                    String locationText = entryAddress;
                    if (StringsKt.isBlank(locationText))
                        locationText = null;
                    // The ledger address is preferred, then the active job's address, then the
                    // text "Location unavailable".
                    if (locationText == null) {
                        LocationResult location = pact.activeJob;
                        if (location == null || StringsKt.isBlank(locationText = location.address))
                            locationText = null;
                        if (locationText == null)
                            locationText = "Location unavailable";
                    }
                    // Coordinates missing from the earlier read are taken from the current active
                    // job, if one exists.
                    if (locationLat == null) {
                        LocationResult location = pact.activeJob;
                        locationLat = location != null ? location.latitude : null;
                    }
                    if (locationLng == null) {
                        LocationResult location = pact.activeJob;
                        locationLng = location != null ? location.longitude : null;
                    }
                    Intent receiptIntent = new Intent(pact, PaymentReceiptActivity.class).putExtra("receipt_fresh_payment", true).putExtra("receipt_outgoing", true).putExtra("status", "SUCCESS").putExtra("amount_paise", amountForService).putExtra("to_text", toText).putExtra("from_text", fromText).putExtra("txn_id", receiptTxnId).putExtra("utr", "").putExtra("note", msg).putExtra("date_time", statusMessage).putExtra("location", locationText).putExtra("location_lat", locationLat).putExtra("location_lng", locationLng);
                    // The caller receives result code -1 with chat extras that repeat the receipt
                    // values, so it can show the same payment details.
                    pact.setResult(-1, new Intent().putExtra("extra_chat_status", "SUCCESS").putExtra("extra_chat_amount_paise", amountForService).putExtra("extra_chat_recipient_name", pact.payeeName).putExtra("extra_chat_to_text", toText).putExtra("extra_chat_from_text", fromText).putExtra("extra_chat_txn_id", receiptTxnId).putExtra("extra_chat_utr", "").putExtra("extra_chat_note", msg).putExtra("extra_chat_date_time", statusMessage).putExtra("extra_chat_location", locationText));
                    pact.startActivity(receiptIntent);
                    // The receipt screen opens and this screen closes, which prevents a second
                    // payment from the same screen.
                    pact.finish();
                }
                // exceptionOrNull returns null for a success value, so only one of the two
                // branches runs for any outcome.
                Throwable throwable = Result.exceptionOrNull(result);
                if (throwable != null) {
                    String message = throwable.getMessage();
                    String trimmed = message != null ? StringsKt.trim(message).toString() : null;
                    String errorText = trimmed != null ? trimmed : "";
                    // The checks run in order: a network error shows the history prompt even if
                    // its message also contains "401". That prompt asks the user to check history,
                    // since the payment may have gone through.
                    if (AnimationUtil.isNetworkError(throwable)) {
                        AlertBuilder historyBuilder = new AlertBuilder(pact);
                        AlertParams params = (AlertParams) historyBuilder.params;
                        params.title = "Payment status not confirmed";
                        params.message = "The connection was interrupted. Check transaction history before making another payment.";
                        HistoryClickListener historyClick = new HistoryClickListener(pact, 2);
                        params.positiveText = "View history";
                        params.positiveListener = historyClick;
                        params.negativeText = "Close";
                        params.negativeListener = null;
                        historyBuilder.create().show();
                    } else if (StringsKt.contains(errorText, "401", false)) {
                        pact.showPaymentError("Session expired. Please login again.");
                        Intent loginIntent = new Intent(pact, MainActivity.class).addFlags(603979776).putExtra("login_gate_action", "login_only");
                        pact.startActivity(loginIntent);
                        pact.finish();
                    } else if (StringsKt.contains(errorText, "pin", true)) {
                        pact.showPaymentError("Incorrect wallet PIN. Please try again.");
                    } else {
                        // Any other failure shows its own trimmed message, or "Payment failed"
                        // when the message is blank.
                        pact.showPaymentError(StringsKt.isBlank(errorText) ? "Payment failed" : errorText);
                    }
                }
                break;
            }
            case 2: {
                ServiceBillDetailActivity activity = (ServiceBillDetailActivity) target;
                LazyValue operatorCode = activity.operatorCode;
                String type = (String) extra;
                ServiceBillHolder handler = (ServiceBillHolder) result;
                int noRequest = ServiceBillDetailActivity.NO_REQUEST;
                List operators = RechargeUtil.operatorNames;
                String serviceType = activity.getServiceType();
                String transactionId = activity.referenceId;
                // Wallet reference: "WALLET-" followed by the activity's reference id.
                String walletReference = CodeHelpers.concatTwo("WALLET-", transactionId);
                // Amount in rupees with two decimals in the US locale: 12550 paise becomes
                // "125.50".
                String amount = String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{amountPaise / 100.0}, 1));
                // The request slots depend on the service type. For dth the account number goes in
                // as the customer mobile. For electricity the billing unit and the account number
                // fill the vehicleLast4 and email slots. For fasttag the account number goes in as
                // the vehicle. Every other slot is empty.
                String customerMobile = Intrinsics.areEqual(activity.getServiceType(), "dth") ? activity.getAccountNumber() : "";
                String vehicleLast4 = Intrinsics.areEqual(activity.getServiceType(), "electricity") ? (String) activity.billingUnit.getValue() : "";
                String customerEmail = Intrinsics.areEqual(activity.getServiceType(), "electricity") ? activity.getAccountNumber() : "";
                Pair2 accountPair = new Pair2("account", activity.getAccountNumber());
                String vehicle = Intrinsics.areEqual(activity.getServiceType(), "fasttag") ? activity.getAccountNumber() : "";
                Pair2[] pairs = new Pair2[10];
                pairs[0] = accountPair;
                pairs[1] = new Pair2("vehicle", vehicle);
                pairs[2] = new Pair2("provider", activity.getProviderName());
                pairs[3] = new Pair2("operator_name", activity.getProviderName());
                // The same operator code is sent under two keys.
                pairs[4] = new Pair2("apiconnet_operator_code", (String) operatorCode.getValue());
                pairs[5] = new Pair2("operator_code", (String) operatorCode.getValue());
                pairs[6] = new Pair2("state", (String) activity.state.getValue());
                pairs[7] = new Pair2("optional1", (String) activity.optional1.getValue());
                pairs[8] = new Pair2("optional2", (String) activity.optional2.getValue());
                pairs[9] = new Pair2("optional3", (String) activity.optional3.getValue());
                // A LinkedHashMap keeps the parameters in the order of the array.
                LinkedHashMap extraParams = MapHelpers.toLinkedHashMap(pairs);
                Object forcedTransferResult = RechargeUtil.submitRecharge(new RechargeRequest(serviceType, transactionId, walletReference, type, amount, null, null, null, customerMobile, vehicleLast4, customerEmail, extraParams, 896), activity);
                // Non-null only when the submission returned a RechargeResult.
                RechargeResult apiResult = (RechargeResult) (forcedTransferResult instanceof Failure ? null : forcedTransferResult);
                if (apiResult != null)
                    activity.runOnUiThread(new TaskRunnable(23, handler));
                polling:
                if (apiResult != null) {
                    // A recharge that is already SUCCESS or FAILED skips polling.
                    if (!CollectionsKt.listOf(new String[]{"SUCCESS", "FAILED"}).contains(apiResult.status)) {
                        // Poll the status a few times; an unsettled recharge is reported as processing
                        RechargeResult forcedSuccess2 = apiResult;
                        // The same limit as the card flow: six polls 2.5 seconds apart. A failed
                        // poll leaves forcedSuccess2 at the last known result.
                        for (int attempt = 0; attempt < 6; attempt++) {
                            try {
                                Thread.sleep(2500L);
                            } catch (InterruptedException interruptedException2) {
                                // Unlike the card flow, an interruption here still marks the last
                                // known result as processing.
                                apiResult = RechargeResult.markProcessing(forcedSuccess2);
                                break polling;
                            }
                            List operators2 = RechargeUtil.operatorNames;
                            // Every poll uses the order id of the first submission result, because
                            // apiResult is replaced only when polling ends.
                            Object pollOutcome = RechargeUtil.fetchRechargeStatus(activity, apiResult.orderId);
                            if (pollOutcome instanceof Failure)
                                pollOutcome = null;
                            RechargeResult pollResult = (RechargeResult) pollOutcome;
                            if (pollResult != null) {
                                if (CollectionsKt.listOf(new String[]{"SUCCESS", "FAILED"}).contains(pollResult.status)) {
                                    apiResult = pollResult;
                                    break polling;
                                }
                                forcedSuccess2 = pollResult;
                            }
                        }
                        // After six unsettled polls, the latest known result is marked as
                        // processing.
                        apiResult = RechargeResult.markProcessing(forcedSuccess2);
                    }
                }
                // The raw submission outcome goes with the result, so the UI can report the
                // Failure when apiResult is null.
                activity.runOnUiThread(new PaymentResultRunnable(activity, handler, apiResult, forcedTransferResult, amountPaise, 1));
                break;
            }
        }
    }
}

/*
 * Runs one of several small jobs, picked by an integer kind fixed at construction, with four
 * untyped slots whose meaning changes from kind to kind. Kinds 0, 5, 7, 9 and the default do their
 * work first and, except for kind 9, pass the outcome on as a follow-up task through
 * runOnUiThread, View.post or postToUi. Kinds 1, 2, 3, 4, 6, 8 and 10 take an outcome that is
 * already computed and apply it to a screen: they update views, write recent lists and the wallet
 * balance to shared preferences, and start the next activity. Kind 5 posts kind 6 and kind 7 posts
 * kind 8, reusing this class with the slots rearranged, so each constructor call must put every
 * value in the slot the target kind reads. Any throwable that escapes a case leaves run()
 * unchanged through sneakyThrow.
 */
package unnamed;

import talrotor.recharge.CreditCardEntryActivity;
import talrotor.recharge.FastagVehicleActivity;
import talrotor.recharge.MobileRechargeConfirmActivity;
import talrotor.recharge.MobileRechargeReceiptActivity;
import talrotor.recharge.PayAnyoneActivity;
import talrotor.recharge.PayAnyoneChatActivity;
import talrotor.recharge.ServiceBillDetailActivity;
import talrotor.recharge.ServicePaymentActivity;
import talrotor.recharge.SupportChatActivity;
import talrotor.recharge.WalletActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.work.impl.WorkDatabase;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.Result.Failure;

/**
 * Every field is final and set once by one of the four constructors, so an instance is fully
 * described by its kind and the four slot values. Its behaviour depends only on which branch of
 * run() that kind selects.
 */
public final class ActionTask implements Runnable {
    /**
     * Selects the branch of run(). Values 0 through 10 have their own case, and any other value
     * falls to the default, which casts the target to WalletActivity.
     */
    public final int kind;
    /**
     * Usually the activity or ImageView that receives the outcome. For kind 9 it is the list of
     * WorkManager schedulers, and for kind 0 it is the Bank.
     */
    public final Object target;
    /**
     * The meaning depends on the kind: for example the biller option for kind 1, the recharge
     * response for kind 2, the entered id for kind 4, the saved label for kind 6 and the decoded
     * bitmap for kind 8. A value of the wrong type makes the cast in run() throw a
     * ClassCastException, which propagates.
     */
    public final Object firstArg;
    /**
     * Holds the Result-style outcome for kinds 1, 4 and 6, where the value is either the success
     * object or a Failure. For kind 2 it holds the throwable, and for kinds 7 and 8 the optional
     * onLoaded callback.
     */
    public final Object secondArg;
    /**
     * Despite the name, this slot is not always a String. Kind 2 keeps a RechargeHolder here, kind
     * 5 a SupportDraft and kind 6 a MaterialButton; kinds 7 and 8 keep the image URL.
     */
    public final Object text;

    /**
     * Builds a kind 10 task. The result is the bill fetch outcome (a BillDetails or a Failure),
     * the provider supplies the codes and logo forwarded to the detail screen, and the account is
     * sent on unchanged as the "account" extra.
     */
    public ActionTask(ServicePaymentActivity activity, Object result, ProviderInfo provider, String account) {
        this.kind = 10;
        this.target = activity;
        this.firstArg = result;
        this.secondArg = provider;
        this.text = account;
    }

    @Override
    public final void run() {
        // Wraps the whole switch so that checked exceptions thrown inside a case, such as those
        // from JSONObject.put, can leave run(), which cannot declare them.
        try {
            // Each kind is a separate task; the four slots hold that task's arguments.
            switch (this.kind) {
                // The Bank, reference, detail and card-entry activity arrive through the general
                // constructor. The payment is resolved right here on the running thread before
                // anything touches the UI.
                case 0: {
                    Bank bank = (Bank) this.target;
                    String reference = (String) this.text;
                    String detail = (String) this.firstArg;
                    CreditCardEntryActivity activity = (CreditCardEntryActivity) this.secondArg;
                    // Reads sessionId from the activity at the moment the task runs, not when it
                    // was built. The activity is also passed in as the last argument.
                    Object result = Clamp.resolveCardPayment(bank, reference, detail, activity.sessionId, activity);
                    // The raw result, whether a success object or a failure, goes to the UI thread
                    // together with the same reference. DispatchTask2 with mode 1 decides how it
                    // is shown there.
                    activity.runOnUiThread(new DispatchTask2(activity, result, reference, 1));
                    return;
                }
                // Handles the FASTag bill fetch outcome. On success it records the provider and
                // vehicle pair in a recent list of at most ten entries and opens the bill detail
                // screen. On failure it shows the error under the form.
                case 1: {
                    FastagVehicleActivity activity = (FastagVehicleActivity) this.target;
                    // The four provider values are lazy holders and are read through get() each
                    // time they are used below. The stored tag and the intent therefore use
                    // whatever those holders resolve to.
                    LazyValue logoUrl = activity.logoUrl;
                    LazyValue paymentCode = activity.paymentCode;
                    LazyValue fetchCode = activity.fetchCode;
                    LazyValue providerName = activity.providerName;
                    Object result = this.secondArg;
                    String vehicleNumber = (String) this.text;
                    String billerOptional = (String) this.firstArg;
                    int defaultIndex = FastagVehicleActivity.DEFAULT_INDEX;
                    // When the result arrives after the screen has started finishing or has been
                    // destroyed, it is dropped entirely. The loading state is not reset and
                    // nothing is saved.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        activity.setLoading(false);
                        // The success path and the error path further down are both keyed on the
                        // same result. A success value skips the error block, and a Failure skips
                        // this one.
                        if (!(result instanceof Failure)) {
                            BillDetails details = (BillDetails) result;
                            // WalletPrefs in mode 2 is used only as the store for saved FASTag
                            // tags. Its prefs are written directly further down under the key
                            // "tags".
                            WalletPrefs tagPrefs = new WalletPrefs((Context) activity, 2);
                            FastagProvider current = new FastagProvider((String) providerName.get(),
                                    (String) fetchCode.get(), (String) paymentCode.get(), (String) logoUrl.get(),
                                    vehicleNumber);
                            List saved = tagPrefs.getSavedItems();
                            ArrayList others = new ArrayList<>();
                            ListIterator iterator = saved.listIterator(0);
                            while (iterator.hasNext()) {
                                Object item = iterator.next();
                                FastagProvider tag = (FastagProvider) item;
                                // An entry is kept only when its payment code differs from the
                                // current one or its vehicle differs ignoring case. So
                                // "ka01ab1234" and "KA01AB1234" with the same payment code count
                                // as one entry, and the older copy is dropped.
                                if (!Intrinsics.areEqual(tag.paymentCode, current.paymentCode)
                                        || !tag.vehicle.equalsIgnoreCase(current.vehicle)) {
                                    others.add(item);
                                }
                            }

                            // Putting the current tag first and then taking ten gives a
                            // most-recent-first list. With ten saved entries and a new pair there
                            // are eleven, and the oldest (the last one) falls off. If the pair was
                            // already saved there are nine others plus the current one, so ten in
                            // total.
                            ArrayList tags = new ArrayList<>(others);
                            tags.add(0, current);
                            Iterable recentTags = CollectionUtils2.take(10, tags);
                            JSONArray array = new JSONArray();
                            for (FastagProvider tag : (Iterable<FastagProvider>) recentTags) {
                                // Each tag is written as an object with providerName, fetchCode,
                                // paymentCode, logoUrl and vehicle. Whatever reads the "tags" key
                                // must parse the same field names.
                                array.put(new JSONObject().put("providerName", tag.providerName)
                                        .put("fetchCode", tag.fetchCode).put("paymentCode", tag.paymentCode)
                                        .put("logoUrl", tag.logoUrl).put("vehicle", tag.vehicle));
                            }

                            // The saved list replaces the previous JSON string completely. apply()
                            // writes asynchronously, so the startActivity below does not wait for
                            // the disk.
                            tagPrefs.prefs.edit().putString("tags", array.toString()).apply();
                            // The service id and label are fixed to FASTag here, and the state
                            // extra is always "NETC FASTag", whatever the provider is.
                            Intent intent = new Intent(activity, ServiceBillDetailActivity.class)
                                    .putExtra("service_id", "fasttag").putExtra("service_label", "FASTag Recharge")
                                    .putExtra("provider_name", (String) providerName.get())
                                    .putExtra("fetch_code", (String) fetchCode.get())
                                    .putExtra("payment_code", (String) paymentCode.get())
                                    .putExtra("provider_logo_url", (String) logoUrl.get())
                                    .putExtra("account", vehicleNumber)
                                    .putExtra("state", "NETC FASTag");
                            String customer = details.customer;
                            // A blank customer name from the bill is replaced with "Verified
                            // Vehicle", so the detail screen never receives an empty customer.
                            Intent withCustomer = intent
                                    .putExtra("customer", StringsKt.isBlank(customer) ? "Verified Vehicle" : customer)
                                    .putExtra("amount", details.amount);
                            String billNumber = details.billNumber;
                            // A blank bill number falls back to the vehicle number. For example, a
                            // bill with no number for vehicle KA01AB1234 is shown with bill number
                            // KA01AB1234.
                            activity.startActivity(withCustomer
                                    .putExtra("bill_number", !StringsKt.isBlank(billNumber) ? billNumber : vehicleNumber)
                                    .putExtra("due_date", details.dueDate).putExtra("status_text", details.statusText)
                                    .putExtra("biller_optional_1", billerOptional));
                            // Finishing removes the vehicle entry screen from the back stack, so
                            // leaving the detail screen does not return to it.
                            activity.finish();
                        }

                        Throwable error = Result.exceptionOrNull(result);
                        if (error != null) {
                            // The binding is read again for each use and checked each time. A null
                            // binding raises Kotlin's uninitialized-property exception, which
                            // propagates out of run().
                            ActivityFastagVehicleBinding binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            TextView errorText = binding.errorText;
                            String message = error.getMessage();
                            // An error without a message gets a default text stating that no
                            // payment was made.
                            errorText.setText(message == null
                                    ? "FASTag details could not be fetched. No payment was made." : message);
                            ActivityFastagVehicleBinding binding1 = activity.binding;
                            if (binding1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            // 0 is View.VISIBLE, so the error text appears only once a message has
                            // been set.
                            binding1.errorText.setVisibility(0);
                        }
                    }

                    return;
                }
                // Applies a mobile recharge response. The RechargeHolder carries the progress
                // dialog, firstArg is the response (null when the submit failed) and secondArg is
                // the throwable if there was one. Unlike the other screen kinds, this one does not
                // check whether the activity is finishing.
                case 2: {
                    MobileRechargeConfirmActivity activity = (MobileRechargeConfirmActivity) this.target;
                    RechargeHolder holder = (RechargeHolder) this.text;
                    RechargeResult response = (RechargeResult) this.firstArg;
                    Throwable error = (Throwable) this.secondArg;
                    RechargeLayoutBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((MaterialButton) binding.confirmButton).setEnabled(true);
                    // The confirm button is re-enabled and the dialog is dismissed before
                    // branching, so both happen whether the recharge succeeded or failed.
                    holder.dialog.dismiss();
                    // A missing response is treated as a failed submit. The message comes from the
                    // throwable, or from a fixed fallback when the throwable or its message is
                    // null.
                    if (response == null) {
                        String message;
                        if (error == null || (message = error.getMessage()) == null) {
                            message = "Recharge submit failed";
                        }

                        ErrorDialogs.showErrorDialog(activity, message,
                                "Recharge could not be completed. Please try again.", 8);
                        // After the error dialog is queued, the activity resets its own state. No
                        // wallet debit or history record happens on this path.
                        activity.resetAfterFailure();
                    } else {
                        Locale locale = Locale.US;
                        // The status is upper-cased with Locale.US so that the comparisons below
                        // do not depend on the device language.
                        String status = CodeHelpers.toUpperCaseWith(locale, response.status, locale);
                        String successStatus = "SUCCESS";
                        String serviceRefId;
                        // The wallet is debited and the transaction recorded only for SUCCESS or
                        // PROCESSING. Any other status, for example FAILED, leaves the balance
                        // untouched and sends an empty service reference to the receipt.
                        if (!status.equals("SUCCESS") && !status.equals("PROCESSING")) {
                            serviceRefId = "";
                        } else {
                            WalletPrefs walletPrefs = activity.walletPrefs;
                            if (walletPrefs == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("walletPrefs");
                                throw null;
                            }

                            // The new balance is the old one minus the plan amount, floored at
                            // zero. For example, 5000 paise minus a plan of 19900 paise gives
                            // -14900, which is stored as 0, and 25000 minus 19900 gives 5100.
                            long debit = -activity.planAmountPaise;
                            long newBalance = walletPrefs.getBalance() + debit;
                            long clampedBalance = newBalance >= 0L ? newBalance : 0L;
                            walletPrefs.prefs.edit().putLong("balance_paise", clampedBalance).apply();
                            // The retryHandler field is used as the service transaction store. A
                            // null value throws with the property name "serviceTxnStore".
                            BillFetcher serviceTxnStore = activity.retryHandler;
                            if (serviceTxnStore == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("serviceTxnStore");
                                throw null;
                            }

                            String operator = activity.selectedOperator;
                            if (operator == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("selectedOperator");
                                throw null;
                            }

                            String title = operator.concat(" Recharge");
                            String number = activity.selectedNumber;
                            if (number == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("selectedNumber");
                                throw null;
                            }

                            long amount = activity.planAmountPaise;
                            String orderId = response.orderId;
                            String operatorName = activity.selectedOperator;
                            if (operatorName == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("selectedOperator");
                                throw null;
                            }

                            String operatorCode = response.operatorCode;
                            // The operator code from the response wins when it is not blank.
                            // Otherwise the code the user picked is used, and that must have been
                            // set.
                            if (StringsKt.isBlank(operatorCode)) {
                                operatorCode = activity.selectedOperatorCode;
                                if (operatorCode == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("selectedOperatorCode");
                                    throw null;
                                }
                            }

                            String circle = activity.selectedCircle;
                            if (circle == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("selectedCircle");
                                throw null;
                            }

                            String circleCode = activity.selectedCircleCode;
                            if (circleCode == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("selectedCircleCode");
                                throw null;
                            }

                            String planTitle = activity.planTitle;
                            if (planTitle == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("planTitle");
                                throw null;
                            }

                            // Records the transaction under "mobile_recharge" with the title
                            // "<operator> Recharge", the amount in paise, the status, the order id
                            // and the operator and circle fields. Its localRef becomes the service
                            // reference id shown on the receipt.
                            RawBiller record = BillFetcher.fetch(serviceTxnStore, "mobile_recharge", title,
                                    number, amount, status, orderId, operatorName, operatorCode, circle, circleCode,
                                    planTitle, response.operatorTxnId, null, null, null, null, null, null, null,
                                    520192);
                            // The backHandler field is used as the recent-recharge store. Its
                            // prefs hold the list written further down.
                            BillFetcher rechargeStore = activity.backHandler;
                            if (rechargeStore == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("rechargeStore");
                                throw null;
                            }

                            String recentNumber = activity.selectedNumber;
                            if (recentNumber == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("selectedNumber");
                                throw null;
                            }

                            String recentName = activity.selectedName;
                            if (recentName == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("selectedName");
                                throw null;
                            }

                            String recentOperator = activity.selectedOperator;
                            if (recentOperator == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("selectedOperator");
                                throw null;
                            }

                            String recentCircle = activity.selectedCircle;
                            if (recentCircle == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("selectedCircle");
                                throw null;
                            }

                            String recentPlanTitle = activity.planTitle;
                            if (recentPlanTitle == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("planTitle");
                                throw null;
                            }

                            long lastAmount = activity.planAmountPaise;
                            // Only the digits of the selected number are kept, and then the last
                            // ten of them. For example, "+91 98765-43210" becomes "919876543210"
                            // and then "9876543210".
                            StringBuilder digits = new StringBuilder();
                            int length = recentNumber.length();
                            for (int index = 0; index < length; index++) {
                                char c = recentNumber.charAt(index);
                                if (Character.isDigit(c)) {
                                    digits.append(c);
                                }
                            }

                            String normalizedNumber = StringsKt.takeLast(digits.toString(), 10);
                            // The recent list is updated only when exactly ten digits remain. A
                            // number such as "12345" gives five digits, so the recharge still goes
                            // through but is not remembered.
                            if (normalizedNumber.length() == 10) {
                                List stored = rechargeStore.loadRecent();
                                ArrayList recents = new ArrayList<>(stored);
                                // The entries that NumberMatcher selects for the normalized number
                                // are removed before the new entry is added at the front.
                                CollectionsKt.removeAll(recents, new NumberMatcher(9, normalizedNumber));
                                // The name, operator, circle and plan title are trimmed. A
                                // negative plan amount is stored as 0, and createdAt is the
                                // current wall-clock time in milliseconds.
                                recents.add(0, new RecentRecharge(normalizedNumber,
                                        StringsKt.trim(recentName).toString(),
                                        StringsKt.trim(recentOperator).toString(),
                                        StringsKt.trim(recentCircle).toString(),
                                        StringsKt.trim(recentPlanTitle).toString(),
                                        lastAmount < 0L ? 0L : lastAmount, System.currentTimeMillis()));
                                // At most twelve recents are kept, newest first, so the thirteenth
                                // and older entries are dropped.
                                Iterable limited = CollectionUtils2.take(12, recents);
                                JSONArray array = new JSONArray();
                                for (RecentRecharge recharge : (Iterable<RecentRecharge>) limited) {
                                    JSONObject object = new JSONObject();
                                    object.put("number", recharge.number);
                                    object.put("displayName", recharge.displayName);
                                    object.put("operator", recharge.operator);
                                    object.put("circle", recharge.circle);
                                    object.put("lastPlanTitle", recharge.lastPlanTitle);
                                    object.put("lastAmountPaise", recharge.lastAmountPaise);
                                    object.put("createdAt", recharge.createdAt);
                                    array.put(object);
                                }

                                // Overwrites the whole "recent_mobile_recharges" string. The field
                                // names written above are the format its reader must parse.
                                rechargeStore.prefs.edit().putString("recent_mobile_recharges", array.toString())
                                        .apply();
                            }

                            RechargeLayoutBinding balanceBinding = activity.binding;
                            if (balanceBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            TextView balanceText = (TextView) balanceBinding.walletBalanceText;
                            WalletPrefs balancePrefs = activity.walletPrefs;
                            if (balancePrefs == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("walletPrefs");
                                throw null;
                            }

                            // The balance is read back from prefs after the debit was applied, so
                            // the label shows the post-recharge amount.
                            String balanceLabel = "Wallet Balance: "
                                    .concat(MobileRechargeConfirmActivity.formatAmount(balancePrefs.getBalance()));
                            // Translation runs only when WalletHubClient has an app context. A
                            // null translation keeps the English label.
                            Context appContext = WalletHubClient.appContext;
                            if (appContext != null) {
                                String translated = WalletHubClient.translator.translate(appContext, balanceLabel);
                                if (translated != null) {
                                    balanceLabel = translated;
                                }
                            }

                            balanceText.setText(balanceLabel);
                            // Only this branch sets a real service reference. Other statuses keep
                            // the empty string set earlier.
                            serviceRefId = record.localRef;
                        }

                        Object lock = NotificationCenter.lock;
                        // Any status other than SUCCESS or PROCESSING, including one that was
                        // never expected, produces "Recharge Failed".
                        String notificationTitle = status.equals("SUCCESS") ? "Recharge Successful"
                                : status.equals("PROCESSING") ? "Recharge Processing" : "Recharge Failed";
                        String message = response.message;
                        // A blank response message is replaced with a generic update text before
                        // the notification is posted under the "Transaction" category.
                        NotificationCenter.postNotificationDefault(activity, notificationTitle,
                                StringsKt.isBlank(message) ? "Mobile recharge update received." : message,
                                "Transaction", true, 96);
                        StringBuilder callback = new StringBuilder();
                        String paymentStatus = response.paymentStatus;
                        String callbackMessage = response.message;
                        // Builds "Payment: <status>", falling back to "SUCCESS" when the payment
                        // status is blank, and appends " | <message>" only when there is a
                        // message. For example, a blank status with the message "Done" gives
                        // "Payment: SUCCESS | Done".
                        callback.append("Payment: " + (!StringsKt.isBlank(paymentStatus) ? paymentStatus : successStatus));
                        if (!StringsKt.isBlank(callbackMessage)) {
                            callback.append(" | ".concat(callbackMessage));
                        }

                        String callbackStatus = callback.toString();
                        // Marks the receipt as a fresh payment and passes the amount in paise
                        // along with the selected number, operator, circle and plan. Each of these
                        // must be set, or the receipt is never started.
                        Intent intent = new Intent(activity, MobileRechargeReceiptActivity.class)
                                .putExtra("receipt_fresh_payment", true)
                                .putExtra("extra_amount_paise", activity.planAmountPaise);
                        String receiptNumber = activity.selectedNumber;
                        if (receiptNumber == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("selectedNumber");
                            throw null;
                        }

                        Intent withNumber = intent.putExtra("extra_number", receiptNumber);
                        String receiptOperator = activity.selectedOperator;
                        if (receiptOperator == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("selectedOperator");
                            throw null;
                        }

                        Intent withOperator = withNumber.putExtra("extra_operator", receiptOperator);
                        String receiptOperatorCode = response.operatorCode;
                        if (StringsKt.isBlank(receiptOperatorCode)) {
                            receiptOperatorCode = activity.selectedOperatorCode;
                            if (receiptOperatorCode == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("selectedOperatorCode");
                                throw null;
                            }
                        }

                        Intent withOperatorCode = withOperator.putExtra("extra_operator_code", receiptOperatorCode);
                        String receiptCircle = activity.selectedCircle;
                        if (receiptCircle == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("selectedCircle");
                            throw null;
                        }

                        Intent withCircle = withOperatorCode.putExtra("extra_circle", receiptCircle);
                        String receiptCircleCode = activity.selectedCircleCode;
                        if (receiptCircleCode == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("selectedCircleCode");
                            throw null;
                        }

                        Intent withCircleCode = withCircle.putExtra("extra_circle_code", receiptCircleCode);
                        String receiptPlanTitle = activity.planTitle;
                        if (receiptPlanTitle == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("planTitle");
                            throw null;
                        }

                        Intent withPlan = withCircleCode.putExtra("extra_plan_title", receiptPlanTitle)
                                .putExtra("extra_status", status);
                        String responseOrderId = response.orderId;
                        // A blank order id in the response falls back to the activity's own
                        // orderId. The date and time are taken now and formatted in the en-IN
                        // locale, for example "05 Mar 2024, 04:30 PM".
                        activity.startActivity(withPlan
                                .putExtra("extra_order_id",
                                        StringsKt.isBlank(responseOrderId) ? activity.orderId : responseOrderId)
                                .putExtra("extra_operator_txn_id", response.operatorTxnId)
                                .putExtra("extra_provider_txn_id", response.providerTxnId)
                                .putExtra("extra_response_code", response.responseCode)
                                .putExtra("extra_callback_status", callbackStatus)
                                .putExtra("extra_date_time",
                                        new SimpleDateFormat("dd MMM yyyy, hh:mm a", new Locale("en", "IN"))
                                                .format(new Date()))
                                .putExtra("extra_service_ref_id", serviceRefId));
                        // The confirm screen is finished after the receipt starts, so going back
                        // from the receipt does not return to confirmation.
                        activity.finish();
                    }

                    return;
                }
                // Installs the freshly loaded contacts and recent payments, re-applies the current
                // search, and then starts a background fetch for contacts that have no profile
                // image.
                case 3: {
                    PayAnyoneActivity activity = (PayAnyoneActivity) this.target;
                    List contacts = (List) this.firstArg;
                    List payments = (List) this.secondArg;
                    int defaultFlag = PayAnyoneActivity.DEFAULT_FLAG;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        // allContacts is assigned before the recent payments are rendered and the
                        // filter is applied. The image scan below also reads this new list back
                        // from the activity.
                        activity.allContacts = contacts;
                        activity.recentPayments = payments;
                        activity.renderRecentPayments();
                        WalletBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        Editable query = ((TextInputEditText) binding.searchInput).getText();
                        String search;
                        if (query != null) {
                            search = query.toString();
                        } else {
                            search = null;
                        }

                        // The search box may return null text. An empty string is used then, so
                        // the filter always receives a value.
                        activity.filterContacts(search == null ? "" : search);
                        Iterable allContacts = activity.allContacts;
                        // Collects only the contacts whose profileImageUrl is blank. Contacts that
                        // already have an image URL are never sent to the background task.
                        ArrayList missingImages = new ArrayList<>();
                        for (Object contact : allContacts) {
                            if (StringsKt.isBlank(((DirectoryContact) contact).profileImageUrl)) {
                                missingImages.add(contact);
                            }
                        }

                        // At most fourteen contacts are sent per pass. With thirty contacts
                        // missing images, only the first fourteen in list order are fetched.
                        List batch = CollectionUtils2.take(14, missingImages);
                        if (!batch.isEmpty()) {
                            // The work runs on a new plain thread, BackgroundTask mode 2, which
                            // receives the batch and the activity. When the batch is empty, no
                            // thread is started.
                            new Thread(new BackgroundTask(2, batch, activity)).start();
                        }
                    }

                    return;
                }
                // Handles the payee lookup result. A payee with a name opens the chat screen; a
                // null payee, a blank name or a failure falls back to applyDefaultLabels.
                case 4: {
                    PayAnyoneActivity activity = (PayAnyoneActivity) this.target;
                    Object result = this.secondArg;
                    String mode = (String) this.text;
                    String enteredId = (String) this.firstArg;
                    int defaultFlag = PayAnyoneActivity.DEFAULT_FLAG;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        WeakHashMap viewStates = LoadingButtons.viewStates;
                        WalletBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        // The submit button's loading state is cleared and the button is
                        // re-enabled before any branch, so a failed lookup never leaves it stuck.
                        LoadingButtons.hideLoading(binding.submitButton);
                        WalletBinding binding1 = activity.binding;
                        if (binding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        binding1.submitButton.setEnabled(true);
                        // A success whose payee is null, or whose name is blank, is not treated as
                        // a match. It ends in applyDefaultLabels, just like a failure does.
                        if (!(result instanceof Failure)) {
                            Payee payee = (Payee) result;
                            if (payee != null) {
                                String name = payee.name;
                                if (!StringsKt.isBlank(name)) {
                                    String walletId = payee.walletId;
                                    boolean walletIdBlank = StringsKt.isBlank(walletId);
                                    String mobile = "-";
                                    String modeExtra = "wallet";
                                    // A blank wallet id is filled with the entered id only when
                                    // the mode string is "wallet"; otherwise it becomes "-". For
                                    // example, mode "upi" with entered "a@bank" gives wallet id
                                    // "-".
                                    if (walletIdBlank) {
                                        if (mode.equals("wallet")) {
                                            walletId = enteredId;
                                        } else {
                                            walletId = "-";
                                        }
                                    }

                                    String payeeMobile = payee.mobile;
                                    if (!StringsKt.isBlank(payeeMobile)) {
                                        mobile = payeeMobile;
                                    }

                                    // A blank UPI id becomes the entered id when the payment mode
                                    // is UPI, and an empty string otherwise. The mobile number
                                    // falls back to "-" in the same way.
                                    String upiId = payee.upiId;
                                    if (StringsKt.isBlank(upiId)) {
                                        upiId = activity.paymentMode != PaymentMode.UPI ? "" : enteredId;
                                    }

                                    String profileImageUrl = payee.profileImageUrl;
                                    activity.selectedContact = new Recipient(name, walletId, mobile, upiId,
                                            profileImageUrl);
                                    // Ordinal 0 keeps the "wallet" mode extra and ordinal 1
                                    // switches it to "upi". The selected contact is already stored
                                    // by this point, even if no screen is opened.
                                    int ordinal = activity.paymentMode.ordinal();
                                    if (ordinal != 0) {
                                        if (ordinal != 1) {
                                            // Any other ordinal calls Errors.unreachable and
                                            // returns without starting the chat screen.
                                            Errors.unreachable();
                                            return;
                                        }

                                        modeExtra = "upi";
                                    }

                                    activity.startActivity(new Intent(activity, PayAnyoneChatActivity.class)
                                            .putExtra("extra_mode", modeExtra).putExtra("extra_name", name)
                                            .putExtra("extra_wallet_id", walletId).putExtra("extra_mobile", mobile)
                                            .putExtra("extra_upi_id", upiId)
                                            .putExtra("extra_profile_image_url", profileImageUrl));
                                } else {
                                    // Reached when the payee's name is blank.
                                    activity.applyDefaultLabels();
                                }
                            } else {
                                activity.applyDefaultLabels();
                            }
                        }

                        // Handles the failure case of the same result, for which the success block
                        // above did nothing.
                        if (Result.exceptionOrNull(result) != null) {
                            activity.applyDefaultLabels();
                        }
                    }

                    return;
                }
                // Creates a support ticket from the draft on the running thread, then hands the
                // outcome to kind 6 on the UI thread.
                case 5: {
                    Activity activity = (Activity) this.target;
                    SupportDraft draft = (SupportDraft) this.text;
                    MaterialButton button = (MaterialButton) this.firstArg;
                    CharSequence label = (CharSequence) this.secondArg;
                    // The request subject is the category and subcategory joined by
                    // CodeHelpers.concatStrings with " - " between them; for example "Wallet" and
                    // "Refund" give "Wallet - Refund". The message, contact and priority are
                    // passed as they are.
                    Object result = WalletHubClient.ticketClient.createSupportTicket(activity,
                            new SupportTicketRequest(CodeHelpers.concatStrings(draft.category, " - ", draft.subcategory),
                                    draft.message, draft.contact, draft.priority));
                    // Goes through the general constructor, so the button lands in text, the label
                    // in firstArg and the result in secondArg. These are exactly the slots kind 6
                    // reads.
                    activity.runOnUiThread(new ActionTask(activity, button, label, result, 6));
                    return;
                }
                // Restores the submit button and either opens the support chat for the new ticket
                // or shows a toast. The whole result is ignored once the activity is finishing or
                // destroyed.
                case 6: {
                    Activity activity = (Activity) this.target;
                    MaterialButton button = (MaterialButton) this.text;
                    CharSequence label = (CharSequence) this.firstArg;
                    Object result = this.secondArg;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        // The button's original label is restored through translateSpanned rather
                        // than set directly.
                        button.setEnabled(true);
                        button.setText(WalletHubClient.translateSpanned(label));
                        if (!(result instanceof Failure)) {
                            // A missing ticket or a null id is turned into an empty string, so
                            // both cases share the blank-id check below.
                            SupportTicket ticket = ((TicketState) result).ticket;
                            String ticketId;
                            if (ticket != null) {
                                ticketId = ticket.id;
                            } else {
                                ticketId = null;
                            }

                            if (ticketId == null) {
                                ticketId = "";
                            }

                            if (StringsKt.isBlank(ticketId)) {
                                // A success with no ticket id shows a short toast (duration 0)
                                // instead of opening a chat with an empty id.
                                Toast.makeText(activity,
                                        WalletHubClient.translateText("Ticket ID नहीं मिला। Retry कीजिए।"), 0).show();
                            } else {
                                activity.startActivity(new Intent(activity, SupportChatActivity.class)
                                        .putExtra("support_ticket_id", ticketId));
                            }
                        }

                        Throwable error = Result.exceptionOrNull(result);
                        if (error != null) {
                            String message = error.getMessage();
                            // A failure shows a long toast (duration 1) with the error message, or
                            // with a fixed retry text when the message is null. The text is
                            // translated either way.
                            Toast.makeText(activity, WalletHubClient.translateText(message == null
                                    ? "Ticket create नहीं हुआ। Retry कीजिए।" : message), 1).show();
                        }
                    }

                    return;
                }
                // Downloads and decodes an image on the running thread. It then posts to the view
                // either kind 8 with the bitmap or one of two onMissing runnables.
                case 7: {
                    String url = (String) this.text;
                    ImageView imageView = (ImageView) this.target;
                    Action onMissing = (Action) this.firstArg;
                    Action onLoaded = (Action) this.secondArg;
                    // Downloads the image; any failure is wrapped in a k41.
                    Object result;
                    try {
                        // The connection is cast to HttpURLConnection, so a URL that is not HTTP
                        // throws right here and ends up as a Failure. A malformed URL does the
                        // same. The connect timeout is 12 seconds and the read timeout is 15
                        // seconds.
                        URLConnection connection = new URL(url).openConnection();
                        HttpURLConnection httpConnection = (HttpURLConnection) connection;
                        httpConnection.setConnectTimeout(12000);
                        httpConnection.setReadTimeout(15000);
                        httpConnection.setDoInput(true);
                        InputStream inputStream = httpConnection.getInputStream();

                        try {
                            // decodeStream returns null instead of throwing when the bytes are not
                            // an image. That null is handled separately below.
                            result = BitmapFactory.decodeStream(inputStream);
                        } catch (Throwable decodeError) {
                            // On a decode error the stream is closed with that error attached and
                            // the error is rethrown, so the outer catch wraps it as a Failure.
                            try {
                                throw decodeError;
                            } finally {
                                CloseUtils.closeFinally(inputStream, decodeError);
                            }
                        }

                        // On the normal path the stream is closed with no pending error after
                        // decoding has finished.
                        CloseUtils.closeFinally(inputStream, null);
                    } catch (Throwable loadError) {
                        // Any throwable from connecting, reading or closing is caught here, so
                        // kind 7 itself never throws out of run().
                        result = new Failure(loadError);
                    }

                    if (!(result instanceof Failure)) {
                        Bitmap bitmap = (Bitmap) result;
                        // A null bitmap, meaning the content could not be decoded, posts onMissing
                        // with mode 0. An exception posts it with mode 1, so the two outcomes
                        // reach onMissing differently.
                        if (bitmap == null) {
                            imageView.post(new DeferredActionRunnable(onMissing, 0));
                        } else {
                            // Goes through the general constructor: the view is the target, the
                            // URL is in text, the bitmap in firstArg and onLoaded in secondArg,
                            // matching what kind 8 reads.
                            imageView.post(new ActionTask(imageView, url, bitmap, onLoaded, 8));
                        }
                    }

                    if (Result.exceptionOrNull(result) != null) {
                        imageView.post(new DeferredActionRunnable(onMissing, 1));
                    }

                    return;
                }
                // Runs on the view's thread after a successful download and shows the bitmap only
                // when the view still expects this URL.
                case 8: {
                    ImageView imageView = (ImageView) this.target;
                    String url = (String) this.text;
                    Bitmap bitmap = (Bitmap) this.firstArg;
                    Action onLoaded = (Action) this.secondArg;
                    // The view's tag must still equal the URL. If the view was bound to another
                    // URL while the download ran, the bitmap is dropped and onLoaded is not
                    // called.
                    if (Intrinsics.areEqual(imageView.getTag(), url)) {
                        imageView.setImageBitmap(bitmap);
                        // onLoaded is optional and runs only after the bitmap has been set.
                        if (onLoaded != null) {
                            onLoaded.invoke();
                        }
                    }

                    return;
                }
                // Reschedules one piece of WorkManager work. The target is the scheduler list,
                // text the request, firstArg the Configuration and secondArg the WorkDatabase.
                case 9: {
                    List schedulers = (List) this.target;
                    ScheduleRequest request = (ScheduleRequest) this.text;
                    androidx.work.Configuration config = (androidx.work.Configuration) this.firstArg;
                    WorkDatabase database = (WorkDatabase) this.secondArg;
                    // The request's work id is cancelled on every scheduler first, then the same
                    // list is passed to Schedulers.schedule. Cancelling therefore always happens
                    // before the new scheduling pass.
                    for (androidx.work.impl.Scheduler scheduler : (List<androidx.work.impl.Scheduler>) schedulers) {
                        scheduler.cancel(request.workId);
                    }

                    androidx.work.impl.Schedulers.schedule(config, database, schedulers);
                    return;
                }
                // Applies a service bill fetch result. On success it opens the bill detail screen
                // with the provider, account and form values; on failure it shows a message on the
                // payment screen.
                case 10: {
                    ServicePaymentActivity activity = (ServicePaymentActivity) this.target;
                    Object result = this.firstArg;
                    ProviderInfo provider = (ProviderInfo) this.secondArg;
                    String account = (String) this.text;
                    int defaultFlag = ServicePaymentActivity.DEFAULT_FLAG;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        // Called with an empty text and false, before either outcome, so the
                        // loading state is cleared whichever way the fetch went.
                        activity.showLoading("", false);
                        if (!(result instanceof Failure)) {
                            BillDetails details = (BillDetails) result;
                            Intent intent = new Intent(activity, ServiceBillDetailActivity.class);
                            ServiceType serviceType = activity.serviceType;
                            if (serviceType == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("serviceType");
                                throw null;
                            }

                            // The service id and label come from the activity's current
                            // serviceType, which must be set. This screen serves any service type,
                            // not just FASTag.
                            intent.putExtra("service_id", serviceType.id);
                            ServiceType serviceType1 = activity.serviceType;
                            if (serviceType1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("serviceType");
                                throw null;
                            }

                            intent.putExtra("service_label", serviceType1.label);
                            intent.putExtra("provider_name", provider.providerName);
                            intent.putExtra("fetch_code", provider.fetchCode);
                            intent.putExtra("payment_code", provider.paymentCode);
                            intent.putExtra("provider_logo_url", provider.logoUrl);
                            intent.putExtra("account", account);
                            ServicePaymentBinding binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            // The state and secondary fields are read from the form at the moment
                            // the result arrives. A null Editable is sent as an empty string.
                            Editable stateText = binding.stateInput.getText();
                            String state;
                            if (stateText != null) {
                                state = stateText.toString();
                            } else {
                                state = null;
                            }

                            intent.putExtra("state", state == null ? "" : state);
                            ServicePaymentBinding binding1 = activity.binding;
                            if (binding1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            Editable secondaryText = binding1.secondaryInput.getText();
                            String secondary;
                            if (secondaryText != null) {
                                secondary = secondaryText.toString();
                            } else {
                                secondary = null;
                            }

                            intent.putExtra("secondary", secondary == null ? "" : secondary);
                            // The bill fields are forwarded as they are, with none of the blank
                            // fallbacks that kind 1 applies to customer or bill number.
                            intent.putExtra("customer", details.customer);
                            intent.putExtra("amount", details.amount);
                            intent.putExtra("bill_number", details.billNumber);
                            intent.putExtra("due_date", details.dueDate);
                            intent.putExtra("status_text", details.statusText);
                            // The payment screen is not finished here, so going back from the
                            // detail screen returns to the filled form.
                            activity.startActivity(intent);
                        }

                        // A failure with no message shows a default text stating that no payment
                        // was made.
                        Throwable error = Result.exceptionOrNull(result);
                        if (error != null) {
                            String message = error.getMessage();
                            activity.showMessage(message == null
                                    ? "Details could not be fetched. No payment was made." : message);
                        }
                    }

                    return;
                }
                default: {
                    // Every kind not listed above ends here. The cast fails unless the target is a
                    // WalletActivity.
                    // The restore of a saved add-money order (as QrRestoreTask): the text is the
                    // saved QR payload, the first argument the top-up sheet, the second the saved
                    // order {order, amount, qr, expires}.
                    WalletActivity activity = (WalletActivity) this.target;
                    // source is the saved QR payload, which is turned into a bitmap here, off the
                    // UI thread.
                    String source = (String) this.text;
                    RechargeSheet profile = (RechargeSheet) this.firstArg;
                    JSONObject payload = (JSONObject) this.secondArg;
                    int defaultFlag = WalletActivity.DEFAULT_FLAG;
                    Object result;
                    try {
                        // Any error while building the QR bitmap is caught and wrapped, so this
                        // branch does not throw for a bad payload.
                        result = WalletActivity.buildQrBitmap(source);
                    } catch (Throwable loadError) {
                        result = new Failure(loadError);
                    }

                    // A failure turns into a null bitmap. QrRestoreTask therefore always runs and
                    // receives null when the QR could not be built.
                    Bitmap bitmap = (Bitmap) (result instanceof Failure ? null : result);
                    // The sheet, bitmap and saved order payload go to QrRestoreTask mode 2 through
                    // the activity's postToUi.
                    activity.postToUi(new QrRestoreTask(activity, profile, bitmap, payload, 2));
                    return;
                }
            }
        } catch (Throwable thrown) {
            // The throwable is rethrown unchanged. sneakyThrow never returns, and the throw
            // keyword only tells the compiler that this path ends here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a kind 7 image load. onMissing runs when the image cannot be loaded, and onLoaded is
     * passed on to kind 8, which calls it only if it is not null.
     */
    public ActionTask(Action onMissing, Action onLoaded, ImageView imageView, String url) {
        this.kind = 7;
        this.text = url;
        this.target = imageView;
        this.firstArg = onMissing;
        this.secondArg = onLoaded;
    }

    /**
     * Used for outcomes that arrive with a string pair. Here the result goes to secondArg, text to
     * text and firstArg to firstArg, which is the layout kinds 1 and 4 read.
     */
    public ActionTask(BaseActivity activity, Object result, String text, String firstArg, int kind) {
        this.kind = kind;
        this.target = activity;
        this.secondArg = result;
        this.text = text;
        this.firstArg = firstArg;
    }

    /**
     * The general form: each value goes to the slot of the same name. Kinds 5, 7 and the callers
     * of kinds 0, 2, 3, 6, 8, 9 and the default must match the order each case casts.
     */
    public ActionTask(Object target, Object text, Object firstArg, Object secondArg, int kind) {
        this.kind = kind;
        this.target = target;
        this.text = text;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is not checked at run time, so any Throwable, checked
        // or not, is thrown as it is.
        throw (T) thrown;
    }
}

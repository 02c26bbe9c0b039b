/*
 * Runs one of about twenty unrelated jobs, chosen by an integer kind, on up to three untyped
 * arguments fixed when the object is built. The constructors only store the kind and the
 * arguments. run switches on the kind and casts the arguments to the types that branch expects, so
 * a caller must pair each kind with arguments of matching types. Many kinds make blocking network
 * calls, poll, sleep or copy files, then post a follow-up runnable to the UI thread; kind 11 does
 * this by posting a kind 12 instance of this same class. Errors from calls are mostly wrapped in
 * Failure and passed on, and anything that still escapes run is rethrown unchecked.
 */
package unnamed;

import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.emoji2.text.DefaultEmojiCompatConfig;
import talrotor.recharge.CreditCardBillActivity;
import talrotor.recharge.CreditCardEntryActivity;
import talrotor.recharge.FastagVehicleActivity;
import talrotor.recharge.MainActivity;
import talrotor.recharge.MobileRechargeConfirmActivity;
import talrotor.recharge.MobileRechargePlansActivity;
import talrotor.recharge.MobileRechargeReceiptActivity;
import talrotor.recharge.PayAnyoneChatActivity;
import talrotor.recharge.PaymentReceiptActivity;
import talrotor.recharge.ProfileActivity;
import talrotor.recharge.ServicePaymentActivity;
import talrotor.recharge.SupportChatActivity;
import talrotor.recharge.WalletActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.Editable;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpecDao;
import androidx.room.RoomSQLiteQuery;
import androidx.work.WorkerParameters;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.Processor;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkLauncherImpl;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpecKt;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import kotlin.collections.SetsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.Result.Failure;

/**
 * run keeps no state between calls, so running one instance twice repeats its whole job, including
 * network requests and sleeps. Every field except scheduleCallback is final and set only by a
 * constructor.
 */
public final class DispatchTask2 implements Runnable {

    /**
     * Selects the branch in run. Kinds 0 to 21 each have their own case, and kinds 19 and 20 call
     * the private helpers. Any other value, negative ones included, runs the default branch.
     */
    public final int taskKind;

    /**
     * Holds whatever the chosen kind expects, often the activity or service that owns the job. run
     * casts it without checking, so a wrong type fails with ClassCastException when the task runs,
     * not when it is built.
     */
    public final Object firstArg;
    /**
     * The second and third arguments are read only by run and the helpers, and their meaning
     * changes with the kind, as the first one's does. Kind 8, for example, takes a request id here
     * and a holder in the third slot.
     */
    public final Object secondArg;
    public final Object thirdArg;
    /** Kind 2 only: told how scheduling ended. */
    public ScheduleCallback scheduleCallback;

    /**
     * Builds a kind 14 task. The payee lookup in run reads the order key from firstArg and the
     * order id from secondArg, so the two strings are stored crosswise to their parameter order.
     */
    public DispatchTask2(String orderId, String orderKey, PaymentReceiptActivity activity) {
        taskKind = 14;
        secondArg = orderId;
        firstArg = orderKey;
        thirdArg = activity;
    }

    /**
     * Kind 2. The event is stored in thirdArg, where case 2 reads it, and the callback in
     * scheduleCallback.
     */
    public DispatchTask2(TransportScheduler scheduler, TransportTarget target, ScheduleCallback callback, TransportEvent event) {
        taskKind = 2;
        firstArg = scheduler;
        secondArg = target;
        thirdArg = event;
        scheduleCallback = callback;
    }

    /**
     * General form used for most kinds; the three arguments go into the fields in the order given.
     * scheduleCallback stays null, since only the kind 2 constructor sets it.
     */
    public DispatchTask2(Object first, Object second, Object third, int kind) {
        taskKind = kind;
        firstArg = first;
        secondArg = second;
        thirdArg = third;
    }

    /**
     * Stores second into secondArg and third into thirdArg, despite the parameter order. Case 11
     * relies on this when it builds the kind 12 task with the result third and the order id
     * second.
     */
    public DispatchTask2(BaseActivity activity, Object third, String second, int kind) {
        taskKind = kind;
        firstArg = activity;
        thirdArg = third;
        secondArg = second;
    }

    /**
     * Kind 19: asks the wallet backend for an order's status on the calling thread and posts the
     * outcome to the UI thread. A MultiTask of kind 1 receives either a WalletOrderStatus or a
     * Failure holding the thrown error, along with the sheet and the order id, so the UI side must
     * handle both shapes.
     */
    private void fetchWalletStatus() {
        WalletActivity activity = (WalletActivity) this.firstArg;
        String orderId = (String) this.secondArg;
        RechargeSheet manualSheet = (RechargeSheet) this.thirdArg;
        int stability = WalletActivity.STABILITY;
        Context applicationContext = activity.getApplicationContext();
        // getClass on each value throws NullPointerException for null. A missing context or order
        // id therefore fails here, outside the try block, and is not turned into a Failure.
        applicationContext.getClass();
        orderId.getClass();
        Object obj;
        try {
            // The request body carries three fields: action "status", scope "normal" and the order
            // id being checked.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "status");
            jsonObject.put("scope", "normal");
            jsonObject.put("order_id", orderId);
            JSONObject response = WalletGateway.sendSecured(applicationContext, jsonObject);
            // Each field is read with an opt method, so a response that lacks a key falls back:
            // the order id to the one sent, the status to "pending", and wallet_credited to false.
            String orderIdText = response.optString("order_id", orderId);
            orderIdText.getClass();
            String status = response.optString("status", "pending");
            status.getClass();
            // Lowercasing with Locale.ROOT makes the result independent of the device language, so
            // a status of "SUCCESS" becomes "success" on every device.
            String lowerStatus = status.toLowerCase(Locale.ROOT);
            lowerStatus.getClass();
            boolean walletCredited = response.optBoolean("wallet_credited");
            // The balance stays null when the key is missing, when it holds JSONObject.NULL, or
            // when its text does not parse as a number. Otherwise its text form is parsed, so both
            // the number 125.5 and the string "125.50" give 125.5.
            Object balanceObj = response.opt("wallet_balance");
            Double balance = null;
            if (balanceObj != null) {
                if (balanceObj.equals(JSONObject.NULL)) balanceObj = null;
                if (balanceObj != null) {
                    String balanceString = balanceObj.toString();
                    if (balanceString != null) {
                        balance = StringsKt.toDoubleOrNull(balanceString);
                    }
                }
            }
            obj = new WalletOrderStatus(orderIdText, lowerStatus, walletCredited, balance);
        } catch (Throwable throwable) {
            obj = new Failure(throwable);
        }
        // The result goes through the activity's postToUi, so the sheet is updated on the UI
        // thread even though the request ran on this one.
        activity.postToUi(new MultiTask(activity, manualSheet, orderId, obj, 1));
    }

    /**
     * Kind 20: copies a local file to a content Uri, posts a ToastAction that says whether the
     * export worked, and then deletes the source file either way.
     */
    private void copyFileToUri() {
        WalletActivity activity = (WalletActivity) this.firstArg;
        File sourceFile = (File) this.secondArg;
        Uri uri = (Uri) this.thirdArg;
        int stability = WalletActivity.STABILITY;
        Object obj;
        try {
            // The content resolver can return null for a Uri it cannot open. That case is turned
            // into an exception so it ends on the same Failure path as I/O errors.
            OutputStream outputStream = activity.getContentResolver().openOutputStream(uri);
            if (outputStream == null) {
                throw new IllegalStateException("Unable to open output");
            }
            long copiedBytes;
            try {
                FileInputStream fileInputStream = new FileInputStream(sourceFile);
                try {
                    // Reads 8 KB chunks until read returns -1. For example, a 20000-byte file is
                    // copied as 8192 + 8192 + 3616 bytes, leaving copiedBytes at 20000.
                    byte[] buffer = new byte[8192];
                    int readed = fileInputStream.read(buffer);
                    copiedBytes = 0L;
                    while (readed >= 0) {
                        outputStream.write(buffer, 0, readed);
                        copiedBytes += readed;
                        readed = fileInputStream.read(buffer);
                    }
                } catch (Throwable th) {
                    // closeFinally closes the stream and attaches any error from closing to the
                    // original error as suppressed, so the first error is the one rethrown to the
                    // outer handler.
                    CloseableKt.closeFinally(fileInputStream, th);
                    throw th;
                }
                // On success the input is closed first, and the output only after the whole file
                // is written. A failure partway through still closes both streams through the two
                // handlers.
                fileInputStream.close();
            } catch (Throwable th) {
                CloseableKt.closeFinally(outputStream, th);
                throw th;
            }
            outputStream.close();
            // The byte count only marks success; the toast receives nothing but a boolean.
            obj = copiedBytes;
        } catch (Throwable error) {
            obj = new Failure(error);
        }
        // exported is false only when the copy ended in a Failure, which includes failing to open
        // the output.
        boolean exported = !(obj instanceof Failure);
        activity.postToUi(new ToastAction(activity, exported));
        // Deletion runs after the toast is posted and its result is not checked, so the source
        // file is removed even when the export failed.
        sourceFile.delete();
    }

    /**
     * Dispatches on taskKind. Each case reads its own arguments. Case 11 returns early instead of
     * reaching its break, but it still stays inside the outer catch.
     */
    @Override
    public final void run() {
        try {
            int kind = taskKind;
            Object empty = null;
            switch (kind) {
                // Kind 0: cancels every unfinished work item registered under one work name. It
                // first collects the work ids with a direct query, then passes each id with the
                // WorkManagerImpl to WorkCancellation.cancelWork.
                case 0: {
                    WorkDatabase workDatabase = (WorkDatabase) this.firstArg;
                    String workName = (String) this.secondArg;
                    WorkManagerImpl environment = (WorkManagerImpl) this.thirdArg;
                    WorkSpecDao workSpecDao = workDatabase.workSpecDao();
                    workSpecDao.getClass();
                    // The query excludes the states in its NOT IN list and binds the work name as
                    // its only parameter, which is why acquire is given 1.
                    RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                            "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)", 1);
                    query.bindString(1, workName);
                    WorkDatabase_Impl workDatabaseImpl = (WorkDatabase_Impl) workDatabase;
                    // Room rejects this blocking query at this point if a suspending transaction
                    // is active, so the check runs before the cursor is opened.
                    workDatabaseImpl.assertNotSuspendingTransaction();
                    Cursor cursor = workDatabaseImpl.query(query);
                    List<String> tags;
                    try {
                        // Despite its name, the list holds work spec ids read from the first
                        // column, and it is sized from the cursor count.
                        tags = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            tags.add(cursor.getString(0));
                        }
                    } finally {
                        // The cursor and query are released in finally, so an exception while
                        // reading rows does not leave them open or unreturned.
                        cursor.close();
                        query.release();
                    }
                    // Cancelling starts only after the cursor is closed, so cancelWork's own
                    // database work never runs while this query is still open.
                    Iterator<String> workSpecIds = tags.iterator();
                    while (workSpecIds.hasNext()) {
                        String workSpecId = workSpecIds.next();
                        WorkCancellation.cancelWork(environment, workSpecId);
                    }
                    break;
                }
                // Kind 1: handles the result of a credit card bill fetch on the UI thread. It
                // first restores the fetch button, then either saves the card and opens the bill
                // screen or shows the error text. Nothing happens if the activity is finishing or
                // destroyed.
                case 1: {
                    CreditCardEntryActivity creditCardEntryActivity = (CreditCardEntryActivity) this.firstArg;
                    Object fetchResult = this.thirdArg;
                    String rawMobile = (String) this.secondArg;
                    int stability = CreditCardEntryActivity.STABILITY;
                    WalletHubClient walletHubClient = WalletHubClient.shared;
                    if (!creditCardEntryActivity.isFinishing() && !creditCardEntryActivity.isDestroyed()) {
                        // The button is re-enabled, its loading state cleared and its label reset
                        // before the result is inspected, so it is usable again after both success
                        // and failure.
                        RechargeLayoutBinding filterHolder = creditCardEntryActivity.binding;
                        // Every access to binding goes through this check, which throws the Kotlin
                        // uninitialized-property exception when the view binding was never set.
                        // The throw null after it is never reached.
                        if (filterHolder == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MaterialButton) filterHolder.fetchButton).setEnabled(true);
                        WeakHashMap viewStates = LoadingButtons.viewStates;
                        RechargeLayoutBinding googleNavHolder = creditCardEntryActivity.binding;
                        if (googleNavHolder == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LoadingButtons.hideLoading((MaterialButton) googleNavHolder.fetchButton);
                        RechargeLayoutBinding bannerHolder = creditCardEntryActivity.binding;
                        if (bannerHolder == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView btn = (MaterialButton) bannerHolder.fetchButton;
                        // The label falls back to the English text when no app context is set or
                        // when translate returns null.
                        String text = "Fetch Bill Securely";
                        Context context = WalletHubClient.appContext;
                        if (context != null) {
                            String translated = walletHubClient.translate(context, "Fetch Bill Securely");
                            text = translated != null ? translated : "Fetch Bill Securely";
                        }
                        btn.setText(text);
                        // Success path. The card is saved with the activity's bank code, bank name
                        // and logo and with the raw mobile passed into this task, not with any
                        // value from the bill info.
                        if (!(fetchResult instanceof Failure)) {
                            CardBillInfo billInfo = (CardBillInfo) fetchResult;
                            WalletPrefs walletPrefs = new WalletPrefs((Context) creditCardEntryActivity, 1);
                            String bankCode = creditCardEntryActivity.getBankCode();
                            String bankName = creditCardEntryActivity.getBankName();
                            String logoUrl = (String) creditCardEntryActivity.logoUrlProvider.getValue();
                            SavedCard card = new SavedCard(bankCode, bankName, logoUrl, rawMobile);
                            // Older entries with the same bank code and number are skipped and the
                            // new card is inserted first. The list then passes through take with
                            // 10 before saving, so fetching a saved card again moves it to the
                            // front instead of adding a duplicate.
                            List savedCards = walletPrefs.getSavedItems();
                            ArrayList filteredCards = new ArrayList<>();
                            ListIterator listIterator = savedCards.listIterator(0);
                            while (true) {
                                ListIterator cardIterator = listIterator;
                                if (!cardIterator.hasNext()) {
                                    break;
                                }
                                Object item = cardIterator.next();
                                SavedCard savedCard = (SavedCard) item;
                                // drop an older entry for the same bank and number
                                if (!Intrinsics.areEqual(savedCard.bankCode, card.bankCode) || !savedCard.number.equals(card.number)) {
                                    filteredCards.add(item);
                                }
                            }
                            ArrayList arrayList = new ArrayList<>(filteredCards);
                            arrayList.add(0, card);
                            walletPrefs.saveCards(CollectionUtils2.take(10, arrayList));
                            // The bill screen receives the fetch token, bank code, bank name and
                            // last four card digits from the bill info. The logo URL is read from
                            // the activity's provider again.
                            Intent billIntent = new Intent(creditCardEntryActivity, CreditCardBillActivity.class)
                                    .putExtra("cc_fetch_token", billInfo.fetchToken)
                                    .putExtra("cc_bank_code", billInfo.bankCode)
                                    .putExtra("cc_bank_name", billInfo.bankName)
                                    .putExtra("cc_logo_url", (String) creditCardEntryActivity.logoUrlProvider.getValue())
                                    .putExtra("cc_last4", billInfo.last4);
                            RechargeLayoutBinding formHolder = creditCardEntryActivity.binding;
                            if (formHolder == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The registered mobile sent onward is read from the input field at
                            // this moment and stripped to digits, so "+91 98765-43210" becomes
                            // "919876543210". An empty field gives an empty string.
                            Editable mobileeditable = ((TextInputEditText) formHolder.mobileInput).getText();
                            String rawMobileEditable = null;
                            if (mobileeditable != null) {
                                String mobileEditableStrings = mobileeditable.toString();
                                if (mobileEditableStrings != null) {
                                    StringBuilder onCompleteStringBuilder = new StringBuilder();
                                    int position = mobileEditableStrings.length();
                                    int i3 = 0;
                                    while (i3 < position) {
                                        char inputEditing = mobileEditableStrings.charAt(i3);
                                        if (Character.isDigit(inputEditing)) {
                                            onCompleteStringBuilder.append(inputEditing);
                                        }
                                        i3++;
                                    }
                                    rawMobileEditable = onCompleteStringBuilder.toString();
                                }
                            }
                            Intent rawMobileIntent = billIntent.putExtra("cc_registered_mobile", rawMobileEditable == null ? "" : rawMobileEditable)
                                    .putExtra("cc_mobile_mask", billInfo.mobileMask)
                                    .putExtra("cc_cardholder", billInfo.cardholder)
                                    .putExtra("cc_due_date", billInfo.dueDate)
                                    .putExtra("cc_minimum_paise", billInfo.minimumPaise)
                                    .putExtra("cc_total_paise", billInfo.totalPaise);
                            // The entry screen finishes after starting the bill screen, so
                            // pressing back does not return to it.
                            creditCardEntryActivity.startActivity(rawMobileIntent);
                            creditCardEntryActivity.finish();
                        }
                        // The throwable is read from the result after the success branch. When one
                        // is present, the error text is filled in and shown.
                        Throwable th = Result.exceptionOrNull(fetchResult);
                        if (th != null) {
                            RechargeLayoutBinding progressHolder2 = creditCardEntryActivity.binding;
                            if (progressHolder2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TextView progressText = progressHolder2.errorText;
                            String message = th.getMessage();
                            // A failure with no message shows the fixed "Bill could not be
                            // fetched." text, which is translated the same way a server message
                            // would be.
                            if (message == null) {
                                message = "Bill could not be fetched.";
                            }
                            Context context2 = WalletHubClient.appContext;
                            if (context2 != null) {
                                String translated = walletHubClient.translate(context2, message);
                                message = translated != null ? translated : message;
                            }
                            progressText.setText(message);
                            RechargeLayoutBinding googleNavHolder2 = creditCardEntryActivity.binding;
                            if (googleNavHolder2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // 0 is View.VISIBLE, so the error line becomes visible once its text
                            // is set.
                            googleNavHolder2.errorText.setVisibility(0);
                        }
                    }
                    break;
                }
                // Kind 2: passes an event to the backend registered under the target's backend
                // name and reports the outcome through scheduleCallback.
                case 2: {
                    TransportScheduler scheduler = (TransportScheduler) this.firstArg;
                    TransportTarget target = (TransportTarget) this.secondArg;
                    String transportName = target.backendName;
                    TransportEvent event = (TransportEvent) this.thirdArg;
                    scheduler.getClass();
                    Logger logger = TransportScheduler.LOGGER;
                    try {
                        // A backend not registered under the target's name logs a warning, and
                        // the event is dropped. The callback gets the error, or null once stored.
                        TransportBackend backend = scheduler.backends.get(transportName);
                        if (backend == null) {
                            String transportNotFound = "Transport backend '" + transportName + "' is not registered";
                            logger.warning(transportNotFound);
                            scheduleCallback.onSchedule(new IllegalArgumentException(transportNotFound));
                        } else {
                            // The backend is cast to CctBackend to decorate the event. Any other
                            // backend type registered under that name throws ClassCastException,
                            // which the catch below hands to the callback.
                            TransportEvent decorated = ((CctBackend) backend).decorate(event);
                            // The decorated event is stored inside the scheduler guard's critical
                            // section through a PersistEventTask. onSchedule(null) is reached only
                            // if that call returns without throwing.
                            scheduler.guard.runCriticalSection(new PersistEventTask(scheduler, target, decorated, 0));
                            scheduleCallback.onSchedule(null);
                        }
                    } catch (Exception e) {
                        // Scheduling errors are logged, handed to the callback and not rethrown.
                        logger.warning("Error scheduling event " + e.getMessage());
                        scheduleCallback.onSchedule(e);
                    }
                    break;
                }
                // Kind 3: builds the emoji font config and starts loading its metadata on the
                // given executor. Any failure is reported to the helper's onFailed, and the
                // executor is then shut down.
                case 3: {
                    EmojiFontConfig fontConfig = (EmojiFontConfig) this.firstArg;
                    ActivityUtils dataHelper = (ActivityUtils) this.secondArg;
                    ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.thirdArg;
                    try {
                        // create returns null when no font provider is found. The RuntimeException
                        // thrown in that case is caught just below, so this path reaches onFailed
                        // like any other error.
                        FontRequestEmojiCompatConfig visibilityHelper = DefaultEmojiCompatConfig.create(fontConfig.context);
                        if (visibilityHelper == null) {
                            throw new RuntimeException("EmojiCompat font provider not available on this device.");
                        }
                        EmojiFontLoader emojiFontLoader = fontConfig.loader;
                        // The executor is set under the loader's lock before load is called, so
                        // loading uses this pool. On the success path the helper and the pool go
                        // to ShutdownOnCompleteCallback instead of being shut down here.
                        synchronized (emojiFontLoader.lock) {
                            emojiFontLoader.executor = threadPoolExecutor;
                        }
                        ((MetadataLoader) fontConfig.loader).load(new ShutdownOnCompleteCallback(dataHelper, threadPoolExecutor));
                    } catch (Throwable th2) {
                        dataHelper.onFailed(th2);
                        threadPoolExecutor.shutdown();
                    }
                    break;
                }
                // Kind 4: processes one message intent, then completes the task source with null.
                case 4: {
                    FirebaseMessagingService firebaseMessagingService = (FirebaseMessagingService) this.firstArg;
                    Intent intent = (Intent) this.secondArg;
                    TaskCompletionSource completionSignal = (TaskCompletionSource) this.thirdArg;
                    try {
                        firebaseMessagingService.handleIntent(intent);
                    } finally {
                        // Completing in finally lets anything waiting on the task continue even
                        // when handleIntent throws. The exception itself still reaches the outer
                        // handler and is rethrown from run.
                        completionSignal.setResult(null);
                    }
                    break;
                }
                // Kind 5: fetches FASTag bill defaults for a vehicle number on this thread, then
                // posts an ActionTask of kind 1 to the UI thread with the result, the vehicle
                // number and the uuid.
                case 5: {
                    FastagVehicleActivity fastagVehicleActivity = (FastagVehicleActivity) this.firstArg;
                    String vehicleNumber = (String) this.secondArg;
                    String uuid = (String) this.thirdArg;
                    int stability = FastagVehicleActivity.STABILITY;
                    // The provider name, codes and logo URL are read from the activity's holders
                    // when the task runs, so a value changed after the task was queued is the one
                    // used.
                    ProviderInfo providerInfo = new ProviderInfo(56, (String) fastagVehicleActivity.providerName.get(), (String) fastagVehicleActivity.fetchCode.get(), (String) fastagVehicleActivity.paymentCode.get(), (String) fastagVehicleActivity.logoUrl.get());
                    Object serviceResult = RechargeApi.fetchBillDefaults("fasttag", providerInfo, vehicleNumber, fastagVehicleActivity, uuid, 96);
                    fastagVehicleActivity.runOnUiThread(new ActionTask(fastagVehicleActivity, serviceResult, vehicleNumber, uuid, 1));
                    break;
                }
                // Kind 6: runs an action unless the shared flag is already set, then reports a
                // null success, or the thrown error, to the callback.
                case 6: {
                    AtomicBoolean atomicBoolean = (AtomicBoolean) this.firstArg;
                    ResultCallback callback = (ResultCallback) this.secondArg;
                    Action pendingAction = (Action) this.thirdArg;
                    // A flag that is already set skips the action and both callbacks, so that
                    // caller gets no report at all.
                    if (!atomicBoolean.get()) {
                        try {
                            pendingAction.invoke();
                            // onSuccess is inside the try, so an exception thrown by onSuccess
                            // itself is also passed to onError.
                            callback.onSuccess(empty);
                        } catch (Throwable th3) {
                            callback.onError(th3);
                        }
                    }
                    break;
                }
                // Kind 7: turns a notification URL into a page and posts it, with the title, to
                // the UI thread.
                case 7: {
                    MainActivity mainActivity = (MainActivity) this.firstArg;
                    String notificationUrl = (String) this.secondArg;
                    String title = (String) this.thirdArg;
                    int stability = MainActivity.STABILITY;
                    Object page;
                    try {
                        // Any throwable from parsing becomes a Failure and is then replaced by
                        // null, so a URL that cannot be parsed leads to no page and no UI task.
                        page = Uri.parse(notificationUrl);
                    } catch (Throwable th4) {
                        page = new Failure(th4);
                    }
                    if (page instanceof Failure) page = empty;
                    Uri uri = (Uri) page;
                    if (uri != null) {
                        // resolvePage runs on this thread. ActionTask2 of kind 7 then applies its
                        // result together with the title.
                        Object page1 = ErrorUtils.resolvePage(mainActivity, uri);
                        mainActivity.runOnUi(new ActionTask2(page1, mainActivity, title, 7));
                    }
                    break;
                }
                // Kind 8: submits a mobile recharge and, if the first answer is not final, polls
                // its status for up to about ten seconds. It then posts the final or pending
                // result, and any submit error, to the UI.
                case 8: {
                    MobileRechargeConfirmActivity mobileRechargeConfirmActivity = (MobileRechargeConfirmActivity) this.firstArg;
                    String requestId = (String) this.secondArg;
                    RechargeHolder rechargeHolder = (RechargeHolder) this.thirdArg;
                    int stability = MobileRechargeConfirmActivity.STABILITY;
                    List list = RechargeUtil.operatorNames;
                    String walletReference = mobileRechargeConfirmActivity.orderId;
                    // The wallet id is built by concatTwo from "WALLET-" and the activity's order
                    // id, which is also sent as the wallet reference.
                    String walletId = CodeHelpers.concatTwo("WALLET-", walletReference);
                    // Paise are turned into rupees with two decimals in the US locale, so the
                    // separator is always a dot: 29900 paise gives "299.00" and 5 paise gives
                    // "0.05".
                    String price = String.format(Locale.US, "%.2f", mobileRechargeConfirmActivity.planAmountPaise / 100.0);
                    String mobileNumber = mobileRechargeConfirmActivity.selectedNumber;
                    if (mobileNumber == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedNumber");
                        throw null;
                    }
                    String operator = mobileRechargeConfirmActivity.selectedOperatorCode;
                    if (operator == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedOperatorCode");
                        throw null;
                    }
                    // A blank operator code falls back to the operator name, and a blank circle
                    // code falls back to the circle name. A field that was never set throws the
                    // uninitialized-property exception instead.
                    if (StringsKt.isBlank(operator)) {
                        operator = mobileRechargeConfirmActivity.selectedOperator;
                        if (operator == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("selectedOperator");
                            throw null;
                        }
                    }
                    String circle = mobileRechargeConfirmActivity.selectedCircleCode;
                    if (circle == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedCircleCode");
                        throw null;
                    }
                    if (StringsKt.isBlank(circle)) {
                        circle = mobileRechargeConfirmActivity.selectedCircle;
                        if (circle == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("selectedCircle");
                            throw null;
                        }
                    }
                    String operatorName = mobileRechargeConfirmActivity.selectedOperator;
                    if (operatorName == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedOperator");
                        throw null;
                    }
                    Pair2 operatorPair = new Pair2("operator_name", operatorName);
                    String circleName = mobileRechargeConfirmActivity.selectedCircle;
                    if (circleName == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedCircle");
                        throw null;
                    }
                    Pair2 circlePair = new Pair2("circle_name", circleName);
                    String planId = mobileRechargeConfirmActivity.planId;
                    if (planId == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("planId");
                        throw null;
                    }
                    Pair2 planIdPair = new Pair2("plan_id", planId);
                    String planCode = mobileRechargeConfirmActivity.planRawCode;
                    if (planCode == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("planRawCode");
                        throw null;
                    }
                    Pair2 planCodePair = new Pair2("plan_code", planCode);
                    String planName = mobileRechargeConfirmActivity.planTitle;
                    if (planName == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("planTitle");
                        throw null;
                    }
                    // The extra map keeps insertion order: operator_name, circle_name, plan_id,
                    // plan_code, then plan_title.
                    LinkedHashMap map = MapHelpers.toLinkedHashMap(operatorPair, circlePair, planIdPair, planCodePair, new Pair2("plan_title", planName));
                    // The three nulls and 7168 are passed to the request constructor as they
                    // stand. submitRecharge returns either a RechargeResult or a Failure.
                    Object result = RechargeUtil.submitRecharge(
                            new RechargeRequest("mobile", walletReference, walletId, requestId, price, mobileNumber, operator, circle, null, null, null, map, 7168),
                            mobileRechargeConfirmActivity);
                    // A Failure gives a null result and a non-null error. Polling is then skipped,
                    // but the error is still carried to the UI task.
                    RechargeResult rechargeResult = (RechargeResult) (result instanceof Failure ? null : result);
                    Throwable error = Result.exceptionOrNull(result);
                    if (rechargeResult != null) {
                        // A successful submit first posts a TaskRunnable of kind 21 with the
                        // holder, before any polling starts.
                        mobileRechargeConfirmActivity.runOnUiThread(new TaskRunnable(21, rechargeHolder));
                    }
                    // poll a few times until the recharge reaches a final status
                    polling:
                    {
                        // Polling is skipped when the submit failed, or when the first status is
                        // already SUCCESS or FAILED in any letter case.
                        if (rechargeResult != null) {
                            String status = rechargeResult.status;
                            if (!status.equalsIgnoreCase("SUCCESS") && !status.equalsIgnoreCase("FAILED")) {
                                RechargeResult latest = rechargeResult;
                                // Runs up to four rounds of a 2.5 s sleep followed by a status
                                // fetch, so this thread sleeps at most 10 s. Every round asks
                                // about the orderId of the first result.
                                for (int attempt = 0; attempt < 4; attempt++) {
                                    try {
                                        Thread.sleep(2500L);
                                    } catch (InterruptedException e) {
                                        // An interrupt stops polling and reports the last result
                                        // seen as pending, instead of passing the interruption on.
                                        rechargeResult = RechargeResult.asPending(latest);
                                        break polling;
                                    }
                                    Object statusObj = RechargeUtil.fetchRechargeStatus(mobileRechargeConfirmActivity, rechargeResult.orderId);
                                    // A failed poll is ignored but still uses up a round. Only a
                                    // non-null answer replaces latest.
                                    if (statusObj instanceof Failure) statusObj = null;
                                    RechargeResult polled = (RechargeResult) statusObj;
                                    if (polled != null) {
                                        String statusValue = polled.status;
                                        // Here a final status must match SUCCESS or FAILED exactly
                                        // in upper case, unlike the first check, which ignores
                                        // case.
                                        if (statusValue.equals("SUCCESS") || statusValue.equals("FAILED")) {
                                            rechargeResult = polled;
                                            break polling;
                                        }
                                        latest = polled;
                                    }
                                }
                                // After four rounds with no final status, the latest answer is
                                // reported through asPending. For example, if every poll answers
                                // PROCESSING, the outcome is a pending copy of the last answer.
                                rechargeResult = RechargeResult.asPending(latest);
                            }
                        }
                    }
                    // ActionTask kind 2 receives the holder, the final or pending result (null
                    // after a failed submit) and the submit error.
                    mobileRechargeConfirmActivity.runOnUiThread(new ActionTask(mobileRechargeConfirmActivity, rechargeHolder, rechargeResult, error, 2));
                    break;
                }
                // Kind 9: completes an operator lookup for the plans screen. With no lookup
                // result, it fills a missing operator, circle and their codes with defaults and
                // shows an error. In every case it then loads the logo, refreshes the summary and
                // fetches plans.
                case 9: {
                    LookupResult holderRecharge = (LookupResult) this.firstArg;
                    MobileRechargePlansActivity mobileRechargePlansActivity = (MobileRechargePlansActivity) this.secondArg;
                    Throwable throwable3 = (Throwable) this.thirdArg;
                    // Only a null result triggers the defaults; a non-null result is not read in
                    // this case.
                    if (holderRecharge == null) {
                        String operator = mobileRechargePlansActivity.operator;
                        if (StringsKt.isBlank(operator)) {
                            LinkedHashMap linkedMap = RechargePlans.plansByOperator;
                            // A blank operator is detected from the phone number. The operator
                            // code is then derived from the operator just stored, so these two
                            // steps must stay in this order.
                            operator = RechargePlans.detectOperator(mobileRechargePlansActivity.number);
                        }
                        mobileRechargePlansActivity.operator = operator;
                        String operatorCode = mobileRechargePlansActivity.operatorCode;
                        if (StringsKt.isBlank(operatorCode)) {
                            operatorCode = MobileRechargePlansActivity.operatorCodeFor(mobileRechargePlansActivity.operator);
                        }
                        mobileRechargePlansActivity.operatorCode = operatorCode;
                        String circle = mobileRechargePlansActivity.circle;
                        if (StringsKt.isBlank(circle)) {
                            // A blank circle defaults to "UP East", and a blank circle code is
                            // then resolved from the circle that was just stored.
                            circle = "UP East";
                        }
                        mobileRechargePlansActivity.circle = circle;
                        String circleCode = mobileRechargePlansActivity.circleCode;
                        if (StringsKt.isBlank(circleCode)) {
                            List stringListCircle = RechargeUtil.operatorNames;
                            circleCode = RechargeUtil.resolveCircleCode(mobileRechargePlansActivity.circle);
                        }
                        mobileRechargePlansActivity.circleCode = circleCode;
                        // The snackbar shows the error's message when there is one, and "Operator
                        // lookup failed" otherwise. The fixed retry text and 8 are passed along
                        // with it.
                        String error = "Operator lookup failed";
                        if (throwable3 != null) {
                            String messageError = throwable3.getMessage();
                            if (messageError != null) error = messageError;
                        }
                        RechargeApi.showErrorSnackbar(mobileRechargePlansActivity, error, "Unable to load recharge details. Please try again.", 8);
                    }
                    mobileRechargePlansActivity.loadOperatorLogo(mobileRechargePlansActivity.operator);
                    MobileRechargePlansActivity.updateSummary(mobileRechargePlansActivity);
                    mobileRechargePlansActivity.fetchPlans();
                    break;
                }
                // Kind 10: applies fetched plans to the plans screen. When the fetched list is
                // empty, it falls back to a built-in list for the operator.
                case 10: {
                    MobileRechargePlansActivity mobileRechargePlansActivity3 = (MobileRechargePlansActivity) this.firstArg;
                    List listAll = (List) this.secondArg;
                    Throwable throwableAll = (Throwable) this.thirdArg;
                    // loading is cleared first, on both the fetched and the fallback path.
                    mobileRechargePlansActivity3.loading = false;
                    List planList2;
                    if (!listAll.isEmpty()) {
                        planList2 = listAll;
                    } else {
                        LinkedHashMap map2 = RechargePlans.plansByOperator;
                        String operator2 = mobileRechargePlansActivity3.operator;
                        operator2.getClass();
                        String normalizedObject = StringsKt.trim(operator2).toString();
                        String operantToLower = CodeHelpers.toLowerCaseWith(Locale.US, normalizedObject, Locale.US);
                        String finalOperator;
                        // The trimmed operator goes through toLowerCaseWith and is matched against
                        // lowercase short forms, each of which maps to one key of plansByOperator.
                        // If it yields "at", for example, the key is "Airtel". Any other name is
                        // used trimmed, with its case kept.
                        switch (operantToLower) {
                            case "jo":
                            case "jio":
                                finalOperator = "Jio";
                                break;
                            case "ar":
                            case "at":
                            case "airtel":
                                finalOperator = "Airtel";
                                break;
                            case "bs":
                            case "bsnl":
                                finalOperator = "BSNL";
                                break;
                            case "vi":
                            case "vodafone idea":
                                finalOperator = "Vi";
                                break;
                            default:
                                finalOperator = StringsKt.trim(operator2).toString();
                                break;
                        }
                        // An operator with no built-in plans gets an empty list, never null.
                        planList2 = (List) map2.get(finalOperator);
                        if (planList2 == null) planList2 = EmptyList.INSTANCE;
                    }
                    // The category resets to "All" before both render calls, so the new plans are
                    // shown unfiltered.
                    mobileRechargePlansActivity3.plans = planList2;
                    mobileRechargePlansActivity3.selectedCategory = "All";
                    mobileRechargePlansActivity3.renderCategories();
                    mobileRechargePlansActivity3.renderPlans();
                    // The snackbar appears whenever the fetched list was empty, even if built-in
                    // plans were found. It shows the error's message when there is one.
                    if (listAll.isEmpty()) {
                        String messageSyllabus = "Live plans unavailable, showing popular plans.";
                        if (throwableAll != null) {
                            messageSyllabus = throwableAll.getMessage();
                            if (messageSyllabus == null) {
                                messageSyllabus = "Live plans unavailable, showing popular plans.";
                            }
                        }
                        RechargeApi.showErrorSnackbar(mobileRechargePlansActivity3, messageSyllabus, "Unable to load recharge details. Please try again.", 8);
                    }
                    break;
                }
                // Kind 11: polls a recharge's status every 5 seconds, up to 60 times (about five
                // minutes of sleeping), while the receipt screen is alive. A final status is saved
                // to history and shown through a kind 12 task; otherwise the task ends without any
                // change.
                case 11: {
                    MobileRechargeReceiptActivity mobileRechargeReceiptActivity = (MobileRechargeReceiptActivity) this.firstArg;
                    String referenceId = (String) this.secondArg;
                    String orderId = (String) this.thirdArg;
                    for (int attempt2 = 0; attempt2 < 60; attempt2++) {
                        // alive is checked before each sleep, so the loop stops within one
                        // interval after the screen goes away.
                        if (!mobileRechargeReceiptActivity.alive) return;
                        try {
                            Thread.sleep(5000L);
                            Object statusObj2 = RechargeUtil.fetchRechargeStatus(mobileRechargeReceiptActivity, referenceId);
                            // A failed fetch still uses up an attempt, and the loop keeps going.
                            if (statusObj2 instanceof Failure) statusObj2 = empty;
                            RechargeResult result3 = (RechargeResult) statusObj2;
                            if (result3 != null && (result3.status.equals("SUCCESS") || result3.status.equals("FAILED"))) {
                                BillFetcher historyStore = new BillFetcher((Context) mobileRechargeReceiptActivity, 1);
                                // History is updated by reference id with the final status and the
                                // operator reference, and the last three fields are passed empty.
                                historyStore.updateStatus(referenceId, result3.status, result3.operatorRef, "", "", "");
                                // The follow-up uses the activity-first constructor, which puts
                                // the result in thirdArg and the order id in secondArg, where case
                                // 12 reads them.
                                mobileRechargeReceiptActivity.runOnUiThread(new DispatchTask2(mobileRechargeReceiptActivity, result3, orderId, 12));
                                return;
                            }
                        } catch (InterruptedException ignored) {
                            // An interrupt ends polling with no history update and no UI change.
                            return;
                        }
                    }
                    int stability = MobileRechargeReceiptActivity.STABILITY;
                    return;
                }
                // Kind 12: shows a final recharge result on the receipt screen, unless the screen
                // is finishing or destroyed.
                case 12: {
                    MobileRechargeReceiptActivity mobileRechargeReceiptActivity2 = (MobileRechargeReceiptActivity) this.firstArg;
                    RechargeResult result2 = (RechargeResult) this.thirdArg;
                    String transactionId = (String) this.secondArg;
                    int stability = MobileRechargeReceiptActivity.STABILITY;
                    WalletHubClient walletHubClient2 = WalletHubClient.shared;
                    if (!mobileRechargeReceiptActivity2.isFinishing() && !mobileRechargeReceiptActivity2.isDestroyed()) {
                        mobileRechargeReceiptActivity2.showReceipt(result2.status, result2.message, result2.referenceNumber);
                        ReceiptBinding rechargeBinding = mobileRechargeReceiptActivity2.binding;
                        if (rechargeBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView detailText = rechargeBinding.detailText;
                        StringBuilder detailBuilder = new StringBuilder();
                        detailBuilder.append(result2.message);
                        // The detail line is the message, then " | Code: " plus the code only when
                        // the code is not blank, then the service reference or "-". For example,
                        // message "Done", a blank code and reference "R1" give "Done | Service
                        // Ref: R1".
                        if (!StringsKt.isBlank(result2.code)) {
                            detailBuilder.append(" | Code: " + result2.code);
                        }
                        detailBuilder.append(" | Service Ref: " + (StringsKt.isBlank(transactionId) ? "-" : transactionId));
                        String detailText2 = detailBuilder.toString();
                        Context context3 = WalletHubClient.appContext;
                        // The whole detail line is translated as one string when an app context
                        // exists. A null translation keeps the English text.
                        if (context3 != null) {
                            String translated = walletHubClient2.translate(context3, detailText2);
                            if (translated != null) detailText2 = translated;
                        }
                        detailText.setText(detailText2);
                        // The code row is made visible (0 is View.VISIBLE) only for a non-blank
                        // code, and the code is passed through translate as well.
                        if (!StringsKt.isBlank(result2.code)) {
                            ReceiptBinding rechargeBinding2 = mobileRechargeReceiptActivity2.binding;
                            if (rechargeBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            rechargeBinding2.codeRow.setVisibility(0);
                            ReceiptBinding rechargeBinding3 = mobileRechargeReceiptActivity2.binding;
                            if (rechargeBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TextView extraTextView = rechargeBinding3.codeText;
                            String code = result2.code;
                            Context context2 = WalletHubClient.appContext;
                            if (context2 != null) {
                                String translated = walletHubClient2.translate(context2, code);
                                if (translated != null) code = translated;
                            }
                            extraTextView.setText(code);
                        }
                    }
                    break;
                }
                // Kind 13: rebuilds the pay-anyone chat on the UI thread from a list of payment
                // items. Each item becomes one bubble that carries a receipt built from that item.
                case 13: {
                    PayAnyoneChatActivity payAnyoneChatActivity = (PayAnyoneChatActivity) this.firstArg;
                    List allPaymentItems = (List) this.thirdArg;
                    int stability = PayAnyoneChatActivity.STABILITY;
                    if (!payAnyoneChatActivity.isFinishing() && !payAnyoneChatActivity.isDestroyed()) {
                        SupportTicketFormBinding chatBinding = payAnyoneChatActivity.binding;
                        if (chatBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // All existing bubbles are removed first, so each run shows only the list
                        // it was given.
                        chatBinding.messageContainer.removeAllViews();
                        // An empty list shows a single bubble, "No transaction yet with " plus the
                        // recipient's name, with false as its first flag and no receipt.
                        if (allPaymentItems.isEmpty()) {
                            Recipient recipientInfo = payAnyoneChatActivity.recipient;
                            if (recipientInfo == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("recipient");
                                throw null;
                            }
                            String emptyText = "No transaction yet with ".concat(recipientInfo.name);
                            String emptyTime = PayAnyoneChatActivity.currentTimestampText();
                            payAnyoneChatActivity.addMessageBubble(new MessageBubble(false, emptyText, emptyTime, null));
                        } else {
                            // Items are sorted with this comparator chain before bubbles are
                            // added, so bubbles follow the sorted order rather than the list's
                            // order.
                            PrefetchComparator x3 = new PrefetchComparator(25);
                            SortKeyComparator y = new SortKeyComparator(30, x3);
                            SortKeyComparator dateComparator = new SortKeyComparator(31, y);
                            Iterable sortedList = CollectionsKt.sortedWith(allPaymentItems, dateComparator);
                            TokenStore sessionPrefs2 = payAnyoneChatActivity.shareHandler;
                            if (sessionPrefs2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sessionPrefs");
                                throw null;
                            }
                            // The user's name comes from the stored profile_name and defaults to
                            // "Demo Money User" when missing or blank. The sender id line uses
                            // last_identifier, or "-" when that is blank.
                            String userName = sessionPrefs2.getString("profile_name");
                            if (userName == null) userName = "";
                            if (StringsKt.isBlank(userName)) userName = "Demo Money User";
                            TokenStore sessionPrefs3 = payAnyoneChatActivity.shareHandler;
                            if (sessionPrefs3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sessionPrefs");
                                throw null;
                            }
                            String identifierLogin = sessionPrefs3.getString("last_identifier");
                            if (identifierLogin == null) identifierLogin = "";
                            String senderId = "Demo Purse " + (StringsKt.isBlank(identifierLogin) ? "-" : identifierLogin);
                            for (PaymentItem paymentItem : (Iterable<PaymentItem>) sortedList) {
                                String counterpartyName = paymentItem.counterpartyName;
                                String timeLabel = paymentItem.timeLabel;
                                boolean incoming = paymentItem.incoming;
                                String senderName = StringsKt.trim(counterpartyName).toString();
                                // use the stored name only when it looks like a real person's name
                                if (senderName.length() >= 3 && !StringsKt.contains(senderName, "@", false)) {
                                    // Flags 66 add case-insensitive matching. Any text containing
                                    // AKS followed by four or more digits or capital letters
                                    // disqualifies the name.
                                    Pattern qrPattern = Pattern.compile("AKS[0-9A-Z]{4,}", 66);
                                    qrPattern.getClass();
                                    if (!qrPattern.matcher(senderName).find()) {
                                        int digitCount = 0;
                                        for (int n = 0; n < senderName.length(); n++) {
                                            if (Character.isDigit(senderName.charAt(n))) ++digitCount;
                                        }
                                        // Example: "Shop 12" passes with two digits and four
                                        // letters, while "Store 123" fails on its three digits. A
                                        // rejected name is replaced by the recipient's name.
                                        if (digitCount <= 2) {
                                            int letterCount = 0;
                                            for (int m = 0; m < senderName.length(); m++) {
                                                if (Character.isLetter(senderName.charAt(m))) ++letterCount;
                                            }
                                            if (letterCount >= 3) {
                                                String trimmedName = StringsKt.trim(counterpartyName).toString();
                                                String lowerName = CodeHelpers.toLowerCaseWith(Locale.US, trimmedName, Locale.US);
                                                // The label check compares the whole name, after
                                                // toLowerCaseWith, with the set, so "wallet credit"
                                                // is rejected but "wallet credit refund" is kept.
                                                if (SetsKt.setOf(new String[]{"money received", "money sent",
                                                        "wallet credit", "wallet debit", "credit", "debit",
                                                        "transaction"}).contains(lowerName)) {
                                                    counterpartyName = null;
                                                }
                                            } else {
                                                counterpartyName = null;
                                            }
                                        } else {
                                            counterpartyName = null;
                                        }
                                    } else {
                                        counterpartyName = null;
                                    }
                                } else {
                                    counterpartyName = null;
                                }
                                if (counterpartyName == null) {
                                    Recipient sentObjectInfo = payAnyoneChatActivity.recipient;
                                    if (sentObjectInfo == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("recipient");
                                        throw null;
                                    }
                                    counterpartyName = sentObjectInfo.name;
                                }
                                long amountPaise = paymentItem.amountPaise;
                                String messageText;
                                // The amount is paise divided by 100 and formatted with the
                                // formatter currencyFormatFor gives for en and IN. Incoming items
                                // read "Received … from" and outgoing ones "You sent … to".
                                if (incoming) {
                                    String currencyName = CodeHelpers.currencyFormatFor("en", "IN").format(amountPaise / 100.0);
                                    currencyName.getClass();
                                    messageText = "Received " + currencyName + " from " + counterpartyName;
                                } else {
                                    String amountNameResult = CodeHelpers.currencyFormatFor("en", "IN").format(amountPaise / 100.0);
                                    amountNameResult.getClass();
                                    messageText = "You sent " + amountNameResult + " to " + counterpartyName;
                                }
                                // A blank VPA or account on the item is replaced by the
                                // recipient's own UPI id or wallet id.
                                String counterpartyVpa = paymentItem.counterpartyVpa;
                                if (StringsKt.isBlank(counterpartyVpa)) {
                                    Recipient recipientObjectInfo = payAnyoneChatActivity.recipient;
                                    if (recipientObjectInfo == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("recipient");
                                        throw null;
                                    }
                                    counterpartyVpa = recipientObjectInfo.upiId;
                                }
                                String counterpartyAccount = paymentItem.counterpartyAccount;
                                if (StringsKt.isBlank(counterpartyAccount)) {
                                    Recipient readRecipientObjectInfo = payAnyoneChatActivity.recipient;
                                    if (readRecipientObjectInfo == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("recipient");
                                        throw null;
                                    }
                                    counterpartyAccount = readRecipientObjectInfo.walletId;
                                }
                                String note = paymentItem.note;
                                // The first AKS reference in the note, matched case-insensitively
                                // on word boundaries, is the last contact option; with no match it
                                // is empty.
                                Pattern sentRefPattern = Pattern.compile("(?i)\\bAKS[0-9A-Z]{4,}\\b");
                                sentRefPattern.getClass();
                                note.getClass();
                                Matcher matcherMessagesPattern = sentRefPattern.matcher(note);
                                matcherMessagesPattern.getClass();
                                RegexMatch referenceMatch = MatcherSupport.findMatch(matcherMessagesPattern, 0, note);
                                String referenceText;
                                if (referenceMatch != null) {
                                    referenceText = referenceMatch.value();
                                } else {
                                    referenceText = null;
                                }
                                if (referenceText == null) referenceText = "";
                                // The contact shown is the first non-blank value among VPA,
                                // account and reference, or "-" if all three are blank.
                                Iterator contactIterator = CollectionsKt.listOf(new String[]{counterpartyVpa, counterpartyAccount, referenceText}).iterator();
                                Object contactCandidate;
                                do {
                                    if (!contactIterator.hasNext()) {
                                        contactCandidate = null;
                                        break;
                                    }
                                    contactCandidate = contactIterator.next();
                                } while (StringsKt.isBlank((String) contactCandidate));
                                String standardDisplay = (String) contactCandidate;
                                if (standardDisplay == null) standardDisplay = "";
                                if (StringsKt.isBlank(standardDisplay)) standardDisplay = "-";
                                String fromLine = CodeHelpers.concatThree(counterpartyName, " | ", standardDisplay);
                                long senderAmount = paymentItem.amountPaise;
                                // For an incoming item the counterparty's line is the "from" line
                                // and the user's line is the "to" line. For an outgoing item they
                                // swap, so the user is always the sender of money sent.
                                String toLine = incoming ? CodeHelpers.concatThree(userName, " | ", senderId) : fromLine;
                                if (!incoming) {
                                    fromLine = CodeHelpers.concatThree(userName, " | ", senderId);
                                }
                                String transactionRef = paymentItem.transactionId;
                                String accountText = StringsKt.isBlank(transactionRef) ? "-" : transactionRef;
                                String referenceIdText = paymentItem.note;
                                String displayTime = StringsKt.isBlank(timeLabel) ? PayAnyoneChatActivity.currentTimestampText() : timeLabel;
                                // The receipt's country is the default locale's display country,
                                // or "India" when that is blank.
                                String recipientFormatCountry = Locale.getDefault().getDisplayCountry();
                                if (StringsKt.isBlank(recipientFormatCountry)) recipientFormatCountry = "India";
                                String receivedLabelStatus = incoming ? "Money Received" : "Transaction Successful";
                                // The receipt gets the item's amount, "-" for a blank transaction
                                // id, the raw note, the display time, and "Money Received" or
                                // "Transaction Successful" depending on direction.
                                PaymentItem receiptDetails = new PaymentItem(senderAmount, toLine, fromLine, accountText, referenceIdText, displayTime, recipientFormatCountry, receivedLabelStatus);
                                // The bubble's first flag is true for money sent and false for
                                // money received.
                                boolean chatTypeBoolean = !incoming;
                                String messageTime = StringsKt.isBlank(timeLabel) ? PayAnyoneChatActivity.currentTimestampText() : timeLabel;
                                payAnyoneChatActivity.addMessageBubble(new MessageBubble(chatTypeBoolean, messageText, messageTime, receiptDetails));
                            }
                            // Once all bubbles are added, a PayAnyoneChatRefresher of kind 1 is
                            // posted to the scroll view's queue, so it runs after this pass over
                            // the list has finished.
                            SupportTicketFormBinding messageBinding = payAnyoneChatActivity.binding;
                            if (messageBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((ScrollView) messageBinding.scrollView).post(new PayAnyoneChatRefresher(payAnyoneChatActivity, 1));
                        }
                    }
                    break;
                }
                // Kind 14: verifies the payee of an order and posts the payee's name to the UI
                // when it is valid. Failures and invalid names change nothing.
                case 14: {
                    String orderId = (String) this.secondArg;
                    String orderKey = (String) this.firstArg;
                    Activity receiptActivity = (PaymentReceiptActivity) this.thirdArg;
                    int stability = PaymentReceiptActivity.STABILITY;
                    // A Failure from verifyPayee becomes null, so lookup errors are dropped
                    // without any message.
                    Object payeeResult = WalletHubClient.payeeLookup.verifyPayee(receiptActivity, orderId, orderKey);
                    if (payeeResult instanceof Failure) payeeResult = empty;
                    Payee payee = (Payee) payeeResult;
                    if (payee != null) {
                        String payeeName = StringsKt.trim(payee.name).toString();
                        // The name is trimmed before validation, and UiUpdateTask kind 8 receives
                        // the activity and that trimmed name.
                        if (PaymentReceiptActivity.isValidName(payeeName)) {
                            receiptActivity.runOnUiThread(new UiUpdateTask(8, receiptActivity, payeeName));
                        }
                    }
                    break;
                }
                // Kind 15: runs after a worker's future completes. It removes the worker from the
                // tracker and tells each listener whether to reschedule.
                case 15: {
                    WorkExecutionTracker tracker = (WorkExecutionTracker) this.firstArg;
                    ListenableFuture workerFuture = (ListenableFuture) this.secondArg;
                    WorkerWrapper workerHandle = (WorkerWrapper) this.thirdArg;
                    // get blocks until the future completes. An interruption or an execution error
                    // leaves reschedule at true.
                    boolean reschedule = true;
                    try {
                        reschedule = (Boolean) workerFuture.get();
                    } catch (InterruptedException | ExecutionException e4) {
                    }
                    synchronized (tracker.lock) {
                        WorkGenerationalId workId = WorkSpecKt.generationalId(workerHandle.getWorkSpec());
                        String workSpecId = workId.getWorkSpecId();
                        // The worker is removed only if the tracker still maps this id to this
                        // exact wrapper, so a newer wrapper registered under the same id stays in
                        // place.
                        if (tracker.findWorker(workSpecId) == workerHandle) {
                            tracker.removeWorker(workSpecId);
                        }
                        Logger2.get().debug(WorkExecutionTracker.TAG, WorkExecutionTracker.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + reschedule);
                        // Listeners are called while the tracker lock is held, in the order of the
                        // listener collection.
                        Iterator it2 = tracker.listeners.iterator();
                        while (it2.hasNext()) {
                            ((ExecutionListener) it2.next()).onExecuted(workId, reschedule);
                        }
                    }
                    break;
                }
                // Kind 16: fills the profile form from a pincode lookup. It does so only if the
                // pincode field still holds the pincode that was looked up, and only if the lookup
                // succeeded and found an address.
                case 16: {
                    ProfileActivity profileActivity = (ProfileActivity) this.firstArg;
                    String pincodeController = (String) this.secondArg;
                    // dirty is cleared at once, before checking whether the lookup result is still
                    // current.
                    profileActivity.dirty = false;
                    ProfileFormViews profileBinding = profileActivity.binding;
                    if (profileBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Editable pincodeEdit = profileBinding.pincodeInput.getText();
                    String pincodeEditable = pincodeEdit != null ? pincodeEdit.toString() : null;
                    String localityText = "";
                    if (pincodeEditable == null) pincodeEditable = "";
                    // Only the digits of the field are compared, so "110 001" in the field matches
                    // a lookup made for "110001".
                    StringBuilder latestPincodeString = new StringBuilder();
                    int pincodeLatestLength = pincodeEditable.length();
                    int pincodeLength = 0;
                    while (pincodeLength < pincodeLatestLength) {
                        char pincodeIndex = pincodeEditable.charAt(pincodeLength);
                        if (Character.isDigit(pincodeIndex)) {
                            latestPincodeString.append(pincodeIndex);
                        }
                        pincodeLength++;
                    }
                    // ignore the lookup result if the pincode was edited meanwhile
                    if (latestPincodeString.toString().equals(pincodeController)) {
                        Object hintResult = this.thirdArg;
                        if (!(hintResult instanceof Failure)) {
                            AddressHint addressHint = (AddressHint) hintResult;
                            boolean found = addressHint.found;
                            String stateName = addressHint.state;
                            if (found) {
                                // suppressCityUpdates is set while state, city, post office and
                                // locality are filled in, and cleared again after the locality
                                // step.
                                profileActivity.suppressCityUpdates = true;
                                List indiaStateList = IndiaStates.stateNames;
                                String postOffice = addressHint.postOffice;
                                // A non-blank canonical state name replaces the state from the
                                // hint.
                                String canonicalState = IndiaStates.canonicalName(stateName);
                                if (!StringsKt.isBlank(canonicalState)) {
                                    stateName = canonicalState;
                                }
                                String cityName = addressHint.city;
                                // A blank city falls back to the district.
                                if (StringsKt.isBlank(cityName)) {
                                    cityName = addressHint.district;
                                }
                                if (!StringsKt.isBlank(stateName)) {
                                    ProfileFormViews formViewsPincode = profileActivity.binding;
                                    if (formViewsPincode == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    formViewsPincode.stateInput.setText(stateName, false);
                                }
                                // City options are filled for the state before the city text is
                                // set, even when the state is blank.
                                profileActivity.populateCityOptions(stateName, cityName);
                                if (!StringsKt.isBlank(cityName)) {
                                    ProfileFormViews cityDisplayBinding = profileActivity.binding;
                                    if (cityDisplayBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    cityDisplayBinding.cityInput.setText(cityName, false);
                                }
                                ProfileFormViews postOfficeBindingPinCode = profileActivity.binding;
                                if (postOfficeBindingPinCode == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Editable postOfficeStringMessage = postOfficeBindingPinCode.postOfficeInput.getText();
                                String contractEditablePostOffice = postOfficeStringMessage != null ? postOfficeStringMessage.toString() : null;
                                // The post office is filled only when the field is blank after
                                // trimming and the hint has one, so a value the user already typed
                                // is kept.
                                if (StringsKt.isBlank(StringsKt.trim(contractEditablePostOffice != null ? contractEditablePostOffice : "").toString()) && !StringsKt.isBlank(postOffice)) {
                                    ProfileFormViews dateTextFormBinding = profileActivity.binding;
                                    if (dateTextFormBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    dateTextFormBinding.postOfficeInput.setText(postOffice);
                                }
                                ProfileFormViews localityHolder = profileActivity.binding;
                                if (localityHolder == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Editable localityHolderEditable = localityHolder.localityInput.getText();
                                String localityHolderEditableStrings = localityHolderEditable != null ? localityHolderEditable.toString() : null;
                                // An empty locality field gets the first of the hint's locality
                                // and block that is not blank and differs from the city, ignoring
                                // case. For example, a locality equal to the city "Pune" is
                                // skipped in favour of the block.
                                if (StringsKt.isBlank(StringsKt.trim(localityHolderEditableStrings != null ? localityHolderEditableStrings : "").toString())) {
                                    Iterator localityIterator = CollectionsKt.listOf(new String[]{addressHint.locality, addressHint.block}).iterator();
                                    Object pincodeRequiredOutput;
                                    String pinCodeOutputStrings;
                                    do {
                                        if (!localityIterator.hasNext()) {
                                            pincodeRequiredOutput = null;
                                            break;
                                        }
                                        pincodeRequiredOutput = localityIterator.next();
                                        pinCodeOutputStrings = (String) pincodeRequiredOutput;
                                    } while (StringsKt.isBlank(pinCodeOutputStrings) || pinCodeOutputStrings.equalsIgnoreCase(cityName));
                                    String chosenLocality = (String) pincodeRequiredOutput;
                                    if (chosenLocality != null) {
                                        localityText = chosenLocality;
                                    }
                                    if (!StringsKt.isBlank(localityText)) {
                                        ProfileFormViews beneficiaryBinding = profileActivity.binding;
                                        if (beneficiaryBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        beneficiaryBinding.localityInput.setText(localityText);
                                    }
                                }
                                // The toast confirms the autofill only when an address was found.
                                // A Failure or a not-found hint leaves the form and the flag
                                // untouched.
                                profileActivity.suppressCityUpdates = false;
                                profileActivity.showToast("Pincode se city aur state auto-filled");
                            }
                        }
                    }
                    break;
                }
                // Kind 17: fetches bill defaults for the activity's service type, provider and
                // reference number, then posts an ActionTask to the UI thread with the result, the
                // provider and the number.
                case 17: {
                    ServicePaymentActivity servicePaymentActivity = (ServicePaymentActivity) this.firstArg;
                    ProviderInfo providerInfo = (ProviderInfo) this.thirdArg;
                    String referenceNumber = (String) this.secondArg;
                    int stability = ServicePaymentActivity.STABILITY;
                    String serviceType = servicePaymentActivity.serviceKey();
                    Object serviceResult = RechargeApi.fetchBillDefaults(serviceType, providerInfo, referenceNumber, servicePaymentActivity, null, 112);
                    servicePaymentActivity.runOnUiThread(new ActionTask(servicePaymentActivity, serviceResult, providerInfo, referenceNumber));
                    break;
                }
                // Kind 18: sends a support chat message and posts the reply, or a Failure, to the
                // UI thread through SupportChatResultTask kind 1.
                case 18: {
                    SupportChatActivity supportChatActivity = (SupportChatActivity) this.firstArg;
                    String ticketId = (String) this.secondArg;
                    String messageText = (String) this.thirdArg;
                    int stability = SupportChatActivity.STABILITY;
                    ticketId.getClass();
                    Object reply;
                    try {
                        JSONObject message2 = new JSONObject();
                        message2.put("intent", "message");
                        // Both the ticket id and the message text are trimmed before sending.
                        message2.put("ticket_id", StringsKt.trim(ticketId).toString());
                        message2.put("text", StringsKt.trim(messageText).toString());
                        // ensureSession returns a pair of status code and body text. Both go to
                        // parseResponse, and the reply is built for this ticket id.
                        Pair2 messagePair = WalletHubClient.ensureSession(supportChatActivity, new JsonRequest(message2));
                        int statusCode = ((Number) messagePair.first).intValue();
                        reply = WalletHubClient.toReply(ticketId, WalletHubClient.parseResponse((String) messagePair.second, statusCode));
                    } catch (Throwable th6) {
                        // Any throwable, JSON errors included, becomes the Failure handed to the
                        // UI task.
                        reply = new Failure(th6);
                    }
                    supportChatActivity.runOnUiThread(new SupportChatResultTask(supportChatActivity, reply, 1));
                    break;
                }
                // Kinds 19 and 20 are handled entirely by the private helper methods above.
                case 19:
                    fetchWalletStatus();
                    break;
                case 20:
                    copyFileToUri();
                    break;
                // Kind 21: starts the work identified by the token, with the runtime extras, on
                // the launcher's processor.
                case 21: {
                    WorkLauncherImpl launcher = (WorkLauncherImpl) this.firstArg;
                    StartStopToken workToken = (StartStopToken) this.secondArg;
                    WorkerParameters.RuntimeExtras workExtras = (WorkerParameters.RuntimeExtras) this.thirdArg;
                    Processor executionTracker = launcher.getProcessor();
                    executionTracker.startWork(workToken, workExtras);
                    break;
                }
                // Handles any kind without its own case. It works like kind 6, but onSuccess
                // receives the supplier's value. A set flag skips both callbacks, and an error
                // from get or from onSuccess goes to onError.
                default: {
                    AtomicBoolean atomicRecipientCompleted = (AtomicBoolean) this.firstArg;
                    ResultCallback sendMessageCallback = (ResultCallback) this.secondArg;
                    ValueSupplier valueSupplier = (ValueSupplier) this.thirdArg;
                    if (!atomicRecipientCompleted.get()) {
                        try {
                            sendMessageCallback.onSuccess(valueSupplier.get());
                            break;
                        } catch (Throwable readRecipientCompleted) {
                            sendMessageCallback.onError(readRecipientCompleted);
                            break;
                        }
                    }
                    break;
                }
            }
        } catch (Throwable th10) {
            // sneakyThrow lets any Throwable, checked ones included, leave run unchanged, even
            // though Runnable.run declares no exceptions. The throw here exists only to satisfy
            // the compiler, since sneakyThrow never returns.
            throw sneakyThrow(th10);
        }
    }

    /**
     * The cast to the type variable T is erased to a cast to Throwable, so the original exception
     * is thrown as it is. The RuntimeException return type only lets callers write throw in front
     * of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

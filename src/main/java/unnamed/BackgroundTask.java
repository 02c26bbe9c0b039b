/*
 * Runs one of many small jobs, chosen by a numeric task id, and casts its target and argument to
 * the types that case expects. Cases that do network or disk work do it on the calling thread,
 * then post a follow-up Runnable through runOnUiThread, in some cases another BackgroundTask with
 * a new id (3 to 4, 6 to 7, 18 to 19). Most UI cases first check that the activity is not
 * finishing or destroyed before touching its binding. Failures travel as Failure values instead of
 * exceptions, and the receiving code unwraps them with instanceof checks. Callers must pair each
 * id with matching target and argument types, because a mismatch only shows up as a
 * ClassCastException when run executes.
 */
package unnamed;

import talrotor.recharge.NotificationActivity;
import talrotor.recharge.PayAnyoneActivity;
import talrotor.recharge.PayAnyoneChatActivity;
import talrotor.recharge.PaySecurelyActivity;
import talrotor.recharge.PaymentReceiptActivity;
import talrotor.recharge.ProfileActivity;
import talrotor.recharge.ServicePaymentActivity;
import talrotor.recharge.ServiceReceiptActivity;
import talrotor.recharge.SupportChatActivity;
import talrotor.recharge.SupportTicketFormActivity;
import talrotor.recharge.WalletActivity;
import talrotor.recharge.notifications.WalletPushService;
import talrotor.recharge.ui.QuickLoginManageActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.imageview.ShapeableImageView;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.ArraysKt;
import kotlin.Result.Failure;

/**
 * Immutable job descriptor: the id picks a branch in run, and the two object slots are
 * reinterpreted per branch, so the same field holds an activity in one case and a list, a pair or
 * a registry in another.
 */
public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch in run; values 0 to 25 have explicit cases and any other value takes the
     * default WalletActivity top-up branch.
     */
    public final int taskId;
    /**
     * Usually the activity or object the job acts on, but in cases 2, 3, 6 and 10 it holds the
     * data and the activity sits in argument instead.
     */
    public final Object target;
    public final Object argument;

    /**
     * No checking happens here; wrong types for the chosen id are only caught by the casts inside
     * run.
     */
    public BackgroundTask(int taskId, Object target, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case ends with its own return, so exactly one branch runs per call and nothing
        // falls through.
        switch (this.taskId) {
            case 0: {
                NotificationActivity notificationActivity = (NotificationActivity) this.target;
                UserRole session = (UserRole) this.argument;
                int i = NotificationActivity.DEFAULT_FLAG;
                Object fetched;
                try {
                    // The fetch may throw, so any Throwable is wrapped as a Failure; this lets the
                    // UI callback at the end of the case run whether or not the request worked.
                    fetched = new ApiRequest(6, new ActionDispatcher2(notificationActivity)).execute(session);
                } catch (Throwable th) {
                    fetched = new Failure(th);
                }
                // A Failure becomes null here, which skips posting and marking read but still
                // sends null to the UI task below.
                NotificationBatch notificationBatch = (NotificationBatch) (!(fetched instanceof Failure) ? fetched : null);
                if (notificationBatch != null) {
                    int i2 = notificationBatch.count;
                    List<NotificationItem> items = notificationBatch.items;
                    // Each server item becomes one system notification; a blank title or message
                    // is replaced by a fixed default, but the category is classified from the raw
                    // title plus message, so a blank title yields just " " followed by the
                    // message.
                    for (NotificationItem notificationItem : items) {
                        NotificationCenter notificationCenter = NotificationCenter.INSTANCE;
                        String title = notificationItem.title;
                        String message = notificationItem.message;
                        String str;
                        if (StringsKt.isBlank(title)) {
                            str = "Demo Wallet";
                        } else {
                            str = title;
                        }
                        String str2;
                        if (StringsKt.isBlank(message)) {
                            str2 = "New update";
                        } else {
                            str2 = message;
                        }
                        NotificationCenter.postNotificationDefault(notificationActivity, str, str2, NotificationActivity.categoryName(NotificationActivity.classify(notificationItem.title + " " + message)), false, 96);
                    }
                    // When the server reports a count but sends no item bodies, a single summary
                    // is posted instead, for example count 3 gives "3 new notification(s)" under
                    // the "Server" category.
                    if (i2 > 0 && items.isEmpty()) {
                        NotificationCenter notificationCenter2 = NotificationCenter.INSTANCE;
                        NotificationCenter.postNotificationDefault(notificationActivity, "Demo Wallet", i2 + " new notification(s)", "Server", false, 96);
                    }
                    NotificationCenter notificationCenter3 = NotificationCenter.INSTANCE;
                    // Runs only after a successful fetch and after all posts, so a failed fetch
                    // leaves the read state untouched.
                    NotificationCenter.markAllRead(notificationActivity);
                }
                // The UI-side task with id 29 receives the batch, or null when the fetch failed.
                notificationActivity.runOnUiThread(new TaskRunnable3(29, notificationActivity, notificationBatch));
                return;
            }
            case 1: {
                PayAnyoneActivity payAnyoneActivity = (PayAnyoneActivity) this.target;
                String input = (String) this.argument;
                // Only ordinals 0 and 1 of paymentMode are handled; the first classifies the input
                // by its digits, the second always looks it up as a UPI id.
                int ordinal = payAnyoneActivity.paymentMode.ordinal();
                String str3;
                if (ordinal == 0) {
                    // Non-digits are stripped and only the digit count decides the type: "98765
                    // 43210" keeps 10 digits and is treated as "mobile", while "W-1234" keeps 4
                    // digits and is treated as "wallet".
                    StringBuilder sb = new StringBuilder();
                    int length = input.length();
                    for (int i4 = 0; i4 < length; i4++) {
                        char charAt = input.charAt(i4);
                        if (Character.isDigit(charAt)) {
                            sb.append(charAt);
                        }
                    }
                    if (sb.toString().length() >= 10) {
                        str3 = "mobile";
                    } else {
                        str3 = "wallet";
                    }
                } else if (ordinal == 1) {
                    str3 = "upi";
                } else {
                    // Any other mode ends the job here with no lookup and no UI callback.
                    Errors.unreachable();
                    return;
                }
                // The lookup blocks this thread; its raw result, value or Failure, goes to the UI
                // task together with the chosen type and the original input so the screen can
                // unwrap it there.
                Object verifyPayee = WalletHubClient.walletClient.verifyPayee(payAnyoneActivity, input, str3);
                payAnyoneActivity.runOnUiThread(new ActionTask(payAnyoneActivity, verifyPayee, str3, input, 4));
                return;
            }
            case 2: {
                // Here target holds the contact list and argument holds the activity, the reverse
                // of most other cases.
                List<DirectoryContact> list = (List) this.target;
                PayAnyoneActivity payAnyoneActivity2 = (PayAnyoneActivity) this.argument;
                int i5 = PayAnyoneActivity.DEFAULT_FLAG;
                boolean z = false;
                // Contacts whose key already maps to a non-blank avatar URL are skipped, so
                // repeated runs only look up contacts that still lack an image.
                for (DirectoryContact contact : list) {
                    String key = PayAnyoneActivity.contactKey(contact);
                    LinkedHashMap contactMap = payAnyoneActivity2.contactMap;
                    CharSequence charSequence = (CharSequence) contactMap.get(key);
                    if (charSequence != null && !StringsKt.isBlank(charSequence)) {
                        continue;
                    }
                    // Candidate identifiers are tried in the fixed order wallet, mobile, upi; the
                    // filter below drops any that are blank after trimming or digit extraction.
                    Pair2[] pair2Arr = new Pair2[3];
                    pair2Arr[0] = new Pair2("wallet", StringsKt.trim(contact.walletId).toString());
                    pair2Arr[1] = new Pair2("mobile", PayAnyoneActivity.extractPhoneDigits(contact.mobile));
                    pair2Arr[2] = new Pair2("upi", StringsKt.trim(contact.upiId).toString());
                    Iterable candidates = ArraysKt.asList(pair2Arr);
                    ArrayList arrayList = new ArrayList();
                    for (Object obj : candidates) {
                        if (!StringsKt.isBlank((CharSequence) ((Pair2) obj).second)) {
                            arrayList.add(obj);
                        }
                    }
                    String str4 = "";
                    int size = arrayList.size();
                    // Once str4 holds a URL, the isBlank check makes the remaining candidates skip
                    // their lookup. Example: wallet is blank and dropped, the mobile lookup fails,
                    // so the UPI id is tried and its image is kept if non-blank.
                    for (int index = 0; index < size; index++) {
                        Pair2 pair22 = (Pair2) arrayList.get(index);
                        String str5 = (String) pair22.first;
                        String str6 = (String) pair22.second;
                        if (StringsKt.isBlank(str4)) {
                            Object verifyPayee2 = WalletHubClient.walletClient.verifyPayee(payAnyoneActivity2, str6, str5);
                            // A failed lookup becomes null and the loop moves on to the next
                            // candidate; a payee with a blank image also leaves str4 empty so the
                            // next one is tried.
                            Payee payee4 = (Payee) (verifyPayee2 instanceof Failure ? null : verifyPayee2);
                            if (payee4 == null) {
                                continue;
                            }
                            String str7 = StringsKt.trim(payee4.profileImageUrl).toString();
                            if (!StringsKt.isBlank(str7)) {
                                str4 = str7;
                            }
                        }
                    }
                    if (!StringsKt.isBlank(str4)) {
                        // contactMap is written from this background thread; z records that at
                        // least one contact gained an avatar.
                        contactMap.put(key, str4);
                        z = true;
                    }
                }
                if (z) {
                    // The list refresh is posted once, and only when some avatar was found, so a
                    // run with no new images causes no UI work.
                    payAnyoneActivity2.runOnUiThread(new PayAnyoneTask(payAnyoneActivity2, 2));
                }
                return;
            }
            case 3: {
                Pair2 pair23 = (Pair2) this.target;
                PayAnyoneChatActivity payAnyoneChatActivity = (PayAnyoneChatActivity) this.argument;
                int i6 = PayAnyoneChatActivity.DEFAULT_FLAG;
                // The pair holds the identifier type in first and the value in second, while
                // verifyPayee takes the value before the type.
                Object verifyPayee3 = WalletHubClient.walletClient.verifyPayee(payAnyoneChatActivity, (String) pair23.second, (String) pair23.first);
                Payee payee5 = (Payee) (!(verifyPayee3 instanceof Failure) ? verifyPayee3 : null);
                if (payee5 != null && !StringsKt.isBlank(payee5.profileImageUrl)) {
                    // The activity is updated through case 4 on the UI thread, and only when the
                    // payee has a non-blank image URL.
                    payAnyoneChatActivity.runOnUiThread(new BackgroundTask(4, payAnyoneChatActivity, payee5));
                }
                return;
            }
            case 4: {
                PayAnyoneChatActivity payAnyoneChatActivity2 = (PayAnyoneChatActivity) this.target;
                Payee payee6 = (Payee) this.argument;
                int i7 = PayAnyoneChatActivity.DEFAULT_FLAG;
                // The image arrives after a network call, so the screen may already be closing; in
                // that case nothing is updated.
                if (!payAnyoneChatActivity2.isFinishing() && !payAnyoneChatActivity2.isDestroyed()) {
                    Recipient recipient = payAnyoneChatActivity2.recipient;
                    if (recipient == null) {
                        // recipient is a late-initialised property; reaching here before it was
                        // set throws instead of using null.
                        Intrinsics.throwUninitializedPropertyAccessException("recipient");
                        throw null;
                    }
                    String profileImage = payee6.profileImageUrl;
                    // Recipient is rebuilt with only the image replaced; name, wallet id, mobile
                    // and UPI id are copied from the current value.
                    payAnyoneChatActivity2.recipient = new Recipient(recipient.name, recipient.walletId, recipient.mobile, recipient.upiId, profileImage);
                    SupportTicketFormBinding supportTicketFormBinding = payAnyoneChatActivity2.binding;
                    if (supportTicketFormBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ShapeableImageView shapeableImageView = (ShapeableImageView) supportTicketFormBinding.avatarImage;
                    // Uses the name from the recipient read before the rebuild, which is the same
                    // name copied into the new value.
                    WalletHubClient.bindAvatar(shapeableImageView, supportTicketFormBinding.titleText, recipient.name, profileImage, null, null);
                }
                return;
            }
            case 5: {
                InputMethodManager inputMethodManager = (InputMethodManager) this.target;
                View view = (View) this.argument;
                int i8 = PaySecurelyActivity.initialFlag;
                // Flag value 1 is InputMethodManager.SHOW_IMPLICIT, so the keyboard is requested
                // as an implicit show for the given view.
                inputMethodManager.showSoftInput(view, 1);
                return;
            }
            case 6: {
                Pair2 pair24 = (Pair2) this.target;
                PaySecurelyActivity paySecurelyActivity = (PaySecurelyActivity) this.argument;
                int i9 = PaySecurelyActivity.initialFlag;
                // Same pair layout as case 3: first is the identifier type, second the value,
                // swapped into verifyPayee's value-then-type order.
                Object verifyPayee4 = WalletHubClient.walletClient.verifyPayee(paySecurelyActivity, (String) pair24.second, (String) pair24.first);
                Payee payee7 = (Payee) (!(verifyPayee4 instanceof Failure) ? verifyPayee4 : null);
                if (payee7 != null) {
                    String profileImageUrl = payee7.profileImageUrl;
                    if (!StringsKt.isBlank(profileImageUrl)) {
                        // Passes just the URL string to case 7 on the UI thread; blank URLs and
                        // failed lookups post nothing.
                        paySecurelyActivity.runOnUiThread(new BackgroundTask(7, paySecurelyActivity, profileImageUrl));
                    }
                }
                return;
            }
            case 7: {
                PaySecurelyActivity paySecurelyActivity2 = (PaySecurelyActivity) this.target;
                String str8 = (String) this.argument;
                int i10 = PaySecurelyActivity.initialFlag;
                // Skips all updates once the activity is finishing or destroyed, since the lookup
                // finished later than the screen may live.
                if (!paySecurelyActivity2.isFinishing() && !paySecurelyActivity2.isDestroyed()) {
                    // Stored on the activity before the avatar is bound, so later code on the
                    // screen sees the same URL that is shown.
                    paySecurelyActivity2.profileImageUrl = str8;
                    Binding binding = paySecurelyActivity2.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ShapeableImageView shapeableImageView2 = (ShapeableImageView) binding.avatar;
                    // The payee name comes from the activity, not from the lookup result; only the
                    // image is new.
                    WalletHubClient.bindAvatar(shapeableImageView2, (TextView) binding.nameLabel, paySecurelyActivity2.payeeName, str8, null, null);
                }
                return;
            }
            case 8: {
                PaymentReceiptActivity paymentReceiptActivity = (PaymentReceiptActivity) this.target;
                String str9 = (String) this.argument;
                int i11 = PaymentReceiptActivity.DEFAULT_FLAG;
                if (!paymentReceiptActivity.isFinishing() && !paymentReceiptActivity.isDestroyed()) {
                    PaymentReceiptBinding paymentReceiptBinding = paymentReceiptActivity.binding;
                    if (paymentReceiptBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView = paymentReceiptBinding.statusView;
                    Context context = WalletHubClient.appContext;
                    if (context != null) {
                        // Translation is attempted only when an app context has been set; a null
                        // context or a null translation leaves the status text unchanged.
                        String translate = WalletHubClient.instance.translate(context, str9);
                        if (translate != null) {
                            str9 = translate;
                        }
                    }
                    textView.setText(str9);
                }
                return;
            }
            case 9: {
                ListenerRegistry listenerRegistry = (ListenerRegistry) this.target;
                Object message2 = this.argument;
                // Every listener is called while holding the registry lock, so other threads using
                // the same lock wait until all callbacks return; each receives the message with
                // false as its second argument.
                synchronized (listenerRegistry.lock) {
                    ArrayList listeners = listenerRegistry.listeners;
                    int size = listeners.size();
                    // The size is read once before the loop, so a callback must not add or remove
                    // listeners on this list while it runs.
                    for (int index = 0; index < size; index++) {
                        ((ListenerRegistry.Listener) listeners.get(index)).onEvent(message2, false);
                    }
                }
                return;
            }
            case 10: {
                // Here target holds the raw pincode text and argument holds the activity.
                String identifier = (String) this.target;
                ProfileActivity profileActivity = (ProfileActivity) this.argument;
                int i12 = ProfileActivity.ZERO_FLAG;
                Object pincodeResult;
                try {
                    // Only digits are kept, so "110 001" becomes "110001" and passes, while
                    // "11000" has 5 digits and throws; the throw is caught below and reported as a
                    // Failure.
                    StringBuilder digitsBuilder = new StringBuilder();
                    int length = identifier.length();
                    for (int index = 0; index < length; index++) {
                        char charAt = identifier.charAt(index);
                        if (Character.isDigit(charAt)) {
                            digitsBuilder.append(charAt);
                        }
                    }
                    String digits = digitsBuilder.toString();
                    if (digits.length() != 6) {
                        throw new IllegalArgumentException("Pincode must be 6 digits");
                    }
                    // The lookup is a plain GET to a public pincode service, with 15-second
                    // connect and read limits so a stalled server ends in a caught timeout.
                    URLConnection openConnection = new URL("https://api.postalpincode.in/pincode/" + digits).openConnection();
                    HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
                    httpURLConnection.setRequestMethod("GET");
                    httpURLConnection.setDoInput(true);
                    httpURLConnection.setConnectTimeout(15000);
                    httpURLConnection.setReadTimeout(15000);
                    httpURLConnection.setRequestProperty("Accept", "application/json");
                    BufferedInputStream bufferedInputStream;
                    try {
                        // getInputStream throws on an error status, so the error stream is read
                        // instead and its body goes through the same JSON parsing; with no error
                        // stream the body is empty.
                        bufferedInputStream = new BufferedInputStream(httpURLConnection.getInputStream());
                    } catch (Throwable unused) {
                        InputStream errorStream = httpURLConnection.getErrorStream();
                        if (errorStream != null) {
                            bufferedInputStream = new BufferedInputStream(errorStream);
                        } else {
                            bufferedInputStream = null;
                        }
                    }
                    String body;
                    if (bufferedInputStream != null) {
                        try {
                            // closeFinally closes the stream while keeping the read error as the
                            // exception that propagates.
                            body = AnimationUtil.readText(new BufferedReader(new InputStreamReader(bufferedInputStream)));
                        } catch (Throwable readError) {
                            CloseableKt.closeFinally(bufferedInputStream, readError);
                            throw readError;
                        }
                        bufferedInputStream.close();
                    } else {
                        body = "";
                    }
                    httpURLConnection.disconnect();
                    // The body must be a JSON array; an empty or non-array body makes the
                    // JSONArray constructor throw, which is caught and becomes a Failure.
                    JSONObject optJSONObject = new JSONArray(body).optJSONObject(0);
                    // An empty array gives a result that only carries a message, not an exception,
                    // so the screen can show the text.
                    if (optJSONObject == null) {
                        pincodeResult = new AddressHint("Pincode details unavailable");
                    } else {
                        String status = optJSONObject.optString("Status");
                        String msg = optJSONObject.optString("Message");
                        // The status is compared without case, so "success" and "SUCCESS" both
                        // count; any other status yields a hint holding the server message or a
                        // default text.
                        if (!StringUtils2.equalsIgnoreCaseNullSafe(status, "Success")) {
                            String error;
                            if (!StringsKt.isBlank(msg)) {
                                error = msg;
                            } else {
                                error = "Pincode details unavailable";
                            }
                            pincodeResult = new AddressHint(error);
                        } else {
                            // Only the first post office entry is used; optString returns an empty
                            // string for missing keys, so the null fallbacks below apply only when
                            // there is no entry.
                            JSONArray optJSONArray = optJSONObject.optJSONArray("PostOffice");
                            JSONObject postOffice;
                            if (optJSONArray != null) {
                                postOffice = optJSONArray.optJSONObject(0);
                            } else {
                                postOffice = null;
                            }
                            String state = postOffice != null ? postOffice.optString("State") : null;
                            if (state == null) {
                                state = "";
                            }
                            String district = postOffice != null ? postOffice.optString("District") : null;
                            if (district == null) {
                                district = "";
                            }
                            String block = postOffice != null ? postOffice.optString("Block") : null;
                            if (block == null) {
                                block = "";
                            }
                            String officeName = postOffice != null ? postOffice.optString("Name") : null;
                            if (officeName == null) {
                                officeName = "";
                            }
                            String division = postOffice != null ? postOffice.optString("Division") : null;
                            if (division == null) {
                                division = "";
                            }
                            // The raw state is passed through IndiaStates; a blank match keeps the
                            // raw state text as returned by the service.
                            String findStateName = IndiaStates.findStateName(state);
                            String stateName = StringsKt.isBlank(findStateName) ? state : findStateName;
                            // Area prefers the district and falls back to the block when the
                            // district is blank.
                            String area = StringsKt.isBlank(district) ? block : district;
                            String resultMessage = StringsKt.isBlank(msg) ? "Pincode details fetched" : msg;
                            // The first argument marks the hint as a success; the remaining values
                            // follow the constructor order state name, area, district, office,
                            // block, division, message.
                            pincodeResult = new AddressHint(true, stateName, area, district, officeName, block, division, resultMessage);
                        }
                    }
                } catch (Throwable th2) {
                    pincodeResult = new Failure(th2);
                }
                // The original text is passed back alongside the result, which is either an
                // AddressHint or a Failure.
                profileActivity.runOnUiThread(new DispatchTask2(profileActivity, identifier, pincodeResult, 16));
                return;
            }
            case 11: {
                ProfileActivity profileActivity2 = (ProfileActivity) this.target;
                View targetView = (View) this.argument;
                ProfileFormViews profileFormViews = profileActivity2.binding;
                if (profileFormViews == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ScrollView scrollView = profileFormViews.scrollContainer;
                int top = targetView.getTop();
                ViewParent parent = targetView.getParent();
                // The offset adds only the view's top and its direct parent's top, so it is
                // correct only when the parent sits directly in the scroll content; the parent is
                // cast to View and must be one.
                scrollView.smoothScrollTo(0, ((View) parent).getTop() + top);
                return;
            }
            case 12: {
                ProfileActivity profileActivity3 = (ProfileActivity) this.target;
                Uri source = (Uri) this.argument;
                int i13 = ProfileActivity.ZERO_FLAG;
                // Runs on this thread; the resolved value, whatever resolveUri returns, is handed
                // to the UI task unchanged.
                Object resolveUri = AnimationUtil.resolveUri(profileActivity3, source);
                profileActivity3.runOnUiThread(new ProfileUpdateTask(resolveUri, profileActivity3));
                return;
            }
            case 13: {
                WalletPushService context2 = (WalletPushService) this.target;
                String newToken = (String) this.argument;
                PushTokenSync pushTokenSync = PushTokenSync.INSTANCE;
                try {
                    // lastSyncTime is updated only when syncToken returns true, so a failed sync
                    // leaves the old time in place.
                    if (PushTokenSync.syncToken(context2, newToken, PushTokenSync.getDeviceUuid(context2), true)) {
                        PushTokenSync.lastSyncTime.set(System.currentTimeMillis());
                    }
                } catch (Throwable unused2) {
                }
                return;
            }
            case 14: {
                QuickLoginManageActivity quickLoginManageActivity = (QuickLoginManageActivity) this.target;
                Object obj2 = this.argument;
                int i14 = QuickLoginManageActivity.INITIAL_INDEX;
                if (!quickLoginManageActivity.isFinishing() && !quickLoginManageActivity.isDestroyed()) {
                    // A Failure result becomes null and is treated like a response without PIN
                    // status.
                    ApiResponse apiResult = (ApiResponse) (obj2 instanceof Failure ? null : obj2);
                    // PIN status counts as known only for a successful response whose data
                    // contains the "has_pin" key; walletChecked records this.
                    boolean pinStatusKnown = apiResult != null && apiResult.success && apiResult.data.has("has_pin");
                    quickLoginManageActivity.walletChecked = pinStatusKnown;
                    if (pinStatusKnown) {
                        quickLoginManageActivity.mpinSet = apiResult.data.optBoolean("has_pin");
                        // An existing PIN starts the flow at verifying the current PIN; no PIN
                        // starts it at creation.
                        quickLoginManageActivity.step = quickLoginManageActivity.mpinSet ? MpinStep.VERIFY_CURRENT : MpinStep.CREATE;
                    }
                    // The busy state is cleared on both the known and unknown paths.
                    quickLoginManageActivity.setBusy(null, false);
                    if (!quickLoginManageActivity.walletChecked) {
                        QuickLoginManageBinding quickLoginBinding = quickLoginManageActivity.binding;
                        if (quickLoginBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView textView2 = quickLoginBinding.retryLabel;
                        String str10 = "Retry security check";
                        Context context3 = WalletHubClient.appContext;
                        if (context3 != null) {
                            String translate2 = WalletHubClient.instance.translate(context3, "Retry security check");
                            if (translate2 != null) {
                                str10 = translate2;
                            }
                        }
                        textView2.setText(str10);
                        // A failed call shows a fixed retry text; a response without "has_pin"
                        // shows the server's own message.
                        quickLoginManageActivity.showMessage(apiResult != null ? apiResult.message : "Unable to check wallet PIN. Please retry.");
                    }
                }
                return;
            }
            case 15:
                ((AnimationUtil) this.target).applyTypeface((Typeface) this.argument);
                return;
            case 16: {
                HttpRequest httpRequest = (HttpRequest) this.target;
                String response = (String) this.argument;
                // pendingResult is cleared before the listener runs, so the listener sees the
                // request with nothing pending.
                httpRequest.pendingResult = null;
                ((ValueListener) httpRequest.listener).onValue(response);
                return;
            }
            case 17: {
                ServicePaymentActivity servicePaymentActivity = (ServicePaymentActivity) this.target;
                Object obj3 = this.argument;
                int i15 = ServicePaymentActivity.DEFAULT_FLAG;
                if (!servicePaymentActivity.isFinishing() && !servicePaymentActivity.isDestroyed()) {
                    // Loading is hidden first so success and failure both leave the spinner off.
                    servicePaymentActivity.showLoading("", false);
                    if (!(obj3 instanceof Failure)) {
                        // On success the argument is the provider list itself and replaces the
                        // activity's list before it is redrawn.
                        servicePaymentActivity.providers = (List) obj3;
                        servicePaymentActivity.populateProviders();
                    }
                    // Returns the throwable only for a Failure, so this block runs only on the
                    // error path; there submit is disabled and the exception message, or a fixed
                    // retry text, is shown.
                    Throwable exceptionOrNull = Result.exceptionOrNull(obj3);
                    if (exceptionOrNull != null) {
                        ServicePaymentBinding servicePaymentBinding = servicePaymentActivity.binding;
                        if (servicePaymentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        servicePaymentBinding.submitButton.setEnabled(false);
                        String message3 = exceptionOrNull.getMessage();
                        servicePaymentActivity.showMessage(message3 == null ? "Providers could not be loaded. Please retry." : message3);
                    }
                }
                return;
            }
            case 18: {
                ServiceReceiptActivity serviceReceiptActivity = (ServiceReceiptActivity) this.target;
                String str11 = (String) this.argument;
                // Poll the recharge status every 5 seconds, up to 60 times, until a final status arrives
                for (int i16 = 0; i16 < 60; i16++) {
                    // The loop stops as soon as the screen marks itself inactive, checked before
                    // every wait.
                    if (!serviceReceiptActivity.active) {
                        return;
                    }
                    try {
                        Thread.sleep(5000L);
                    } catch (InterruptedException unused3) {
                        // An interrupt during the wait ends polling at once without a final fetch.
                        return;
                    }
                    List records = RechargeUtil.operatorNames;
                    Object fetchRechargeStatus = RechargeUtil.fetchRechargeStatus(serviceReceiptActivity, str11);
                    // A failed fetch becomes null and the loop simply waits and tries again.
                    RechargeResult rechargeResult = (RechargeResult) (fetchRechargeStatus instanceof Failure ? null : fetchRechargeStatus);
                    if (rechargeResult != null) {
                        // The stored record is updated before the UI is told, so the saved status
                        // matches what the screen shows.
                        new BillFetcher(serviceReceiptActivity, 1).updateStatus(str11, rechargeResult.status, rechargeResult.operatorRef, rechargeResult.providerTxnId, rechargeResult.responseCode, rechargeResult.message);
                        serviceReceiptActivity.runOnUiThread(new BackgroundTask(19, serviceReceiptActivity, rechargeResult));
                        // Only "SUCCESS" and "FAILED" stop polling; any other status, such as a
                        // pending one, keeps the loop going.
                        if (CollectionsKt.listOf(new String[]{"SUCCESS", "FAILED"}).contains(rechargeResult.status)) {
                            return;
                        }
                    }
                }
                // Reached after 60 attempts without a final status; the job ends with no further
                // update to the screen.
                int i17 = ServiceReceiptActivity.NO_VALUE;
                return;
            }
            case 19: {
                ServiceReceiptActivity serviceReceiptActivity2 = (ServiceReceiptActivity) this.target;
                RechargeResult rechargeResult2 = (RechargeResult) this.argument;
                int i18 = ServiceReceiptActivity.NO_VALUE;
                if (!serviceReceiptActivity2.isFinishing() && !serviceReceiptActivity2.isDestroyed()) {
                    ActivityServiceReceiptBinding serviceReceiptBinding = serviceReceiptActivity2.binding;
                    if (serviceReceiptBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The status poll carries the provider transaction id, operator reference and
                    // response code, the same three rows onCreate fills from the receipt extras.
                    LinearLayout linearLayout = serviceReceiptBinding.providerRefRow;
                    // Each row is passed its value to bind; the three rows are bound through fresh
                    // reads of the binding, each checked for initialisation.
                    ServiceReceiptActivity.bindOptionalRow(linearLayout, serviceReceiptBinding.providerRefValue, rechargeResult2.providerTxnId);
                    ActivityServiceReceiptBinding serviceReceiptBinding2 = serviceReceiptActivity2.binding;
                    if (serviceReceiptBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayout linearLayout2 = serviceReceiptBinding2.referenceRow;
                    ServiceReceiptActivity.bindOptionalRow(linearLayout2, serviceReceiptBinding2.referenceValue, rechargeResult2.operatorRef);
                    ActivityServiceReceiptBinding serviceReceiptBinding3 = serviceReceiptActivity2.binding;
                    if (serviceReceiptBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayout linearLayout3 = serviceReceiptBinding3.responseCodeRow;
                    ServiceReceiptActivity.bindOptionalRow(linearLayout3, serviceReceiptBinding3.responseCodeValue, rechargeResult2.responseCode);
                    // Status text is applied last, after the reference rows are filled.
                    serviceReceiptActivity2.applyStatus(rechargeResult2.status, rechargeResult2.message);
                }
                return;
            }
            case 20: {
                SupportChatActivity supportChatActivity = (SupportChatActivity) this.target;
                String ticketId = (String) this.argument;
                int i19 = SupportChatActivity.DEFAULT_FLAG;
                Object ticketResult;
                try {
                    String query;
                    // A blank id sends no query; otherwise the trimmed id is URL-encoded, so " T
                    // 12 " becomes "?ticket_id=T+12".
                    if (StringsKt.isBlank(ticketId)) {
                        query = "";
                    } else {
                        query = "?ticket_id=" + URLEncoder.encode(StringsKt.trim(ticketId).toString(), "UTF-8");
                    }
                    // The returned pair holds the HTTP status code in first and the response body
                    // in second.
                    Pair2 response = WalletHubClient.ensureSession(supportChatActivity, new AuthRequest(query, 2));
                    int intValue = ((Number) response.first).intValue();
                    // The requested ticket id goes to the list parser together with the parsed
                    // response; any throw along the way becomes a Failure.
                    ticketResult = WalletHubClient.parseTicketList(ticketId, WalletHubClient.parseResponse((String) response.second, intValue));
                } catch (Throwable th3) {
                    ticketResult = new Failure(th3);
                }
                // The UI task receives either the parsed ticket data or the Failure.
                supportChatActivity.runOnUiThread(new SupportChatResultTask(supportChatActivity, ticketResult, 0));
                return;
            }
            case 21: {
                WalletHubClient walletHubClient = WalletHubClient.instance;
                SupportTicketFormActivity supportTicketFormActivity = (SupportTicketFormActivity) this.target;
                Object obj4 = this.argument;
                int i20 = SupportTicketFormActivity.DEFAULT_VALUE;
                if (!supportTicketFormActivity.isFinishing() && !supportTicketFormActivity.isDestroyed()) {
                    // Loading is turned off before either branch so the form is usable again on
                    // success and on failure.
                    supportTicketFormActivity.setLoading(false);
                    if (!(obj4 instanceof Failure)) {
                        SupportTicket supportTicket = ((TicketState) obj4).ticket;
                        String createdTicketId;
                        // A missing ticket or missing id both end up as an empty string, which
                        // takes the toast branch instead of finishing.
                        if (supportTicket != null) {
                            createdTicketId = supportTicket.ticketId;
                        } else {
                            createdTicketId = null;
                        }
                        if (createdTicketId == null) {
                            createdTicketId = "";
                        }
                        if (StringsKt.isBlank(createdTicketId)) {
                            Context activityContext = supportTicketFormActivity;
                            String text = "Ticket बना, लेकिन ticket ID नहीं मिला।";
                            Context context4 = WalletHubClient.appContext;
                            if (context4 != null) {
                                String translate3 = walletHubClient.translate(context4, "Ticket बना, लेकिन ticket ID नहीं मिला।");
                                if (translate3 != null) {
                                    text = translate3;
                                }
                            }
                            // Duration 0 is Toast.LENGTH_SHORT; the form stays open so the user
                            // can see the message.
                            Toast.makeText(activityContext, text, 0).show();
                        } else {
                            // Result code -1 is RESULT_OK; the caller gets the new id under
                            // "support_ticket_id" and the form closes.
                            supportTicketFormActivity.setResult(-1, new Intent().putExtra("support_ticket_id", createdTicketId));
                            supportTicketFormActivity.finish();
                        }
                    }
                    Throwable exceptionOrNull2 = Result.exceptionOrNull(obj4);
                    if (exceptionOrNull2 != null) {
                        SupportTicketFormBinding supportTicketFormBinding3 = supportTicketFormActivity.binding;
                        if (supportTicketFormBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Visibility 0 is View.VISIBLE; the title view is reused to show the error
                        // text.
                        supportTicketFormBinding3.titleText.setVisibility(0);
                        SupportTicketFormBinding supportTicketFormBinding4 = supportTicketFormActivity.binding;
                        if (supportTicketFormBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView textView3 = supportTicketFormBinding4.titleText;
                        // A null exception message falls back to a fixed text, which then goes
                        // through the same optional translation as other messages.
                        String message4 = exceptionOrNull2.getMessage();
                        if (message4 == null) {
                            message4 = "Ticket create नहीं हुआ। Retry कीजिए।";
                        }
                        Context context5 = WalletHubClient.appContext;
                        if (context5 != null) {
                            String translate4 = walletHubClient.translate(context5, message4);
                            if (translate4 != null) {
                                message4 = translate4;
                            }
                        }
                        textView3.setText(message4);
                    }
                }
                return;
            }
            case 22: {
                BalanceViews balanceViews = (BalanceViews) this.target;
                BalanceUpdate balanceUpdate = (BalanceUpdate) this.argument;
                ((BackendConfigBuilder) balanceViews.configBuilder).configure(balanceUpdate, 3);
                return;
            }
            case 23: {
                Runnable runnable = (Runnable) this.target;
                TaskCompletion completion = (TaskCompletion) this.argument;
                try {
                    // The finally block marks completion even when the runnable throws; the
                    // exception still propagates after markDone.
                    runnable.run();
                } finally {
                    completion.markDone();
                }
                return;
            }
            case 24: {
                WalletActivity walletActivity = (WalletActivity) this.target;
                Action task = (Action) this.argument;
                int i23 = WalletActivity.DEFAULT_MODE;
                if (!walletActivity.isFinishing() && !walletActivity.isDestroyed()) {
                    // The deferred action runs only while the activity is alive, so work queued
                    // before the activity closes is dropped.
                    task.invoke();
                }
                return;
            }
            case 25: {
                WalletActivity walletActivity2 = (WalletActivity) this.target;
                Bitmap qrBitmap = (Bitmap) this.argument;
                int i24 = WalletActivity.DEFAULT_MODE;
                // A random UUID in the name gives each save its own file in the app cache, so
                // concurrent saves do not overwrite each other.
                File output = new File(walletActivity2.getCacheDir(), "wallet-qr-" + UUID.randomUUID() + ".png");
                Object saveResult;
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(output);
                    try {
                        // PNG is lossless, so the quality value 100 has no effect; a false return
                        // from compress is turned into an exception and then a Failure.
                        if (!qrBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                            throw new IllegalStateException("Check failed.");
                        }
                    } catch (Throwable writeError) {
                        // closeFinally closes the stream while keeping the write error as the
                        // exception that is rethrown.
                        CloseableKt.closeFinally(fileOutputStream, writeError);
                        throw writeError;
                    }
                    fileOutputStream.close();
                    saveResult = Unit.INSTANCE;
                } catch (Throwable th4) {
                    saveResult = new Failure(th4);
                }
                boolean success = !(saveResult instanceof Failure);
                // The bitmap is recycled after the save whether it worked or not, so the caller
                // must not use it after starting this job.
                qrBitmap.recycle();
                if (!walletActivity2.isFinishing() && !walletActivity2.isDestroyed()) {
                    // The UI action gets the success flag and the file so it can share or report
                    // it.
                    walletActivity2.postToUi(new QrSaveAction(success, walletActivity2, output));
                } else {
                    // When the activity is gone the file is deleted, so no cached image is left
                    // behind with nothing to use it.
                    output.delete();
                }
                return;
            }
            default: {
                WalletActivity walletActivity3 = (WalletActivity) this.target;
                Bundle bundle = (Bundle) this.argument;
                int i25 = WalletActivity.DEFAULT_MODE;
                if (!walletActivity3.isFinishing() && !walletActivity3.isDestroyed()) {
                    // getString returns null when the "wallet-topup-draft" key is absent, and that
                    // null is passed to showTopUp as is.
                    walletActivity3.showTopUp(bundle.getString("wallet-topup-draft"));
                }
                return;
            }
        }
    }
}

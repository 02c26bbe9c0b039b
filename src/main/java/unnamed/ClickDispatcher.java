/*
 * Routes clicks from many screens through one View.OnClickListener. The constructor stores a
 * branch number and two captured objects, and onClick casts those objects to the types that branch
 * expects and acts on them. Most branches open another screen and pass their data as Intent
 * extras. Others toggle views, show a confirmation dialog, store a language choice, copy to the
 * clipboard, or dismiss a sheet or snackbar. The history branch does the most work: for wallet
 * entries it pulls a reference, phone and name out of the counterparty text and searches the
 * wallet transaction store for the best match before opening the receipt.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.google.android.material.snackbar.Snackbar;

import talrotor.recharge.AllHistoryActivity;
import talrotor.recharge.BillRemindersActivity;
import talrotor.recharge.CreditCardHomeActivity;
import talrotor.recharge.FaqActivity;
import talrotor.recharge.FastagHomeActivity;
import talrotor.recharge.FastagVehicleActivity;
import talrotor.recharge.LanguageActivity;
import talrotor.recharge.MainActivity;
import talrotor.recharge.MobileRechargeActivity;
import talrotor.recharge.MobileRechargePlansActivity;
import talrotor.recharge.MobileRechargeReceiptActivity;
import talrotor.recharge.MoreServicesActivity;
import talrotor.recharge.NotificationActivity;
import talrotor.recharge.OfferActivity;
import talrotor.recharge.PayAnyoneChatActivity;
import talrotor.recharge.PaySecurelyActivity;
import talrotor.recharge.PaymentReceiptActivity;
import talrotor.recharge.ProfileActivity;
import talrotor.recharge.ServicePaymentActivity;
import talrotor.recharge.ServiceReceiptActivity;
import talrotor.recharge.SupportChatActivity;
import talrotor.recharge.WalletActivity;
import talrotor.recharge.profile.KycActivity;
import talrotor.recharge.ui.QuickLoginManageActivity;

import android.app.AlertDialog;
import android.app.LocaleManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.LocaleList;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * One instance serves one clickable view. The same class is reused for every branch, so what the
 * two closure fields hold depends entirely on callIndex.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick. Values 0 to 18 have their own case, and any other
     * value falls to the default branch, which fills a recharge sheet's input.
     */
    public final int callIndex;
    /**
     * First captured object. Usually the owning activity or presenter, but in branch 3 it is a
     * TextView, in branch 14 a Recipient that may be null, and in branch 16 a Snackbar. If the
     * wrong type is passed for the branch, the cast in onClick throws ClassCastException.
     */
    public final Object closure1;
    public final Object closure2;

    /**
     * Stores the branch and both captured objects unchanged. Nothing is checked here, so a
     * mismatch between callIndex and the closure types only shows up when the view is clicked.
     */
    public ClickDispatcher(int callIndex, Object closure1, Object closure2) {
        this.callIndex = callIndex;
        this.closure1 = closure1;
        this.closure2 = closure2;
    }

    @Override
    public final void onClick(View view) {
        // Every branch below casts closure1 and closure2 to its own types and returns at its end,
        // so no branch falls through into the next.
        int index = this.callIndex;
        try {
                switch (index) {
                    case 0: {
                        AllHistoryActivity activity = (AllHistoryActivity) this.closure1;
                        UiHistoryItem item = (UiHistoryItem) this.closure2;
                        String serviceId = item.serviceId;
                        String from = item.receiptFrom;
                        String category = item.category;
                        String ref = item.operatorRef;
                        String orderId = item.backendOrderId;
                        String stateName = item.circleName;
                        String stateCode = item.operatorCode;
                        String provider = item.operatorName;
                        String message = item.receiptNote;
                        String to = item.receiptTo;
                        long amountPaise = item.receiptAmountPaise;
                        String status = item.receiptStatus;
                        String dateTime = item.receiptDateTime;
                        String localRef = item.txnId;
                        // Three receipt screens are possible: mobile recharges by service id, then
                        // SERVICE category entries, and everything else goes to the payment
                        // receipt. The service id is checked first, so a mobile recharge tagged
                        // SERVICE still gets the recharge receipt.
                        if (Intrinsics.areEqual(serviceId, "mobile_recharge")) {
                            Intent intent = new Intent(activity, MobileRechargeReceiptActivity.class).putExtra("extra_status", status).putExtra("extra_amount_paise", amountPaise);
                            // the number is the part after the last '|'
                            int lastIndexOf = to.lastIndexOf('|', to.length() - 1);
                            // Without a '|' the whole text is kept. For example, 'Prepaid |
                            // 9000000000' gives ' 9000000000', and the trim below turns it into
                            // '9000000000'.
                            if (lastIndexOf != -1) {
                                to = to.substring(lastIndexOf + 1, to.length());
                            }
                            // When the backend order id is blank, the local transaction id is sent
                            // as the order id instead, so the receipt always has some order
                            // reference to show.
                            activity.startActivity(intent.putExtra("extra_number", StringsKt.trim(to).toString()).putExtra("extra_operator", provider).putExtra("extra_operator_code", stateCode).putExtra("extra_circle", stateName).putExtra("extra_circle_code", item.circleCode).putExtra("extra_plan_title", item.planTitle).putExtra("extra_order_id", StringsKt.isBlank(orderId) ? localRef : orderId).putExtra("extra_operator_txn_id", ref).putExtra("extra_callback_status", message).putExtra("extra_date_time", dateTime).putExtra("extra_service_ref_id", localRef));
                        } else if (Intrinsics.areEqual(category, "SERVICE")) {
                            // A status message from the item wins over the receipt note. The note
                            // is used only when the status message is blank. The order id falls
                            // back to the local reference in the same way as in the recharge
                            // branch.
                            activity.startActivity(new Intent(activity, ServiceReceiptActivity.class).putExtra("receipt_status", status).putExtra("receipt_amount_paise", amountPaise).putExtra("receipt_service_id", serviceId).putExtra("receipt_service", item.avatarName).putExtra("receipt_provider", provider).putExtra("receipt_provider_code", stateCode).putExtra("receipt_provider_logo_url", item.providerLogoUrl).putExtra("receipt_account", item.accountLabel).putExtra("receipt_customer", item.customerName).putExtra("receipt_state", stateName).putExtra("receipt_bill_number", item.billNumber).putExtra("receipt_due_date", item.dueDate).putExtra("receipt_order_id", StringsKt.isBlank(orderId) ? localRef : orderId).putExtra("receipt_operator_ref", ref).putExtra("receipt_provider_txn_id", item.providerTxnId).putExtra("receipt_response_code", item.responseCode).putExtra("receipt_local_ref", localRef).putExtra("receipt_message", StringsKt.isBlank(item.statusMessage) ? message : item.statusMessage).putExtra("receipt_date", dateTime));
                        } else {
                            // Non-wallet entries skip the store lookup and open the payment
                            // receipt with the item's own local reference.
                            if (Intrinsics.areEqual(category, "WALLET")) {
                                // The local id is normalized before use. It is replaced only if a
                                // stored wallet transaction is matched further down, otherwise
                                // this normalized value goes to the receipt.
                                localRef = AllHistoryActivity.normalizeTxnId(localRef);
                                // The sign of the amount decides the direction. A negative amount
                                // means money went out, so the recipient text holds the other
                                // party. Otherwise the sender text does.
                                boolean outgoing = item.signedAmountPaise < 0L;
                                String counterparty = outgoing ? to : from;
                                // The counterparty text is split on '|', trimmed and stripped of
                                // blank pieces. For example, 'Name | AKS1234 | ' becomes ['Name',
                                // 'AKS1234'].
                                Iterable<String> parts = StringsKt.split(counterparty, new String[]{"|"}, false, 0);
                                ArrayList trimmedParts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
                                for (String part : parts) {
                                    trimmedParts.add(StringsKt.trim(part).toString());
                                }
                                ArrayList filledParts = new ArrayList<>();
                                for (Object part : trimmedParts) {
                                    if (!StringsKt.isBlank((String) part)) {
                                        filledParts.add(part);
                                    }
                                }
                                // The first piece that AllHistoryActivity.isTransactionId accepts
                                // becomes the reference. Pieces are tried in their order in the
                                // text.
                                String referencePart = null;
                                for (Object part : filledParts) {
                                    if (AllHistoryActivity.isTransactionId((String) part)) {
                                        referencePart = (String) part;
                                        break;
                                    }
                                }
                                // A missing reference becomes an empty string, so the blank check
                                // below sends the code down the regex fallback.
                                if (referencePart == null) {
                                    referencePart = "";
                                }
                                String reference;
                                if (!StringsKt.isBlank(referencePart)) {
                                    reference = AllHistoryActivity.normalizeReference(referencePart);
                                } else {
                                    // fall back to a reference embedded anywhere in the text
                                    Pattern pattern = Pattern.compile("(?i)\\bAKS[0-9A-Z]{4,}\\b");
                                    // The pattern ignores case and needs word boundaries. It
                                    // matches 'AKS' plus at least four letters or digits, so
                                    // 'aks12ab' matches, while 'AKS12' is too short. It searches
                                    // the whole unsplit counterparty text, not just one piece.
                                    Matcher matcher = pattern.matcher(counterparty);
                                    // MatcherSupport.findMatch gives null when nothing matches
                                    // from position 0. That null becomes an empty string before
                                    // normalizing.
                                    RegexMatch regexMatch = MatcherSupport.findMatch(matcher, 0, counterparty);
                                    String found = regexMatch != null ? regexMatch.value() : null;
                                    reference = AllHistoryActivity.normalizeReference(found == null ? "" : found);
                                }
                                // first part holding at least ten digits is taken as the phone number
                                String phonePart = null;
                                for (Object part : filledParts) {
                                    String text = (String) part;
                                    StringBuilder digits = new StringBuilder();
                                    for (int position = 0; position < text.length(); position++) {
                                        char character = text.charAt(position);
                                        if (Character.isDigit(character)) {
                                            digits.append(character);
                                        }
                                    }
                                    // Only digits are counted, so separators do not matter. For
                                    // example, '98765 43210' has ten digits and is taken, while
                                    // '12-34-56' has six and is skipped.
                                    if (digits.toString().length() >= 10) {
                                        phonePart = text;
                                        break;
                                    }
                                }
                                // Without a phone-like piece, the empty string is normalized, so
                                // phone matching in the candidate filter works on an empty value.
                                String phone = AllHistoryActivity.normalizePhone(phonePart == null ? "" : phonePart);
                                String name = AllHistoryActivity.normalizeText(item.displayName);
                                // A non-blank receipt date is parsed first, and the item's raw
                                // timestamp is used only when that date is blank.
                                long parsedTime = AllHistoryActivity.parseTimestamp(StringsKt.isBlank(dateTime) ? item.timestamp : dateTime);
                                // A parse result of zero or less counts as a failure, and the
                                // item's precomputed millisecond time is used instead.
                                long timeMillis = parsedTime > 0L ? parsedTime : item.timeMillis;
                                WalletTransactionStore store = activity.walletTxnStore;
                                // The store is a late-initialized property of the activity. A
                                // click before it is set throws the uninitialized-property
                                // exception here instead of a plain NullPointerException.
                                if (store == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("walletTxnStore");
                                    throw null;
                                }
                                // Every stored transaction is loaded on each click. The sequence
                                // filters below are lazy, so each transaction passes through them
                                // only while the minimum search iterates.
                                List storedTxns = store.loadTransactions();
                                Sequence allTxns = CollectionsKt.asSequence(storedTxns);
                                // Candidates must pass all three filters in order: same direction
                                // as the history item, inside the time window around timeMillis,
                                // and agreement with the reference, phone or name.
                                Sequence sameDirection = SequencesKt.filter(allTxns, new DirectionFilter(outgoing, item));
                                Sequence inTimeWindow = SequencesKt.filter(sameDirection, new TimeMatcher(0, timeMillis));
                                Sequence candidates = SequencesKt.filter(inTimeWindow, new ReferenceFilter(reference, activity, phone, name));
                                // Candidates are ranked by the TimeMatcher key first, and ties are
                                // broken by the ActivityLambda key. The loop below picks the
                                // smallest under this order.
                                Comparator comparator = ComparisonsKt.compareBy(new TimeMatcher(1, timeMillis), new ActivityLambda(activity, 1));
                                Iterator iterator = candidates.iterator();
                                Object best = null;
                                // This is a manual minimum search. Because the best pick is
                                // replaced only when the comparator says it is strictly greater,
                                // the first candidate wins among equals. An empty sequence leaves
                                // best as null.
                                if (iterator.hasNext()) {
                                    best = iterator.next();
                                    while (iterator.hasNext()) {
                                        Object next = iterator.next();
                                        if (comparator.compare(best, next) > 0) {
                                            best = next;
                                        }
                                    }
                                }
                                WalletTxn bestTxn = (WalletTxn) best;
                                String matchedTxnId = bestTxn != null ? StringsKt.trim(bestTxn.txnId).toString() : null;
                                // A blank or missing matched id keeps the normalized local
                                // reference. Only a non-blank stored id replaces it.
                                if (matchedTxnId != null && !StringsKt.isBlank(matchedTxnId)) {
                                    localRef = matchedTxnId;
                                }
                            }
                            // UTR is always sent empty from this branch. A blank location label is
                            // replaced by the text 'Location unavailable' before it reaches the
                            // receipt.
                            activity.startActivity(new Intent(activity, PaymentReceiptActivity.class).putExtra("status", status).putExtra("amount_paise", amountPaise).putExtra("to_text", to).putExtra("from_text", from).putExtra("txn_id", localRef).putExtra("utr", "").putExtra("note", message).putExtra("narration", item.receiptNarration).putExtra("date_time", dateTime).putExtra("location", (StringsKt.isBlank(item.receiptLocationLabel) ? "Location unavailable" : item.receiptLocationLabel)).putExtra("location_lat", item.receiptLocationLat).putExtra("location_lng", item.receiptLocationLng).putExtra("title_override", item.receiptTitle).putExtra("from_name_override", item.receiptFromName).putExtra("from_wallet_id_override", item.receiptFromWalletId).putExtra("payment_source", item.receiptPaymentSource));
                        }
                        return;
                    }
                    case 1: {
                        // Asks before deleting a bill reminder. The actual handling of the confirm
                        // button lives in ShareClickListener.
                        BillRemindersActivity activity = (BillRemindersActivity) this.closure1;
                        BillReminder item = (BillReminder) this.closure2;
                        WalletHubClient client = WalletHubClient.INSTANCE;
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        Context titleContext = WalletHubClient.appContext;
                        // Each of the four dialog strings follows the same rule. It is translated
                        // through WalletHubClient only when the client's app context is set, and
                        // the English literal, or the reminder's own message, is kept when the
                        // context is null or translate returns null.
                        String title = "Delete reminder?";
                        if (titleContext != null) {
                            String translated = client.translate(titleContext, "Delete reminder?");
                            if (translated != null) {
                                title = translated;
                            }
                        }
                        AlertDialog.Builder titled = builder.setTitle(title);
                        String message = item.message;
                        Context messageContext = WalletHubClient.appContext;
                        if (messageContext != null) {
                            String translated = client.translate(messageContext, message);
                            if (translated != null) {
                                message = translated;
                            }
                        }
                        AlertDialog.Builder withMessage = titled.setMessage(message);
                        Context deleteContext = WalletHubClient.appContext;
                        String deleteLabel = "Delete";
                        if (deleteContext != null) {
                            String translated = client.translate(deleteContext, "Delete");
                            if (translated != null) {
                                deleteLabel = translated;
                            }
                        }
                        // The positive button gets a ShareClickListener built from this activity
                        // and reminder with mode 0.
                        AlertDialog.Builder withPositive = withMessage.setPositiveButton(deleteLabel, new ShareClickListener(activity, item, 0));
                        Context cancelContext = WalletHubClient.appContext;
                        String cancelLabel = "Cancel";
                        if (cancelContext != null) {
                            String translated = client.translate(cancelContext, "Cancel");
                            if (translated != null) {
                                cancelLabel = translated;
                            }
                        }
                        // The cancel button has no listener, so pressing it just closes the dialog
                        // and changes nothing.
                        withPositive.setNegativeButton(cancelLabel, null).show();
                        return;
                    }
                    case 2: {
                        CreditCardHomeActivity activity = (CreditCardHomeActivity) this.closure1;
                        SavedCard item = (SavedCard) this.closure2;
                        activity.openEntry(item.bankCode, item.bankName, item.logoUrl, item.last4);
                        return;
                    }
                    case 3: {
                        TextView answer = (TextView) this.closure1;
                        TextView question = (TextView) this.closure2;
                        // 0 is View.VISIBLE and 8 is View.GONE. A click hides a shown answer and
                        // shows a hidden one.
                        boolean expanded = answer.getVisibility() == 0;
                        answer.setVisibility((expanded ? 8 : 0));
                        // The question colour is switched together with the answer's visibility,
                        // so the two always stay in step.
                        question.setTextColor((expanded ? 0xFF102C50 : 0xFF0B4F7A));
                        return;
                    }
                    case 4: {
                        FastagHomeActivity activity = (FastagHomeActivity) this.closure1;
                        FastagProvider item = (FastagProvider) this.closure2;
                        activity.startActivity(new Intent(activity, FastagVehicleActivity.class).putExtra("fastag_provider_name", item.providerName).putExtra("fastag_fetch_code", item.fetchCode).putExtra("fastag_payment_code", item.paymentCode).putExtra("fastag_logo_url", item.logoUrl).putExtra("fastag_vehicle", item.vehicle));
                        return;
                    }
                    case 5: {
                        DialogHost host = (DialogHost) this.closure1;
                        BottomSheetDialog dialog = (BottomSheetDialog) this.closure2;
                        // The new content is set before the sheet is dismissed, so the host
                        // already holds it when the dismissal runs.
                        host.setContent(new DialogContent());
                        dialog.dismiss();
                        return;
                    }
                    case 6: {
                        KycActivity activity = (KycActivity) this.closure1;
                        // The chosen document type is stored on the activity as a side effect of
                        // this assignment.
                        String documentType = activity.documentType = (String) this.closure2;
                        TextView numberView = activity.firstInputField;
                        if (numberView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("number");
                            throw null;
                        }
                        // Clearing the field first keeps text typed for the previous document type
                        // from staying under the new input rules.
                        numberView.setText("");
                        TextView numberInput = activity.firstInputField;
                        if (numberInput == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("number");
                            throw null;
                        }
                        // The input type depends only on whether the type is exactly 'aadhaar'.
                        // Every other document type gets the same alternative input type.
                        numberInput.setInputType((Intrinsics.areEqual(documentType, "aadhaar") ? 2 : 0x1001));
                        return;
                    }
                    case 7: {
                        Context activity = (LanguageActivity) this.closure1;
                        LanguageOption item = (LanguageOption) this.closure2;
                        // Trims the tag, and a tag that is empty after trimming is treated as
                        // null, which means no explicit language was chosen.
                        String tag = item.tag;
                        if (tag != null) {
                            tag = StringsKt.trim(tag).toString();
                            // A null tag skips the support check and later clears the saved
                            // preference.
                            if (tag.length() <= 0) {
                                tag = null;
                            }
                        }
                        if (tag != null) {
                            // only supported languages may be selected
                            List options = LanguageRegistry.SUPPORTED_LANGUAGES;
                            // An empty registry is a failed requirement. Otherwise the trimmed tag
                            // must equal some registered option's tag exactly, with case counted,
                            // or Requirements.fail is called and nothing is saved.
                            if (options != null && options.isEmpty()) {
                                Requirements.fail("Failed requirement.");
                                return;
                            }
                            boolean supported = false;
                            for (Object option : options) {
                                if (Intrinsics.areEqual(((LanguageOption) option).tag, tag)) {
                                    supported = true;
                                    break;
                                }
                            }
                            if (!supported) {
                                Requirements.fail("Failed requirement.");
                                return;
                            }
                        }
                        // If the tag LanguageRegistry reports as saved already equals the choice,
                        // nothing is written and the locale is not reset. Null compared with null
                        // also returns here.
                        if (Intrinsics.areEqual(LanguageRegistry.loadLanguageTag(activity), tag)) {
                            return;
                        }
                        // Mode 0 is the private preferences mode. The preference key is removed
                        // for a null tag and set for a real one.
                        SharedPreferences.Editor editor = activity.getSharedPreferences("app_language_prefs", 0).edit();
                        if (tag == null) {
                            editor.remove("language_tag");
                        }
                        else {
                            editor.putString("language_tag", tag);
                        }
                        // commit writes synchronously, so the choice is stored before the locale
                        // change below runs.
                        editor.commit();
                        // From API 33, the platform LocaleManager sets the app locales. Older
                        // versions go through LocaleApplier. Both paths receive an empty tag
                        // string when tag is null.
                        if (Build.VERSION.SDK_INT >= 33) {
                            LocaleManager localeManager = activity.getSystemService(LocaleManager.class);
                            localeManager.setApplicationLocales(LocaleList.forLanguageTags(tag == null ? "" : tag));
                            return;
                        }
                        LocaleApplier.apply(AppLocaleList.forLanguageTags(tag == null ? "" : tag));
                        return;
                    }
                    case 8: {
                        MobileRechargeActivity activity = (MobileRechargeActivity) this.closure1;
                        RecentRecharge item = (RecentRecharge) this.closure2;
                        // Recent recharges and recharge items open plans the same way, using the
                        // number and display name.
                        activity.openRechargePlans(item.number, item.displayName);
                        return;
                    }
                    case 9: {
                        MobileRechargeActivity activity = (MobileRechargeActivity) this.closure1;
                        RechargeItem item = (RechargeItem) this.closure2;
                        activity.openRechargePlans(item.number, item.displayName);
                        return;
                    }
                    case 10: {
                        MobileRechargePlansActivity activity = (MobileRechargePlansActivity) this.closure1;
                        // The category is set before both renders, so the category list and the
                        // plan list both read the new selection.
                        activity.selectedCategory = (String) this.closure2;
                        activity.renderCategories();
                        activity.renderPlans();
                        return;
                    }
                    case 11: {
                        ServiceAdapterHolder holder = (ServiceAdapterHolder) this.closure1;
                        MoreServicesActivity host = (MoreServicesActivity) this.closure2;
                        // The holder's adapter function is called with the host activity as its
                        // only argument.
                        holder.adapter.invoke(host);
                        return;
                    }
                    case 12: {
                        NotificationActivity activity = (NotificationActivity) this.closure1;
                        NotificationItem item = (NotificationItem) this.closure2;
                        // The text is made of sender, title and message, lowercased with an en-IN
                        // locale so that keyword checks do not depend on case.
                        String body = (item.sender + " " + item.title + " " + item.message).toLowerCase(new Locale("en", "IN"));
                        // the first keyword group found in the text picks the screen to open
                        Class clazz;
                        target: {
                            // The groups are checked in a fixed order: security, offers, support,
                            // history, wallet, profile. The first hit wins, so 'recharge cashback
                            // offer' opens offers even though 'recharge' is a history word.
                            // Matches are plain substrings, so 'pin' also matches inside
                            // 'shopping'.
                            List securityWords = CollectionsKt.listOf(new String[]{"security", "alert", "login", "device", "pin", "otp", "password"});
                            for (Object word : securityWords) {
                                if (StringsKt.contains(body, (CharSequence) word, false)) {
                                    clazz = QuickLoginManageActivity.class;
                                    break target;
                                }
                            }
                            List offerWords = CollectionsKt.listOf(new String[]{"offer", "cashback", "reward", "promo", "promotion", "discount"});
                            for (Object word : offerWords) {
                                if (StringsKt.contains(body, (CharSequence) word, false)) {
                                    clazz = OfferActivity.class;
                                    break target;
                                }
                            }
                            List supportWords = CollectionsKt.listOf(new String[]{"support", "help", "ticket", "chat", "complaint", "dispute"});
                            for (Object word : supportWords) {
                                if (StringsKt.contains(body, (CharSequence) word, false)) {
                                    clazz = SupportChatActivity.class;
                                    break target;
                                }
                            }
                            List historyWords = CollectionsKt.listOf(new String[]{"recharge", "mobile", "dth", "bill", "utility", "service", "order", "history", "fastag"});
                            for (Object word : historyWords) {
                                if (StringsKt.contains(body, (CharSequence) word, false)) {
                                    clazz = AllHistoryActivity.class;
                                    break target;
                                }
                            }
                            List walletWords = CollectionsKt.listOf(new String[]{"wallet", "payment", "balance", "credit", "debit", "topup", "top-up", "transaction"});
                            for (Object word : walletWords) {
                                if (StringsKt.contains(body, (CharSequence) word, false)) {
                                    clazz = WalletActivity.class;
                                    break target;
                                }
                            }
                            List profileWords = CollectionsKt.listOf(new String[]{"profile", "account", "kyc", "settings"});
                            for (Object word : profileWords) {
                                if (StringsKt.contains(body, (CharSequence) word, false)) {
                                    clazz = ProfileActivity.class;
                                    break target;
                                }
                            }
                            // Text with no keyword from any group opens the main screen.
                            clazz = MainActivity.class;
                        }
                        activity.startActivity(new Intent(activity, clazz));
                        return;
                    }
                    case 13: {
                        PayAnyoneChatActivity activity = (PayAnyoneChatActivity) this.closure1;
                        PaymentItem item = (PaymentItem) this.closure2;
                        Intent intent = new Intent(activity, PaymentReceiptActivity.class);
                        // This receipt is always sent with status SUCCESS and an empty UTR,
                        // whatever the chat item holds.
                        activity.startActivity(intent.putExtra("status", "SUCCESS").putExtra("amount_paise", item.amountPaise).putExtra("to_text", item.toText).putExtra("from_text", item.fromText).putExtra("txn_id", item.txnId).putExtra("utr", "").putExtra("note", item.note).putExtra("date_time", item.dateTime).putExtra("location", item.location).putExtra("title_override", item.titleOverride));
                        return;
                    }
                    case 14: {
                        Recipient secure = (Recipient) this.closure1;
                        PaymentReceiptActivity activity = (PaymentReceiptActivity) this.closure2;
                        // A null recipient makes the click do nothing.
                        if (secure != null) {
                            String upiId = secure.upiId;
                            // The payment mode is 'upi' when the recipient has a non-blank UPI id
                            // and 'wallet' otherwise. The UPI id is passed along either way.
                            activity.startActivity(new Intent(activity, PaySecurelyActivity.class).putExtra("extra_mode", (StringsKt.isBlank(upiId) ? "wallet" : "upi")).putExtra("extra_name", secure.name).putExtra("extra_wallet_id", secure.walletId).putExtra("extra_upi_id", upiId).putExtra("extra_mobile", secure.mobile));
                        }
                        return;
                    }
                    // The account field (title) is refilled from the biller. The provider is looked up
                    // by comparing the provider's name with the biller's operator, ignoring case.
                    case 15: {
                        ServicePaymentActivity activity = (ServicePaymentActivity) this.closure1;
                        RawBiller biller = (RawBiller) this.closure2;
                        ServicePaymentBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.title.setText(biller.account);
                        Iterator iterator = activity.providers.iterator();
                        Object match;
                        // Linear search that stops at the first provider whose name matches. With
                        // no match it ends with match set to null.
                        while (true) {
                            if (!iterator.hasNext()) {
                                match = null;
                            }
                            else {
                                Object candidate = iterator.next();
                                // The comparison is done through
                                // StringUtils2.equalsIgnoreCaseNullSafe, so duplicate names
                                // resolve to the earliest provider in the list.
                                if (!StringUtils2.equalsIgnoreCaseNullSafe(((ProviderInfo) candidate).name, biller.operatorName)) {
                                    continue;
                                }
                                match = candidate;
                            }
                            break;
                        }
                        ProviderInfo selected = (ProviderInfo) match;
                        // With no matching provider, the current draft and the dropdown text stay
                        // as they were. Only the account field has changed.
                        if (selected != null) {
                            activity.providerDraft = selected;
                            ServicePaymentBinding binding2 = activity.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding2.providerDropdown.setText(selected.name, false);
                        }
                        ServicePaymentBinding binding3 = activity.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // ProviderLoader is posted to the list view's message queue, so it runs
                        // after this click handler returns, with the title and draft already
                        // updated.
                        binding3.providersList.post(new ProviderLoader(activity, 1));
                        return;
                    }
                    case 16: {
                        // The wrapped action listener runs with the clicked view before the
                        // snackbar is dismissed. If it throws, the snackbar stays open and the
                        // error is rethrown below.
                        Snackbar snackbar = (Snackbar) this.closure1;
                        ((ClickActionListener) this.closure2).onClick(view);
                        snackbar.dismiss();
                        return;
                    }
                    case 17: {
                        ExpenseListPresenter presenter = (ExpenseListPresenter) this.closure1;
                        Transaction transaction = (Transaction) this.closure2;
                        Context context = presenter.activity;
                        // The system clipboard service is looked up by name and cast. The
                        // transaction id is copied as plain text labelled 'Transaction ID'.
                        Object clipboard = context.getSystemService("clipboard");
                        ((ClipboardManager) clipboard).setPrimaryClip(ClipData.newPlainText("Transaction ID", transaction.txnId));
                        // A short toast built from a string resource confirms the copy.
                        Toast.makeText(context, 2131887131, 0).show();
                        return;
                    }
                    case 18: {
                        ExpenseListPresenter presenter = (ExpenseListPresenter) this.closure1;
                        BottomSheetDialog dialog = (BottomSheetDialog) this.closure2;
                        // A brand-new FilterState is applied before the sheet closes, replacing
                        // whatever filter was active.
                        presenter.applyFilter(new FilterState());
                        dialog.dismiss();
                        return;
                    }
                    // Every callIndex outside 0 to 18 lands here, so this branch also catches
                    // values that no case was written for.
                    default: {
                        RechargeSheet sheet = (RechargeSheet) this.closure1;
                        String value = (String) this.closure2;
                        sheet.views.input.setText(value);
                        // Moving the selection to the end of the value places the cursor after the
                        // inserted text.
                        sheet.views.input.setSelection(value.length());
                        return;
                    }
                }
        }
        catch (Throwable thrown) {
            // Any throwable, checked or not, leaves onClick unchanged and unwrapped. The rethrow
            // helper only makes that legal for an override that declares no exceptions.
            throw rethrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // it is. The method never returns normally, and its return type only lets the caller write
        // 'throw'.
        throw (T) thrown;
    }
}

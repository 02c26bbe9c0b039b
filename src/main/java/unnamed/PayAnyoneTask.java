/*
 * Runs one of three contact-directory jobs for the pay-anyone screen, chosen by action. Action 0
 * merges loaded history and stored wallet transactions into a contact map through mergeContact. It
 * then drops contacts with no payable identifier, builds a full sorted list and a recent-payments
 * list of at most 24, and posts both to the UI thread. Action 1 sets the screen title, translated
 * when possible. Any other action copies profile image URLs from activity.contactMap into contacts
 * lacking one, then recomputes recent payments, re-renders them and reapplies the search query;
 * actions other than 0 do nothing once the activity is finishing or destroyed.
 */
package unnamed;

import talrotor.recharge.PayAnyoneActivity;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.EmptyList;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.Result.Failure;

public final class PayAnyoneTask implements Runnable {
    public final int action;
    public final PayAnyoneActivity activity;

    public PayAnyoneTask(PayAnyoneActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int action = this.action;
        String emptyText = "";
        switch (action) {
            case 0:
                {
                    PayAnyoneActivity activity = this.activity;
                    int flag = PayAnyoneActivity.DEFAULT_FLAG;
                    Object result = WalletHubClient.historyLoader.load(activity);
                    // The loader yields either a Kotlin Result failure or the history; a failure
                    // or a missing transaction list becomes an empty list, so wallet transactions
                    // are still merged.
                    TransactionHistory history = (TransactionHistory) (result instanceof Failure ? null : result);
                    Iterable transactions;
                    if (history != null) {
                        transactions = history.transactions;
                    } else {
                        transactions = null;
                    }
                    if (transactions == null) {
                        transactions = EmptyList.INSTANCE;
                    }
                    WalletTransactionStore store = activity.paymentHelper;
                    if (store == null) {
                        // Throws the Kotlin uninitialized-property error naming walletTxnStore
                        // when paymentHelper has not been set.
                        Intrinsics.throwUninitializedPropertyAccessException("walletTxnStore");
                        throw null;
                    }
                    Iterable walletTxns = store.loadTransactions();
                    // Insertion-ordered map; history entries are merged before wallet
                    // transactions, and values() later keeps that order.
                    LinkedHashMap contacts = new LinkedHashMap<>();
                    for (HistoryTransaction transaction : (Iterable<HistoryTransaction>) transactions) {
                        String counterpartyName = transaction.counterpartyName;
                        String amountText = transaction.amountText;
                        String name = PayAnyoneActivity.cleanDisplayName(counterpartyName);
                        String walletId = StringsKt.trim(transaction.walletId).toString();
                        String mobile = StringsKt.trim(transaction.mobile).toString();
                        String upiId = StringsKt.trim(transaction.upiId).toString();
                        String profileImageUrl = StringsKt.trim(transaction.profileImageUrl).toString();
                        long timestamp = PayAnyoneActivity.parseTimestamp(transaction.dateText, true);
                        // Cleans the amount text before parsing: commas and INR or Rs markers are
                        // removed, then every character except digits, plus, minus and dot, so
                        // "Rs. 1,234.50" ends as "1234.50".
                        String withoutCurrency = CodeHelpers.regexReplaceAll("(?i)inr|rs\\.?",
                                StringUtils2.replaceAll(amountText, ",", "", false), "");
                        Pattern pattern = Pattern.compile("[^0-9+\\-.]");
                        String numeric = pattern.matcher(withoutCurrency).replaceAll("");
                        // Text that is not a valid number, such as "1.2.3", gives null here and
                        // counts as 0 below.
                        Double parsed = StringsKt.toDoubleOrNull(StringsKt.trim(numeric).toString());
                        // The sign is dropped and the value is rounded: 1234.5 gives 123450 paise,
                        // 1234.567 gives 123457, and unparsable text gives 0.
                        long amountPaise = Math.round(Math.abs(parsed != null ? parsed.doubleValue() : 0.0) * 100.0);
                        String direction = transaction.direction;
                        String description = transaction.description;
                        String trimmedDirection = StringsKt.trim(direction).toString();
                        Locale locale = Locale.US;
                        String normalizedDirection = CodeHelpers.toLowerCaseWith(locale, trimmedDirection, locale);
                        // The direction is compared after trimming and lowercasing, so " DR "
                        // matches the debit list.
                        String[] debitMarkers = {"2", "-1", "d", "dr", "debit", "out", "outgoing"};
                        // Direction field first, then the amount's sign, then the description wording
                        int isDebit;
                        if (!CollectionsKt.listOf(debitMarkers).contains(normalizedDirection)) {
                            if (!CollectionsKt.listOf(new String[]{"1", "+1", "c", "cr", "credit", "in", "incoming"}).contains(normalizedDirection)) {
                                String trimmedAmount = StringsKt.trim(amountText).toString();
                                // With no recognised direction, a leading minus means debit and a
                                // leading plus means credit, so an amount of "-250" is a debit.
                                if (StringUtils2.startsWithOptionalCase(trimmedAmount, "-", false)) {
                                    isDebit = 1;
                                } else if (!StringUtils2.startsWithOptionalCase(trimmedAmount, "+", false)) {
                                    // Only when neither sign is present does the description
                                    // decide: text containing "sent to" is a debit, and anything
                                    // else is treated as a credit.
                                    String lowerDescription = description.toLowerCase(locale);
                                    Pattern sentPattern = Pattern.compile("(?i)\\bsent\\b\\s+\\bto\\b");
                                    if (sentPattern.matcher(lowerDescription).find()) {
                                        isDebit = 1;
                                    } else {
                                        Pattern receivedPattern = Pattern.compile("(?i)\\breceived\\b\\s+\\bfrom\\b");
                                        receivedPattern.matcher(lowerDescription).find();
                                        isDebit = 0;
                                    }
                                } else {
                                    isDebit = 0;
                                }
                            } else {
                                isDebit = 0;
                            }
                        } else {
                            isDebit = 1;
                        }
                        // Every entry updates the last interaction time, but only debits pass a
                        // last-paid time and amount; credits pass 0 for both.
                        PayAnyoneActivity.mergeContact(activity, contacts, name, walletId, mobile, upiId, profileImageUrl,
                                timestamp, isDebit != 0 ? timestamp : 0L, isDebit != 0 ? amountPaise : 0L);
                    }
                    for (WalletTxn txn : (Iterable<WalletTxn>) walletTxns) {
                        String name = PayAnyoneActivity.cleanDisplayName(txn.partyName);
                        long createdAtMillis = txn.createdAt;
                        // A missing or non-positive createdAt falls back to parsing the dateTime
                        // text.
                        if (createdAtMillis <= 0L) {
                            createdAtMillis = PayAnyoneActivity.parseTimestamp(txn.dateTime, false);
                        }
                        // Only a type equal to DEBIT, ignoring case, is a debit; any other value
                        // is handled as a credit.
                        boolean isDebit = txn.type.equalsIgnoreCase("DEBIT");
                        // Wallet transactions carry no profile image, so an empty URL is passed.
                        PayAnyoneActivity.mergeContact(activity, contacts, name, StringsKt.trim(txn.partyWalletId).toString(),
                                StringsKt.trim(txn.partyMobile).toString(), StringsKt.trim(txn.partyUpiId).toString(), "",
                                createdAtMillis, isDebit ? createdAtMillis : 0L, isDebit ? txn.amountPaise : 0L);
                    }
                    // Each accumulated contact becomes one DirectoryContact, in the map's
                    // insertion order.
                    Iterable builders = contacts.values();
                    ArrayList merged = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(builders, 10));
                    for (ContactAccumulator builder : (Iterable<ContactAccumulator>) builders) {
                        String displayName = builder.name;
                        // A blank name falls back, in order, to "+91 " followed by the mobile's
                        // extracted digits, then to the wallet id, then to the UPI id, then to a
                        // fixed placeholder.
                        if (StringsKt.isBlank(displayName)) {
                            if (!StringsKt.isBlank(builder.mobile)) {
                                displayName = "+91 ".concat(PayAnyoneActivity.extractPhoneDigits(builder.mobile));
                            } else if (!StringsKt.isBlank(builder.walletId)) {
                                displayName = builder.walletId;
                            } else if (!StringsKt.isBlank(builder.upiId)) {
                                displayName = builder.upiId;
                            } else {
                                displayName = "Nova User";
                            }
                        }
                        merged.add(new DirectoryContact(displayName, builder.walletId, builder.mobile, builder.upiId,
                                builder.profileImageUrl, builder.lastInteractionAt, builder.lastPaidAt,
                                builder.lastPaidAmountPaise));
                    }
                    ArrayList reachable = new ArrayList<>();
                    int size = merged.size();
                    int index = 0;
                    while (index < size) {
                        Object item = merged.get(index);
                        index++;
                        DirectoryContact contact = (DirectoryContact) item;
                        // Contacts without any way to pay them are dropped
                        if (StringsKt.isBlank(PayAnyoneActivity.normalizeWalletKey(contact.walletId))
                                && StringsKt.isBlank(PayAnyoneActivity.extractPhoneDigits(contact.mobile))
                                && StringsKt.isBlank(PayAnyoneActivity.normalizeLower(contact.upiId))) {
                            continue;
                        }
                        reachable.add(item);
                    }
                    // sortedContacts is the full list; the recent list is a separate filter and
                    // re-sort of it, cut to the first 24.
                    List sortedContacts = CollectionsKt.sortedWith(reachable, new ContactComparator(21));
                    Sequence sequence = CollectionsKt.asSequence(sortedContacts);
                    ActionHandler predicate = new ActionHandler(17);
                    Sequence filtered = SequencesKt.filter(sequence, predicate);
                    ContactComparator comparator = new ContactComparator(23);
                    List recent = SequencesKt.toList(SequencesKt.take(SequencesKt.sortedWith(filtered, comparator), 24));
                    Activity uiActivity = activity;
                    // The raw load result, failure included, is passed on with both lists.
                    uiActivity.runOnUiThread(new UiUpdateTask(uiActivity, result, sortedContacts, recent, 3));
                    return;
                }
            case 1:
                {
                    PayAnyoneActivity activity = this.activity;
                    int flag = PayAnyoneActivity.DEFAULT_FLAG;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        WalletBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView title = binding.titleText;
                        Context appContext = WalletHubClient.appContext;
                        String text = "Transaction Chat";
                        // Falls back to the untranslated title when there is no app context or the
                        // translator returns null.
                        if (appContext != null) {
                            String translated = WalletHubClient.translator.translate(appContext, "Transaction Chat");
                            if (translated != null) {
                                text = translated;
                            }
                        }
                        title.setText(text);
                    }
                    return;
                }
            default:
                {
                    PayAnyoneActivity activity = this.activity;
                    int flag = PayAnyoneActivity.DEFAULT_FLAG;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        Iterable allContacts = activity.allContacts;
                        ArrayList updated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allContacts, 10));
                        for (DirectoryContact contact : (Iterable<DirectoryContact>) allContacts) {
                            // Profile URLs are looked up by contactKey, and a missing entry counts
                            // as blank.
                            String profileImageUrl = (String) activity.contactMap.get(PayAnyoneActivity.contactKey(contact));
                            if (profileImageUrl == null) {
                                profileImageUrl = "";
                            }
                            // A contact is rebuilt, with only the URL changed, when a non-blank
                            // URL was found and the contact has none; an existing image is never
                            // overwritten.
                            if (!StringsKt.isBlank(profileImageUrl) && StringsKt.isBlank(contact.profileImageUrl)) {
                                String name = contact.name;
                                String walletId = contact.walletId;
                                String mobile = contact.mobile;
                                String upiId = contact.upiId;
                                long lastInteractionAt = contact.lastInteractionAt;
                                long lastPaidAt = contact.lastPaidAt;
                                long lastPaidAmountPaise = contact.lastPaidAmountPaise;
                                contact = new DirectoryContact(name, walletId, mobile, upiId, profileImageUrl,
                                        lastInteractionAt, lastPaidAt, lastPaidAmountPaise);
                            }
                            updated.add(contact);
                        }
                        // The updated list is stored before recent payments are rebuilt and the
                        // search is reapplied.
                        activity.allContacts = updated;
                        Sequence sequence = CollectionsKt.asSequence(updated);
                        ActionHandler predicate = new ActionHandler(18);
                        Sequence filtered = SequencesKt.filter(sequence, predicate);
                        ContactComparator comparator = new ContactComparator(22);
                        // Recent payments use their own filter and order, distinct from action
                        // 0's, and are capped at 24.
                        activity.recentPayments = SequencesKt.toList(SequencesKt.take(SequencesKt.sortedWith(filtered, comparator), 24));
                        activity.renderRecentPayments();
                        WalletBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Editable text = ((TextInputEditText) binding.searchInput).getText();
                        String query;
                        if (text != null) {
                            query = text.toString();
                        } else {
                            query = null;
                        }
                        // The current search text is reapplied, or an empty query when the field
                        // has no text.
                        activity.filterContacts(query != null ? query : emptyText);
                    }
                    return;
                }
        }
    }
}

/*
 * Builds and fills the support-ticket form screen. onCreate inflates the layout and confirms every
 * required view is present. It then sends users who are not logged in to MainActivity and closes
 * for any role other than USER. Next it fills the service, issue and recent-transaction spinners
 * and pre-selects values from intent extras. The recent transactions come from biller history and
 * wallet transactions, merged and deduplicated by reference. setLoading locks or unlocks the same
 * controls while a ticket request runs, and both click listeners receive this activity, so they
 * can reach binding and transactionItems.
 */
package talrotor.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import unnamed.SupportTicketFormBinding;
import unnamed.SpinnerOptionsAdapter;
import unnamed.MultiCallback;
import unnamed.InsetsHelper;
import kotlin.collections.EmptyList;
import unnamed.RawBiller;
import unnamed.DateParser;
import unnamed.WalletTxn;
import unnamed.StringUtils;
import unnamed.ViewTagStore;
import unnamed.CodeHelpers;
import unnamed.ActionHandler;
import unnamed.WalletHubClient;
import unnamed.WalletTransactionStore;
import unnamed.UserRole;
import unnamed.TokenStore;
import unnamed.BillFetcher;
import kotlin.jvm.internal.Intrinsics;
import unnamed.StringUtils2;
import unnamed.SupportTicketClickListener2;
import unnamed.RecentTransaction;
import unnamed.ViewFinder;
import unnamed.CollectionUtils2;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import unnamed.BaseActivity;
import kotlin.text.StringsKt;

/**
 * Holds the form's view binding, session store and spinner data, all assigned in onCreate; other
 * code reaches them through the public fields.
 */
public final class SupportTicketFormActivity extends BaseActivity {
    /**
     * Session store created in onCreate; it is read for the "logged_in" flag and the stored role
     * before any form setup happens.
     */
    public TokenStore sessionPrefs;

    /**
     * Null until onCreate builds it after every view lookup succeeds; each access checks it and
     * throws an uninitialized-property exception, so setLoading must not run before onCreate has
     * passed the login and role gates.
     */
    public SupportTicketFormBinding binding;

    /**
     * Starts as the empty list and is replaced in onCreate by at most 30 deduplicated entries; the
     * entry at index k is shown at transaction spinner position k + 1, because position 0 is the
     * placeholder prompt.
     */
    public List transactionItems = EmptyList.INSTANCE;

    /**
     * The list order defines the spinner positions that the "support_service" extra selects by
     * case-insensitive name match; "Wallet / UPI Payment" is the same text used as the service
     * title of every wallet transaction entry.
     */
    public final List serviceTypes = ArraysKt.asList(new String[]{"Mobile Recharge", "DTH Recharge", "Electricity Bill", "Credit Card Bill", "Broadband Bill", "FASTag", "Water Bill", "Cylinder Booking", "Wallet / UPI Payment", "Other Service"});

    /**
     * Options for the issue spinner, shown in this order; nothing in this file pre-selects one.
     */
    public final List issueTypes = ArraysKt.asList(new String[]{"Recharge / service not received", "Payment pending", "Amount debited but service failed", "Wrong operator or account", "Refund not received", "Duplicate transaction", "Other issue"});

    /**
     * With z true, this disables the create button, all three spinners and the description input,
     * shows the progress bar, switches the button label and hides the subtitle; with z false it
     * reverses all of these except the subtitle, whose visibility it leaves unchanged.
     */
    public final void setLoading(boolean z) {
        SupportTicketFormBinding supportTicketFormBinding = this.binding;
        if (supportTicketFormBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        supportTicketFormBinding.createTicketButton.setEnabled(!z);
        SupportTicketFormBinding supportTicketFormBinding2 = this.binding;
        if (supportTicketFormBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((Spinner) supportTicketFormBinding2.serviceSpinner).setEnabled(!z);
        SupportTicketFormBinding supportTicketFormBinding3 = this.binding;
        if (supportTicketFormBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((Spinner) supportTicketFormBinding3.transactionSpinner).setEnabled(!z);
        SupportTicketFormBinding supportTicketFormBinding4 = this.binding;
        if (supportTicketFormBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((Spinner) supportTicketFormBinding4.issueSpinner).setEnabled(!z);
        SupportTicketFormBinding supportTicketFormBinding5 = this.binding;
        if (supportTicketFormBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextInputEditText) supportTicketFormBinding5.descriptionInput).setEnabled(!z);
        SupportTicketFormBinding supportTicketFormBinding6 = this.binding;
        if (supportTicketFormBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ProgressBar) supportTicketFormBinding6.progressBar).setVisibility(z ? 0 : 8);
        SupportTicketFormBinding supportTicketFormBinding7 = this.binding;
        if (supportTicketFormBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The English label is chosen first because it is also the lookup key passed to the
        // localizer below.
        String str = "Create Ticket & Start Chat";
        if (z) {
            str = "Creating Ticket...";
        }
        final TextView textView = supportTicketFormBinding7.createTicketButton;
        // Use the translated label when a translation is available
        Context context = WalletHubClient.appContext;
        // If the application context has not been set, or the localizer returns null, the English
        // label is kept.
        if (context != null) {
            String translated = WalletHubClient.localizer.translate(context, str);
            if (translated != null) {
                str = translated;
            }
        }
        textView.setText(str);
        // Only the loading branch touches the subtitle, so calling setLoading(false) afterwards
        // does not bring it back.
        if (z) {
            SupportTicketFormBinding supportTicketFormBinding8 = this.binding;
            if (supportTicketFormBinding8 != null) {
                supportTicketFormBinding8.supportSubtitle.setVisibility(8);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // This value is also the fallback when no role is stored, so a null role passes the role
        // gate.
        UserRole userRole = UserRole.USER;
        super.onCreate(bundle);
        // The view is inflated with no parent and is not attached; it becomes the content view
        // only after all lookups succeed.
        View inflate = getLayoutInflater().inflate(R.layout.activity_support_ticket_form, null, false);
        // i always holds the id of the view being looked up, so when a lookup fails the error at
        // the end names that view.
        int i = R.id.btnBack;
        ImageView imageView = (ImageView) ViewFinder.findById(inflate, R.id.btnBack);
        if (imageView != null) {
            i = R.id.btnCreateTicket;
            MaterialButton materialButton = (MaterialButton) ViewFinder.findById(inflate, R.id.btnCreateTicket);
            if (materialButton != null) {
                i = R.id.etTicketDescription;
                TextInputEditText textInputEditText = (TextInputEditText) ViewFinder.findById(inflate, R.id.etTicketDescription);
                if (textInputEditText != null) {
                    i = R.id.etTicketDescriptionLayout;
                    TextInputLayout textInputLayout = (TextInputLayout) ViewFinder.findById(inflate, R.id.etTicketDescriptionLayout);
                    if (textInputLayout != null) {
                        i = R.id.formProgress;
                        ProgressBar progressBar = (ProgressBar) ViewFinder.findById(inflate, R.id.formProgress);
                        if (progressBar != null) {
                            i = R.id.tvSupportSubtitle;
                            TextView textView = (TextView) ViewFinder.findById(inflate, R.id.tvSupportSubtitle);
                            if (textView != null) {
                                i = R.id.tvTicketType;
                                Spinner spinner = (Spinner) ViewFinder.findById(inflate, R.id.tvTicketType);
                                if (spinner != null) {
                                    i = R.id.tvTicketsubType;
                                    Spinner spinner2 = (Spinner) ViewFinder.findById(inflate, R.id.tvTicketsubType);
                                    if (spinner2 != null) {
                                        i = R.id.ticketFormScroller;
                                        LinearLayout linearLayout = (LinearLayout) ViewFinder.findById(inflate, R.id.ticketFormScroller);
                                        if (linearLayout != null) {
                                            i = R.id.transactionIdSpinner;
                                            Spinner spinner3 = (Spinner) ViewFinder.findById(inflate, R.id.transactionIdSpinner);
                                            if (spinner3 != null) {
                                                // The binding takes the ConstraintLayout root and
                                                // all the looked-up views; setContentView follows
                                                // it, so the screen is shown before the gates decide
                                                // whether to stay.
                                                this.binding = new SupportTicketFormBinding((ConstraintLayout) inflate, imageView, materialButton, textInputEditText, textInputLayout, progressBar, textView, spinner, spinner2, linearLayout, spinner3);
                                                setContentView(inflate);
                                                TokenStore tokenStore = new TokenStore(this, 1);
                                                this.sessionPrefs = tokenStore;
                                                // A user who is not logged in is sent to
                                                // MainActivity with login_gate_action set to
                                                // "login_only", and this screen finishes before any
                                                // spinner or listener is set up.
                                                if (!tokenStore.getFlag("logged_in")) {
                                                    Intent intent = new Intent(this, MainActivity.class).addFlags(603979776).putExtra("login_gate_action", "login_only");
                                                    startActivity(intent);
                                                    finish();
                                                    return;
                                                }
                                                TokenStore tokenStore2 = this.sessionPrefs;
                                                if (tokenStore2 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("sessionPrefs");
                                                    throw null;
                                                }
                                                UserRole role = tokenStore2.getRole();
                                                // Tickets can only be created from a user account
                                                if ((role == null ? userRole : role) != userRole) {
                                                    Context context = WalletHubClient.appContext;
                                                    String message = "Ticket user account se create hoga.";
                                                    if (context != null) {
                                                        String translated = WalletHubClient.localizer.translate(context, "Ticket user account se create hoga.");
                                                        if (translated != null) {
                                                            message = translated;
                                                        }
                                                    }
                                                    Toast.makeText(this, message, 0).show();
                                                    finish();
                                                    return;
                                                }
                                                SupportTicketFormBinding supportTicketFormBinding = this.binding;
                                                if (supportTicketFormBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                // The insets listener is attached to the form
                                                // container; what the callback does with the insets
                                                // is decided by MultiCallback.
                                                MultiCallback multiCallback = new MultiCallback(22, this);
                                                LinearLayout linearLayout2 = supportTicketFormBinding.formContainer;
                                                WeakHashMap weakHashMap = ViewTagStore.viewMap;
                                                InsetsHelper.setOnApplyInsetsListener(linearLayout2, multiCallback);
                                                List list = this.serviceTypes;
                                                SupportTicketFormBinding supportTicketFormBinding2 = this.binding;
                                                if (supportTicketFormBinding2 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                // Listener index 0 is attached to the back button
                                                // here, and index 1 to the create button at the end
                                                // of onCreate; the same listener class serves both.
                                                supportTicketFormBinding2.backButton.setOnClickListener(new SupportTicketClickListener2(this, 0));
                                                SupportTicketFormBinding supportTicketFormBinding3 = this.binding;
                                                if (supportTicketFormBinding3 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                ((Spinner) supportTicketFormBinding3.serviceSpinner).setAdapter(new SpinnerOptionsAdapter(this, list));
                                                SupportTicketFormBinding supportTicketFormBinding4 = this.binding;
                                                if (supportTicketFormBinding4 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                ((Spinner) supportTicketFormBinding4.issueSpinner).setAdapter(new SpinnerOptionsAdapter(this, this.issueTypes));
                                                // At most the first 20 biller records are taken, in
                                                // whatever order loadRecent returns them; the list
                                                // capacity falls back to 10 when the source is not a
                                                // Collection.
                                                Iterable g0 = CollectionUtils2.take(20, new BillFetcher(this, 1).loadRecent());
                                                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(g0, 10));
                                                Iterator it = g0.iterator();
                                                while (it.hasNext()) {
                                                    RawBiller rawBiller = (RawBiller) it.next();
                                                    // The backend order id is preferred as the reference
                                                    // used for dedupe and matching, and the local
                                                    // reference is used when it is blank.
                                                    String str = rawBiller.backendOrderId;
                                                    // Fall back to the local id when no reference was stored
                                                    if (StringsKt.isBlank(str)) {
                                                        str = rawBiller.localRef;
                                                    }
                                                    String str2 = rawBiller.title;
                                                    // A blank title is rebuilt from the service type by
                                                    // turning underscores into spaces, splitting on
                                                    // spaces and rejoining with single spaces, with each
                                                    // word passed through ActionHandler(26); for example
                                                    // "MOBILE_RECHARGE" is split into the words MOBILE
                                                    // and RECHARGE before being joined.
                                                    if (StringsKt.isBlank(str2)) {
                                                        str2 = CollectionUtils2.joinToString(StringsKt.split(StringUtils2.replaceChars(rawBiller.serviceType, '_', ' '), new char[]{' '}, false, 0), " ", new ActionHandler(26), 30);
                                                    }
                                                    // The label is amount, title and formatted date
                                                    // joined by " • ", where the amount is paise divided
                                                    // by 100.0 in en-IN currency form, so 12345 paise
                                                    // formats the value 123.45. The details text starts
                                                    // with the account and adds operator, operator code
                                                    // and circle only when they are not blank. The code
                                                    // is appended to whatever line precedes it, so with
                                                    // a blank operator it follows the account line.
                                                    // Status always comes last.
                                                    arrayList.add(new RecentTransaction(CodeHelpers.currencyFormatFor("en", "IN").format(rawBiller.amountPaise / 100.0) + " • " + str2 + " • " + DateParser.formatTimestamp(rawBiller.dateMillis), str, str2, ("Account: " + rawBiller.account) + (!StringsKt.isBlank(rawBiller.operatorName) ? "\nOperator: " + rawBiller.operatorName : "") + (!StringsKt.isBlank(rawBiller.operatorCode) ? " (" + rawBiller.operatorCode + ")" : "") + (!StringsKt.isBlank(rawBiller.circleName) ? "\nCircle: " + rawBiller.circleName : "") + "\nStatus: " + rawBiller.status));
                                                }
                                                // Wallet transactions are capped at 20 the same way,
                                                // so at most 40 entries reach the dedupe step.
                                                Iterable g02 = CollectionUtils2.take(20, new WalletTransactionStore(this).loadTransactions());
                                                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(g02, 10));
                                                Iterator it3 = g02.iterator();
                                                while (it3.hasNext()) {
                                                    WalletTxn walletTxn = (WalletTxn) it3.next();
                                                    String a5 = walletTxn.id;
                                                    String str3 = walletTxn.party;
                                                    String str4 = walletTxn.walletId;
                                                    String str5 = walletTxn.mobile;
                                                    String str6 = walletTxn.note;
                                                    // Wallet entries use the transaction id as reference
                                                    // and the fixed service title "Wallet / UPI
                                                    // Payment". The stored time string is used as-is
                                                    // rather than formatted. The wallet ID, mobile and
                                                    // note lines are omitted when blank, while party and
                                                    // status always appear.
                                                    arrayList2.add(new RecentTransaction(CodeHelpers.currencyFormatFor("en", "IN").format(walletTxn.amountPaise / 100.0) + " • " + str3 + " • " + walletTxn.time, a5, "Wallet / UPI Payment", ("Party: " + str3) + (!StringsKt.isBlank(str4) ? "\nWallet ID: " + str4 : "") + (!StringsKt.isBlank(str5) ? "\nMobile: " + str5 : "") + "\nStatus: " + walletTxn.status + (!StringsKt.isBlank(str6) ? "\nNote: " + str6 : "")));
                                                }
                                                // Biller entries come first, so when a biller record
                                                // and a wallet transaction share a reference, the
                                                // biller entry is the one kept.
                                                List<RecentTransaction> d02 = CollectionUtils2.plus(arrayList, arrayList2);
                                                // Keep only the first entry for each reference, ignoring case
                                                HashSet hashSet = new HashSet();
                                                ArrayList arrayList3 = new ArrayList();
                                                for (RecentTransaction item : d02) {
                                                    // Upper-casing with Locale.US makes the comparison
                                                    // independent of the device locale; "ab12" and
                                                    // "AB12" map to the same key, so only the earlier
                                                    // one survives.
                                                    String upperCase = item.reference.toUpperCase(Locale.US);
                                                    if (hashSet.add(upperCase)) {
                                                        arrayList3.add(item);
                                                    }
                                                }
                                                // Up to 40 merged entries are trimmed to 30 after
                                                // dedupe, which keeps the first 30 unique references
                                                // in merge order.
                                                this.transactionItems = CollectionUtils2.take(30, arrayList3);
                                                SupportTicketFormBinding supportTicketFormBinding5 = this.binding;
                                                if (supportTicketFormBinding5 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                Spinner spinner4 = (Spinner) supportTicketFormBinding5.transactionSpinner;
                                                // The prompt sits at position 0, so the spinner
                                                // positions of the real transactions are shifted up
                                                // by one relative to transactionItems.
                                                List D = CollectionsKt.listOf("Select a recent transaction (optional)");
                                                ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(this.transactionItems, 10));
                                                Iterator it5 = this.transactionItems.iterator();
                                                while (it5.hasNext()) {
                                                    arrayList4.add(((RecentTransaction) it5.next()).label);
                                                }
                                                // The spinner shows only each entry's label; the
                                                // reference and details stay in transactionItems and
                                                // are looked up there by position.
                                                spinner4.setAdapter(new SpinnerOptionsAdapter(android.R.layout.simple_spinner_dropdown_item, this, CollectionUtils2.plus(D, arrayList4)));
                                                // A missing extra becomes an empty string, which
                                                // matches none of the service names, so the spinner
                                                // keeps its default selection.
                                                String stringExtra = getIntent().getStringExtra("support_service");
                                                if (stringExtra == null) {
                                                    stringExtra = "";
                                                }
                                                // This is a linear search for the first
                                                // case-insensitive name match; -1 means no match,
                                                // and the selection is then left unchanged.
                                                Iterator it6 = list.iterator();
                                                int i3 = 0;
                                                while (true) {
                                                    if (!it6.hasNext()) {
                                                        i3 = -1;
                                                        break;
                                                    } else if (StringUtils2.equalsIgnoreCaseNullSafe((String) it6.next(), stringExtra)) {
                                                        break;
                                                    } else {
                                                        i3++;
                                                    }
                                                }
                                                if (i3 >= 0) {
                                                    SupportTicketFormBinding supportTicketFormBinding6 = this.binding;
                                                    if (supportTicketFormBinding6 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((Spinner) supportTicketFormBinding6.serviceSpinner).setSelection(i3);
                                                }
                                                // The reference extra is matched case-insensitively
                                                // against transactionItems, not against the spinner
                                                // labels, so it must carry the reference itself,
                                                // such as a backend order id or wallet transaction
                                                // id.
                                                String stringExtra2 = getIntent().getStringExtra("support_transaction_ref");
                                                if (stringExtra2 == null) {
                                                    stringExtra2 = "";
                                                }
                                                Iterator<RecentTransaction> it7 = this.transactionItems.iterator();
                                                int i4 = 0;
                                                while (true) {
                                                    if (!it7.hasNext()) {
                                                        i4 = -1;
                                                        break;
                                                    } else if (StringUtils2.equalsIgnoreCaseNullSafe(it7.next().reference, stringExtra2)) {
                                                        break;
                                                    } else {
                                                        i4++;
                                                    }
                                                }
                                                if (i4 >= 0) {
                                                    SupportTicketFormBinding supportTicketFormBinding7 = this.binding;
                                                    if (supportTicketFormBinding7 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    // The first spinner entry is the placeholder prompt
                                                    ((Spinner) supportTicketFormBinding7.transactionSpinner).setSelection(i4 + 1);
                                                }
                                                SupportTicketFormBinding supportTicketFormBinding8 = this.binding;
                                                if (supportTicketFormBinding8 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                TextInputEditText textInputEditText2 = (TextInputEditText) supportTicketFormBinding8.descriptionInput;
                                                String stringExtra3 = getIntent().getStringExtra("support_description");
                                                // The description is filled from the extra when
                                                // present and cleared to empty otherwise, replacing
                                                // any restored text.
                                                textInputEditText2.setText(stringExtra3 != null ? stringExtra3 : "");
                                                SupportTicketFormBinding supportTicketFormBinding9 = this.binding;
                                                if (supportTicketFormBinding9 != null) {
                                                    // The create button listener is attached last, after
                                                    // all spinners and prefilled values are in place.
                                                    supportTicketFormBinding9.createTicketButton.setOnClickListener(new SupportTicketClickListener2(this, 1));
                                                    return;
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null; i still holds that view's id, so
        // the NullPointerException message carries its resource name.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}

/*
 * Lists the user's billers. renderBillers loads raw bill records and folds them into one entry per
 * operator code and account reference. It then sorts the entries and inflates a row for each,
 * whose star label reflects whether the entry's key is in starredIds. onCreate binds the required
 * views, loads starredIds from the "starred" string set in the "saved_billers_store" preferences
 * and only then renders, so the star state is known before the first rows are built. renderBillers
 * reads binding and throws if onCreate has not set it.
 */
package talrotor.recharge;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.BaseActivity;
import unnamed.BillFetcher;
import unnamed.BillerActionListener;
import unnamed.BillerEntry;
import unnamed.BillerSorter;
import unnamed.ClickActionListener;
import kotlin.collections.CollectionsKt;
import unnamed.CollectionUtils2;
import unnamed.ContentBinding;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MultiCallback;
import unnamed.RawBiller;
import unnamed.StringUtils;
import androidx.core.view.ViewCompat;
import unnamed.ViewFinder;
import unnamed.WalletHubClient;
import kotlin.text.StringsKt;

public final class SavedBillersActivity extends BaseActivity {
    /** The class-load marker the helper tasks read, under their names. */
    public static final int DEFAULT_FLAG = 0;
    public static final int NO_REQUEST;

    public ContentBinding binding;
    /**
     * Keys of starred entries, in the same code|reference form renderBillers builds, so a star
     * marks one exact operator and account pair; filled from preferences in onCreate.
     */
    public final LinkedHashSet<String> starredIds = new LinkedHashSet<>();

    static {
        NO_REQUEST = 0;
    }

    public final void renderBillers() {
        WalletHubClient walletHubClient = WalletHubClient.INSTANCE;
        // Keyed by code|reference so the first record for a pair wins and later duplicates are
        // skipped; the linked map keeps load order until the sort below.
        LinkedHashMap<String, BillerEntry> map = new LinkedHashMap<>();
        try {
            BillFetcher billFetcher = new BillFetcher(this, 1);
            for (RawBiller bill : (List<RawBiller>) billFetcher.load()) {
                String billerName = bill.operatorName;
                String code = bill.operatorCode;
                // A blank operator name falls back to the operator code; if both are blank the
                // record is dropped a few lines down.
                if (StringsKt.isBlank(billerName)) {
                    billerName = code;
                }
                String accountRef = bill.account;
                // The reference is the first non-blank of account, bill number and backend order
                // id. Example: code "X1", account "" and billNumber "B9" give the key "X1|B9".
                if (StringsKt.isBlank(accountRef)) {
                    accountRef = bill.billNumber;
                    if (StringsKt.isBlank(accountRef)) {
                        accountRef = bill.backendOrderId;
                    }
                }
                if (StringsKt.isBlank(billerName)) continue;
                // The key uses the reference before the "-" display substitution, so records with
                // the same code and an empty reference collapse into one entry keyed "X1|".
                String key = code + "|" + accountRef;
                if (map.containsKey(key)) continue;
                String billerCode = bill.operatorCode;
                String accountRefDisplay = accountRef;
                if (StringsKt.isBlank(accountRef)) {
                    accountRefDisplay = "-";
                }
                String billerName2 = bill.title;
                // The category line shows the title, or the service type when the title is blank.
                if (StringsKt.isBlank(billerName2)) {
                    billerName2 = bill.serviceType;
                }
                BillerEntry billerEntry = new BillerEntry(key, billerCode, billerName, accountRefDisplay, billerName2);
                map.put(key, billerEntry);
            }
        } catch (Throwable throwable) {
            // A failed load keeps the entries collected so far
        }
        Collection<BillerEntry> collection = map.values();
        collection.getClass();
        List billersList = CollectionsKt.toList(collection);
        // Emptiness is decided before sorting, which does not change the count; an exception from
        // the load can leave the map empty, and then the empty text is shown.
        boolean isEmpty = billersList.isEmpty();
        ContentBinding contentBinding = binding;
        // binding is null until onCreate finishes its lookups, so calling renderBillers earlier
        // throws UninitializedPropertyAccessException instead of building rows.
        if (contentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) contentBinding.emptyText).setVisibility(isEmpty ? 0 : 8);
        contentBinding = binding;
        if (contentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LinearLayout) contentBinding.listContainer).removeAllViews();
        // Rows are added in whatever order BillerSorter, built with this activity, defines.
        List<BillerEntry> billersList2 = (List<BillerEntry>) CollectionsKt.sortedWith(billersList, new BillerSorter(14, this));
        for (BillerEntry billerEntry : billersList2) {
            LayoutInflater layoutInflater = getLayoutInflater();
            contentBinding = binding;
            if (contentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Inflating with the container as parent but attachToRoot false gives the row the
            // container's layout parameters; addView at the end of the loop attaches it.
            View view = layoutInflater.inflate(2131492963, (LinearLayout) contentBinding.listContainer, false);
            TextView textView = (TextView) view.findViewById(2131296423);
            String displayName = billerEntry.displayName;
            // getClass() here and on categoryName fails fast with NullPointerException if the
            // entry holds null.
            displayName.getClass();
            // Each shown string goes through WalletHubClient.translate only when appContext is
            // set, and the original text is kept when translate returns null.
            Context appContext = WalletHubClient.appContext;
            if (appContext != null) {
                String translated = walletHubClient.translate(appContext, displayName);
                if (translated != null) {
                    displayName = translated;
                }
            }
            textView.setText(displayName);
            TextView textView2 = (TextView) view.findViewById(2131296419);
            textView2.setText(billerEntry.accountRef);
            TextView textView3 = (TextView) view.findViewById(2131296420);
            String categoryName = billerEntry.categoryName;
            categoryName.getClass();
            Context appContext2 = WalletHubClient.appContext;
            if (appContext2 != null) {
                String translated2 = walletHubClient.translate(appContext2, categoryName);
                if (translated2 != null) {
                    categoryName = translated2;
                }
            }
            textView3.setText(categoryName);
            TextView textView4 = (TextView) view.findViewById(2131296422);
            // The label text and its color both come from the same test on the entry's key. A star
            // stored for one code|reference pair does not mark another pair with the same code.
            String str = starredIds.contains(billerEntry.key) ? "\u2605 Saved" : "\u2606 Save";
            Context appContext3 = WalletHubClient.appContext;
            if (appContext3 != null) {
                String translated3 = walletHubClient.translate(appContext3, str);
                if (translated3 != null) {
                    str = translated3;
                }
            }
            textView4.setText(str);
            // Both values are ARGB color ints, one for starred and one for unstarred rows.
            textView4.setTextColor(starredIds.contains(billerEntry.key) ? -16035974 : -8745823);
            // Index 0 goes on the star label and index 1 on a second view of the row, and each
            // listener is given the entry its row was built for.
            textView4.setOnClickListener(new BillerActionListener(this, billerEntry, 0));
            ((TextView) view.findViewById(2131296421)).setOnClickListener(new BillerActionListener(this, billerEntry, 1));
            contentBinding = binding;
            if (contentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LinearLayout) contentBinding.listContainer).addView(view);
        }
    }

    /**
     * Called by the framework when this activity is starting or being re-created after destruction.
     *
     * @param savedInstanceState The previously saved state, or null if none exists.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater2 = getLayoutInflater();
        View viewArg = layoutInflater2.inflate(2131492895, null, false);
        // idArg always holds the ID being checked, so the failure at the end names the view that
        // was missing.
        int idArg = 2131296405;
        ImageView view10 = (ImageView) ViewFinder.findChildViewById(viewArg, 2131296405);
        if (view10 != null) {
            idArg = 2131296424;
            TextView viewArg2 = (TextView) ViewFinder.findChildViewById(viewArg, 2131296424);
            if (viewArg2 != null) {
                idArg = 2131296425;
                LinearLayout view2 = (LinearLayout) ViewFinder.findChildViewById(viewArg, 2131296425);
                if (view2 != null) {
                    idArg = 2131297549;
                    LinearLayout view3 = (LinearLayout) ViewFinder.findChildViewById(viewArg, 2131297549);
                    if (view3 != null) {
                        // The root must be a ConstraintLayout for this cast to succeed.
                        ConstraintLayout rootLayout = (ConstraintLayout) viewArg;
                        ContentBinding contentBinding = new ContentBinding(rootLayout, view10, viewArg2, view2, view3);
                        binding = contentBinding;
                        setContentView(rootLayout);
                        ConstraintLayout root = (ConstraintLayout) binding.root;
                        MultiCallback tmp = new MultiCallback(19, this);
                        ViewCompat.setOnApplyWindowInsetsListener(root, tmp);
                        ((ImageView) binding.backButton).setOnClickListener(new ClickActionListener(9, this));
                        // Mode 0 is MODE_PRIVATE.
                        SharedPreferences prefs = getSharedPreferences("saved_billers_store", 0);
                        Set<String> destination = starredIds;
                        // Clearing before addAll makes starredIds match the stored set exactly.
                        // The stored strings are copied in, so later changes to starredIds leave
                        // the set returned by preferences untouched. When nothing is stored, the
                        // empty default leaves every row unstarred.
                        destination.clear();
                        Set<String> emptySet = EmptySet.INSTANCE;
                        Set<String> overrideArg2 = prefs.getStringSet("starred", emptySet);
                        CollectionsKt.addAll(destination, overrideArg2 != null ? overrideArg2 : emptySet);
                        // Rendering comes last because it reads both binding and starredIds, which
                        // are set just above.
                        renderBillers();
                        return;
                    }
                }
            }
        }
        // Reached only when one lookup returned null; the message carries the resource name for
        // idArg.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(viewArg.getResources().getResourceName(idArg)));
    }
}

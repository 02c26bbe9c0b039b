/*
 * Shows the billers for one service and lets the user narrow them with a search box, grouped under
 * a state heading. Creation runs in a fixed order: inflate and bind the views, turn away users who
 * are not logged in or whose role is not USER, fill in the texts for the service, wire the list
 * and search box, then call loadProviders, which starts a background thread. filterProviders turns
 * the shared providers list and a query into grouped, sorted rows for the adapter. It shows a
 * message instead of rows when there is nothing to list. getStateName picks each provider's group
 * from its name, or from the service for some categories. openAccountScreen passes a chosen
 * provider and the caller's state and account on to the account screen.
 */
package talrotor.recharge;

import talrotor.recharge.util.LoadingRowsView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;

import unnamed.Pair2;
import unnamed.ErrorClearingWatcher;
import androidx.core.view.ViewCompat;
import unnamed.TaskRunnable;
import kotlin.collections.EmptyList;
import unnamed.ServiceDetails;
import unnamed.ItemListAdapter;
import unnamed.LazyValue;
import unnamed.MapHelpers;
import unnamed.StringUtils;
import unnamed.ViewTagStore;
import unnamed.CodeHelpers;
import kotlin.jvm.internal.Intrinsics;
import unnamed.InsetsListener;
import unnamed.SortKeyComparator;
import unnamed.WalletHubClient;
import unnamed.UserRole;
import unnamed.TokenStore;
import unnamed.RechargeLayoutBinding;
import unnamed.BillFetcher;
import unnamed.BillerSorter;
import unnamed.ViewFinder;
import unnamed.CollectionUtils2;
import unnamed.ProviderInfo;
import kotlin.collections.CollectionsKt;
import unnamed.HttpRequest;
import unnamed.BaseActivity;
import unnamed.ClickHandler;
import unnamed.SearchCallback;
import unnamed.Action;
import unnamed.SwitchFunction;
import kotlin.text.StringsKt;

/**
 * Holds the view binding, the lazily built adapter and service details, and the current provider
 * list. It is filled in by onCreate, and both filterProviders and getStateName read it.
 */
public final class ElectricityProviderActivity extends BaseActivity {
    /** The class-load marker the helper tasks read, under their names. */
    public static final int INIT_MARKER = 0;

    public static final int INITIAL_INDEX = 0;

    /**
     * Stays null until onCreate has found every required view, so each later read checks it and
     * throws an uninitialized-property error naming "binding" if it is missing.
     */
    public RechargeLayoutBinding binding;
    /**
     * Set in onCreate only after the login and role checks pass, so it is null for screens that
     * closed early.
     */
    public BillFetcher helper;
    /**
     * Stays null if onCreate returned early at the login or role check or on a missing view, which
     * is why onDestroy checks it before cancelling.
     */
    public HttpRequest searchDebouncer;
    /**
     * The adapter is built on the first get, which happens in onCreate when it is attached to the
     * list; filterProviders then submits rows to that same instance.
     */
    public final LazyValue adapter;
    /**
     * Starts as the shared empty list, so a filter run before any providers are set takes the "No
     * providers available" branch rather than iterating.
     */
    public List providers;
    /**
     * Resolves the service details from the launching intent when first read, not while the object
     * is being built.
     */
    public final LazyValue providerInfoHolder;

    public ElectricityProviderActivity() {
        // Both comparison lambdas passed to the adapter use equals, and the adapter's
        // SwitchFunction gets code 0 and this activity.
        Action adapterFactory = () -> new ItemListAdapter((a, b) -> a.equals(b), (a, b) -> a.equals(b), new SwitchFunction(0, this));
        this.adapter = new LazyValue(adapterFactory);
        this.providers = EmptyList.INSTANCE;
        // getIntent does not yet return the launching intent during the constructor, so the lookup
        // of the "biller_service_id" extra is wrapped in a factory and deferred until
        // getProviderInfo is first called in onCreate.
        Action infoFactory = () -> ServiceDetails.forId(getIntent().getStringExtra("biller_service_id"));
        this.providerInfoHolder = new LazyValue(infoFactory);
    }

    public final int dpToPx(int px) {
        // Multiplies by the display density and truncates toward zero, so 16 at density 2.75 gives
        // 44 and 3 at density 1.75 gives 5.25, which becomes 5.
        return (int) (px * getResources().getDisplayMetrics().density);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // USER is the only role allowed past the role check below, and a missing role is treated
        // as USER.
        UserRole defaultRole = UserRole.USER;
        WalletHubClient client = WalletHubClient.INSTANCE;
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_electricity_provider, null, false);
        // missingId is set to each view's id just before that view is looked up, so when a lookup
        // returns null the message at the end of this method names the first view that was not
        // found.
        int missingId = R.id.browse_button;
        ImageView imageView = (ImageView) ViewFinder.findView(view, R.id.browse_button);
        if (imageView != null) {
            missingId = R.id.enterprise_cell_view;
            LoadingRowsView loadingRows = (LoadingRowsView) ViewFinder.findView(view, R.id.enterprise_cell_view);
            if (loadingRows != null) {
                missingId = R.id.insetsConstraintLayout;
                ScrollView scrollView = (ScrollView) ViewFinder.findView(view, R.id.insetsConstraintLayout);
                if (scrollView != null) {
                    missingId = R.id.list;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(view, R.id.list);
                    if (recyclerView != null) {
                        missingId = R.id.menu_wrapper;
                        LinearLayout contentLayout = (LinearLayout) ViewFinder.findView(view, R.id.menu_wrapper);
                        if (contentLayout != null) {
                            missingId = R.id.mpin_backdrop;
                            LinearLayout footerLayout = (LinearLayout) ViewFinder.findView(view, R.id.mpin_backdrop);
                            if (footerLayout != null) {
                                missingId = R.id.number;
                                TextInputEditText inputEditText = (TextInputEditText) ViewFinder.findView(view, R.id.number);
                                if (inputEditText != null) {
                                    missingId = R.id.number_container;
                                    TextInputLayout inputLayout = (TextInputLayout) ViewFinder.findView(view, R.id.number_container);
                                    if (inputLayout != null) {
                                        missingId = R.id.operator_heading;
                                        TextView titleText = (TextView) ViewFinder.findView(view, R.id.operator_heading);
                                        if (titleText != null) {
                                            missingId = R.id.operator_title;
                                            TextView subtitleText = (TextView) ViewFinder.findView(view, R.id.operator_title);
                                            if (subtitleText != null) {
                                                missingId = R.id.progress_bar;
                                                TextView errorText = (TextView) ViewFinder.findView(view, R.id.progress_bar);
                                                if (errorText != null) {
                                                    missingId = R.id.toolbar_logo;
                                                    LinearLayout buttonsLayout = (LinearLayout) ViewFinder.findView(view, R.id.toolbar_logo);
                                                    if (buttonsLayout != null) {
                                                        // The inflated root is cast to ConstraintLayout, so
                                                        // the layout's top-level element must be one.
                                                        ConstraintLayout rootView = (ConstraintLayout) view;
                                                        this.binding = new RechargeLayoutBinding(rootView, imageView, loadingRows, scrollView, recyclerView, contentLayout, footerLayout, inputEditText, inputLayout, titleText, subtitleText, errorText, buttonsLayout);
                                                        setContentView(rootView);
                                                        // The token store is read for both the login flag
                                                        // and the role, and both checks come before any
                                                        // other setup so a rejected user never starts a
                                                        // load.
                                                        TokenStore tokenStore = new TokenStore(this, 1);
                                                        // Not logged in: hand over to the main screen, which reopens this service after login.
                                                        if (!tokenStore.getFlag("logged_in")) {
                                                            // Reading provider info here is the first get of the
                                                            // lazy holder, so the service id comes from the
                                                            // launching intent.
                                                            String serviceId = this.getProviderInfo().serviceId;
                                                            Intent intent = new Intent(this, MainActivity.class).addFlags(603979776).putExtra("login_gate_action", "open_service").putExtra("login_gate_service_id", serviceId);
                                                            intent.getClass();
                                                            this.startActivity(intent);
                                                            // finish followed by return leaves binding set but
                                                            // helper and searchDebouncer unset, which onDestroy
                                                            // relies on.
                                                            this.finish();
                                                            return;
                                                        }
                                                        UserRole role = tokenStore.getRole();
                                                        // A null role becomes USER, so a user with no stored
                                                        // role continues. Any other role gets a message
                                                        // naming the service, then the screen closes.
                                                        if ((role == null ? defaultRole : role) != defaultRole) {
                                                            String message = this.getProviderInfo().name.concat(" is available for user accounts.");
                                                            // Translation is attempted only when the app context
                                                            // is set; if it is absent or translate returns null,
                                                            // the English message is kept.
                                                            Context context = WalletHubClient.appContext;
                                                            if (context != null) {
                                                                String translatedMessage = client.translate(context, message);
                                                                if (translatedMessage != null) {
                                                                    message = translatedMessage;
                                                                }
                                                            }
                                                            // The toast uses this activity as its context, and
                                                            // the activity finishes right after, so no views
                                                            // beyond the binding are set up.
                                                            Toast.makeText(this, message, 1).show();
                                                            this.finish();
                                                            return;
                                                        }
                                                        this.helper = new BillFetcher(this, 1);
                                                        RechargeLayoutBinding bind1 = this.binding;
                                                        if (bind1 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        // The starting top padding of the top bar and bottom
                                                        // padding of the scroll view are read before the
                                                        // listener is attached and handed to it along with
                                                        // code 3.
                                                        int paddingTop = ((LinearLayout) bind1.topBar).getPaddingTop();
                                                        RechargeLayoutBinding bind2 = this.binding;
                                                        if (bind2 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        int paddingBottom = ((ScrollView) bind2.scrollView).getPaddingBottom();
                                                        RechargeLayoutBinding bind3 = this.binding;
                                                        if (bind3 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        ConstraintLayout rootLayout = (ConstraintLayout) bind3.root;
                                                        InsetsListener insetsListener = new InsetsListener(this, paddingTop, paddingBottom, 3);
                                                        WeakHashMap viewTags = ViewTagStore.tags;
                                                        // The insets listener is attached to the root layout
                                                        // held in the binding, which is the same view passed
                                                        // to setContentView.
                                                        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, insetsListener);
                                                        RechargeLayoutBinding bind4 = this.binding;
                                                        if (bind4 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        TextView headingView = bind4.title;
                                                        // The heading, subtitle and search hint each come
                                                        // from the service details and follow the same rule:
                                                        // use the translation only when the app context
                                                        // exists and translate returns non-null.
                                                        String heading = this.getProviderInfo().heading;
                                                        Context context1 = WalletHubClient.appContext;
                                                        if (context1 != null) {
                                                            String translatedHeading = client.translate(context1, heading);
                                                            if (translatedHeading != null) {
                                                                heading = translatedHeading;
                                                            }
                                                        }
                                                        headingView.setText(heading);
                                                        RechargeLayoutBinding bind5 = this.binding;
                                                        if (bind5 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        TextView subtitleView = bind5.subtitle;
                                                        String subtitle = this.getProviderInfo().description;
                                                        Context context2 = WalletHubClient.appContext;
                                                        if (context2 != null) {
                                                            String translatedSubtitle = client.translate(context2, subtitle);
                                                            if (translatedSubtitle != null) {
                                                                subtitle = translatedSubtitle;
                                                            }
                                                        }
                                                        subtitleView.setText(subtitle);
                                                        RechargeLayoutBinding bind6 = this.binding;
                                                        if (bind6 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        TextInputLayout hintLayout = (TextInputLayout) bind6.searchLayout;
                                                        String hint = this.getProviderInfo().searchHint;
                                                        Context context3 = WalletHubClient.appContext;
                                                        if (context3 != null) {
                                                            String translatedHint = client.translate(context3, hint);
                                                            if (translatedHint != null) {
                                                                hint = translatedHint;
                                                            }
                                                        }
                                                        hintLayout.setHint(hint);
                                                        RechargeLayoutBinding bind7 = this.binding;
                                                        if (bind7 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        // The back button gets a ClickHandler with code 0
                                                        // bound to this activity.
                                                        bind7.backButton.setOnClickListener(new ClickHandler(this, 0));
                                                        RechargeLayoutBinding bind8 = this.binding;
                                                        if (bind8 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        ((RecyclerView) bind8.providerList).setLayoutManager(new LinearLayoutManager(this));
                                                        RechargeLayoutBinding bind9 = this.binding;
                                                        if (bind9 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        ((RecyclerView) bind9.providerList).setAdapter((ItemListAdapter) this.adapter.get());
                                                        RechargeLayoutBinding bind10 = this.binding;
                                                        if (bind10 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        ((RecyclerView) bind10.providerList).setNestedScrollingEnabled(false);
                                                        RechargeLayoutBinding bind11 = this.binding;
                                                        if (bind11 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        ((RecyclerView) bind11.providerList).setItemAnimator(null);
                                                        RechargeLayoutBinding bind12 = this.binding;
                                                        if (bind12 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        ((TextInputLayout) bind12.searchLayout).setEndIconMode(2);
                                                        RechargeLayoutBinding bind13 = this.binding;
                                                        if (bind13 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        // The same TextInputEditText gets both the search
                                                        // handler and the text watcher, so every edit
                                                        // reaches both.
                                                        TextView inputField = (TextInputEditText) bind13.searchInput;
                                                        SearchCallback searchCallback = new SearchCallback(6, this);
                                                        // Stored in a field so onDestroy can cancel it; it
                                                        // is built from code 17, the input field and a
                                                        // SearchCallback with code 6 bound to this activity.
                                                        this.searchDebouncer = new HttpRequest(17, inputField, searchCallback);
                                                        if (bind13 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        inputField.addTextChangedListener(new ErrorClearingWatcher(5, this));
                                                        // Called last so that every view it touches
                                                        // (message, search input, loading rows) is already
                                                        // bound and configured.
                                                        this.loadProviders();
                                                        return;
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
        }
        // Reached only when one of the lookups above returned null; missingId then holds that
        // view's id and its resource name is put into the message.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        // Null when onCreate returned before creating it, as for a user who is not logged in, a
        // non-USER role or a missing view; cancel is skipped in that case.
        HttpRequest debouncer = this.searchDebouncer;
        if (debouncer != null) {
            if (debouncer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("searchDebouncer");
                throw null;
            }
            // Cancelled before super.onDestroy so pending search work tied to this activity is
            // stopped while the activity is still being torn down.
            debouncer.cancel();
        }
        super.onDestroy();
    }

    public final ServiceDetails getProviderInfo() {
        // Every call goes through the lazy holder, so the first call, in onCreate, reads the
        // intent extra and later calls read the holder again.
        return (ServiceDetails) this.providerInfoHolder.get();
    }

    public final void loadProviders() {
        RechargeLayoutBinding bind1 = this.binding;
        if (bind1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The click listener on the message view is removed and the view hidden before the load
        // starts, so the view is cleared of any previous state during the load.
        bind1.emptyMessage.setOnClickListener(null);
        RechargeLayoutBinding bind2 = this.binding;
        if (bind2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextInputEditText) bind2.searchInput).setEnabled(false);
        RechargeLayoutBinding bind3 = this.binding;
        if (bind3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LoadingRowsView) bind3.loadingRows).setVisibility(0);
        RechargeLayoutBinding bind4 = this.binding;
        if (bind4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        bind4.emptyMessage.setVisibility(8);
        // The work runs on a new plain thread with TaskRunnable code 12 and this activity, so this
        // method returns right away and must itself be called where views can be touched.
        new Thread(new TaskRunnable(12, this)).start();
    }

    public final void openAccountScreen(ProviderInfo providerInfo, String state, String account) {
        Intent intent = new Intent(this, ElectricityAccountActivity.class);
        // The service id comes from this screen's service details. The provider's name, codes,
        // logo and three optional fields come from the chosen ProviderInfo; state and account are
        // passed through as given.
        intent.putExtra("biller_account_service_id", this.getProviderInfo().serviceId);
        intent.putExtra("electricity_provider_name", providerInfo.name);
        intent.putExtra("electricity_fetch_code", providerInfo.fetchCode);
        intent.putExtra("electricity_payment_code", providerInfo.paymentCode);
        intent.putExtra("electricity_provider_logo_url", providerInfo.logoUrl);
        intent.putExtra("electricity_state", state);
        intent.putExtra("electricity_account", account);
        intent.putExtra("biller_optional_1", providerInfo.optional1);
        intent.putExtra("biller_optional_2", providerInfo.optional2);
        intent.putExtra("biller_optional_3", providerInfo.optional3);
        // Starts the account screen without finishing this one, so going back returns to the
        // provider list.
        this.startActivity(intent);
    }

    public final void filterProviders(String query) {
        WalletHubClient client = WalletHubClient.INSTANCE;
        EmptyList emptyList = EmptyList.INSTANCE;
        // The empty-list check comes before the query is looked at, so with no providers the query
        // is ignored and "No providers available" is shown.
        boolean noProviders = this.providers.isEmpty();
        int index = 0;
        if (noProviders) {
            ((ItemListAdapter) this.adapter.get()).submitList(emptyList);
            RechargeLayoutBinding bind1 = this.binding;
            if (bind1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView messageView = bind1.emptyMessage;
            Context context = WalletHubClient.appContext;
            String message = "No providers available";
            if (context != null) {
                String translatedMessage = client.translate(context, "No providers available");
                if (translatedMessage != null) {
                    message = translatedMessage;
                }
            }
            messageView.setText(message);
            RechargeLayoutBinding bind2 = this.binding;
            if (bind2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            bind2.emptyMessage.setVisibility(0);
            return;
        }
        // The query is trimmed and lowercased with Locale.US, so " Delhi " becomes "delhi"; the
        // untrimmed query is still used in the no-match message.
        String trimmed = StringsKt.trim(query).toString();
        Locale locale = Locale.US;
        String normalized = CodeHelpers.toLowerCaseWith(locale, trimmed, locale);
        Iterable iterable = this.providers;
        ArrayList list = new ArrayList<>();
        // Keep providers whose name or state contains the query.
        for (Object item : iterable) {
            Object casted;
            Object original = casted = item;
            ProviderInfo provider = (ProviderInfo) casted;
            // The state is worked out for every provider even when the query is blank, although it
            // is only compared when the query is not blank.
            String stateName = this.getStateName(provider.name);
            // A blank query keeps every provider, so clearing the box shows the full grouped list.
            if (!StringsKt.isBlank(normalized)) {
                String providerName = provider.name;
                Locale locale1 = Locale.US;
                locale1.getClass();
                String lowerName = providerName.toLowerCase(locale1);
                lowerName.getClass();
                // Matching is a lowercase substring test on the name first, then on the state. For
                // "delhi", a provider named "BSES Rajdhani" fails on its name but passes because
                // getStateName gives it "Delhi".
                if (!StringsKt.contains(lowerName, normalized, false)) {
                    String lowerState = stateName.toLowerCase(locale1);
                    lowerState.getClass();
                    if (!StringsKt.contains(lowerState, normalized, false)) {
                        continue;
                    }
                }
            }
            list.add(original);
        }
        // No provider matched a non-blank query: the adapter gets an empty list and the message
        // quotes the query as typed inside curly quotes, translated when a translation is
        // available.
        if (list.isEmpty()) {
            ((ItemListAdapter) this.adapter.get()).submitList(emptyList);
            RechargeLayoutBinding bind1 = this.binding;
            if (bind1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView messageView = bind1.emptyMessage;
            String noMatch = CodeHelpers.concatThree("No provider found for \u201c", query, "\u201d.");
            Context context = WalletHubClient.appContext;
            if (context != null) {
                String translatedNoMatch = client.translate(context, noMatch);
                if (translatedNoMatch != null) {
                    noMatch = translatedNoMatch;
                }
            }
            messageView.setText(noMatch);
            RechargeLayoutBinding bind2 = this.binding;
            if (bind2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            bind2.emptyMessage.setVisibility(0);
            return;
        }
        RechargeLayoutBinding bind1 = this.binding;
        if (bind1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The message view is hidden only once at least one match exists, since both earlier
        // branches show it and return.
        bind1.emptyMessage.setVisibility(8);
        // Group the matches by state, keeping their order.
        LinkedHashMap grouped = new LinkedHashMap<>();
        int size = list.size();
        while (index < size) {
            Object item = list.get(index);
            index++;
            // getStateName is called again per match, so the group keys use exactly the state text
            // the filter compared against.
            String stateName = this.getStateName(((ProviderInfo) item).name);
            Object group = grouped.get(stateName);
            if (group == null) {
                group = new ArrayList<>();
                grouped.put(stateName, group);
            }
            ((List) group).add(item);
        }
        ItemListAdapter itemAdapter = (ItemListAdapter) this.adapter.get();
        Set set = grouped.keySet();
        SortKeyComparator keyComparator = new SortKeyComparator(10, this);
        // Group headings are sorted with a BillerSorter built from a SortKeyComparator with code
        // 10 bound to this activity. Kotlin's sortedWith is stable, so the order in which states
        // were first seen settles any ties.
        Iterable iterable1 = CollectionsKt.sortedWith(set, new BillerSorter(6, keyComparator));
        ArrayList list1 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable1, 10));
        for (String stateName : (Iterable<String>) iterable1) {
            // Each state's providers are sorted with a SortKeyComparator with code 11, and the
            // state and its sorted providers are paired as one row entry.
            List list2 = CollectionsKt.sortedWith((Iterable) MapHelpers.getOrThrow(stateName, grouped), new SortKeyComparator(11));
            list1.add(new Pair2(stateName, list2));
        }
        // Only one list is submitted per call: the full set of pairs, in sorted state order,
        // replacing whatever the adapter showed before.
        itemAdapter.submitList(list1);
    }

    // Group heading for a provider: its state, guessed from the provider name.
    public final String getStateName(String providerName) {
        // For the dth, broadband and gas categories every provider gets the service's biller code,
        // so they all share one group. For every other category the name is matched below.
        if (!this.getProviderInfo().category.equals("dth") && !this.getProviderInfo().category.equals("broadband") && !this.getProviderInfo().category.equals("gas")) {
            Locale locale = Locale.US;
            // The name is uppercased with Locale.US, so each substring test below is against
            // capitals; "Tata Power - Mumbai" becomes "TATA POWER - MUMBAI".
            String normalizedName = CodeHelpers.toUpperCaseWith(locale, providerName, locale);
            // Tests run in a fixed order and the first match wins. A name containing both "AJMER"
            // and "DELHI" gets "Rajasthan", because that test comes before Delhi's.
            if (StringsKt.contains(normalizedName, "UPPCL", false)) {
                return "Uttar Pradesh";
            }
            // A name containing "MUMBAI" or "B.E.S.T" goes straight to "Maharashtra" before any
            // other state is checked; "TATA POWER - MUMBAI" ends here.
            if (!StringsKt.contains(normalizedName, "MUMBAI", false) && !StringsKt.contains(normalizedName, "B.E.S.T", false)) {
                // "BENGALURU", "KARNATAKA" or "MANGALORE" lead to "Karnataka" without trying the
                // later states.
                if (!StringsKt.contains(normalizedName, "BENGALURU", false) && !StringsKt.contains(normalizedName, "KARNATAKA", false) && !StringsKt.contains(normalizedName, "MANGALORE", false)) {
                    if (StringsKt.contains(normalizedName, "BHARATPUR", false) || StringsKt.contains(normalizedName, "AJMER", false) || StringsKt.contains(normalizedName, "RAJASTHAN", false)) {
                        return "Rajasthan";
                    }
                    if (StringsKt.contains(normalizedName, "DELHI", false) || StringsKt.contains(normalizedName, "BSES", false) || StringsKt.contains(normalizedName, "NDMC", false)) {
                        return "Delhi";
                    }
                    if (StringsKt.contains(normalizedName, "WEST BENGAL", false) || StringsKt.contains(normalizedName, "WBSEDCL", false) || StringsKt.contains(normalizedName, "CESC", false)) {
                        return "West Bengal";
                    }
                    if (StringsKt.contains(normalizedName, "ASSAM", false)) {
                        return "Assam";
                    }
                    if (StringsKt.contains(normalizedName, "NAGALAND", false)) {
                        return "Nagaland";
                    }
                    if (StringsKt.contains(normalizedName, "ARUNACHAL", false)) {
                        return "Arunachal Pradesh";
                    }
                    // Any one of the listed words is enough, so a name with "UGVCL" alone gets
                    // "Gujarat".
                    if (StringsKt.contains(normalizedName, "GUJARAT", false) || StringsKt.contains(normalizedName, "DGVCL", false) || StringsKt.contains(normalizedName, "MGVCL", false) || StringsKt.contains(normalizedName, "PGVCL", false) || StringsKt.contains(normalizedName, "UGVCL", false)) {
                        return "Gujarat";
                    }
                    if (StringsKt.contains(normalizedName, "HARYANA", false) || StringsKt.contains(normalizedName, "DHBVN", false) || StringsKt.contains(normalizedName, "UHBVN", false)) {
                        return "Haryana";
                    }
                    if (StringsKt.contains(normalizedName, "HIMACHAL", false)) {
                        return "Himachal Pradesh";
                    }
                    if (StringsKt.contains(normalizedName, "JHARKHAND", false) || StringsKt.contains(normalizedName, "JBVNL", false)) {
                        return "Jharkhand";
                    }
                    if (StringsKt.contains(normalizedName, "KERALA", false) || StringsKt.contains(normalizedName, "KSEBL", false)) {
                        return "Kerala";
                    }
                    if (StringsKt.contains(normalizedName, "TELANGANA", false)) {
                        return "Telangana";
                    }
                    if (StringsKt.contains(normalizedName, "PUNJAB", false) || StringsKt.contains(normalizedName, "PSPCL", false)) {
                        return "Punjab";
                    }
                    if (StringsKt.contains(normalizedName, "SIKKIM", false)) {
                        return "Sikkim";
                    }
                    if (StringsKt.contains(normalizedName, "BIHAR", false)) {
                        return "Bihar";
                    }
                    if (StringsKt.contains(normalizedName, "ODISHA", false)) {
                        return "Odisha";
                    }
                    if (StringsKt.contains(normalizedName, "LAKSHADWEEP", false)) {
                        return "Lakshadweep";
                    }
                    if (StringsKt.contains(normalizedName, "CHENNAI", false) || StringsKt.contains(normalizedName, "TAMIL", false)) {
                        return "Tamil Nadu";
                    }
                    if (StringsKt.contains(normalizedName, "JAMMU", false) || StringsKt.contains(normalizedName, "KASHMIR", false)) {
                        return "Jammu & Kashmir";
                    }
                    // Besides "MUMBAI", a name containing "CHANDRAPUR" or "MAHARASHTRA" also gets
                    // "Maharashtra" here, after all the states above have been tried.
                    if (StringsKt.contains(normalizedName, "CHANDRAPUR", false) || StringsKt.contains(normalizedName, "MAHARASHTRA", false) || StringsKt.contains(normalizedName, "MUMBAI", false)) {
                        return "Maharashtra";
                    }
                    // "BANGALORE" is tested only here, near the end, and it also gets "Karnataka";
                    // a name with none of the words gets a fallback group.
                    if (!StringsKt.contains(normalizedName, "BANGALORE", false) && !StringsKt.contains(normalizedName, "BENGALURU", false)) {
                        // The fallback depends on the service category: "Other Water Boards" for
                        // water and "Other Providers" for everything else, so unmatched providers
                        // still form one named group.
                        if (this.getProviderInfo().category.equals("water")) {
                            return "Other Water Boards";
                        }
                        return "Other Providers";
                    }
                }
                return "Karnataka";
            }
            return "Maharashtra";
        }
        // For dth, broadband and gas the heading is the service's billerCode whatever the provider
        // name, so the query is also matched against that code in filterProviders.
        return this.getProviderInfo().billerCode;
    }
}

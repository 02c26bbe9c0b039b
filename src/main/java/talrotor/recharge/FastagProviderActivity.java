/*
 * Shows a searchable list of FASTag issuers and passes the chosen one to FastagVehicleActivity.
 * onCreate binds the layout, wires the back button and a watcher on the search field, then calls
 * fetchProviders. fetchProviders puts the screen into a loading state and starts a background
 * thread with a TaskRunnable. filterProviders rebuilds the rows from the providers field for a
 * query. openVehicleScreen sends one ProviderInfo's name, codes and logo URL on as Intent extras
 * and closes this screen. All view access goes through the binding field, which every method
 * checks before use.
 */
package talrotor.recharge;

import talrotor.recharge.util.LoadingRowsView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;

import unnamed.ErrorClearingWatcher;
import unnamed.InsetsHelper;
import unnamed.TaskRunnable;
import kotlin.collections.EmptyList;
import unnamed.ActivityFastagProviderBinding;
import unnamed.ProviderScreenClickListener;
import unnamed.ProviderItemClickListener;
import unnamed.StringUtils;
import unnamed.ViewTagStore;
import kotlin.jvm.internal.Intrinsics;
import unnamed.InsetsListener;
import unnamed.ImageExecutor;
import unnamed.WalletHubClient;
import unnamed.ImageViewConfigurer;
import unnamed.StringUtils2;
import unnamed.ViewFinder;
import kotlin.collections.CollectionsKt;
import unnamed.ProviderInfo;
import unnamed.BaseActivity;
import kotlin.text.StringsKt;

public final class FastagProviderActivity extends BaseActivity {
    /** The class-load marker the helper tasks read, under their names. */
    public static final int DEFAULT_INDEX = 0;
    public static final int INIT_MARKER = 0;
    /**
     * Set once in onCreate, after every required view has been found. Each method reads it through
     * a null guard that throws an uninitialized-property exception, so none of them may run before
     * onCreate has bound the layout.
     */
    public ActivityFastagProviderBinding binding;
    /**
     * Starts as the shared empty list. filterProviders returns at once while it is empty, so a
     * filter only has an effect once a non-empty list has been stored here.
     */
    public List providers = EmptyList.INSTANCE;

    // Well-known issuers rank higher; any other issuer gets 0.
    public static int getIssuerPriority(String issuer) {
        // The name is upper-cased so the checks below can compare it against upper-case literals
        // with ignoreCase set to false. Locale.US keeps letters such as i mapping to plain I.
        String name = issuer.toUpperCase(Locale.US);
        // Checks run in a fixed order and the first hit wins, so a name containing two issuers
        // gets the one listed first: "HDFC ICICI" returns 95, not 90. The SBI case goes through
        // StringUtils2.startsWithOptionalCase instead of a contains check.
        if (StringsKt.contains(name, "STATE BANK", false) || StringUtils2.startsWithOptionalCase(name, "SBI", false)) {
            return 100;
        }
        if (StringsKt.contains(name, "HDFC", false)) {
            return 95;
        }
        if (StringsKt.contains(name, "ICICI", false)) {
            return 90;
        }
        if (StringsKt.contains(name, "IDFC", false)) {
            return 85;
        }
        if (StringsKt.contains(name, "AIRTEL", false)) {
            return 80;
        }
        if (StringsKt.contains(name, "BANK OF BARODA", false)) {
            return 75;
        }
        if (StringsKt.contains(name, "KOTAK", false)) {
            return 70;
        }
        // Worked example: "Idfc First Bank" becomes "IDFC FIRST BANK", misses the first three
        // checks and returns 85 at the IDFC check. A name that matches none of the eight checks,
        // such as "Unknown Tag", falls through to 0.
        return StringsKt.contains(name, "INDUSIND", false) ? 65 : 0;
    }

    /**
     * Multiplies by the display density and truncates toward zero. For example, 68 dp at density
     * 2.625 is 178.5, which gives 178; at density 1.0 the input comes back unchanged.
     */
    public final int dpToPx(int i) {
        return (int) (i * getResources().getDisplayMetrics().density);
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Each required view is looked up in turn, and a lookup runs only if the previous one
        // succeeded. id is set to the ID being tried before each lookup, so on the first null the
        // error at the end names exactly that view.
        View rootView = getLayoutInflater().inflate(2131492914, null, false);
        int id = 2131296405;
        ImageView btnBack = (ImageView) ViewFinder.findById(rootView, 2131296405);
        if (btnBack != null) {
            id = 2131296852;
            LoadingRowsView loadingView = (LoadingRowsView) ViewFinder.findById(rootView, 2131296852);
            if (loadingView != null) {
                id = 2131297086;
                ScrollView scrollView = (ScrollView) ViewFinder.findById(rootView, 2131297086);
                if (scrollView != null) {
                    id = 2131297144;
                    GridLayout grid = (GridLayout) ViewFinder.findById(rootView, 2131297144);
                    if (grid != null) {
                        id = 2131297145;
                        // This view only has to exist; it is checked but not kept in the binding.
                        if ((TextView) ViewFinder.findById(rootView, 2131297145) != null) {
                            id = 2131297223;
                            LinearLayout llProviders = (LinearLayout) ViewFinder.findById(rootView, 2131297223);
                            if (llProviders != null) {
                                id = 2131297344;
                                TextInputEditText etSearch = (TextInputEditText) ViewFinder.findById(rootView, 2131297344);
                                if (etSearch != null) {
                                    id = 2131297461;
                                    TextView tvMessage = (TextView) ViewFinder.findById(rootView, 2131297461);
                                    if (tvMessage != null) {
                                        id = 2131297549;
                                        LinearLayout topBar = (LinearLayout) ViewFinder.findById(rootView, 2131297549);
                                        if (topBar != null) {
                                            ConstraintLayout layoutRoot = (ConstraintLayout) rootView;
                                            this.binding = new ActivityFastagProviderBinding(layoutRoot, btnBack,
                                                    loadingView, scrollView, grid, llProviders, etSearch, tvMessage,
                                                    topBar);
                                            setContentView(layoutRoot);
                                            ActivityFastagProviderBinding topBarBinding = this.binding;
                                            if (topBarBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            // The top bar's top padding and the scroll view's
                                            // bottom padding are read before the insets listener
                                            // is attached. Both are handed to that listener
                                            // together with this activity.
                                            int paddingTop = topBarBinding.topBar.getPaddingTop();
                                            ActivityFastagProviderBinding scrollBinding = this.binding;
                                            if (scrollBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            int paddingBottom = scrollBinding.scrollView.getPaddingBottom();
                                            ActivityFastagProviderBinding rootBinding = this.binding;
                                            if (rootBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            ConstraintLayout root = rootBinding.root;
                                            InsetsListener insetsListener = new InsetsListener(this, paddingTop, paddingBottom, 5);
                                            WeakHashMap tagStore = ViewTagStore.store;
                                            InsetsHelper.setInsetsListener(root, insetsListener);
                                            ActivityFastagProviderBinding backBinding = this.binding;
                                            if (backBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            backBinding.btnBack.setOnClickListener(new ProviderScreenClickListener(this, 0));
                                            ActivityFastagProviderBinding searchBinding = this.binding;
                                            if (searchBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            TextInputEditText searchField = searchBinding.etSearch;
                                            searchField.addTextChangedListener(new ErrorClearingWatcher(6, this));
                                            // Loading starts last, after the back button and the
                                            // search watcher are wired.
                                            fetchProviders();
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
        // Reached only when a lookup above returned null. id still holds that view's ID, and
        // getResourceName turns it into the name shown in the exception message.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * The message's click handler is removed and search is disabled. The loading rows are shown
     * (visibility 0 is VISIBLE) and the message is hidden (8 is GONE). All of this happens on the
     * calling thread before the background thread is started.
     */
    public final void fetchProviders() {
        ActivityFastagProviderBinding clickBinding = this.binding;
        if (clickBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        clickBinding.tvMessage.setOnClickListener(null);
        ActivityFastagProviderBinding searchBinding = this.binding;
        if (searchBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        searchBinding.etSearch.setEnabled(false);
        ActivityFastagProviderBinding loadingBinding = this.binding;
        if (loadingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        loadingBinding.loadingView.setVisibility(0);
        ActivityFastagProviderBinding messageBinding = this.binding;
        if (messageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        messageBinding.tvMessage.setVisibility(8);
        new Thread(new TaskRunnable(13, this)).start();
    }

    /**
     * Matching is a case-insensitive substring test on the trimmed query, lower-cased with
     * Locale.US, and a blank query keeps every provider. For example, "  Hdfc " becomes "hdfc" and
     * matches "HDFC Bank FASTag". Old rows are removed before new ones are added, so repeated
     * calls never stack rows.
     */
    public final void filterProviders(String query) {
        WalletHubClient translator = WalletHubClient.translator;
        // With no providers the method returns before touching any view, so neither the list nor
        // the message changes.
        if (this.providers.isEmpty()) {
            return;
        }
        Locale locale = Locale.US;
        String normalizedQuery = StringsKt.trim(query).toString().toLowerCase(locale);
        Iterable iterable = this.providers;
        ArrayList filtered = new ArrayList();
        for (Object item : iterable) {
            String name = ((ProviderInfo) item).name.toLowerCase(locale);
            if (StringsKt.isBlank(normalizedQuery) || StringsKt.contains(name, normalizedQuery, false)) {
                filtered.add(item);
            }
        }
        ActivityFastagProviderBinding listBinding = this.binding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        listBinding.llProviders.removeAllViews();
        ActivityFastagProviderBinding messageBinding = this.binding;
        if (messageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The message is shown (0) only when nothing matched and hidden (8) otherwise; in the
        // empty case its text is set just below.
        messageBinding.tvMessage.setVisibility(filtered.isEmpty() ? 0 : 8);
        if (filtered.isEmpty()) {
            ActivityFastagProviderBinding emptyBinding = this.binding;
            if (emptyBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView messageView = emptyBinding.tvMessage;
            // Falls back to the English literal when there is no app context or translate returns
            // null. The subtitle and arrow of every row use the same fallback.
            Context context = WalletHubClient.appContext;
            String emptyText = "No supported FASTag issuer found.";
            if (context != null) {
                String translatedEmpty = translator.translate(context, "No supported FASTag issuer found.");
                if (translatedEmpty != null) {
                    emptyText = translatedEmpty;
                }
            }
            messageView.setText(emptyText);
        }
        int index = 0;
        for (Object entry : filtered) {
            int nextIndex = index + 1;
            // Guards the running index against int overflow before it decides whether a divider
            // follows this row.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ProviderInfo providerInfo = (ProviderInfo) entry;
            LinearLayout row = new LinearLayout(this);
            // Horizontal row (orientation 0) with children centred vertically (gravity 16), at
            // least 68 dp tall, with 8 dp above and below.
            row.setOrientation(0);
            row.setGravity(16);
            row.setMinimumHeight(dpToPx(68));
            int rowPadding = dpToPx(8);
            row.setPadding(0, rowPadding, 0, rowPadding);
            row.setClickable(true);
            ImageView logoView = new ImageView(this);
            logoView.setBackground(getDrawable(2131231031));
            int logoPadding = dpToPx(8);
            logoView.setPadding(logoPadding, logoPadding, logoPadding, logoPadding);
            logoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            logoView.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(48), dpToPx(48)));
            row.addView(logoView);
            LinearLayout textColumn = new LinearLayout(this);
            textColumn.setOrientation(1);
            // Width 0 with weight 1 lets the text column fill the space between the 48 dp logo and
            // the 28 dp arrow; height -2 is WRAP_CONTENT.
            LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
            columnParams.setMarginStart(dpToPx(12));
            textColumn.setLayoutParams(columnParams);
            TextView nameView = new TextView(this);
            nameView.setText(providerInfo.name);
            nameView.setTextSize(14.0f);
            nameView.setMaxLines(2);
            nameView.setTextColor(Color.parseColor("#17233C"));
            // Style 1 is bold, applied on top of the view's current typeface.
            nameView.setTypeface(nameView.getTypeface(), 1);
            textColumn.addView(nameView);
            TextView subtitleView = new TextView(this);
            Context subtitleContext = WalletHubClient.appContext;
            String subtitle = "Verified fetch & payment";
            if (subtitleContext != null) {
                String translatedSubtitle = translator.translate(subtitleContext, "Verified fetch & payment");
                if (translatedSubtitle != null) {
                    subtitle = translatedSubtitle;
                }
            }
            subtitleView.setText(subtitle);
            subtitleView.setTextSize(11.0f);
            subtitleView.setTextColor(Color.parseColor("#64748B"));
            subtitleView.setPadding(0, dpToPx(3), 0, 0);
            textColumn.addView(subtitleView);
            row.addView(textColumn);
            TextView arrowView = new TextView(this);
            Context arrowContext = WalletHubClient.appContext;
            String arrow = "›";
            if (arrowContext != null) {
                String translatedArrow = translator.translate(arrowContext, "›");
                if (translatedArrow != null) {
                    arrow = translatedArrow;
                }
            }
            arrowView.setText(arrow);
            arrowView.setTextSize(28.0f);
            arrowView.setGravity(17);
            arrowView.setTextColor(Color.parseColor("#1769EA"));
            arrowView.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(28), dpToPx(48)));
            row.addView(arrowView);
            ExecutorService executorService = ImageExecutor.executor;
            // The logo is requested from this provider's logoUrl into this row's own ImageView,
            // with an ImageViewConfigurer built around the same view.
            ImageExecutor.load(new ImageViewConfigurer(logoView, 3), null, logoView, providerInfo.logoUrl);
            // The listener gets this activity and the row's ProviderInfo, so each row carries its
            // own provider.
            row.setOnClickListener(new ProviderItemClickListener(this, providerInfo, 0));
            ActivityFastagProviderBinding rowBinding = this.binding;
            if (rowBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            rowBinding.llProviders.addView(row);
            // Dividers go only between rows: with three matches, dividers follow rows 0 and 1 but
            // not row 2.
            if (index < filtered.size() - 1) {
                ActivityFastagProviderBinding dividerBinding = this.binding;
                if (dividerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayout llProviders = dividerBinding.llProviders;
                View divider = new View(this);
                divider.setBackgroundColor(Color.parseColor("#E8EEF5"));
                LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(-1, dpToPx(1));
                // The 60 dp start margin equals the 48 dp logo plus the 12 dp text-column margin,
                // so each divider starts under the provider name. Width -1 is MATCH_PARENT and the
                // height is 1 dp.
                dividerParams.setMarginStart(dpToPx(60));
                divider.setLayoutParams(dividerParams);
                llProviders.addView(divider);
            }
            index = nextIndex;
        }
    }

    /**
     * Sends name, fetch code, payment code and logo URL as string extras. finish then closes this
     * list, so it does not stay beneath the vehicle screen.
     */
    public final void openVehicleScreen(ProviderInfo providerInfo) {
        Intent putExtra = new Intent(this, (Class<?>) FastagVehicleActivity.class).putExtra("fastag_provider_name", providerInfo.name).putExtra("fastag_fetch_code", providerInfo.fetchCode).putExtra("fastag_payment_code", providerInfo.paymentCode).putExtra("fastag_logo_url", providerInfo.logoUrl);
        startActivity(putExtra);
        finish();
    }
}

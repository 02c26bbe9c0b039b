/*
 * Shows stored notifications in a list with four filter tabs, pull-to-refresh, a clear-all button
 * and an empty placeholder, and sorts notification text into categories by keyword. onCreate
 * builds the binding, wires the listeners, styles the current tab and calls
 * NotificationCenter.markAllRead. It then shows cached items and starts a fetch.
 * fetchNotifications refuses to overlap with itself, shows either skeleton rows or the swipe
 * spinner depending on isLoaded, and hands the work to a new thread. loadNotifications refills the
 * shared adapter from NotificationCenter, and updateEmptyState then sets whether the placeholder
 * or the list is visible. The change receiver is registered only between onStart and onStop.
 */
package talrotor.recharge;

import talrotor.recharge.util.LoadingRowsView;

import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import unnamed.BaseActivity;
import unnamed.ChangeReceiver;
import unnamed.DispatchTask;
import unnamed.Errors;
import unnamed.EventCategory;
import unnamed.NotificationAdapter;
import unnamed.NotificationCenter;
import unnamed.NotificationClickListener;
import unnamed.NotificationFilter;
import unnamed.NotificationItem;
import unnamed.TokenStore;
import unnamed.UserRole;
import unnamed.WindowInsetsListener;
import unnamed.BackgroundTask;
import unnamed.Pair2;
import androidx.core.view.ViewCompat;
import unnamed.NotificationBinding;
import unnamed.LazyValue;
import kotlin.text.StringsKt;
import unnamed.ViewTagStore;
import unnamed.PlatformCompat;
import unnamed.ViewFinder;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationActivity extends BaseActivity {
    /**
     * Assigned once in onCreate. Every read goes through a null check that throws Kotlin's
     * uninitialized-property exception, so none of the methods below may run before onCreate has
     * set it.
     */
    public NotificationBinding binding;

    /**
     * The selected tab. It starts at ALL and changes only through setFilter, which ignores a
     * repeat of the current value.
     */
    public NotificationFilter filter = NotificationFilter.ALL;
    /**
     * Set to true when fetchNotifications starts its thread. It blocks a second fetch while true,
     * and it keeps updateEmptyState from showing the placeholder.
     */
    public boolean isLoading;
    /**
     * Chooses how fetchNotifications shows progress: skeleton rows while false, the swipe spinner
     * once true. It also lets loadNotifications show cached items to a signed-in user.
     */
    public boolean isLoaded;
    /**
     * Holds the NotificationAdapter built through DispatchTask. Every method here reaches the
     * adapter through get() instead of keeping its own reference.
     */
    public final LazyValue adapterHolder = new LazyValue(new DispatchTask(0, this));

    /**
     * Registered in onStart for the NOTIFICATIONS_CHANGED action and removed in onStop, so those
     * broadcasts reach this screen only while it is started.
     */
    public final ChangeReceiver changeReceiver = new ChangeReceiver(4, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotificationBinding binding;
        // Each required child is looked up in turn, and i always holds the ID being looked up. If
        // any lookup returns null, the nested ifs fall through to the throw at the end, whose
        // message names that ID's resource. For example, a missing list view leaves i at the
        // list's ID.
        View inflate = getLayoutInflater().inflate(2131493023, null, false);
        int i = 2131296405;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, 2131296405);
        if (imageView != null) {
            i = 2131296475;
            TextView textView = (TextView) ViewFinder.findChildViewById(inflate, 2131296475);
            if (textView != null) {
                i = 2131296645;
                LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(inflate, 2131296645);
                if (linearLayout2 != null) {
                    i = 2131296988;
                    TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, 2131296988);
                    if (textView2 != null) {
                        i = 2131296989;
                        TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate, 2131296989);
                        if (textView3 != null) {
                            i = 2131296990;
                            TextView textView4 = (TextView) ViewFinder.findChildViewById(inflate, 2131296990);
                            if (textView4 != null) {
                                i = 2131296991;
                                TextView textView5 = (TextView) ViewFinder.findChildViewById(inflate, 2131296991);
                                if (textView5 != null) {
                                    i = 2131296993;
                                    HorizontalScrollView horizontalScrollView = (HorizontalScrollView) ViewFinder.findChildViewById(inflate, 2131296993);
                                    if (horizontalScrollView != null) {
                                        i = 2131296995;
                                        ListView listView = (ListView) ViewFinder.findChildViewById(inflate, 2131296995);
                                        if (listView != null) {
                                            i = 2131296996;
                                            LoadingRowsView loadingRowsView = (LoadingRowsView) ViewFinder.findChildViewById(inflate, 2131296996);
                                            if (loadingRowsView != null) {
                                                i = 2131296998;
                                                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(inflate, 2131296998);
                                                if (swipeRefreshLayout != null) {
                                                    i = 2131297549;
                                                    LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildViewById(inflate, 2131297549);
                                                    if (linearLayout3 != null) {
                                                        // All twelve lookups succeeded here. The horizontal
                                                        // scroll view is only checked for presence and is
                                                        // not stored in the binding.
                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                                                        NotificationBinding newBinding = new NotificationBinding(0);
                                                        newBinding.root = constraintLayout2;
                                                        newBinding.backButton = imageView;
                                                        newBinding.clearAllButton = textView;
                                                        newBinding.emptyLayout = linearLayout2;
                                                        newBinding.filterAll = textView2;
                                                        newBinding.filterOffers = textView3;
                                                        newBinding.filterSecurity = textView4;
                                                        newBinding.filterTransactions = textView5;
                                                        newBinding.list = listView;
                                                        newBinding.loadingRows = loadingRowsView;
                                                        newBinding.refreshLayout = swipeRefreshLayout;
                                                        newBinding.topBar = linearLayout3;
                                                        this.binding = newBinding;
                                                        setContentView(constraintLayout2);
                                                        NotificationBinding binding2 = this.binding;
                                                        if (binding2 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            binding2 = null;
                                                        }
                                                        ConstraintLayout constraintLayout3 = binding2.root;
                                                        // One WindowInsetsListener instance handles insets
                                                        // on the root. A second instance of the same type is
                                                        // used below as the swipe-refresh listener.
                                                        WindowInsetsListener windowInsetsListener = new WindowInsetsListener(this);
                                                        WeakHashMap weakHashMap = ViewTagStore.viewMap;
                                                        ViewCompat.setOnApplyWindowInsetsListener(constraintLayout3, windowInsetsListener);
                                                        NotificationBinding binding3 = this.binding;
                                                        if (binding3 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            binding3 = null;
                                                        }
                                                        // The adapter is attached before loadNotifications
                                                        // and fetchNotifications run at the end of onCreate,
                                                        // so whatever they put into it appears in this list.
                                                        binding3.list.setAdapter((NotificationAdapter) this.adapterHolder.get());
                                                        NotificationBinding binding4 = this.binding;
                                                        if (binding4 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            binding4 = null;
                                                        }
                                                        // Each clickable view gets a
                                                        // NotificationClickListener with its own index: 0
                                                        // for back, 1 for clear all, and 2 to 5 for the all,
                                                        // transactions, offers and security tabs in that
                                                        // order.
                                                        binding4.backButton.setOnClickListener(new NotificationClickListener(this, 0));
                                                        NotificationBinding binding5 = this.binding;
                                                        if (binding5 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            binding5 = null;
                                                        }
                                                        binding5.clearAllButton.setOnClickListener(new NotificationClickListener(this, 1));
                                                        NotificationBinding binding6 = this.binding;
                                                        if (binding6 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            binding6 = null;
                                                        }
                                                        binding6.refreshLayout.setOnRefreshListener(new WindowInsetsListener(this));
                                                        NotificationBinding binding7 = this.binding;
                                                        if (binding7 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            binding7 = null;
                                                        }
                                                        binding7.filterAll.setOnClickListener(new NotificationClickListener(this, 2));
                                                        NotificationBinding binding8 = this.binding;
                                                        if (binding8 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            binding8 = null;
                                                        }
                                                        binding8.filterTransactions.setOnClickListener(new NotificationClickListener(this, 3));
                                                        NotificationBinding binding9 = this.binding;
                                                        if (binding9 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            binding9 = null;
                                                        }
                                                        binding9.filterOffers.setOnClickListener(new NotificationClickListener(this, 4));
                                                        NotificationBinding binding10 = this.binding;
                                                        if (binding10 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            binding = null;
                                                        } else {
                                                            binding = binding10;
                                                        }
                                                        binding.filterSecurity.setOnClickListener(new NotificationClickListener(this, 5));
                                                        // The tabs are styled for the starting filter, the
                                                        // store is marked read, and cached items are shown
                                                        // when allowed. Last comes the fetch, which for a
                                                        // user without a role just reloads the cached list.
                                                        updateFilterTabs();
                                                        NotificationCenter.markAllRead(this);
                                                        loadNotifications();
                                                        fetchNotifications();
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
        // Reached only when one of the lookups above returned null.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registered through PlatformCompat with a filter that matches on the action only. The
        // matching unregister is in onStop.
        PlatformCompat.registerReceiver(this, this.changeReceiver, new IntentFilter("talrotor.recharge.NOTIFICATIONS_CHANGED"));
    }

    @Override
    public final void onStop() {
        try {
            // Anything thrown while unregistering, such as Android's exception for a receiver that
            // is not registered, is swallowed so super.onStop still runs.
            unregisterReceiver(this.changeReceiver);
        } catch (Throwable unused) {
        }
        super.onStop();
    }

    public final void loadNotifications() {
        // A signed-in user waits for the first fetch before cached items are shown.
        if (this.isLoaded || new TokenStore(this, 1).getRole() == null) {
            // Clearing before addAll replaces the previous items instead of appending, so repeated
            // loads don't duplicate rows. applyFilter runs before updateEmptyState so the
            // visibility check sees the new items.
            NotificationAdapter adapter = (NotificationAdapter) this.adapterHolder.get();
            List<NotificationItem> loadItems = NotificationCenter.loadItems(this);
            adapter.getClass();
            adapter.allNotifications.clear();
            adapter.allNotifications.addAll(loadItems);
            adapter.applyFilter();
            updateEmptyState();
        }
    }

    public final void fetchNotifications() {
        // Returns at once while a fetch is in progress, so a pull-to-refresh during the first load
        // starts no second thread.
        if (this.isLoading) {
            return;
        }
        UserRole role = new TokenStore(this, 1).getRole();
        // Without a role nothing is fetched. The spinner is stopped, and loadNotifications shows
        // the stored items because its role check lets them through.
        if (role == null) {
            NotificationBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            binding.refreshLayout.setRefreshing(false);
            loadNotifications();
            return;
        }
        // Set before the thread starts, so a call arriving in the meantime hits the guard above,
        // and updateEmptyState keeps the placeholder hidden.
        this.isLoading = true;
        NotificationCenter.loadItems(this).isEmpty();
        boolean z = this.isLoaded;
        NotificationBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        // On the first load (isLoaded false), the skeleton rows are VISIBLE (0), the spinner is
        // off and the placeholder is hidden. On later loads the rows are GONE (8), only the swipe
        // spinner shows, and the placeholder keeps its current state.
        binding2.loadingRows.setVisibility(!z ? 0 : 8);
        NotificationBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }
        binding3.refreshLayout.setRefreshing(z);
        if (!z) {
            NotificationBinding binding4 = this.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding4 = null;
            }
            binding4.emptyLayout.setVisibility(8);
        }
        // The fetch runs on a plain new Thread, built from a BackgroundTask that is given this
        // activity and the role.
        new Thread(new BackgroundTask(0, this, role)).start();
    }

    /**
     * The placeholder shows only when the filtered list is empty and no fetch is running; the list
     * shows whenever the filtered list has items. For example, zero items while loading hides
     * both, zero items after loading shows only the placeholder, and three items show only the
     * list.
     */
    public final void updateEmptyState() {
        NotificationBinding binding = this.binding;
        NotificationBinding binding2 = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.emptyLayout.setVisibility(((NotificationAdapter) this.adapterHolder.get()).filteredNotifications.size() == 0 && !this.isLoading ? 0 : 8);
        NotificationBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding2 = binding3;
        }
        binding2.list.setVisibility(((NotificationAdapter) this.adapterHolder.get()).filteredNotifications.size() != 0 ? 0 : 8);
    }

    public final void setFilter(NotificationFilter notificationFilter) {
        // Returning early for the same filter means tapping the active tab neither restyles nor
        // refilters. The field is set before updateFilterTabs because that method compares each
        // tab against it.
        if (this.filter == notificationFilter) {
            return;
        }
        this.filter = notificationFilter;
        updateFilterTabs();
        ((NotificationAdapter) this.adapterHolder.get()).applyFilter();
        updateEmptyState();
    }

    /**
     * Pairs each tab with its filter. The tab whose filter equals the current one gets the
     * selected background and white text, and every other tab gets the other background and color.
     * Exactly one tab is highlighted whenever filter is one of these four values.
     */
    public final void updateFilterTabs() {
        boolean z;
        NotificationBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        for (Pair2 pair : (List<Pair2>) CollectionsKt.listOf(new Pair2(binding.filterAll, NotificationFilter.ALL), new Pair2(binding.filterTransactions, NotificationFilter.TRANSACTIONS), new Pair2(binding.filterOffers, NotificationFilter.OFFERS), new Pair2(binding.filterSecurity, NotificationFilter.SECURITY))) {
            Object obj = pair.first;
            obj.getClass();
            TextView textView = (TextView) obj;
            NotificationFilter notificationFilter = (NotificationFilter) pair.second;
            if (this.filter == notificationFilter) {
                z = true;
            } else {
                z = false;
            }
            textView.setBackgroundResource(z ? 2131230929 : 2131230930);
            textView.setTextColor(Color.parseColor(z ? "#FFFFFF" : "#0B1F5A"));
        }
    }

    public static final EventCategory toCategory(NotificationActivity notificationActivity, NotificationItem notificationItem) {
        // Joins title, body and subtitle with spaces so a keyword in any of them counts. For
        // example, the title "Cashback credited" gives OFFER, because the offer group is checked
        // before the transaction word "credit".
        return classify(notificationItem.title + " " + notificationItem.body + " " + notificationItem.subtitle);
    }

    /**
     * Lower-cases with a fixed en-IN locale so the result doesn't depend on the device language.
     * The keyword groups are then checked in a fixed priority: security, offer, support,
     * transaction. The first group with a substring match wins, and GENERAL is the fallback.
     * Matching is by substring, so "shopping" contains "pin" and lands in SECURITY.
     */
    public static EventCategory classify(String str) {
        Locale locale = new Locale("en", "IN");
        String lowerCase = str.toLowerCase(locale);
        lowerCase.getClass();
        // Security comes first, so a text mentioning both an OTP and a recharge, such as "Your
        // recharge OTP is ready", is classed SECURITY rather than TRANSACTION.
        List asList = CollectionsKt.listOf("login", "security", "otp", "pin", "device", "password", "suspicious");
        if (!asList.isEmpty()) {
            Iterator it = asList.iterator();
            while (it.hasNext()) {
                if (StringsKt.contains(lowerCase, (CharSequence) it.next(), false)) {
                    return EventCategory.SECURITY;
                }
            }
        }
        List asList2 = CollectionsKt.listOf("offer", "cashback", "reward", "promo", "discount", "coupon");
        if (!asList2.isEmpty()) {
            Iterator it2 = asList2.iterator();
            while (it2.hasNext()) {
                if (StringsKt.contains(lowerCase, (CharSequence) it2.next(), false)) {
                    return EventCategory.OFFER;
                }
            }
        }
        List asList3 = CollectionsKt.listOf("support", "help", "ticket", "chat", "complaint", "dispute");
        if (!asList3.isEmpty()) {
            Iterator it3 = asList3.iterator();
            while (it3.hasNext()) {
                if (StringsKt.contains(lowerCase, (CharSequence) it3.next(), false)) {
                    return EventCategory.SUPPORT;
                }
            }
        }
        // Checked last among the keyword groups. Both "topup" and "top-up" are listed because
        // matching is literal.
        List asList4 = CollectionsKt.listOf("wallet", "payment", "balance", "credit", "debit", "topup", "top-up", "recharge", "bill", "dth", "fastag", "transaction");
        if (!asList4.isEmpty()) {
            Iterator it4 = asList4.iterator();
            while (it4.hasNext()) {
                if (StringsKt.contains(lowerCase, (CharSequence) it4.next(), false)) {
                    return EventCategory.TRANSACTION;
                }
            }
        }
        // Also returned for an empty input, since no keyword is a substring of it.
        return EventCategory.GENERAL;
    }

    /**
     * Maps the enum constant's declaration position, not its name, to a label: positions 0 to 4
     * give PAYMENT, OFFER, SECURITY, SUPPORT and UPDATE. Reordering the EventCategory constants
     * changes which label each gets. Any other position goes to Errors.unreachable and then null.
     */
    public static String categoryName(EventCategory eventCategory) {
        int ordinal = eventCategory.ordinal();
        if (ordinal == 0) {
            return "PAYMENT";
        }
        if (ordinal == 1) {
            return "OFFER";
        }
        if (ordinal == 2) {
            return "SECURITY";
        }
        if (ordinal == 3) {
            return "SUPPORT";
        }
        if (ordinal == 4) {
            return "UPDATE";
        }
        Errors.unreachable();
        return null;
    }
}

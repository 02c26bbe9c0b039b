/*
 * Each tab gets its own listener with a fixed index. A click writes selectedTab and activeFilter
 * on the activity, then redraws the tabs and filters again.
 */
package unnamed;

import talrotor.recharge.AllHistoryActivity;

import android.view.View;

/**
 * A history tab: 0 "All" and 1 "Payments" choose the tab and clear the category filter; 2
 * "Recharge" and 3 "Bills" show every tab's rows narrowed to that service category. The tabs are
 * then rebuilt for the new highlight and the list is filtered again.
 */
public final class FilterTabClickListener implements View.OnClickListener {
    public final AllHistoryActivity activity;
    public final int index;

    public FilterTabClickListener(AllHistoryActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        AllHistoryActivity activity = this.activity;
        switch (this.index) {
            case 0:
                activity.selectedTab = FilterTab.ALL;
                activity.activeFilter = null;
                break;
            case 1:
                activity.selectedTab = FilterTab.PAYMENTS;
                activity.activeFilter = null;
                break;
            // Category tabs reset selectedTab to ALL, so a category filter is never combined with
            // the Payments tab.
            case 2:
                activity.selectedTab = FilterTab.ALL;
                activity.activeFilter = "recharge";
                break;
            // Every index from 3 upward lands here.
            default:
                activity.selectedTab = FilterTab.ALL;
                activity.activeFilter = "bills";
                break;
        }
        // Both calls read the fields just set; the tabs are rebuilt first so the highlight matches
        // the new choice.
        activity.buildFilterTabs();
        activity.applyFilters();
    }
}

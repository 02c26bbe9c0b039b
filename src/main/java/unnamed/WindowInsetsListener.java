/*
 * Serves the notification screen in two roles. The root view calls onApplyWindowInsets, which pads
 * the top bar by the status bar height. The refresh layout calls onRefresh, which hands straight
 * to the activity's fetch. Both reach the activity through the one stored reference.
 */
package unnamed;

import talrotor.recharge.NotificationActivity;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Listener of the notification screen: as the root's insets listener it moves the top bar below
 * the status bar (8dp under it), and as the swipe-to-refresh listener it fetches the
 * notifications again.
 */
public final class WindowInsetsListener implements OnApplyWindowInsetsListener, SwipeRefreshLayout.OnRefreshListener {
    public final NotificationActivity activity;

    public WindowInsetsListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Status bar height in pixels, read from the insets and not from the view, so it follows
        // the current window.
        int top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        View topBar = this.activity.binding.topBar;
        // Assigned, not added, so repeated inset passes do not stack.
        topBar.setPadding(topBar.getPaddingLeft(),
                top + (int) (8.0F * view.getResources().getDisplayMetrics().density),
                topBar.getPaddingRight(), topBar.getPaddingBottom());
        // Returned unconsumed, so child views still receive the same insets.
        return insets;
    }

    @Override
    public void onRefresh() {
        this.activity.fetchNotifications();
    }
}

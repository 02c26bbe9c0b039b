/*
 * Runnable whose behaviour is chosen by kind, with first and second read differently for each
 * kind. The four-argument constructor is used for wallet polling and is the only way announce gets
 * set. The poll instance reposts itself, so one object drives the whole polling chain until the
 * activity's statusPoller or pendingOrder changes.
 */
package unnamed;

import talrotor.recharge.MainActivity;
import talrotor.recharge.WalletActivity;

import android.view.View;
import android.view.ViewParent;
import android.widget.ListPopupWindow;
import android.widget.ScrollView;

import java.util.Collection;

/**
 * Work posted to a view or handler.
 * <ul>
 * <li>(26, MainActivity, suggestions): after the suggestion list changed, shows the popup under
 * the search bar, as wide as the bar, while the search field still has focus; otherwise closes
 * it.</li>
 * <li>(27, MainActivity, permissions): asks for the missing runtime permissions at once.</li>
 * <li>(28, view, MainActivity): scrolls the home screen so the view sits 12dp below its top.</li>
 * <li>(WalletActivity, order id, 16, announce): one poll of the add-money order. While the order
 * is still the pending one and this is the current poller, a status check runs when none is
 * running (with the "Checking payment status…" line when announce is set), and the next poll
 * follows 5 s later.</li>
 * </ul>
 */
public final class PostedTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean announce;

    public PostedTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.announce = false;
    }

    public PostedTask(WalletActivity activity, String orderId, int kind, boolean announce) {
        this.kind = kind;
        this.first = activity;
        this.second = orderId;
        this.announce = announce;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 26: {
                MainActivity activity = (MainActivity) this.first;
                ListPopupWindow popup = activity.suggestionWindow;
                // A popup that was never created, or an activity that is closing, is left alone.
                if (popup == null || activity.isFinishing()) {
                    return;
                }
                if (!activity.binding.searchInput.hasFocus()) {
                    popup.dismiss();
                    return;
                }
                // The width is set again on each show, so the popup follows the bar's width at
                // that moment.
                popup.setWidth(activity.binding.searchBar.getWidth());
                popup.show();
                return;
            }
            case 27: {
                MainActivity activity = (MainActivity) this.first;
                Collection permissions = (Collection) this.second;
                // The collection is copied into the String array the launcher takes, so it must
                // hold only permission name strings.
                activity.permissionLauncher.launch(permissions.toArray(new String[0]));
                return;
            }
            case 28: {
                View target = (View) this.first;
                MainActivity activity = (MainActivity) this.second;
                ScrollView scroll = activity.binding.homeScroll;
                // The view's offset inside the scroll content, summed over its parents.
                int y = 0;
                View current = target;
                // Stops at the scroll view or at the root. If the view is not inside the scroll
                // view, the sum runs all the way to the root.
                while (current != null && current != scroll) {
                    y += current.getTop();
                    ViewParent parent = current.getParent();
                    current = parent instanceof View ? (View) parent : null;
                }
                // Example: a view 500 px into the content, with dp(12) returning 36, scrolls to
                // 464. A result below zero is clamped to the top.
                scroll.smoothScrollTo(0, Math.max(0, y - activity.dp(12)));
                return;
            }
            default: {
                WalletActivity activity = (WalletActivity) this.first;
                String orderId = (String) this.second;
                RechargeSheet sheet = activity.topUpSheet;
                // The identity check ends this chain once a newer poller replaces it. An order id
                // that no longer equals pendingOrder ends polling for an order that is not being
                // awaited.
                if (activity.statusPoller != this || sheet == null || !orderId.equals(activity.pendingOrder)) {
                    return;
                }
                // Counted on every poll, including a poll that skips the check because one is
                // still running.
                activity.pollAttempts++;
                if (!activity.statusCheckRunning) {
                    // Set before the thread starts, so a poll arriving 5 s later while that check
                    // is running only reposts and does not start a second thread.
                    activity.statusCheckRunning = true;
                    if (this.announce) {
                        RechargeSheet.applyState(sheet, "Checking payment status\u2026", 12);
                    }
                    new Thread(new DispatchTask2(activity, orderId, sheet, 19)).start();
                }
                // The same instance is reposted, so the statusPoller identity check keeps passing
                // for it.
                activity.mainHandler.postDelayed(this, 5000L);
                return;
            }
        }
    }
}

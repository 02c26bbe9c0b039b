/*
 * Click handler whose action code picks what the notification screen does. Code 0 closes the
 * screen and code 1 clears all stored notifications and reloads. Codes 2 to 4 select the all,
 * transactions and offers filters, and any other code selects the security filter.
 */
package unnamed;

import talrotor.recharge.NotificationActivity;

import android.view.View;

public final class NotificationClickListener implements View.OnClickListener {
    public final int action;
    public final NotificationActivity activity;

    public NotificationClickListener(NotificationActivity notificationActivity, int i) {
        this.action = i;
        this.activity = notificationActivity;
    }

    @Override
    public final void onClick(View view) {
        NotificationActivity notificationActivity;
        switch (this.action) {
            case 0: {
                int flag = NotificationActivity.DEFAULT_FLAG;
                this.activity.finish();
                return;
            }
            case 1: {
                notificationActivity = this.activity;
                int flag = NotificationActivity.DEFAULT_FLAG;
                Object objLock = NotificationCenter.lock;
                // Removing items_json from the private preferences file empties the stored list.
                // apply() updates the in-memory preferences immediately and writes to disk in the
                // background. The change is announced through NotificationCenter before this
                // screen reloads.
                notificationActivity.getSharedPreferences("notification_center_prefs", 0).edit().remove("items_json").apply();
                NotificationCenter.notifyChanged(notificationActivity);
                this.activity.loadNotifications();
                return;
            }
            case 2: {
                int flag = NotificationActivity.DEFAULT_FLAG;
                this.activity.setFilter(NotificationFilter.ALL);
                return;
            }
            case 3: {
                int flag = NotificationActivity.DEFAULT_FLAG;
                this.activity.setFilter(NotificationFilter.TRANSACTIONS);
                return;
            }
            case 4: {
                int flag = NotificationActivity.DEFAULT_FLAG;
                this.activity.setFilter(NotificationFilter.OFFERS);
                return;
            }
            // Any code outside 0 to 4 lands here.
            default: {
                int flag = NotificationActivity.DEFAULT_FLAG;
                this.activity.setFilter(NotificationFilter.SECURITY);
                return;
            }
        }
    }
}

/*
 * Serves two screens with one receiver class: kind picks which target method runs on each
 * broadcast, so the target must match the kind.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import talrotor.recharge.MainActivity;
import talrotor.recharge.NotificationActivity;

/**
 * Receives "talrotor.recharge.NOTIFICATIONS_CHANGED" (sent by NotificationCenter whenever its list
 * changes) while a screen showing notifications is visible; kind 3 refreshes the home screen's
 * unread badge, kind 4 reloads the notification centre's list.
 */
public final class ChangeReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public ChangeReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Any kind other than 3 is treated as the notification centre, so the target must then be
        // a NotificationActivity or the cast throws.
        if (this.kind == 3) {
            ((MainActivity) this.target).updateNotificationBadge();
            return;
        }
        ((NotificationActivity) this.target).loadNotifications();
    }
}

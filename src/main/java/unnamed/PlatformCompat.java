/*
 * Static wrappers that each forward to one Android framework method on Notification.Builder, Icon,
 * ViewConfiguration, Context, MenuItem or TextView. A few of them supply fixed arguments of their
 * own.
 */
package unnamed;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.view.MenuItem;
import android.view.ViewConfiguration;
import android.widget.TextView;

public abstract class PlatformCompat {
    /**
     * channelId must name a notification channel; this constructor exists from API 26.
     */
    public static Notification.Builder newNotificationBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static Icon createAdaptiveIcon(Bitmap bitmap) {
        return Icon.createWithAdaptiveBitmap(bitmap);
    }

    public static float getHorizontalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHorizontalScrollFactor();
    }

    public static float getVerticalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledVerticalScrollFactor();
    }

    public static Intent registerReceiver(BaseActivity context, BroadcastReceiver receiver, IntentFilter intentFilter) {
        // Flag 4 is Context.RECEIVER_NOT_EXPORTED, so other apps cannot send to this receiver. The
        // null permission and null handler mean no sender permission is required and delivery
        // happens on the main thread. Returns a matching sticky intent or null.
        return context.registerReceiver(receiver, intentFilter, null, null, 4);
    }

    public static void setAlphabeticShortcut(MenuItem menuItem, char c, int i) {
        menuItem.setAlphabeticShortcut(c, i);
    }

    public static void setAutoSizeTextTypeUniform(TextView textView, int minTextSize, int maxTextSize) {
        // Step granularity 1 and unit 2, which is TypedValue.COMPLEX_UNIT_SP, so the min and max
        // are read as sp and sizes change in steps of 1 sp.
        textView.setAutoSizeTextTypeUniformWithConfiguration(minTextSize, maxTextSize, 1, 2);
    }

    public static void setBadgeIconType(Notification.Builder builder, int i) {
        builder.setBadgeIconType(i);
    }

    public static void setContentDescription(MenuItem menuItem, CharSequence charSequence) {
        menuItem.setContentDescription(charSequence);
    }

    public static void setGroupAlertBehavior(Notification.Builder builder, int i) {
        builder.setGroupAlertBehavior(i);
    }

    public static void setIconTintList(MenuItem menuItem, ColorStateList colorStateList) {
        menuItem.setIconTintList(colorStateList);
    }

    public static void setIconTintMode(MenuItem menuItem, PorterDuff.Mode mode) {
        menuItem.setIconTintMode(mode);
    }

    public static void setNumericShortcut(MenuItem menuItem, char c, int i) {
        menuItem.setNumericShortcut(c, i);
    }

    /**
     * This and the next two methods pass null or 0 to the matching Notification.Builder setter
     * rather than taking a value from the caller.
     */
    public static void clearSettingsText(Notification.Builder builder) {
        builder.setSettingsText(null);
    }

    public static void clearShortcutId(Notification.Builder builder) {
        builder.setShortcutId(null);
    }

    public static void clearTimeoutAfter(Notification.Builder builder) {
        builder.setTimeoutAfter(0);
    }

    public static void setTooltipText(MenuItem menuItem, CharSequence charSequence) {
        menuItem.setTooltipText(charSequence);
    }

    /**
     * The started service must call startForeground shortly afterwards, or the system stops it
     * with an error.
     */
    public static void startForegroundServiceCompat(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}

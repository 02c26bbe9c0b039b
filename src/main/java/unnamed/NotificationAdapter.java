/*
 * Feeds a notification list. allNotifications holds every item, and applyFilter copies into
 * filteredNotifications only the items whose category matches the activity's current filter.
 * Count, items and rows all read from the filtered copy, so applyFilter must run after
 * allNotifications or the filter changes. getView inflates and checks a row once and caches its
 * views in a RowHolder tag. It then fills the title, body and time, each translated when an app
 * context exists. It colours the category chip and icon from a per-category palette and attaches a
 * click handler that carries the notification.
 */
package unnamed;

import talrotor.recharge.NotificationActivity;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationAdapter extends BaseAdapter {

    public final NotificationActivity activity;
    /**
     * A 12-hour pattern with an AM/PM marker, using the locale that LanguageRegistry gives for the
     * activity.
     */
    public final SimpleDateFormat dateFormat;
    public final ArrayList allNotifications = new ArrayList();
    public final ArrayList filteredNotifications = new ArrayList();

    public NotificationAdapter(final NotificationActivity activity) {
        super();
        this.activity = activity;
        this.dateFormat = new SimpleDateFormat("dd MMM yyyy, hh:mm a", LanguageRegistry.getLocale(activity));
    }

    /**
     * Rebuilds filteredNotifications from scratch on each call, then notifies the list.
     */
    public void applyFilter() {
        this.filteredNotifications.clear();

        ArrayList filteredList = new ArrayList();
        final ArrayList copiedNotifications = this.allNotifications;
        int i = 0;

        for (int size = copiedNotifications.size(); i < size; ++i) {
            Object obj = copiedNotifications.get(i);
            NotificationItem n = (NotificationItem) obj;
            NotificationActivity activity = this.activity;

            // Filter ordinal 0 keeps every item. Ordinals 1, 2 and 3 keep only transaction, offer
            // and security items, and continue skips the add for the rest.
            switch (activity.filter.ordinal()) {
                case 0:
                    break;
                case 1:
                    if (NotificationActivity.toCategory(activity, n) != EventCategory.TRANSACTION) {
                        continue;
                    }
                    break;
                case 2:
                    if (NotificationActivity.toCategory(activity, n) != EventCategory.OFFER) {
                        continue;
                    }
                    break;
                case 3:
                    if (NotificationActivity.toCategory(activity, n) != EventCategory.SECURITY) {
                        continue;
                    }
                    break;
                default:
                    // The return here comes after the clear and before addAll, so an unknown
                    // filter ordinal leaves the filtered list empty and skips
                    // notifyDataSetChanged.
                    Errors.unreachable();
                    return;
            }

            filteredList.add(obj);
        }

        this.filteredNotifications.addAll(filteredList);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.filteredNotifications.size();
    }

    @Override
    public Object getItem(final int position) {
        return this.filteredNotifications.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // The id is just the position, so an id refers to a different notification once the filter
        // changes.
        return (long) position;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup viewGroup) {
        WalletHubClient client = WalletHubClient.client;
        RowHolder viewHolder;

        // Only a fresh inflation looks up and checks the child views; a recycled row reuses the
        // RowHolder stored in its tag.
        if (view == null) {
            View root = LayoutInflater.from(this.activity).inflate(2131493024, viewGroup, false);
            // The view with this id is only checked for presence; it is not stored in the holder.
            if ((ImageView) ViewFinder.find(root, 2131296992) == null) {
                // Intrinsics.throwJavaNpe throws a NullPointerException naming the missing
                // resource, so the return after it is never reached.
                Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(root.getResources().getResourceName(2131296992)));
                return null;
            }

            ImageView icon = (ImageView) ViewFinder.find(root, 2131296994);
            if (icon == null) {
                Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(root.getResources().getResourceName(2131296994)));
                return null;
            }

            TextView title = (TextView) ViewFinder.find(root, 2131296997);
            if (title == null) {
                Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(root.getResources().getResourceName(2131296997)));
                return null;
            }

            TextView body = (TextView) ViewFinder.find(root, 2131296999);
            if (body == null) {
                Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(root.getResources().getResourceName(2131296999)));
                return null;
            }

            TextView time = (TextView) ViewFinder.find(root, 2131297000);
            if (time == null) {
                Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(root.getResources().getResourceName(2131297000)));
                return null;
            }

            TextView category = (TextView) ViewFinder.find(root, 2131297001);
            if (category == null) {
                Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(root.getResources().getResourceName(2131297001)));
                return null;
            }

            View indicator = ViewFinder.find(root, 2131297627);
            if (indicator == null) {
                Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(root.getResources().getResourceName(2131297627)));
                return null;
            }

            view = (LinearLayout) root;
            RowHolderBuilder builder = new RowHolderBuilder();
            builder.icon = icon;
            builder.title = title;
            builder.body = body;
            builder.time = time;
            builder.category = category;
            builder.indicator = indicator;

            viewHolder = new RowHolder(builder);
            view.setTag(viewHolder);
        } else {
            viewHolder = (RowHolder) view.getTag();
        }

        NotificationItem notification = (NotificationItem) this.filteredNotifications.get(position);

        // Title, body and time each fall back to the untranslated text when there is no app
        // context or translate returns null.
        String title = notification.title;
        Context titleContext = WalletHubClient.appContext;
        if (titleContext != null) {
            String translated = client.translate(titleContext, title);
            if (translated != null) {
                title = translated;
            }
        }
        viewHolder.title.setText(title);

        String body = notification.body;
        Context bodyContext = WalletHubClient.appContext;
        if (bodyContext != null) {
            String translated = client.translate(bodyContext, body);
            if (translated != null) {
                body = translated;
            }
        }
        viewHolder.body.setText(body);

        // The already formatted timestamp is itself passed through translation.
        String time = this.dateFormat.format(new Date(notification.timestamp));
        Context timeContext = WalletHubClient.appContext;
        if (timeContext != null) {
            String translated = client.translate(timeContext, time);
            if (translated != null) {
                time = translated;
            }
        }
        viewHolder.time.setText(time);

        EventCategory category = NotificationActivity.toCategory(this.activity, notification);
        int accent;
        int soft;
        // Category ordinals 0 to 4 each map to a strong accent colour and a pale one. The accent
        // colours the chip text and the icon tint, and the pale colour fills their backgrounds.
        switch (category.ordinal()) {
            case 0:
                accent = Color.parseColor("#0758C9");
                soft = Color.parseColor("#EAF3FF");
                break;
            case 1:
                accent = Color.parseColor("#B45309");
                soft = Color.parseColor("#FFF4D8");
                break;
            case 2:
                accent = Color.parseColor("#0F766E");
                soft = Color.parseColor("#E7F8F5");
                break;
            case 3:
                accent = Color.parseColor("#6D4BC3");
                soft = Color.parseColor("#F1ECFF");
                break;
            case 4:
                accent = Color.parseColor("#2879C7");
                soft = Color.parseColor("#EDF7FF");
                break;
            default:
                Errors.unreachable();
                return null;
        }

        NotificationPalette palette = new NotificationPalette(accent, soft);

        String categoryName = NotificationActivity.categoryName(category);
        Context categoryContext = WalletHubClient.appContext;
        if (categoryContext != null) {
            String translated = client.translate(categoryContext, categoryName);
            if (translated != null) {
                categoryName = translated;
            }
        }
        viewHolder.category.setText(categoryName);
        viewHolder.category.setTextColor(palette.accent);

        GradientDrawable categoryBackground = new GradientDrawable();
        // Shape 0 is GradientDrawable.RECTANGLE with 10dp corners converted to pixels, truncated
        // to an int; at density 2.0 that is 20px.
        categoryBackground.setShape(0);
        categoryBackground.setColor(palette.soft);
        categoryBackground.setCornerRadius((int) (10.0F * this.activity.getResources().getDisplayMetrics().density));
        viewHolder.category.setBackground(categoryBackground);

        // A muted item's dot is INVISIBLE (4), which keeps its space so the rows stay aligned;
        // other items show it (0).
        viewHolder.dot.setVisibility(notification.muted ? 4 : 0);

        int iconRes;
        // Same ordinals as the colour switch, so each category pairs its icon with its palette.
        switch (category.ordinal()) {
            case 0:
                iconRes = 2131231254;
                break;
            case 1:
                iconRes = 2131231247;
                break;
            case 2:
                iconRes = 2131231231;
                break;
            case 3:
                iconRes = 2131231128;
                break;
            case 4:
                iconRes = 2131231170;
                break;
            default:
                Errors.unreachable();
                return null;
        }

        viewHolder.icon.setImageResource(iconRes);
        viewHolder.icon.setImageTintList(ColorStateList.valueOf(palette.accent));

        GradientDrawable iconBackground = new GradientDrawable();
        // Shape 1 is GradientDrawable.OVAL; the 23dp radius is 69px at density 3.0.
        iconBackground.setShape(1);
        iconBackground.setColor(palette.soft);
        iconBackground.setCornerRadius((int) (23.0F * this.activity.getResources().getDisplayMetrics().density));
        viewHolder.icon.setBackground(iconBackground);

        // A new listener is made on every bind, so a recycled row always acts on the notification
        // it shows now. It passes code 12, the activity and this notification.
        view.setOnClickListener(new ClickDispatcher(12, this.activity, notification));
        return view;
    }
}

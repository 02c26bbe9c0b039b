/*
 * Pads views to clear the system bars when window insets arrive, with the behaviour chosen by
 * kind. Kind 0 sets the top padding from the status-bar inset. Kind 1 and any unlisted kind set
 * the bottom padding from the navigation-bar inset. Kind 2, built with the header constructor,
 * pads a header and a content view instead of the given view. Each padding is a fixed offset plus
 * the inset, never the current padding plus the inset, so repeated inset dispatches give the same
 * result, and every branch returns the insets unconsumed.
 */
package unnamed;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import talrotor.recharge.HistoryAnalyticsActivity;
import talrotor.recharge.QrScannerActivity;

import android.view.View;

public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final int kind;
    public final int extraPadding;

    /**
     * Used when only the view passed to onApplyWindowInsets is padded; the header, content and
     * analytics fields stay null.
     */
    public InsetsPaddingListener(int extraPadding, int kind) {
        this.kind = kind;
        this.extraPadding = extraPadding;
        this.header = null;
        this.content = null;
        this.analytics = null;
    }

    /**
     * Kind 2, on the root of the monthly analysis screen: the header's top padding becomes 12dp
     * plus the status bar and the content's bottom padding 24dp plus the navigation bar.
     */
    public final View header;
    public final View content;
    public final HistoryAnalyticsActivity analytics;

    /**
     * extraPadding stays 0 here because the header branch takes its offsets from the activity's
     * dpToPx instead.
     */
    public InsetsPaddingListener(View header, HistoryAnalyticsActivity analytics, View content, int kind) {
        this.kind = kind;
        this.extraPadding = 0;
        this.header = header;
        this.content = content;
        this.analytics = analytics;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int kind = this.kind;
        int extraPadding = this.extraPadding;
        switch (kind) {
            case 0:
                {
                    int flag = QrScannerActivity.DEFAULT_FLAG;
                    int top = insets.getInsets(1).top;
                    // Example: extraPadding 16 and a status-bar top of 63 give a top padding of
                    // 79; the other three sides keep their current values.
                    view.setPadding(view.getPaddingLeft(), extraPadding + top, view.getPaddingRight(), view.getPaddingBottom());
                    return insets;
                }
            case 1:
                {
                    int flag = QrScannerActivity.DEFAULT_FLAG;
                    int bottom = insets.getInsets(2).bottom;
                    // Same rule on the bottom edge: extraPadding 8 and a navigation-bar bottom of
                    // 48 give 56.
                    view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), extraPadding + bottom);
                    return insets;
                }
            case 2:
                // The receipts' kind 2 (padding constructor, no header) is the bottom padding below.
                if (header != null) {
                    // The view argument itself is left unchanged in this branch; only header and
                    // content are padded.
                    int top = insets.getInsets(1).top;
                    int bottom = insets.getInsets(2).bottom;
                    header.setPadding(header.getPaddingLeft(), analytics.dpToPx(12) + top, header.getPaddingRight(), header.getPaddingBottom());
                    content.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(), analytics.dpToPx(24) + bottom);
                    return insets;
                }
            default:
                {
                    // Reached by kind 2 without a header and by any kind above 2.
                    view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), extraPadding + insets.getInsets(2).bottom);
                    return insets;
                }
        }
    }
}

package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Full-screen loading overlay over an activity's content: a dimmed layer that takes all touches,
 * with a spinner and a message in the middle. A second call on the same screen reuses the overlay
 * and only changes its message.
 */
public final class LoadingOverlay {
    private static final String TAG = "loading_overlay";

    private LoadingOverlay() {
    }

    public static void show(Activity activity, String message) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        View existing = content.findViewWithTag(TAG);
        if (existing != null) {
            ((TextView) existing.findViewWithTag(TAG + "_text")).setText(message);
            existing.setVisibility(View.VISIBLE);
            existing.bringToFront();
            return;
        }
        float density = activity.getResources().getDisplayMetrics().density;
        FrameLayout overlay = new FrameLayout(activity);
        overlay.setTag(TAG);
        overlay.setBackgroundColor(Color.parseColor("#66000000"));
        // Clickable, so taps do not reach the screen below while it loads.
        overlay.setClickable(true);
        overlay.setFocusable(true);

        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = (int) (20 * density);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(16 * density);
        box.setBackground(background);

        ProgressBar progress = new ProgressBar(activity);
        box.addView(progress);
        TextView text = new TextView(activity);
        text.setTag(TAG + "_text");
        text.setText(message);
        text.setTextColor(Color.parseColor("#0B1F5A"));
        text.setTextSize(14.0f);
        text.setPadding(0, (int) (12 * density), 0, 0);
        box.addView(text);

        overlay.addView(box, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        content.addView(overlay, new FrameLayout.LayoutParams(-1, -1));
    }
}

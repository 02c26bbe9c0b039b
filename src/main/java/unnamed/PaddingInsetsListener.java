/*
 * Runs on every inset dispatch, reading the status bar, navigation bar and keyboard heights and
 * turning them into padding. Only the top bar's top padding and the root's bottom padding change;
 * the other sides keep their current values. The top value is rebuilt each time from the fixed
 * base, so repeated dispatches never stack. The insets are returned unchanged.
 */
package unnamed;

import talrotor.recharge.CreditCardBillActivity;
import talrotor.recharge.CreditCardEntryActivity;
import talrotor.recharge.FastagVehicleActivity;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window insets listener set on a screen's root: the screen's top bar gets the status bar height
 * on top of the layout's own top padding (read before the listener is set and passed in), and
 * the root keeps the navigation bar or the keyboard, whichever is taller, clear at its bottom.
 * The kind picks the screen.
 */
public final class PaddingInsetsListener implements OnApplyWindowInsetsListener {
    /**
     * Base top padding for the bar. The status height is added to this fixed value, not to the
     * bar's current padding, so a second inset pass gives the same result instead of growing.
     */
    public final int paddingTop;
    /**
     * 0 is the credit card bill screen, 1 the credit card entry screen, and any other value the
     * FASTag vehicle screen. The activity must be of the matching class, or the cast below throws
     * ClassCastException.
     */
    public final int kind;
    public final Object activity;

    public PaddingInsetsListener(int paddingTop, int kind, Object activity) {
        this.paddingTop = paddingTop;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        View topBar;
        switch (this.kind) {
            case 0:
                topBar = (View) ((CreditCardBillActivity) this.activity).binding.topBar;
                break;
            case 1:
                topBar = (View) ((CreditCardEntryActivity) this.activity).binding.topBar;
                break;
            default:
                topBar = (View) ((FastagVehicleActivity) this.activity).binding.topBar;
                break;
        }
        int statusTop = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        // Keyboard open: nav bar 48 and ime 800 give 800. Keyboard closed: ime 0 gives 48, so the
        // content always clears the taller of the two.
        int bottom = Math.max(insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom,
                insets.getInsets(WindowInsetsCompat.Type.ime()).bottom);
        // With paddingTop 16 and a status bar of 24, the bar's top padding is 40 on every pass.
        topBar.setPadding(topBar.getPaddingLeft(), this.paddingTop + statusTop, topBar.getPaddingRight(), topBar.getPaddingBottom());
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
        return insets;
    }
}

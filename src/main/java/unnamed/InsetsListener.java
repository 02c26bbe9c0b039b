/*
 * One OnApplyWindowInsetsListener class serves ten screens. The kind picks which two views from
 * the screen's binding get padded, and the same arithmetic then pads them from the current status
 * bar, navigation bar and keyboard insets. The activity is held as an Object and cast per kind, so
 * the kind and the screen passed in must match.
 */
package unnamed;

import talrotor.recharge.CreditCardBankPickerActivity;
import talrotor.recharge.CreditCardHomeActivity;
import talrotor.recharge.ElectricityAccountActivity;
import talrotor.recharge.ElectricityProviderActivity;
import talrotor.recharge.FastagHomeActivity;
import talrotor.recharge.FastagProviderActivity;
import talrotor.recharge.ServiceBillDetailActivity;
import talrotor.recharge.ServicePaymentActivity;
import talrotor.recharge.ServiceReceiptActivity;
import talrotor.recharge.ui.QuickLoginManageActivity;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window insets listener set on a screen's root. The screen's top bar gets the status bar height
 * on top of its own top padding, and its scrolling or bottom part gets the navigation bar (or the
 * keyboard, whichever is taller) below its own bottom padding. Both paddings are read from the
 * layout before the listener is set and passed in, so repeated inset passes do not stack. The
 * kind picks the screen, and so which two views are padded.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final Object activity;
    public final int paddingTop;
    public final int paddingBottom;
    public final int kind;

    public InsetsListener(Object activity, int paddingTop, int paddingBottom, int kind) {
        this.activity = activity;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        View top;
        View bottom;
        // Kinds 0 to 8 name specific screens, and any other value is treated as the receipt
        // screen. A kind that does not match the activity throws ClassCastException on the first
        // inset pass.
        switch (this.kind) {
            case 0: {
                CreditCardBankPickerActivity screen = (CreditCardBankPickerActivity) this.activity;
                // On the bank picker, the bottom padding goes to the loading rows rather than a
                // scroll view.
                top = (View) screen.binding.header;
                bottom = (View) screen.binding.loadingRows;
                break;
            }
            case 1: {
                CreditCardHomeActivity screen = (CreditCardHomeActivity) this.activity;
                top = (View) screen.binding.topBar;
                bottom = (View) screen.binding.scrollView;
                break;
            }
            case 2: {
                ElectricityAccountActivity screen = (ElectricityAccountActivity) this.activity;
                top = (View) screen.binding.topBar;
                // The electricity account screen pads its bottom bar, so the bar sits above the
                // navigation bar or the keyboard.
                bottom = (View) screen.binding.bottomBar;
                break;
            }
            case 3: {
                ElectricityProviderActivity screen = (ElectricityProviderActivity) this.activity;
                top = (View) screen.binding.topBar;
                bottom = (View) screen.binding.scrollView;
                break;
            }
            case 4: {
                FastagHomeActivity screen = (FastagHomeActivity) this.activity;
                top = (View) screen.binding.topBar;
                bottom = (View) screen.binding.scrollView;
                break;
            }
            case 5: {
                FastagProviderActivity screen = (FastagProviderActivity) this.activity;
                top = (View) screen.binding.topBar;
                bottom = (View) screen.binding.scrollView;
                break;
            }
            case 6: {
                QuickLoginManageActivity screen = (QuickLoginManageActivity) this.activity;
                // The quick login manage screen pads its top section and content panel instead of
                // a toolbar and scroll view.
                top = (View) screen.binding.topSection;
                bottom = (View) screen.binding.contentPanel;
                break;
            }
            case 7: {
                ServiceBillDetailActivity screen = (ServiceBillDetailActivity) this.activity;
                top = (View) screen.binding.toolbar;
                bottom = (View) screen.binding.scrollView;
                break;
            }
            case 8: {
                ServicePaymentActivity screen = (ServicePaymentActivity) this.activity;
                top = (View) screen.binding.topSection;
                bottom = (View) screen.binding.scrollView;
                break;
            }
            default: {
                ServiceReceiptActivity screen = (ServiceReceiptActivity) this.activity;
                top = (View) screen.binding.toolbar;
                bottom = (View) screen.binding.receiptScroll;
                break;
            }
        }
        // Only the top status bar inset and the bottom navigation and keyboard insets are used.
        // Side insets are ignored, and left and right padding keep their current values.
        int statusTop = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        int navBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        int imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
        // The stored base padding is added to, not the current padding, so the result stays
        // stable. With 16 px stored and a 24 px status bar, every pass sets 40 px rather than
        // growing 40, then 64.
        top.setPadding(top.getPaddingLeft(), this.paddingTop + statusTop, top.getPaddingRight(), top.getPaddingBottom());
        // Taking the larger bottom inset avoids padding twice. With a 48 px navigation bar and an
        // 800 px keyboard, the view gets its base plus 800, and drops back to base plus 48 when
        // the keyboard closes.
        bottom.setPadding(bottom.getPaddingLeft(), bottom.getPaddingTop(), bottom.getPaddingRight(),
                this.paddingBottom + Math.max(navBottom, imeBottom));
        // Returned unconsumed, so the children still receive the insets.
        return insets;
    }
}

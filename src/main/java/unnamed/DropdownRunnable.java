package unnamed;

import android.view.View;

/**
 * Runs one of two popup actions chosen by kind: 0 hides the list selection, and any other value
 * may show the popup again.
 */
public final class DropdownRunnable implements Runnable {
    public final int kind;
    public final mk0 popup;

    public DropdownRunnable(mk0 popup, int kind) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        mk0 popup = this.popup;
        switch (kind) {
            case 0:
                // Hide the list selection and relayout the list.
                i10 list = popup.i;
                if (list != null) {
                    list.setListSelectionHidden(true);
                    list.requestLayout();
                    break;
                }
                break;
            default:
                // Show the popup again when the list holds more items than it currently displays.
                View view = popup.i;
                // The popup is shown again only while the list is attached, shows fewer children
                // than its count, and has at most popup.s children.
                if (view != null && view.isAttachedToWindow() && popup.i.getCount() > popup.i.getChildCount() && popup.i.getChildCount() <= popup.s) {
                    popup.F.setInputMethodMode(2);
                    popup.d();
                    break;
                }
                break;
        }
    }
}

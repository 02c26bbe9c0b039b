/*
 * Immutable trio of references kept together, so the recharge flow can update the dialog's texts
 * and dismiss it from one place; it does no view work itself.
 */
package unnamed;

import android.app.Dialog;
import android.widget.TextView;

/**
 * The processing dialog of a mobile recharge (MobileRechargeConfirmActivity): the dialog, closed
 * when the result arrives, and its title and message, updated while the recharge runs.
 */
public final class RechargeHolder {
    public final Dialog dialog;
    public final TextView titleView;
    public final TextView messageView;

    public RechargeHolder(Dialog dialog, TextView titleView, TextView messageView) {
        this.dialog = dialog;
        this.titleView = titleView;
        this.messageView = messageView;
    }
}
